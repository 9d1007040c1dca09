/*
 * Builds a fresh ScreenshotMonitor on each call, with no caching.
 */
package cc.prinoza.starcrowd.ui.homechat

import app.screenshot.ScreenshotMonitor

internal object ScreenShotMonitorProvider : Function0<ScreenshotMonitor>{
    override fun invoke(): ScreenshotMonitor {
        return ScreenshotMonitor()
    }

}
