/*
 * Status bar helpers built on two primitives: setStatusBarTransparent, which lets the layout run
 * under a transparent status bar, and setLightIcons, which picks dark or white status bar icons
 * through the insets controller. Most public methods only forward to one of these or to
 * setStatusBarColor under another name; applyDefaultStatusBar and applyHomeStatusBar pair
 * transparency with an icon style. Every method does nothing for a null activity.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 状态栏样式：透明沉浸、颜色、深色/浅色图标
 */
public class ActivityHelper {

    /** 状态栏透明，内容延伸到状态栏下方 */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        // A status bar color takes effect only when FLAG_TRANSLUCENT_STATUS is clear and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flag changes come before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORed onto the current flags so other visibility bits stay; LAYOUT_FULLSCREEN puts
        // content under the status bar and LAYOUT_STABLE keeps the reported insets steady when
        // bars hide or show.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setUp(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setup(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void prepareSystemBars(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = window(activity);
        if (window != null) {
            // The flag is added here as well, because the color has no effect on a window that
            // never went through setStatusBarTransparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** 浅色状态栏：深色图标 */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyLightStyle(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyDayMode(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyDayStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void refreshStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void onActivityStart(Activity activity) {
        setLightStatusBar(activity);
    }

    /** 深色状态栏：白色图标 */
    public static void applyDarkStyle(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void applyNightMode(Activity activity) {
        applyDarkStyle(activity);
    }

    public static void applyNightStatusBar(Activity activity) {
        applyDarkStyle(activity);
    }

    /** 普通页面：透明状态栏配深色图标 */
    public static void applyDefaultStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
        setLightStatusBar(activity);
    }

    /** 首页头图展开时：透明状态栏配白色图标 */
    public static void applyHomeStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
        applyDarkStyle(activity);
    }

    private static void setLightIcons(Activity activity, boolean whiteIcons) {
        Window window = window(activity);
        if (window == null) {
            return;
        }
        // whiteIcons is inverted because the controller's flag asks for dark icons on a light bar:
        // whiteIcons true becomes setAppearanceLightStatusBars(false).
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(!whiteIcons);
        }
    }

    private static Window window(Activity activity) {
        return activity == null ? null : activity.getWindow();
    }
}
