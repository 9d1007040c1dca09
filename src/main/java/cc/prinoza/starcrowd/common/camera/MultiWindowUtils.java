/*
 * Reports a multi-window state by searching the current resource configuration's string form for
 * either of two marker substrings.
 */
package cc.prinoza.starcrowd.common.camera;

import cc.prinoza.starcrowd.base.CustomApplication;

public class MultiWindowUtils {


    public static boolean isHuaweiMultiWindow() {
        boolean result;
        // 华为多窗口模式下，配置字符串中带有特定标记
        final String configurationString = CustomApplication.getApplication().getResources().getConfiguration().toString();
        result = configurationString.contains("hwMultiwindow-magic") || configurationString.contains("hw-magic-windows");
        return result;
    }
}
