package cc.prinoza.starcrowd.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard of an activity opens, closes or changes height. The
 * height is what the keyboard covers of the window's root view, in pixels.
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardChanged(boolean isKeyboardVisible, int keyboardHeight);
    }

    /** A covered strip smaller than this part of the root is taken for a navigation bar, not a keyboard. */
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private final View rootView;
    private final Rect visibleFrame = new Rect();
    private Listener listener;
    private int lastHeight = -1;

    public KeyboardHeightWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getHeight();
        int covered = Math.max(0, rootHeight - visibleFrame.bottom);
        int height = covered > rootHeight * MIN_KEYBOARD_RATIO ? covered : 0;
        if (height == lastHeight) {
            return;
        }
        lastHeight = height;
        if (listener != null) {
            listener.onKeyboardChanged(height > 0, height);
        }
    }
}
