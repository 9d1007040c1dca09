/*
 * Page-start callbacks (plain, for-result and titled) that AppHelper forwards to when one is set.
 */
package app.network;

import android.app.Activity;

import com.baidu.homework.common.net.model.v1.common.InputBase;

public interface PageLauncher {
    void startPageForResult(Activity activity, InputBase base);

    void startPage(Activity activity, InputBase base);

    void startPageWithTitle(Activity activity, InputBase base, String title);
}
