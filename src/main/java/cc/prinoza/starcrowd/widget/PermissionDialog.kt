/*
 * Shows a dialog that points the user to permission settings, with an optional callback for each
 * button; a null activity shows nothing.
 */
package cc.prinoza.starcrowd.widget

import android.app.Activity
import cc.prinoza.starcrowd.R
import ui.dialog.CommonDialogBuilder

object PermissionDialog {

    fun showGoSetting(activity: Activity?, cancelable: Boolean, loadClick: (()->Unit)?, cancelClick: (()->Unit)?) {
        if (activity == null) return
        try {
            // Touches outside never close the dialog, while cancelable is passed through unchanged
            // for other ways of cancelling.
            CommonDialogBuilder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(cancelable)
                .setTitle(activity.getString(R.string.permission_title))
                .setMessage(activity.getString(R.string.permission_message))
                .setNegativeText(activity.getString(R.string.cancel))
                .setPositiveText(activity.getString(R.string.permission_desc))
                .setOnNegativeClick { dialog ->
                    cancelClick?.invoke()
                    // Each button runs its callback first and then dismisses; a null callback just
                    // dismisses.
                    dialog.dismiss()
                }.setOnPositiveClick { dialog ->
                    loadClick?.invoke()
                    dialog.dismiss()
                }.show(activity)

        } catch (e: Exception) {
            // Failures while building or showing are printed and not rethrown, so the caller
            // carries on.
            e.printStackTrace()
        }
    }
}
