/*
 * Drives the app's start in Robolectric against the server StandInServerApp runs, with the main
 * looper paused so each test moves the clock itself. launch builds the launcher activity and steps
 * the looper until the launcher starts another screen. startMain checks that this screen is the
 * main activity and builds it. The tests then click tabs, follow a web link, feed a push message
 * through the messaging service, or point the configured host at a socket that drops connections.
 * The push tests set CustomApplication's foreground flag before the message is handled.
 */
package cc.prinoza.starcrowd.ui

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.UserSession
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.google.MyFirebaseMessagingService
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.ui.activity.SoulTalkActivityListFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatListFragment
import cc.prinoza.starcrowd.ui.home.SoulTalkHomeNativeFragment
import cc.prinoza.starcrowd.ui.home.content.SceneCardAdapter
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import cc.prinoza.starcrowd.widget.IndexTabItemView
import cc.prinoza.starcrowd.widget.IndexTabLayout
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.LooperMode

/** The start path: launcher, main tabs, chat links and push clicks, the session retry, and the app's receivers kept to the app. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {
    /**
     * Application context the helpers share: the package manager, the notification service and the
     * receiver registry are all read through it.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()

    /** Starts the launcher screen with [intent] and answers the first screen it opens. */
    private fun launch(intent: Intent): Intent {
        // setup() runs create, start and resume; with the looper paused, work the launcher posts
        // only runs when the loop below idles it.
        val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Steps the paused clock 200 ms a round and checks the shadow for a started screen; the
        // loop stops as soon as one appears, so the answer is the first screen started.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = shadowOf(init).nextStartedActivity
            next != null
        }
        // If idleUntil gives up before any screen starts, next is still null and this throws,
        // failing the test.
        return next!!
    }

    /**
     * The intent the system sends for the app's icon; the !! fails the test if the package has no
     * launcher activity.
     */
    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun startMain(intent: Intent): SoulTalkMainActivity {
        // Fails with the class names when launch opened anything other than the main screen,
        // before Robolectric tries to build it.
        assertEquals(SoulTalkMainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SoulTalkMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherReachesMainScreenWithTheServersCharacters() {
        val main = startMain(launch(launcherIntent()))
        assertTrue(UserSession.hasSession())
        // the Friend tab lists the characters the stand-in server seeds
        var names = emptyList<String?>()
        idleUntil {
            // Gathers every SceneCardAdapter anywhere in the window's view tree, whatever layout
            // holds it; the rows load asynchronously, hence the retry until names appear.
            names = views(main.window.decorView).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? SceneCardAdapter }
                .flatMap { a -> a.items.map { it.name } }
            names.isNotEmpty()
        }
        // containsAll rather than equality, so extra characters are allowed; the names string is
        // the failure message.
        assertTrue(names.toString(), names.containsAll(listOf("Mira Vale", "Tobin Ashford")))
    }

    @Test
    fun receiverRegisteredOnTheAppIsNotExported() {
        // as connectivity.NetworkMonitor registers its receiver at the app's start (it does so once per process, so
        // only the first test's app would have that one)
        val receiver = object : BroadcastReceiver() { override fun onReceive(context: Context, intent: Intent) {} }
        // The receiver is registered without any export flag, so the assertion below holds only if
        // the application's registerReceiver adds RECEIVER_NOT_EXPORTED itself.
        app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // single fails if this receiver was recorded zero times or twice; identity comparison
        // picks it out from any receivers the app registered at start.
        val registered = shadowOf(app as Application).registeredReceivers.single { it.broadcastReceiver === receiver }
        // Masks to the two export bits so other flags don't matter: NOT_EXPORTED alone or with
        // other bits passes, while EXPORTED or neither bit fails.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags and (Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED))
    }

    @Test
    fun eachTabOpens() {
        val main = startMain(launch(launcherIntent()))
        val tabs = main.findViewById<IndexTabLayout>(cc.prinoza.starcrowd.R.id.index_home_tab_layout)
        val expected = listOf(SoulTalkHomeNativeFragment::class.java, SoulTalkActivityListFragment::class.java,
            SoulTalkChatListFragment::class.java, SoulTalkMeFragment::class.java)
        // Tabs are clicked in order 0 to 3, and each index must show the fragment class at that
        // position in expected.
        expected.forEachIndexed { index, type ->
            tabs.getTabAt(index)!!.view.performClick()
            // The tab switch is posted, so idling runs it before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, main.getCurrentTabIndex())
            // Hidden tab fragments can stay attached, so only the one that is resumed and shown
            // counts; single fails if two tabs show at once or none does.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed && it.view?.isShown == true }
            assertEquals(type, shown.javaClass)
        }
    }

    @Test
    fun chosenTabsLabelIsTheHighlightedOne() {
        val main = startMain(launch(launcherIntent()))
        val tabs = main.findViewById<IndexTabLayout>(cc.prinoza.starcrowd.R.id.index_home_tab_layout)
        // Explore is chosen so that ME can be checked as an unselected label.
        tabs.getTabAt(MainTabsController.TAB_INDEX_EXPLORE)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val label = { index: Int -> (tabs.getTabAt(index)!!.customView as IndexTabItemView).textView.currentTextColor }
        // The selected label must be white and an unselected one dark grey.
        assertEquals(main.getColor(cc.prinoza.starcrowd.R.color.white), label(MainTabsController.TAB_INDEX_EXPLORE))
        assertEquals(main.getColor(cc.prinoza.starcrowd.R.color.textColorDarkGrey), label(MainTabsController.TAB_INDEX_ME))
    }

    @Test
    fun chatDetailLinkOpensThatCharactersChat() {
        // A web link with page=chatdetail and sceneId 103, which the launcher must turn into that
        // character's chat.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.host-a.example/?page=chatdetail&sceneId=103"))
        // the system hands a link of the app's web host to the launcher
        assertEquals(SoulTalkInitActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // launch returns either the chat itself or the main screen carrying its extras;
        // assertChatOpens accepts both.
        assertChatOpens(launch(link), "103")
    }

    @Test
    fun pushClickOfType1OpensThatCharactersChat() {
        // FCM delivers a message of type 1 while the app is in the background; the user taps the notification
        CustomApplication.setForeground(false)
        // Unwraps the notification's content PendingIntent to its saved Intent, which is what a
        // tap delivers to the launcher.
        val tap = shadowOf(pushOfType1("m1", "The cards are ready").contentIntent).savedIntent
        assertChatOpens(launch(tap), "106")
    }

    @Test
    fun pushOfType1WhileTheMainScreenIsInFrontStillShowsItsNotification() {
        // Builds the main screen first so the app is really in front, then marks it foreground;
        // the notification must still be posted with the body as its text.
        Robolectric.buildActivity(SoulTalkMainActivity::class.java).setup()
        CustomApplication.setForeground(true)
        assertEquals("Back already?", shadowOf(pushOfType1("m2", "Back already?")).contentText)
    }

    /** FCM delivers a message of type 1 for character 106; answers the one notification shown. */
    private fun pushOfType1(id: String, body: String): Notification {
        // handleIntent is fed the extras an FCM delivery carries: a message id, the notification
        // title and body, and the pushType and sceneId data.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", id).putExtra("gcm.n.title", "Nyx").putExtra("gcm.n.body", body)
            .putExtra("pushType", "1").putExtra("sceneId", "106"))
        // single fails unless exactly one notification was posted, so no earlier notification may
        // remain.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private fun assertChatOpens(first: Intent, sceneId: String) {
        // on a cold start the chat's extras go through the main screen, which opens the chat as it is created
        val chat = if (first.component?.className == SoulTalkMainActivity::class.java.name) {
            // Only create() runs: the main screen starts the chat while being created, and
            // nextStartedActivity holds that start.
            shadowOf(Robolectric.buildActivity(SoulTalkMainActivity::class.java, first).create().get()).nextStartedActivity
        } else first
        // Either path must end in the chat activity with sceneId as a string extra.
        assertEquals(SoulTalkHomeChatPageActivity::class.java.name, chat?.component?.className)
        assertEquals(sceneId, chat?.getStringExtra("sceneId"))
    }

    @Test
    fun failedSessionRequestIsRetriedThenSucceeds() {
        // the backend is unreachable for the first request: a port that takes the connection and drops it
        val down = ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        // Counts the connections the socket dropped, so the test knows the first session request
        // was made and failed.
        val refused = AtomicInteger()
        // Accepts and closes each connection at once until the socket is closed in finally;
        // runCatching absorbs the exception accept throws when the socket closes, and the loop
        // then ends.
        Thread { while (!down.isClosed) runCatching { down.accept().close(); refused.incrementAndGet() } }.start()
        // Saved so it can be restored, since Config.Env.TEMP.host is shared with every later test.
        val host = Config.Env.TEMP.host
        // Points the app's backend at the dropping port; port 0 above let the system pick a free
        // one.
        Config.Env.TEMP.host = "http://127.0.0.1:${down.localPort}"
        try {
            val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, launcherIntent()).setup().get()
            // Waits in real time for at least one dropped connection, then runs whatever the
            // failure posted to the main looper.
            idleUntil { refused.get() > 0 }
            shadowOf(Looper.getMainLooper()).idle()
            // The failed request must leave no session behind.
            assertTrue(!UserSession.hasSession())
            // With the real host back, the retry can reach the server; the loop then steps 500 ms
            // rounds until the launcher opens its next screen.
            Config.Env.TEMP.host = host
            var next: Intent? = null
            idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                next = shadowOf(init).nextStartedActivity
                next != null
            }
            assertEquals(SoulTalkMainActivity::class.java.name, next?.component?.className)
            assertTrue(UserSession.hasSession())
        } finally {
            // Restores the host again so that a failed assertion still leaves the real one for
            // later tests; closing the socket also ends the accept thread.
            Config.Env.TEMP.host = host
            down.close()
        }
    }
}
