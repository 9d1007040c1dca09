/*
 * Each helper keeps one reference for each of four kinds: a waiting spinner, a plain dialog, a
 * view dialog and a list dialog. Creating a dialog of one kind dismisses this helper's previous
 * dialog of that kind. isShowing is true when any of the four is up, and dismiss() closes them
 * all. The waiting and list dialogs close through dismissQuietly, which tolerates a window that
 * went away with its activity.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.baidu.homework.common.ui.dialog.ProgressDialog;

import java.util.List;

import select.IItemData;

/**
 * Desc: 弹窗工具（每个实例管理自己弹出的等待框、普通弹窗、自定义视图弹窗、列表弹窗）
 */
public class DialogHelper {

    /** Left / right button of a dialog. */
    public interface ButtonClickListener {
        void OnLeftButtonClick();

        void OnRightButtonClick();
    }

    /** Told the position of the chosen list item. */
    public interface ItemCallback {
        void onItemClick(int position);
    }

    private ProgressDialog waitingDialog;
    private DialogBuilder dialog;
    private DialogBuilder viewDialog;
    private ListDialogBuilder listDialog;

    public void showWaitingDialog(Activity activity, String message) {
        showWaitingDialog(activity, null, message, false, false, null);
    }

    public void showWaitingDialog(Activity activity, String message, boolean cancelable) {
        showWaitingDialog(activity, null, message, cancelable, false, null);
    }

    /** Shows a spinner with the message; a second call while one shows only updates its text. */
    public void showWaitingDialog(Activity activity, CharSequence title, CharSequence message, boolean cancelable,
                                  boolean canceledOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // In this case the new call's title, cancel flags and cancel listener are dropped.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.setMessage(message);
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setTitle(title);
        progress.setMessage(message);
        progress.setIndeterminate(true);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progress.setOnCancelListener(cancelListener);
        // Stored before show() so that dismissWaitingDialog and isShowing can reach it.
        waitingDialog = progress;
        progress.show();
    }

    public void dismissWaitingDialog() {
        // Dismisses the spinner only if it is showing and swallows the error of a window already
        // gone, then forgets it so the next call builds a new one.
        dismissQuietly(waitingDialog);
        waitingDialog = null;
    }

    /** A dialog with title, message and left/right buttons. */
    public DialogBuilder createDialog(Activity activity) {
        // Any previous plain dialog of this helper is closed before the new builder replaces it.
        dismissDialog();
        // Dialogs built here have no onShown action.
        dialog = new DialogBuilder(activity, null);
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A dialog showing the caller's own view. */
    public DialogBuilder createViewDialog(Activity activity) {
        dismissViewDialog();
        viewDialog = new DialogBuilder(activity, null);
        return viewDialog;
    }

    public void dismissViewDialog() {
        if (viewDialog != null) {
            viewDialog.dismiss();
        }
    }

    /** A list to choose one item from, with a cancel button. */
    public ListDialogBuilder listDialog(Activity activity) {
        if (listDialog != null) {
            listDialog.dismiss();
        }
        listDialog = new ListDialogBuilder(activity);
        return listDialog;
    }

    public boolean isShowing() {
        // && binds tighter than ||, so each kind is checked as a pair: field set and that dialog
        // showing; the list dialog also needs a shown dialog.
        return waitingDialog != null && waitingDialog.isShowing()
                || dialog != null && dialog.isShowing()
                || viewDialog != null && viewDialog.isShowing()
                || listDialog != null && listDialog.shown != null && listDialog.shown.isShowing();
    }

    /** Dismisses every dialog this helper shows. */
    public void dismiss() {
        // Closes the spinner, plain dialog, view dialog, then list dialog; each step handles its
        // own null field.
        dismissWaitingDialog();
        dismissDialog();
        dismissViewDialog();
        if (listDialog != null) {
            listDialog.dismiss();
        }
    }

    /**
     * Null and hidden dialogs are left alone; only showing ones are dismissed.
     */
    private static void dismissQuietly(Dialog d) {
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // Its window went away with the activity.
            }
        }
    }

    /**
     * Builds a single-choice list from IItemData texts with AlertDialog and keeps the shown dialog
     * so DialogHelper can check or close it.
     */
    public static class ListDialogBuilder {
        private final Activity activity;
        private CharSequence cancelText;
        private ItemCallback callback;
        private List<? extends IItemData> items;
        private Dialog shown;

        ListDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ListDialogBuilder cancelText(CharSequence text) {
            cancelText = text;
            return this;
        }

        public ListDialogBuilder callback(ItemCallback callback) {
            this.callback = callback;
            return this;
        }

        public ListDialogBuilder items(List<? extends IItemData> items) {
            this.items = items;
            return this;
        }

        public Dialog show() {
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            // Null items show an empty list.
            int size = items == null ? 0 : items.size();
            CharSequence[] texts = new CharSequence[size];
            for (int i = 0; i < size; i++) {
                texts[i] = items.get(i).getItemText();
            }
            // On a click, every item's selected flag is rewritten, true only for the clicked
            // index, before the callback gets that index; for example, clicking the third of four
            // items marks index 2 and clears 0, 1 and 3.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setItems(texts, (d, which) -> {
                for (int i = 0; i < size; i++) {
                    items.get(i).setItemSelected(i == which);
                }
                if (callback != null) {
                    callback.onItemClick(which);
                }
            });
            // The cancel button gets no listener of its own; pressing it just closes the dialog.
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, null);
            }
            shown = builder.show();
            return shown;
        }

        /**
         * Package-private so only DialogHelper closes it; clearing shown makes isShowing false
         * afterwards.
         */
        void dismiss() {
            dismissQuietly(shown);
            shown = null;
        }
    }
}
