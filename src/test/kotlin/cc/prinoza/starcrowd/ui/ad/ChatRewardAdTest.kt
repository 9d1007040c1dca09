package cc.prinoza.starcrowd.ui.ad

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import com.baidu.homework.common.ui.widget.HybridWebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The pay page a chat opens for flag 7 shows a reward ad: the page hears the reward and the server gets its report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatRewardAdTest {

    @Test
    fun rewardAdOfTheChatPayPageGrantsItsRewardAndReportsIt() {
        returningColdStart()
        val page = webPage("singlepay/index.html?paymentSource=3&sceneId=101&adType=7")
        val webView = shadowOf(page.get().B0().view)
        val bridge = webView.getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge
        assertTrue(runClock { // the page asks until a reward ad is ready
            bridge.invoke("getAdInfo", "{}", "onInfo")
            webView.lastEvaluatedJavascript.orEmpty().contains("\"hasValidRewardAd\":true")
        })
        bridge.invoke("showAd", "{\"pid\":\"chat_reward\"}", "onAd")
        assertTrue(runClock { webView.lastEvaluatedJavascript.orEmpty().contains("\"isReward\":1") })
        assertTrue(idleUntil {
            StandInServerApp.server.reports().any { it["path"] == "/aifriendsvip/ads/rewardreport" && it["positionID"] == "chat_reward" }
        })
    }
}
