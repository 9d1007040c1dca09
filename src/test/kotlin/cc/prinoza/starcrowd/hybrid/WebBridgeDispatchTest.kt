/*
 * Checks the web bridge action by action: each test opens a page screen, invokes an action through
 * its JavaScript bridge as the page script would, and reads the answer from the last script the
 * WebView evaluated. send builds a unique callback name, invokes the bridge, then polls the
 * evaluated scripts for that name and cuts out the callback's argument. A short or zero wait is
 * used where an action answers late or not at all, and the effect is checked some other way:
 * started activities and services, dialogs, toasts, preferences, or the server's state. Tests that
 * change server or app state set it back in finally blocks.
 */
package cc.prinoza.starcrowd.hybrid

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.receiver.TelephonyManagerService
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.widget.ForceUpdateDialogView
import com.baidu.homework.common.ui.widget.HybridWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preference.PreferenceStore

/** A page opens in its screen; each action it sends through the bridge reaches its action, which answers the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebBridgeDispatchTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Counts sends so each callback name is new; the nickname test also reads it to name the last
     * callback.
     */
    private var calls = 0

    /**
     * Builds the page screen with the same intent the app makes for a page address; by default the
     * settings page.
     */
    private fun open(url: String = "zyb://fe-melvaza-base/page/setting/index.html"): SoulTalkHyWebActivity =
        Robolectric.buildActivity(SoulTalkHyWebActivity::class.java, SoulTalkHyWebActivity.createIntent(app, url))
            .setup().get()

    /** Sends an action as the page script does; answers the argument the page's callback got, or null. */
    private fun SoulTalkHyWebActivity.send(action: String, params: String = "{}", waitMs: Long = 5000): String? {
        val web = shadowOf(webView.view)
        // A fresh name keeps a late answer to an earlier call from matching this one.
        val fn = "cb${++calls}"
        (web.getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge).invoke(action, params, fn)
        var answer: String? = null
        // Polls until the last evaluated script calls this callback; with a later script replacing
        // it, an answer that was overwritten before the check is missed.
        idleUntil(waitMs) { answer = web.lastEvaluatedJavascript?.takeIf { it.contains("&&$fn(") }; answer != null }
        // The script has the form ...&&cbN(arg);void(0);, so the text between the call and the
        // suffix is the argument; null when no answer came in time.
        return answer?.substringAfter("&&$fn(")?.removeSuffix(");void(0);")
    }

    @Test
    fun pageOpensFromItsAddress() {
        val page = open()
        val loaded = shadowOf(page.webView.view)
        assertTrue(idleUntil { loaded.lastLoadedUrl?.startsWith(
            StandInServerApp.server.baseUrl() + "/static/hy/fe-melvaza-base/page/setting/index.html") == true })
    }

    @Test
    fun checkUpdateAsksOnlyAnOlderAppToUpdate() {
        val page = open()
        // True once any shown dialog holds a ForceUpdateDialogView, checked for up to 1500.
        val asked = { idleUntil(1500) { ShadowDialog.getShownDialogs().any { d -> views(d.window!!.decorView).any { it is ForceUpdateDialogView } } } }
        // With the server's latest version equal to the app's own, no update dialog may appear.
        StandInServerApp.server.setLatestVersion(CustomApplication.getVersionCode())
        page.send("checkUpdate", "{}", 200)
        assertFalse(asked())
        // One version above the app's own must bring up the update dialog.
        StandInServerApp.server.setLatestVersion(CustomApplication.getVersionCode() + 1)
        try {
            page.send("checkUpdate", "{}", 200)
            assertTrue(asked())
        } finally {
            // Runs even when the assertion fails, so the raised version does not carry over into
            // other tests.
            StandInServerApp.server.setLatestVersion(0)
        }
    }

    @Test
    fun navigationAndClosing() {
        val page = open()
        // openWindow starts another page screen carrying the address in its url extra.
        page.send("openWindow", "{\"url\":\"${StandInServerApp.server.baseUrl()}/static/hy/fe-melvaza-base/page/about/index.html\"}", 200)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SoulTalkHyWebActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("url")!!.endsWith("/page/about/index.html"))
        page.send("closePage", "{}", 200)
        assertTrue(page.isFinishing)
    }

    @Test
    fun closePageWithAnimationClosesThePage() {
        val page = open()
        page.send("closePage", "{\"animation\":true}", 200)
        assertTrue(page.isFinishing)
    }

    @Test
    fun loginState() {
        val page = open()
        // With no user logged in the page is told it is not logged in.
        assertEquals("{\"isLogin\":false}", page.send("is_login"))
        // login answers only by starting the login screen.
        page.send("login", "{}", 200)
        assertEquals(SoulTalkUserLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // Logging out with no session answers a false result.
        assertEquals("{\"result\":false}", page.send("loginOut"))
    }

    @Test
    fun storageSaveReadDelete() {
        val page = open()
        // A wait of 0 sends without waiting for an answer; the read that follows polls until the
        // save has landed.
        page.send("dbSaveData", "{\"key\":\"draft\",\"value\":\"hello\"}", 0)
        assertTrue(idleUntil { page.send("dbReadData", "{\"key\":\"draft\"}") == "{\"value\":\"hello\"}" })
        page.send("dbDeleteData", "{\"key\":\"draft\"}", 0)
        // A deleted key reads back as an empty value, not as a missing one.
        assertTrue(idleUntil { page.send("dbReadData", "{\"key\":\"draft\"}") == "{\"value\":\"\"}" })

        // The second store uses saveKey and saveData, and dbStorageDeleteAll clears it.
        page.send("dbStorageSave", "{\"saveKey\":\"role\",\"saveData\":\"Mira\"}", 0)
        assertTrue(idleUntil { page.send("dbStorageGet", "{\"saveKey\":\"role\"}") == "{\"data\":\"Mira\"}" })
        page.send("dbStorageDeleteAll", "{}", 0)
        assertTrue(idleUntil { page.send("dbStorageGet", "{\"saveKey\":\"role\"}") == "{\"data\":\"\"}" })
    }

    @Test
    fun preload() {
        val page = open()
        val list = "{\"resourceList\":[{\"url\":\"${StandInServerApp.server.baseUrl()}/img/bg.png\",\"prefix\":\"\"}]}"
        assertEquals("{\"action_type\":\"result\",\"data\":{\"result\":0}}", page.send("preloadResourceAndProxy", list))
        // Right after preloading, the check answers isCached true with an empty list.
        assertEquals("{\"errcode\":0,\"isCached\":true,\"list\":[]}", page.send("checkPreloadResourceAndProxy", list))
        assertEquals("{\"result\":1}", page.send("preloadResources", "{\"url\":\"${StandInServerApp.server.baseUrl()}/img/voice.mp3\"}"))
    }

    @Test
    fun uiAndDevice() {
        val page = open()
        page.send("toast", "{\"text\":\"Saved\"}", 200)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        page.send("showToast", "{\"text\":\"Sent\"}", 200)
        assertEquals("Sent", ShadowToast.getTextOfLatestToast())
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", "hi Mira"))
        assertEquals("{\"content\":\"hi Mira\"}", page.send("getClipboardContent"))
    }

    @Test
    fun nicknameInputSetsTheCharactersNickname() {
        // A guest user on the server, whose call below reads the nickname back.
        val user = ServerUser.guest()
        val page = open()
        // The dialog opens filled with the nickname the page sent.
        page.send("showChangeNickNameInput", "{\"sceneId\":101,\"nickname\":\"Mira\"}", 200)
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tv_content)
        assertEquals("Mira", input.text.toString())
        input.setText("Mimi")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        // The send above waited only 200 and returned before the dialog was confirmed, so calls
        // still holds that send's number and the late answer is matched by it.
        assertTrue(idleUntil { shadowOf(page.webView.view).lastEvaluatedJavascript?.contains("&&cb$calls({\"nickname\":\"Mimi\"})") == true })
        // The server's dialogue data for scene 101 shows the new nickname, so the change left the
        // app.
        assertEquals("Mimi", user.call("/melvaza/dialogue/init", "sceneId" to 101)["robotNickname"].asString)
    }

    @Test
    fun notificationPermission() {
        val page = open()
        // Status 0 until POST_NOTIFICATIONS is granted.
        assertEquals("{\"status\":0}", page.send("checkPushPermission"))
        page.send("setPushPermission", "{\"status\":1}", 200)
        // Asking for permission opens the system notification settings screen instead of
        // answering.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(page).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals("{\"status\":1}", page.send("checkPushPermission"))
        assertEquals("{\"status\":1}", page.send("getNotificationStatus"))
        // the voice-call page's call events start the call watcher
        page.send("registerNotification", "{\"event\":[3,4]}", 200)
        // Events 3 and 4 start TelephonyManagerService.
        assertEquals(TelephonyManagerService::class.java.name, shadowOf(page).nextStartedService?.component?.className)
    }

    @Test
    fun chatPageIntegration() {
        val page = open()
        // A scene with nothing set gets the default background.
        assertEquals("{\"type\":\"default\"}", page.send("getChatPageBackgroundInfo", "{\"sceneId\":\"101\"}"))
        page.send("closeSetting", "{\"cleanModeEnable\":true}", 200)
        // closeSetting stores the page's clean mode flag in UserPreference.
        assertEquals(true, UserPreference.CLEAN_MODE.get<Boolean>())
    }

    @Test
    fun chatPageBackgroundWithoutSceneIsTheDefault() {
        assertEquals("{\"type\":\"default\"}", open().send("getChatPageBackgroundInfo", "{}"))
    }

    @Test
    fun share() {
        val page = open()
        // directShare answers at once with the channel it was given and complete true.
        assertEquals("{\"channel\":2,\"complete\":true}", page.send("directShare", "{\"channel\":2,\"title\":\"Mira\"}"))
        // share answers channel 0 and starts a chooser for a plain text send.
        assertEquals("{\"channel\":0,\"complete\":true}",
            page.send("share", "{\"title\":\"Mira\",\"content\":\"Chat with Mira\",\"url\":\"https://example.com/m\"}"))
        val sheet = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val send = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text is the content, a newline, then the address.
        assertEquals("Chat with Mira\nhttps://example.com/m", send.getStringExtra(Intent.EXTRA_TEXT))
        // The title becomes the subject.
        assertEquals("Mira", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun mainScreensPageHidesAndShowsTheTabBar() {
        PreferenceStore.putLong(CommonPreference.PAGE_ME_TYPE, 2L) // the Me tab is a web page
        val main = Robolectric.buildActivity(SoulTalkMainActivity::class.java,
            Intent(app, SoulTalkMainActivity::class.java).putExtra("TAB", "ME")).setup().get()
        var web: HybridWebView? = null
        // The page view is added later, so the test searches the window's view tree until a
        // HybridWebView shows up.
        assertTrue(idleUntil { web = views(main.window.decorView).filterIsInstance<HybridWebView>().firstOrNull(); web != null })
        val bridge = shadowOf(web!!.view).getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge
        // The callback names here are never checked; only the bottom bar's visibility is.
        bridge.invoke("hideTab", "{}", "tab1")
        assertTrue(idleUntil { !main.isBottomNavigationVisible() })
        bridge.invoke("showTab", "{}", "tab2")
        assertTrue(idleUntil { main.isBottomNavigationVisible() })
    }

    @Test
    fun appMeta() {
        val page = open()
        // checkUpdate is given up to 1000 to show a dialog, and none may appear.
        page.send("checkUpdate", "{}", 1000)
        assertNull(ShadowDialog.getLatestDialog())
        // scoringPopup must show a dialog.
        page.send("scoringPopup", "{}", 200)
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun unknownActionGetsTheDefaultAnswer() {
        // An action name with no handler still answers, with callResult false.
        assertEquals("{\"callResult\":false}", open().send("noSuchAction"))
    }
}
