/*
 * Fluent builder around one AlertController, which DialogHelper creates through the
 * package-private constructor. Text, view, modifier and cancel settings go straight to the
 * controller, while padding and margins are held until show() applies them to the built frame.
 * Both buttons dismiss the dialog first, then call whichever click listener is set at the time of
 * the click, and onShown runs only after a dialog actually appears.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.homework.common.ui.dialog.core.AlertController;
import com.baidu.homework.common.ui.dialog.core.DialogModifier;

/**
 * Desc: 弹窗构建器：标题、正文、自定义视图、左右按钮、样式修改器，show() 显示
 */
public class DialogBuilder {

    /** Runs when the right (confirm) button is pressed. */
    public interface RightClickListener {
        void onRightClick();
    }

    private final AlertController controller;
    private final Runnable onShown;
    /**
     * One slot: setButtonClickListener and setRightClickListener replace each other, so the later
     * call wins.
     */
    private DialogHelper.ButtonClickListener clickListener;
    private int[] padding;
    private int[] margin;

    DialogBuilder(Activity activity, Runnable onShown) {
        this.controller = new AlertController(activity);
        this.onShown = onShown;
        // The button listener is installed once and reads clickListener on each click, so the
        // listener may be set or changed even after show().
        controller.setButtonListener(new AlertController.ButtonListener() {
            @Override
            public void onLeftClick() {
                controller.dismiss();
                if (clickListener != null) {
                    clickListener.OnLeftButtonClick();
                }
            }

            @Override
            public void onRightClick() {
                controller.dismiss();
                if (clickListener != null) {
                    clickListener.OnRightButtonClick();
                }
            }
        });
    }

    /**
     * Gives other classes in this package direct access to the controller.
     */
    AlertController controller() {
        return controller;
    }

    public DialogBuilder setTitle(CharSequence title) {
        controller.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        controller.setMessage(message);
        return this;
    }

    public DialogBuilder setLeftButton(CharSequence text) {
        controller.setLeftButton(text);
        return this;
    }

    public DialogBuilder setRightButton(CharSequence text) {
        controller.setRightButton(text);
        return this;
    }

    public DialogBuilder setView(View view) {
        controller.setView(view);
        return this;
    }

    public DialogBuilder setModifier(DialogModifier modifier) {
        controller.setModifier(modifier);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        controller.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        controller.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        controller.setOnCancelListener(listener);
        return this;
    }

    /** Buttons dismiss the dialog, then tell the listener. */
    public DialogBuilder setButtonClickListener(DialogHelper.ButtonClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * Wraps the listener so that the left button only dismisses; the listener must be non-null,
     * because a right click calls it without a check.
     */
    public DialogBuilder setRightClickListener(final RightClickListener listener) {
        clickListener = new DialogHelper.ButtonClickListener() {
            @Override
            public void OnLeftButtonClick() {
            }

            @Override
            public void OnRightButtonClick() {
                listener.onRightClick();
            }
        };
        return this;
    }

    /** Padding inside the dialog's frame, in px. */
    public DialogBuilder setPadding(int left, int top, int right, int bottom) {
        // Stored as left, top, right, bottom and applied only when show() succeeds.
        padding = new int[]{left, top, right, bottom};
        return this;
    }

    /** Margins of the dialog's frame in its window, in px, in place of the default side margins. */
    public DialogBuilder setMargin(int left, int top, int right, int bottom) {
        margin = new int[]{left, top, right, bottom};
        return this;
    }

    /** Shows the dialog; null when the activity is finishing. */
    public Dialog show() {
        // The controller may return a null dialog or frame; padding and margins apply only when
        // both exist.
        Dialog dialog = controller.show();
        View frame = controller.getContentView();
        if (dialog != null && frame != null) {
            if (padding != null) {
                // Applied after the dialog shows, so it replaces whatever padding the layout gave
                // the frame.
                frame.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            // Margins are skipped when the frame's layout params carry no margins.
            if (margin != null && frame.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) frame.getLayoutParams();
                lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
                // Setting the params back makes the view lay out again with the new margins.
                frame.setLayoutParams(lp);
            }
        }
        // onShown runs only when a dialog was shown, and after the styling.
        if (dialog != null && onShown != null) {
            onShown.run();
        }
        return dialog;
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void dismiss() {
        controller.dismiss();
    }
}
