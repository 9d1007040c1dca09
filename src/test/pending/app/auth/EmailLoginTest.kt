package app.auth

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkHelper
import cc.prinoza.starcrowd.base.DefaultNetworkConfig
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSendEmailCode
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** Email login with the code the server issued gives a logged-in UserSession; logout clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginTest {
    private val server = BackendServer.start(0)
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // the app's network settings (session cookie from UserSession), host pointed at the stand-in server
        NetworkHelper.setNetworkConfig(object : DefaultNetworkConfig() {
            override fun getApiHost(): String = server.baseUrl()
            override fun encryptString(pid: String?): String = server.baseUrl()
        })
        Net.init(app, mapOf("appId" to "test"))
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun emailLoginThenLogout() {
        val email = "reader@example.org"
        var sent: Any? = null
        Net.post(app, SoulTalkPassportSendEmailCode.Input.buildInput(email, "", "", "melvaza"),
            object : Net.SuccessListener<SoulTalkPassportSendEmailCode>() {
                override fun onResponse(response: SoulTalkPassportSendEmailCode?) { sent = true }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) { sent = error }
            })
        waitFor { sent != null }
        assertEquals(true, sent)

        var loggedIn: Boolean? = null
        LoginManager.emailLogin(app, email, server.issuedCode(email), "", object : SessionCallback {
            override fun onSuccess(sessionId: String?, isNewUser: Boolean) { loggedIn = true }
            override fun onFailure(code: Int, msg: String?) { loggedIn = false }
        })
        waitFor { loggedIn != null }
        assertEquals(true, loggedIn)
        assertTrue(UserSession.isLoggedIn())
        // later requests carry the new session
        assertEquals("session=" + UserSession.getSession(), Net.getStaticHeaders()["Cookie"])

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loggedOut = false
        LoginManager.logout(activity, object : ResultCallback {
            override fun success(isNewUser: Boolean) { loggedOut = true }
            override fun failure(code: Int, msg: String?) {}
        })
        waitFor { loggedOut }
        assertFalse(UserSession.isLoggedIn())
        assertEquals("", UserSession.getSession())
    }
}
