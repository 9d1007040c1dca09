/*
 * dp2px and the screen size getters read the Resources.getSystem() metrics, so they need no
 * context; getScreenSize and getPhysicalSize read the given context's metrics instead. Several
 * names are plain aliases of the same calculations.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp 与 px 换算、屏幕尺寸和弹窗左右留白，按系统显示参数计算
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 1dp at density 2.625 gives
        // 3.125, so 3 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /**
     * 弹窗左右留白：手机上 16dp；宽屏上让内容保持 360dp 宽并居中
     */
    public static int getHorizontalPadding() {
        int min = dp2px(16f);
        int centered = (getScreenWidth() - dp2px(360f)) / 2;
        // A width of at least 600 dp counts as wide: at 1600 px and density 2 that is 800 dp, so
        // padding is max(32, (1600 − 720) / 2) = 440 px; a 1080 px phone at density 2.75 is about
        // 393 dp and keeps 44 px.
        return metrics().widthPixels / metrics().density >= 600 ? Math.max(min, centered) : min;
    }

    public static int horizontalPadding() {
        return getHorizontalPadding();
    }

    public static int dialogHorizontalPadding() {
        return getHorizontalPadding();
    }

    public static int dialogPadding() {
        return getHorizontalPadding();
    }

    /** 屏幕像素尺寸，如 "1080*2340" */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** 屏幕对角线英寸数，保留一位小数 */
    public static String getPhysicalSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double w = dm.widthPixels / (double) dm.xdpi;
        double h = dm.heightPixels / (double) dm.ydpi;
        // Each side is pixels over dpi, in inches, and multiplying by 10, rounding and dividing by
        // 10.0 keeps one decimal.
        return String.valueOf(Math.round(Math.sqrt(w * w + h * h) * 10) / 10.0);
    }
}
