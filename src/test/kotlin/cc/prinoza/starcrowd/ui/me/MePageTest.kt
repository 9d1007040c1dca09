/*
 * Checks the Me tab opened by showTab, with users logged in through ServerUser and their
 * characters created on the server of StandInServerApp before the tab loads. Each test taps a
 * view, then waits with idleUntil for the next started activity, a dialog or a row count, and
 * compares the screen with what the server answers. titles reads every row of a recycled list by
 * scrolling it, and notices records the adapter's change events so that the paging order can be
 * checked.
 */
package cc.prinoza.starcrowd.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.LoginManager
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.hybrid.openPage
import cc.prinoza.starcrowd.hybrid.sendAction
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.notices
import cc.prinoza.starcrowd.showTab
import cc.prinoza.starcrowd.swipeUpUntil
import cc.prinoza.starcrowd.views
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The Me tab: the profile, the user's own characters (a tap opens the chat, the menu deletes one), and the create entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MePageTest {

    private fun openMe(): Activity =
        showTab(SoulTalkMeFragment())

    /**
     * Polls until the activity has started another one; nextStartedActivity removes the intent it
     * returns, so each call sees the next start. If none comes, the !! fails the test.
     */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** The titles of the list's rows from its top to its end, as a user reads them scrolling down. */
    private fun titles(roles: RecyclerView): List<String> {
        // Keyed by adapter position and sorted, so a row read in two passes fills one entry and
        // the values come out in list order.
        val seen = sortedMapOf<Int, String>()
        roles.scrollToPosition(0)
        do {
            // Lets layout, and any page load the scroll set off, run before the rows are read.
            shadowOf(Looper.getMainLooper()).idle()
            for (row in (0 until roles.childCount).map { roles.getChildAt(it) }) {
                val at = roles.getChildAdapterPosition(row)
                // getChildAdapterPosition gives -1 (NO_POSITION) for a row with no adapter
                // position, so such rows are skipped.
                if (at >= 0) seen[at] = row.findViewById<TextView>(R.id.title).text.toString()
            }
            // Checked before scrolling, so the pass that finds the end still reads the rows then
            // on screen; steps of half a height keep consecutive passes overlapping.
            val more = roles.canScrollVertically(1)
            roles.scrollBy(0, roles.height / 2)
        } while (more)
        return seen.values.toList()
    }

    @Test
    fun showsProfileAndCharactersAndDeletesOne() {
        val user = ServerUser.login("maya@example.com")
        val fox = StandInServerApp.server.createCharacter(user.session, "Pixel Fox", "A fox made of pixels.")
        StandInServerApp.server.createCharacter(user.session, "Paper Crane", "Folds itself into stories.")
        val main = openMe()
        val roles = main.findViewById<RecyclerView>(R.id.rv_roles)
        // Waits for both rows and for the profile name, which is expected to be the part of the
        // e-mail before the at sign.
        idleUntil { roles.childCount == 2 && main.findViewById<TextView>(R.id.name).text == "maya" }
        assertEquals("maya", main.findViewById<TextView>(R.id.name).text)
        val first = roles.getChildAt(0)
        assertEquals("Pixel Fox", first.findViewById<TextView>(R.id.title).text)

        // The row's background opens the chat, whose intent URI must carry the id that
        // createCharacter returned for Pixel Fox.
        first.findViewById<View>(R.id.item_bg).performClick()
        val chat = started(main)
        assertEquals(SoulTalkHomeChatPageActivity::class.java.name, chat.component?.className)
        assertTrue(chat.toUri(0), chat.toUri(0).contains(fox.toString()))

        // The more button opens a menu; its delete entry then asks for confirmation in a dialog.
        first.findViewById<View>(R.id.me_character_item_more).performClick()
        idleUntil { main.window.decorView.findViewById<View>(R.id.layout_content_delete) != null }
        main.window.decorView.findViewById<View>(R.id.layout_content_delete).performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_btn_confirm).performClick()
        idleUntil { roles.childCount == 1 }
        // Reading the list from the server shows the deletion reached it, not only the screen.
        assertEquals(listOf("Paper Crane"), user.call("/melvaza/ugc/list")["list"].asJsonArray.map { it.asJsonObject["name"].asString })
        assertEquals("Paper Crane", roles.getChildAt(0).findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun createOpensRolePageWhenLoggedInAndLoginOtherwise() {
        val main = openMe()
        // With nobody logged in, the create entry leads to the login screen.
        main.findViewById<View>(R.id.add).performClick()
        assertEquals(SoulTalkUserLoginActivity::class.java.name, started(main).component?.className)

        ServerUser.login("noor@example.com")
        // After a login the same tap opens the role page; its path is accepted either URL-encoded
        // or plain.
        main.findViewById<View>(R.id.add).performClick()
        val page = started(main)
        assertTrue(page.toUri(0), page.toUri(0).contains("page%2Frole") || page.toUri(0).contains("page/role"))
    }

    @Test
    fun createWithAKeptDraftOffersKeepingOrDroppingIt() {
        ServerUser.login("iris@example.com")
        // A draft with templateId 7 is saved through the hybrid page's saveCreateRoleInfo action
        // before the tab opens, so the create entry finds it.
        openPage(ApplicationProvider.getApplicationContext()).sendAction("saveCreateRoleInfo", "{\"templateId\":7}")
        val main = openMe()
        main.findViewById<View>(R.id.add).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Start over", "Continue the draft")))
        // The next page's URI must carry templateId=7, encoded or plain, so bt_ok is the button
        // that keeps the draft.
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        val page = started(main).toUri(0)
        assertTrue(page, page.contains("templateId%3D7") || page.contains("templateId=7"))
    }

    @Test
    fun rolesLoadedPageByPageAfterOverlappingReloadsAreListedOnceAndInserted() {
        val user = ServerUser.login("omar@example.com")
        // Forty-five roles arrive as pages of 20, 20 and 5, which is what the expected inserts
        // 20+20 and 40+5 describe.
        val all = (1..45).map { "Role $it" }
        for (name in all) StandInServerApp.server.createCharacter(user.session, name, "One of many.")
        val main = openMe()
        // the page asks for its first page on resume and for the login state the sign-in left; a login finishing
        // meanwhile (as one started from this page does) asks once more, all before an answer lands
        LoginManager.jumpToPendingPage(main)
        val roles = main.findViewById<RecyclerView>(R.id.rv_roles)
        assertTrue(idleUntil { roles.adapter!!.itemCount >= 20 && main.findViewById<TextView>(R.id.name).text == "omar" })

        val seen = notices(roles.adapter!!)
        // Swipes until all 45 rows are in the adapter; titles then checks that each name appears
        // once and in order.
        assertTrue(swipeUpUntil(roles) { roles.adapter!!.itemCount >= all.size })
        assertEquals(all, titles(roles))
        // a first page landing late starts the list over ("changed all"); each further page is added at the list's end
        assertEquals(listOf("inserted 20+20", "inserted 40+5"), seen.filter { it != "changed all" })
    }
}
