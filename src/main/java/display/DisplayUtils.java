/*
 * Converts dp to pixels, reads screen size and density, and shows or hides the soft keyboard for
 * an activity. The conversion and size helpers read the system display metrics, so they need no
 * context. The keyboard helpers get the input method service from the activity and act on its
 * focused view. showKeyboard and clearFocus build on showSoftInput and hideSoftInput, and every
 * keyboard helper returns at once on a null activity.
 */
package display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸、dp 换算与软键盘的显示/隐藏
 */
public class DisplayUtils {

    /**
     * Resources.getSystem() needs no context, so the helpers that use it can be called from
     * anywhere.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float dp2px(Context context, float dp) {
        // Returns an unrounded float and uses the given context's density instead of the system
        // metrics.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies a window token for the hide
            // call.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first because the keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 给当前获得焦点的输入框弹出键盘 */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            showSoftInput(activity, view);
        }
    }

    /** 收起键盘并清除当前输入框的焦点 */
    public static void clearFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden before focus is cleared, while the current focus still names the
        // input's window.
        hideSoftInput(activity);
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }
}
