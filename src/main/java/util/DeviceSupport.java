/*
 * Answers device questions from the configuration and the API level alone, without looking at any
 * view.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * 设备能力判断：平板、刘海屏
 */
public class DeviceSupport {

    public static boolean isTablet() {
        // Resources.getSystem() needs no context, but it reads the system configuration and so
        // ignores any configuration the app overrides.
        return isTablet(Resources.getSystem().getConfiguration());
    }

    public static boolean isTablet(Context context) {
        return isTablet(context.getResources().getConfiguration());
    }

    private static boolean isTablet(Configuration configuration) {
        // Example: a phone whose smallest width is 360dp gives false, and a tablet whose smallest
        // width is 800dp gives true.
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** 系统支持刘海屏接口（Android 9 起），具体是否有刘海由调用方再判断 */
    public static boolean isNotchDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
