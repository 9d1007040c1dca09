/*
 * After a login attempt succeeds, whatever loggedIn says, records the chat tab and the bundle as
 * pending with LoginManager; failures are ignored.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import app.auth.LoginManager
import app.auth.ResultCallback

internal class OpenChatCallback(
    private val bundle: Bundle
) : ResultCallback {
    override fun success(loggedIn: Boolean) {
        LoginManager.setTab("CHAT")
        LoginManager.setPendingBundle(bundle)
    }

    override fun failure(code: Int, msg: String?) {
    }
}
