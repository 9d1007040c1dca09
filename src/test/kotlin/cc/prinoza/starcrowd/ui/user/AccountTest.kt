/*
 * Exercises account flows through the login screen and a hybrid web page, against the server of
 * StandInServerApp. googleLogin clicks the login button, builds GoogleSignInStandInActivity from
 * the intent started for a result, and feeds that activity's result code and intent back to the
 * login screen, then waits for the login screen to finish. Both tests start from that logged-in
 * state.
 */
package cc.prinoza.starcrowd.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import com.baidu.homework.common.ui.widget.HybridWebView
import com.google.android.gms.auth.api.signin.GoogleSignInStandInActivity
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

/** Google login from the login screen through the Sign-In stand-in; deleting the account from its web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountTest {

    private fun googleLogin(): Activity {
        val login = Robolectric.buildActivity(SoulTalkUserLoginActivity::class.java,
            SoulTalkUserLoginActivity.createIntent(ApplicationProvider.getApplicationContext(), "0", "1")).setup().get()
        login.findViewById<View>(R.id.google_login_button).performClick()
        // The request started for a result; receiveResult later pairs its intent with the answer.
        val signIn = shadowOf(login).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(GoogleSignInStandInActivity::class.java, signIn.intent).setup().get()
        shadowOf(login).receiveResult(signIn.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // The login screen finishing is taken as the end of the login.
        idleUntil { login.isFinishing }
        return login
    }

    @Test
    fun googleLoginReachesSession() {
        assertTrue(googleLogin().isFinishing)
        assertTrue(UserSession.isLoggedIn())
    }

    @Test
    fun deletingTheAccountReturnsToInitScreen() {
        googleLogin()
        val url = StandInServerApp.server.baseUrl() + "/static/hy/fe-melvaza-base/page/account/index.html"
        val page = Robolectric.buildActivity(SoulTalkHyWebActivity::class.java,
            SoulTalkHyWebActivity.createIntent(ApplicationProvider.getApplicationContext(), url)).setup().get()
        val web = shadowOf(page.B0().view)
        shadowOf(page).clearNextStartedActivities() // the pages the login opened
        (web.getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge).invoke("deleteAccount", "{}", "onDeleted")
        var next: Intent? = null
        // Deleting the account must start the init screen and must leave no session behind.
        assertTrue(idleUntil { next = shadowOf(page).nextStartedActivity; next != null })
        assertEquals(SoulTalkInitActivity::class.java.name, next!!.component!!.className)
        assertFalse(UserSession.hasSession())
        // The callback name given to invoke, onDeleted, is the one called in the evaluated script,
        // which first checks that it exists.
        assertEquals("javascript:onDeleted&&onDeleted({\"result\":false});void(0);", web.lastEvaluatedJavascript)
    }
}
