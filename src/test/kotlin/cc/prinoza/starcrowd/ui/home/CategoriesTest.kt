package cc.prinoza.starcrowd.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.loadToEnd
import cc.prinoza.starcrowd.showTab
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The Friend tab shows the first category's characters from the server; a card opens that character's chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CategoriesTest {

    @Test
    fun categoryListsServerCharactersAndCardOpensChat() {
        val user = ServerUser.guest()
        // Category 1's names as a set. The card count below is compared with this set's size.
        val expected = user.call("/melvaza/character/listbycategory", "categoryId" to 1)["list"].asJsonArray
            .map { it.asJsonObject["name"].asString }.toSet()
        val main = showTab(SoulTalkHomeNativeFragment())
        var cards: RecyclerView? = null
        // childCount counts only the laid-out cards, so it equals the list length only when every
        // card fits on screen. The wait is not asserted; a mismatch shows up at the set
        // comparison.
        idleUntil { cards = main.findViewById(R.id.recyclerview); (cards?.childCount ?: 0) == expected.size }
        val card = cards!!.getChildAt(0)
        assertEquals(expected, (0 until cards!!.childCount).map { cards!!.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.toSet())

        val name = card.findViewById<TextView>(R.id.name).text.toString()
        tapThrottled(card)
        var next: Intent? = null
        // Polls for the activity that the tapped card starts.
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(SoulTalkHomeChatPageActivity::class.java.name, next?.component?.className)
        // The scene id is taken from the first namesearch hit for the card's name. The started
        // intent's URI form must contain it.
        val sceneId = user.call("/melvaza/character/namesearch", "keyWords" to name)["list"].asJsonArray[0].asJsonObject["sceneId"].asString
        assertTrue(next!!.toUri(0), next!!.toUri(0).contains(sceneId))
    }

    @Test
    fun cardsOfTheNextPageComeInAtTheEndOfTheList() {
        val user = ServerUser.guest()
        // Together with the assertion of 7, this means category 4 holds 27 characters at page size
        // 20: 20 on page 1 and 7 on page 2.
        for (i in 1..25) StandInServerApp.server.createCharacter(user.session, "Roomie $i", "Shares the flat.")
        val secondPage = user.call("/melvaza/character/listbycategory", "categoryId" to 4, "page" to 2, "pageSize" to 20)["list"].asJsonArray
            .map { it.asJsonObject["name"].asString }
        assertEquals(7, secondPage.size)
        val main = showTab(SoulTalkHomeNativeFragment())
        var tab: SoulTalkHomeNativeTabItemView? = null
        // The tab is found by its text "Daily life", and the tap goes to its parent view.
        assertTrue(idleUntil { tab = views(main.window.decorView).filterIsInstance<SoulTalkHomeNativeTabItemView>().firstOrNull { it.textView.text == "Daily life" }; tab != null })
        tapThrottled(tab!!.parent as View)
        var cards: RecyclerView? = null
        assertTrue(idleUntil {
            // Each poll advances the clock 100 ms. Only a recyclerview holding exactly 20 items,
            // the first page alone, is accepted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            cards = views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerview && it.adapter?.itemCount == 20 }
            cards != null
        })
        val list = cards!!

        // Scrolling must give a single recorded change, "inserted 20+7": the 7 second-page cards
        // added after the first 20. The last second-page name must end up shown.
        val (seen, shown) = loadToEnd(list, 27)
        assertEquals(listOf("inserted 20+7"), seen)
        assertTrue(shown.toString(), shown.contains(secondPage.last()))
    }
}
