package cc.prinoza.starcrowd.ui

import android.content.Intent
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The launcher screen reaches the main screen with a session from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    @Test
    fun launcherReachesMainScreen() {
        val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        var next: Intent? = null
        idleUntil { next = shadowOf(init.get()).nextStartedActivity; next != null }
        assertEquals(SoulTalkMainActivity::class.java.name, next?.component?.className)
    }
}
