package cc.prinoza.starcrowd.ui.ad

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy
import cc.prinoza.starcrowd.ui.homechat.chatPage
import cc.prinoza.starcrowd.ui.homechat.chatScreen
import cc.prinoza.starcrowd.ui.homechat.send
import cc.prinoza.starcrowd.ui.homechat.texts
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

/** A chat reply flagged for a reward ad shows the chat's reward card: its view is reported, and watching the ad reports the reward. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatRewardCardTest {

    @Test
    fun replyFlaggedForRewardAdShowsRewardCardThenReportsViewAndReward() {
        val server = StandInServerApp.server
        server.setChatAds(AdFlag.FLAG_SHOW_REWARD_AD.value, 1)
        server.setNeedStream(1) // streamed replies, which carry the ad flag
        returningColdStart()
        val chat = chatScreen("101")
        val page = chatPage(chat).binding!!
        // the chat shows its opening line, then takes input; it loads a reward ad as it opens
        assertTrue(runClock {
            texts(chat.window.decorView).any { it.contains("Welcome aboard") } && page.inputBinding.root.isEnabled && RewardAdStrategy.isAvailable()
        })
        send(chat, "Any treasure aboard?")
        assertTrue(runClock { page.bannerBinding.root.isShown })
        assertTrue(idleUntil { server.reports().any { it["path"] == "/aifriendsvip/ads/viewreport" && it["positionID"] == "chat_reward" } })
        page.bannerBinding.banner.performClick()
        assertTrue(runClock {
            server.reports().any { it["path"] == "/aifriendsvip/ads/rewardreport" && it["positionID"] == "chat_reward" }
        })
    }
}
