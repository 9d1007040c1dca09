/*
 * Hosts the chat list. The activity makes the system bars transparent, applies their insets, swaps
 * in a SoulTalkChatListFragment carrying the intent's extras, and shows a back button that
 * finishes the activity. Before the fragment is added, the app language is set to the mother
 * language. Any exception is only printed, so the screen can open without its fragment.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import systembar.applyWindowInsetsForSystemBar
import systembar.enableTransparentSystemBar

class SoulTalkChatListActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_soultalk_chat)

        enableTransparentSystemBar()
        applyWindowInsetsForSystemBar()
        openChatFragment()

        // Show the back button
        findViewById<View>(R.id.back_button)?.let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener { finish() }
        }
    }

    private fun openChatFragment() {
        try {
            LocalLanguageHelper.setAppLanguage(
                this,
                LocalLanguageHelper.getMotherLanguageName()
            )

            val fragment = SoulTalkChatListFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment, "CHAT_FRAGMENT")
                .commitNow()
            // A missing recommend extra is reported as "0".
            val recommend = intent.getStringExtra("recommend") ?: "0"
            CommonStatistics.H07_002.send(
                "Recommend", recommend
            )
            CommonStatistics.H07_001.send(
                "From1", "0",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
