package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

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
    private DialogHelper.ButtonClickListener clickListener;

    DialogBuilder(Activity activity, Runnable onShown) {
        this.controller = new AlertController(activity);
        this.onShown = onShown;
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

    /** Shows the dialog; null when the activity is finishing. */
    public Dialog show() {
        Dialog dialog = controller.show();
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
