package cc.prinoza.starcrowd.ui.ad

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import app.auth.UserSession
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.utils.GoogleAdsUtils
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.config.ConfigPreference
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import com.google.gson.JsonParser
import com.syronix.page.activity.BaseCacheHybridActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preference.PreferenceStore
import java.net.URL
import java.time.Duration

// Steps the ad tests share: a returning user's cold start, a web page, a trip to the background.

private val server get() = StandInServerApp.server

private fun serverData(path: String) =
    JsonParser.parseString(URL(server.baseUrl() + path).readText()).asJsonObject.get("data").asJsonObject

/** Runs the app's clock [stepMs] a round until done() holds (at most 60 s real time). */
fun runClock(stepMs: Long = 100, done: () -> Boolean) =
    idleUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)); done() }

/**
 * A returning user's cold start: the last run stored the session, its version and the server's ad and start configuration.
 * Also starts the process lifecycle, as the library's startup provider does on a device. Answers the screen it opens.
 */
fun returningColdStart(): Intent? {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "cc.prinoza.starcrowd.androidx-startup")
    UserSession.saveSession(serverData("/melvaza/account/getsession?cuid=" + CustomApplication.deviceId).get("session").asString, false)
    ADSPreference.ADS_VERSION_NAME.set(CustomApplication.versionName)
    ADSPreference.ADS_CONFIG.set(serverData("/aifriendsvip/ads/confv2").toString())
    PreferenceStore.putString(ConfigPreference.CONFIG_JSON, serverData("/melvaza/boot/config").get("jsonStr").asString)
    val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    // the ad SDK starts on a worker thread, in real time: on a device well within the splash's seconds, so the clock waits for it
    idleUntil(60_000) { GoogleAdsUtils.initStatus.value == true }
    var next: Intent? = null
    runClock { next = shadowOf(init.get()).nextStartedActivity; next != null }
    idleUntil(1_000) { shadowOf(Looper.getMainLooper()).idle(); false } // answers still on the way land
    init.pause().stop().destroy()
    return next
}

fun viewReports() = server.reports().count { it["path"] == "/aifriendsvip/ads/viewreport" }

/** A page of the app's web screens, e.g. the pay page a chat opens for flag 7 (pay page with a reward ad). */
fun webPage(page: String): ActivityController<BaseCacheHybridActivity> = Robolectric.buildActivity(BaseCacheHybridActivity::class.java,
    BaseCacheHybridActivity.f_2(RuntimeEnvironment.getApplication(), BaseCacheHybridActivity::class.java)
        .t(server.baseUrl() + "/static/hy/fe-melvaza-base/page/$page").a()).setup()

/** The screen goes to the background and comes back; answers the screen the app then opens. */
fun comeBack(screen: ActivityController<*>): Intent? {
    screen.pause().stop()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the process counts as in the background after 0.7 s
    screen.restart().start().resume()
    return shadowOf(screen.get()).nextStartedActivity
}
