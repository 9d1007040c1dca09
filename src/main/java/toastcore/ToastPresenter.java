/*
 * Every toast request ends in one private show method, which moves to the main thread, drops a
 * text equal to the last one shown less than two seconds ago unless force is set, cancels the
 * toast still on screen and shows the new one. The static fields current, lastText and lastShownAt
 * hold that state, and they are written only after the main-thread check.
 */
package toastcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Desc: 统一的 Toast 展示：主线程显示，新的替换旧的；同一文案 2 秒内不重复（force 时照常显示）
 */
public class ToastPresenter {

    private static final long REPEAT_WINDOW_MS = 2000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Toast current;
    private static CharSequence lastText;
    private static long lastShownAt;

    /** duration: Toast.LENGTH_SHORT or LENGTH_LONG. */
    public static void showToast(Context context, int duration, CharSequence message, boolean force) {
        show(context, duration, message, null, force);
    }

    /** Shows view (holding message) as the toast. */
    public static void showToast(Context context, View view, CharSequence message) {
        show(context, Toast.LENGTH_SHORT, message, view, false);
    }

    private static void show(final Context context, final int duration, final CharSequence message,
                             final View view, final boolean force) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call runs every check again on the main thread, so the repeat window is
            // measured from when it actually runs.
            MAIN.post(() -> show(context, duration, message, view, force));
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Example: "Saved" shown at 10000 ms; the same text at 11500 ms is dropped (1500 < 2000),
        // and at 12000 ms it shows again.
        if (!force && TextUtils.equals(message, lastText) && now - lastShownAt < REPEAT_WINDOW_MS) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        Toast toast;
        if (view != null) {
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        }
        current = toast;
        lastText = message;
        lastShownAt = now;
        toast.show();
    }
}
