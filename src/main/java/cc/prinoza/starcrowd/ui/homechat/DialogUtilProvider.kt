/*
 * Creates a new DialogHelper on every call; nothing is cached.
 */
package cc.prinoza.starcrowd.ui.homechat

import dialog.DialogHelper

internal object DialogUtilProvider : Function0<DialogHelper> {
    override fun invoke(): DialogHelper {
        return DialogHelper()
    }
}
