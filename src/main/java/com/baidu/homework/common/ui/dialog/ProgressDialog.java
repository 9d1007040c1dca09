/*
 * Wraps the platform ProgressDialog with a static show() that builds, sets up and shows a
 * horizontal-bar dialog in one call.
 */
package com.baidu.homework.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Desc: 进度弹窗（标题、说明、水平进度条；不确定进度时进度条循环滚动）
 */
@SuppressWarnings("deprecation")
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    /** Creates, shows and returns a progress dialog with a horizontal bar. */
    public static ProgressDialog show(Context context, CharSequence title, CharSequence message,
                                      boolean indeterminate, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // When true, the bar animates instead of showing a value.
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        // A null listener is passed on as is; cancelling then only closes the dialog.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
