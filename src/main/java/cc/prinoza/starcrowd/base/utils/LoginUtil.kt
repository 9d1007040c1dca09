/*
 * Shows at most one login prompt dialog at a time, tracked through a file-level weak reference
 * that the click handlers and setLoginDialog update. isLoginDialogShowing reads the same
 * reference.
 */
package cc.prinoza.starcrowd.base.utils

import android.content.Context
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import java.lang.ref.WeakReference
import ui.dialog.CommonDialogBuilder
import ui.dialog.DialogHelper

/**
 * Weak so the dialog can be collected; a cleared reference reads as not showing.
 */
private var loginDialogRef: WeakReference<DialogHelper>? = null
fun Context?.showNoLoginDialog(callBack: (isLoginClick: Boolean) -> Unit) {
    if (this == null) return
    val isShowing = loginDialogRef?.get()?.isShowing() == true
    // Skips when a dialog is already up or when the context is the login screen itself.
    if (isShowing || this is SoulTalkUserLoginActivity) return

    val loginDialog = CommonDialogBuilder()
        .setMessage(getString(R.string.f_common_login_dialog_content))
        .setNegativeText(getString(R.string.f_common_login_dialog_cancel))
        .setPositiveText(getString(R.string.common_id_login)).setCloseText(getString(R.string.common_cancel))
        .setCancelable(false)
        .setOnPositiveClick { dialog ->
            setLoginDialog(null)
            // The reference was cleared just above, so a later call may build a fresh dialog; the
            // callback gets true here and false from the negative button.
            dialog.dismiss()
            callBack.invoke(true)
        }
        .setOnNegativeClick { dialog ->
            setLoginDialog(null)
            dialog.dismiss()
            callBack.invoke(false)
        }
        .show(this)
    setLoginDialog(WeakReference(loginDialog))
}

fun Context?.isLoginDialogShowing(): Boolean {
    val isShowing = loginDialogRef?.get()?.isShowing() == true
    return isShowing || this is SoulTalkUserLoginActivity
}

fun setLoginDialog(dialog: WeakReference<DialogHelper>?) {
    loginDialogRef = dialog
}
