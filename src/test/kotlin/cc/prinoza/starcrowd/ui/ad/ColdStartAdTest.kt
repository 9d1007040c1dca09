package cc.prinoza.starcrowd.ui.ad

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Cold start: the app-open ad the server configures shows, its view is reported, then the main screen opens.
 * The scene times the splash with System.currentTimeMillis: instrumented, it reads the looper's clock the test runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, instrumentedPackages = ["cc.prinoza.starcrowd.newads.scenes"])
@LooperMode(LooperMode.Mode.PAUSED)
class ColdStartAdTest {
    @After
    fun reset() = StandInServerApp.server.setAds(true, 1, 30)

    @Test
    fun coldStartShowsAppOpenAdReportsItsViewThenMainScreen() {
        StandInServerApp.server.setAds(true, 3, 30)
        val next = returningColdStart()
        assertTrue(idleUntil { StandInServerApp.server.reports().count { it["path"] == "/aifriendsvip/ads/viewreport" && it["adType"] == "1" } == 1 })
        assertEquals(SoulTalkMainActivity::class.java.name, next?.component?.className)
    }
}

