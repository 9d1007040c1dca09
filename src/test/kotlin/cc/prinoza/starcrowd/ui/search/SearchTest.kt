package cc.prinoza.starcrowd.ui.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.loadToEnd
import cc.prinoza.starcrowd.swipe
import cc.prinoza.starcrowd.tapThrottled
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

    private fun firstRow(list: () -> RecyclerView?): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the typing pause before a search
        var row: View? = null
        idleUntil { row = list()?.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }; row != null }
        return row!!
    }

    @Test
    fun suggestionsThenResultsThenChat() {
        ServerUser.guest()
        val search = Robolectric.buildActivity(SoulTalkSearchActivity::class.java,
            SoulTalkSearchActivity.createIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        search.findViewById<EditText>(R.id.input_text).setText("Mira")
        val suggestion = firstRow { search.findViewById(R.id.recyclerView) }
        assertEquals("Mira Vale", suggestion.findViewById<TextView>(R.id.name).text.toString())

        tapThrottled(suggestion)
        val result = firstRow { search.findViewById(R.id.secondRecyclerView) }
        assertEquals("Mira Vale", result.findViewById<TextView>(R.id.name).text.toString())

        tapThrottled(result)
        var next: Intent? = null
        idleUntil { next = shadowOf(search).nextStartedActivity; next != null }
        assertEquals(SoulTalkHomeChatPageActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.toUri(0), next!!.toUri(0).contains("101"))
    }

    @Test
    fun forYouCardsOfTheNextPageComeInAtTheEndOfTheList() {
        val user = ServerUser.guest()
        for (i in 1..25) StandInServerApp.server.createCharacter(user.session, "Roomie $i", "Shares the flat.")
        val secondPage = user.call("/melvaza/scene/reclist", "page" to 2, "pageSize" to 20)["list"].asJsonArray.map { it.asJsonObject["name"].asString }
        assertEquals(13, secondPage.size)
        val search = Robolectric.buildActivity(SoulTalkSearchActivity::class.java,
            SoulTalkSearchActivity.createIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        val cards = search.findViewById<RecyclerView>(R.id.recyclerview)
        // the list comes when pulled down, as the refresh header asks
        swipe(cards, 0.1f, 0.9f)
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); cards.adapter!!.itemCount == 20 })

        val (seen, shown) = loadToEnd(cards, 33)
        assertEquals(listOf("inserted 20+13"), seen)
        assertTrue(shown.toString(), shown.contains(secondPage.last()))
    }
}
