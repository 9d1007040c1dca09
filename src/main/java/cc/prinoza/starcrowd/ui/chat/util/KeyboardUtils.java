/*
 * Static helpers that show or hide the soft keyboard for a given view through the system
 * InputMethodManager, which is fetched again on each call and kept in a shared static field.
 */
package cc.prinoza.starcrowd.ui.chat.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    private static InputMethodManager inputMethodManager;

    // 隐藏键盘
    public static void hideKeyboard(Context context, View view) {
        // Clearing focus first stops the view from keeping input focus once the keyboard is gone.
        view.clearFocus();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 显示键盘
    public static void showKeyboard(Context context, View view) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }
}
