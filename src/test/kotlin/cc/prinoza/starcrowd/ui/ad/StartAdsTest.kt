package cc.prinoza.starcrowd.ui.ad

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Hot start: back from the background, the hot-start interstitial screen opens once today's foreground time is reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HotStartAdTest {
    @After
    fun reset() = StandInServerApp.server.setAds(true, 1, 30)

    @Test
    fun comingBackShowsHotStartInterstitial() {
        StandInServerApp.server.setAds(true, 1, 0)
        returningColdStart()
        val next = comeBack(webPage("singlepay/index.html"))
        assertEquals(InterstitialGuideActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(InterstitialGuideActivity::class.java, next).setup()
    }
}

/** Ads switched off in the server's configuration: no app-open ad at the cold start, no interstitial at the hot start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdsOffTest {
    @After
    fun reset() = StandInServerApp.server.setAds(true, 1, 30)

    @Test
    fun adsSwitchedOffShowNone() {
        StandInServerApp.server.setAds(false, 3, 0)
        val views = viewReports()
        assertEquals(SoulTalkMainActivity::class.java.name, returningColdStart()?.component?.className)
        assertEquals(null, comeBack(webPage("singlepay/index.html")))
        assertEquals(views, viewReports())
    }
}
