package app.auth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import com.baidu.homework.common.net.Net
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** On the login screen the code the server mailed logs in (a wrong one is refused); logout clears the session; a typed digit shows in its box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailLoginTest {

    /** Types the email on the login screen and asks for a code; answers the code box the screen then shows. */
    private fun sendCodeTo(login: Activity, email: String): EditText {
        login.findViewById<EditText>(R.id.email_input).setText(email)
        login.findViewById<View>(R.id.verify_send_code_button).performClick()
        var codeBox: EditText? = null
        // The code box appears only after the server answers, so findViewById is retried inside
        // the wait until it stops returning null.
        assertTrue(idleUntil { codeBox = login.findViewById(R.id.verify_code_input); codeBox != null })
        return codeBox!!
    }

    @Test
    fun emailLoginThenLogout() {
        val email = "reader@example.org"
        val login = Robolectric.buildActivity(SoulTalkUserLoginActivity::class.java,
            SoulTalkUserLoginActivity.createIntent(ApplicationProvider.getApplicationContext(), "0", "1")).setup().get()
        val codeBox = sendCodeTo(login, email)
        val code = StandInServerApp.server.issuedCode(email)

        // Adding 1 and wrapping at 10 000 always gives a different four-digit code, e.g. 9999
        // becomes 0000.
        codeBox.setText(String.format("%04d", (code.toInt() + 1) % 10_000))
        assertTrue(idleUntil { codeBox.text!!.isEmpty() }) // refused: the box is cleared for another try
        assertFalse(UserSession.isLoggedIn())

        codeBox.setText(code)
        // The login screen finishing is the sign that the right code was accepted.
        assertTrue(idleUntil { login.isFinishing })
        assertTrue(UserSession.isLoggedIn())
        // later requests carry the new session
        assertEquals("session=" + UserSession.getSession(), Net.getStaticHeaders()["Cookie"])

        // logout takes an Activity, and the plain one built here is enough.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loggedOut = false
        LoginManager.logout(activity, object : ResultCallback {
            override fun success(isNewUser: Boolean) { loggedOut = true }
            override fun failure(code: Int, msg: String?) {}
        })
        // The logout answer arrives through the looper, so the flag is waited on rather than read
        // at once.
        assertTrue(idleUntil { loggedOut })
        assertFalse(UserSession.isLoggedIn())
        assertEquals("", UserSession.getSession())
    }

    @Test
    fun newEmailUserIsToldNewAndSentToProfile() {
        val email = "newcomer@example.org"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var isNew: Boolean? = null
        LoginManager.login(host, "1", object : ResultCallback {
            override fun success(isNewUser: Boolean) { isNew = isNewUser }
            override fun failure(code: Int, msg: String?) {}
        })
        // The screen is built from the intent that LoginManager.login started, so it gets whatever
        // extras login put on it.
        val login = Robolectric.buildActivity(SoulTalkUserLoginActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val codeBox = sendCodeTo(login, email)
        codeBox.setText(StandInServerApp.server.issuedCode(email))
        assertTrue(idleUntil { login.isFinishing })
        // The first login of an email the server has not seen is expected to report isNewUser as
        // true.
        assertEquals(true, isNew)
        assertEquals(SoulTalkHyWebActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typedDigitShowsInItsBox() {
        val email = "digits@example.org"
        val login = Robolectric.buildActivity(SoulTalkUserLoginActivity::class.java,
            SoulTalkUserLoginActivity.createIntent(ApplicationProvider.getApplicationContext(), "0", "1")).setup().get()
        val codeBox = sendCodeTo(login, email)
        codeBox.setText("7")
        // Running the pending work lays out the typed digit before the field is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val field = Bitmap.createBitmap(codeBox.width, codeBox.height, Bitmap.Config.ARGB_8888)
        codeBox.draw(Canvas(field))
        // the boxes are 4:5 (width to height), the first at the field's left edge; the digit is in its middle
        val box = codeBox.height * 4 / 5
        val middle = (box / 4 until box * 3 / 4).flatMap { x -> (field.height / 4 until field.height * 3 / 4).map { y -> field.getPixel(x, y) } }
        // A nearly opaque pixel with little red counts as digit ink.
        assertTrue("the first box shows no digit", middle.any { Color.alpha(it) > 200 && Color.red(it) < 100 })
    }
}
