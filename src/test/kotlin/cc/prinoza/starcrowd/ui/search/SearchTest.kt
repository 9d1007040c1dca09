package cc.prinoza.starcrowd.ui.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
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

/**
 * A new keyword searched while an older one's answer is still on its way: the late page is not shown and the paging stays the new keyword's.
 * A class of its own (so a server of its own): its characters would change the for-you list the tests above count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchKeywordChangeTest {

    @Test
    fun anOlderKeywordsLateAnswerLeavesTheNewResultsAndTheirPagingAlone() {
        val user = ServerUser.guest()
        for (i in 1..20) StandInServerApp.server.createCharacter(user.session, "Alder $i", "Grows by the river.")
        for (i in 1..25) StandInServerApp.server.createCharacter(user.session, "Birch $i", "Grows on the hill.")
        val search = Robolectric.buildActivity(SoulTalkSearchActivity::class.java,
            SoulTalkSearchActivity.createIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        val input = search.findViewById<EditText>(R.id.input_text)
        val main = shadowOf(Looper.getMainLooper())
        synchronized(StandInServerApp.server) { // the stand-in answers no call while its lock is held
            input.setText("Alder")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            main.idle() // the search for Alder goes out
        }
        // Alder's first page comes back (waits on the main thread) while the user types Birch
        val end = System.currentTimeMillis() + 10_000
        while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue("no answer for Alder", !main.isIdle)
        input.setText("Birch")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.secondRecyclerView)
        assertTrue(idleUntil { results.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text?.toString() == "Birch 1" })

        val (_, shown) = loadToEnd(results, 25)
        assertTrue(shown.toString(), shown.contains("Birch 25"))
    }
}
