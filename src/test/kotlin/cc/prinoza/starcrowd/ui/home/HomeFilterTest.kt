/*
 * Compares the Friend tab's visible card names with the server's own answer to listbycategory for
 * category 1, first unfiltered and then with gender 2. names() asks the server directly. shown()
 * reads the name views of the laid-out cards and is null until the RecyclerView exists. The filter
 * is driven through the views: the title item reading "All" opens the options, and the chosen
 * option's parent row is clicked.
 */
package cc.prinoza.starcrowd.ui.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.showTab
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkFilterTitleItemView
import cc.prinoza.starcrowd.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The Friend tab's filter bar: a gender picked there is asked of the server, and the list shows its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFilterTest {

    @Test
    fun pickedGenderReachesTheListRequestAndTheShownList() {
        val user = ServerUser.guest()
        fun names(vararg filter: Pair<String, Any>) = user.call("/melvaza/character/listbycategory", "categoryId" to 1, *filter)["list"].asJsonArray
            .map { it.asJsonObject["name"].asString }.toSet()
        val female = names("gender" to 2)
        // The female set must be non-empty and differ from the unfiltered one, or the later wait
        // could pass without the filter having any effect.
        assertTrue(female.isNotEmpty() && female != names())
        val main = showTab(SoulTalkHomeNativeFragment())
        fun shown(): Set<String>? = main.findViewById<RecyclerView>(R.id.recyclerview)?.let { cards ->
            (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.toSet()
        }
        assertTrue(idleUntil { shown() == names() })

        var gender: SoulTalkFilterTitleItemView? = null
        assertTrue(idleUntil { gender = views(main.window.decorView).filterIsInstance<SoulTalkFilterTitleItemView>().firstOrNull { it.filterText.text == "All" }; gender != null })
        gender!!.performClick()
        // first() throws when no "Female" option is in the tree. The click goes to the option
        // text's parent row.
        views(main.window.decorView).first { it.id == R.id.filter_content_tv && (it as TextView).text == "Female" }.let { (it.parent as android.view.View).performClick() }
        assertTrue(idleUntil { shown() == female })
        // After the pick, the title item reads "Female" instead of "All".
        assertEquals("Female", gender!!.filterText.text.toString())
    }
}
