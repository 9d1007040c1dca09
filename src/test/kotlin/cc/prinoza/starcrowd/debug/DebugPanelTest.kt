/*
 * Drives the debug panel screen: its title bar, its rows, the dialogs they open, and the log
 * screen. clickRow finds a row by its title in the panel's items, scrolls it into view so
 * RecyclerView binds a holder, and clicks it. The host test opens the panel through the
 * appSettingJump web action, then runs a local HttpServer on a free loopback port and types its
 * address as the TEMP host. It sends one request through Net and checks that the request path
 * reached that server. The host is set back afterwards because app settings outlive the test, and
 * the last step checks that a line added to the debug log shows on the log screen.
 */
package cc.prinoza.starcrowd.debug

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.hybrid.WebActionRegistry
import cc.prinoza.starcrowd.idleUntil
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.Collections

/** The debug panel, a title screen of the app: its title and back button; the TEMP host a tester types; the log screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DebugPanelTest {

    /**
     * The list must belong to a SoulTalkDebugNewActivity, because the row index comes from that
     * panel's items by title.
     */
    private fun clickRow(list: RecyclerView, title: String): Activity {
        val panel = list.context as SoulTalkDebugNewActivity
        val position = panel.items!!.indexOfFirst { it.title == title }
        // RecyclerView binds holders only for rows near the visible area, so the row is scrolled
        // to first and the click waits until its holder exists.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return panel
    }

    @Test
    fun panelShowsItsTitleAndGoesBack() {
        val panel = Robolectric.buildActivity(SoulTalkDebugNewActivity::class.java).setup().get()
        // The title bar shows the app name.
        assertEquals(panel.getString(R.string.app_name), panel.titleBar.titleTextView.text.toString())
        panel.titleBar.leftButton.performClick()
        assertTrue(panel.isFinishing)
    }

    @Test
    fun logoutConfirmLogsTheUserOut() {
        // A user is logged in on the server first, so the logout has a session to end.
        ServerUser.login("debug@example.com")
        val panel = Robolectric.buildActivity(SoulTalkDebugNewActivity::class.java).setup().get()
        clickRow(panel.findViewById(R.id.recycler_view), "退出账号")
        // The second button of the confirm dialog carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.iknow_alert_dialog_button2).performClick()
        // The session ends on the looper, so the test waits for it before checking the login
        // state.
        assertTrue(idleUntil { !UserSession.hasSession() })
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun webActionOpensPanelWhereTempHostTakesRequestsAndLogScreenListsTheLog() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The action runs on a plain activity with a null third argument; operName userBtDebug
        // makes it start the panel.
        WebActionRegistry.createAction("appSettingJump").onAction(page, JSONObject("""{"operName":"userBtDebug"}"""), null)
        val opened = shadowOf(page).nextStartedActivity
        val panel = Robolectric.buildActivity(SoulTalkDebugNewActivity::class.java, opened).setup().get()
        val list = panel.findViewById<RecyclerView>(R.id.recycler_view)

        // a tester types the host of a server on this machine as the TEMP environment
        val paths = Collections.synchronizedList(mutableListOf<String>())
        val tempServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        tempServer.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            // A length of 0 tells the JDK server to send the body chunked, so any length can
            // follow.
            exchange.sendResponseHeaders(200, 0)
            // Closing the body ends the exchange; the JSON has errNo 0 so the client can read it
            // as a success.
            exchange.responseBody.use { it.write("""{"errNo":0,"errstr":"","data":{}}""".toByteArray()) }
        }
        tempServer.start()
        try {
            val host = "http://127.0.0.1:${tempServer.address.port}"
            clickRow(list, "手动输入测试环境")
            val dialog = ShadowDialog.getLatestDialog()
            // Types the local server's address into the host dialog and confirms it, pointing
            // later requests at it.
            dialog.findViewById<EditText>(R.id.tv_content).setText(host)
            dialog.findViewById<TextView>(R.id.ok).performClick()
            var answered = false
            // Either listener sets answered, because only the request path matters here, not
            // whether the empty data parses.
            Net.post(panel, SoulTalkActivityChatEvaluate.Input.buildInput(1, 2, 3, 4),
                object : Net.SuccessListener<SoulTalkActivityChatEvaluate>() {
                    override fun onResponse(response: SoulTalkActivityChatEvaluate) { answered = true }
                },
                object : Net.ErrorListener() {
                    override fun onErrorResponse(netError: NetError) { answered = true }
                })
            idleUntil { answered }
            // The recorded paths become the failure message, so a wrong host shows up in the
            // report.
            assertTrue(paths.toString(), paths.contains("/melvaza/activity/chatevaluate"))
        } finally {
            tempServer.stop(0)
            panel.applyTempHost(StandInServerApp.server.baseUrl()) // the app's settings outlive this test
        }

        // the log screen lists what the debug log recorded
        SoulTalkDebugLogManager.logLines.add("soulLog: debug line")
        clickRow(list, "查看日志")
        // The panel only records the log screen's intent; the screen is built from it here.
        val logScreen = Robolectric.buildActivity(SoulTalkDebugLogActivity::class.java,
            shadowOf(panel).nextStartedActivity).setup().get()
        val logs = logScreen.findViewById<RecyclerView>(R.id.logRecyclerView)
        idleUntil { logs.childCount > 0 }
        assertEquals("soulLog: debug line", (logs.getChildAt(0) as TextView).text.toString())
    }
}
