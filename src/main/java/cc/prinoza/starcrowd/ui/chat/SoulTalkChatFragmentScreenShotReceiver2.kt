/*
 * Stateless factory object that returns a new ScreenshotMonitor each time it is invoked.
 */
package cc.prinoza.starcrowd.ui.chat

import app.screenshot.ScreenshotMonitor

internal object SoulTalkChatFragmentScreenShotReceiver2 : Function0<ScreenshotMonitor> {
    override fun invoke(): ScreenshotMonitor {
        return ScreenshotMonitor()
    }
}
