package cc.prinoza.starcrowd.ui.search

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** Search from the home screen: typing shows the server's suggestions, one gives the results, a result opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchTest {

    private fun firstName(list: RecyclerView): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the typing pause before a search
        var name: String? = null
        idleUntil { name = list.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text?.toString(); !name.isNullOrEmpty() }
        return name
    }

    @Test
    fun suggestionsThenResultsThenChat() {
        ServerUser.guest()
        val search = Robolectric.buildActivity(SoulTalkSearchActivity::class.java,
            SoulTalkSearchActivity.createIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        search.findViewById<EditText>(R.id.input_text).setText("Mira")
        val suggestions = search.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Mira Vale", firstName(suggestions))

        suggestions.getChildAt(0).performClick()
        val results = search.findViewById<RecyclerView>(R.id.secondRecyclerView)
        assertEquals("Mira Vale", firstName(results))

        results.getChildAt(0).performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(search).nextStartedActivity; next != null }
        assertEquals(SoulTalkHomeChatPageActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.toUri(0), next!!.toUri(0).contains("101"))
    }
}
