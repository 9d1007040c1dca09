/*
 * Logs the user out on the dialog's right button; the left button has no action.
 */
package cc.prinoza.starcrowd.debug

import app.auth.LoginManager
import dialog.DialogHelper

class LogoutConfirmListener(private val activity: SoulTalkDebugNewActivity) :
    DialogHelper.ButtonClickListener {
    override fun OnLeftButtonClick() {
    }

    override fun OnRightButtonClick() {
        LoginManager.logout(activity, null)
    }
}
