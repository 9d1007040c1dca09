/*
 * Shows the category list passed in through the intent as a two-column grid, marks the current tab
 * and returns the tapped position as the activity result. createIntent writes the list and
 * position under two extra keys, and readArguments reads them back under the same keys. onCreate
 * builds the adapter from those fields and wires its click callback to set RESULT_OK with the
 * position and finish. Leaving through the toolbar finishes without setting a result.
 */
package cc.prinoza.starcrowd.ui.home.tabmore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig

import util.ActivityHelper

class SoulTalkTabMoreActivity : AppCompatActivity() {

    companion object {
        fun createIntent(
            context: Context?,
            categoryList: ArrayList<SoulTalkCommonHomeConfig.Category>,
            currentSelectTabPos: Int
        ): Intent? {
            // With no context there is no intent, so callers must handle null.
            if (context == null) return null
            return Intent(context, SoulTalkTabMoreActivity::class.java).apply {
                putExtra("categoryList", categoryList)
                putExtra("currentSelectTabPos", currentSelectTabPos)
            }
        }
    }

    private var categories: ArrayList<SoulTalkCommonHomeConfig.Category>? = null
    private var selectedTabPos: Int? = null

    private fun readArguments(intent: Intent?) {
        // If the extra is missing, categories stays null and no adapter is attached, leaving the
        // grid empty.
        categories =
            (intent?.getSerializableExtra("categoryList") as ArrayList<SoulTalkCommonHomeConfig.Category>?)
        selectedTabPos = intent?.getIntExtra("currentSelectTabPos", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setUp(this)
        setContentView(R.layout.starcrowd_activity_tab_more)

        // Must run before the adapter is built, because the adapter takes both fields.
        readArguments(intent)

        val recyclerView = findViewById<RecyclerView>(R.id.tabs)

        recyclerView.layoutManager = GridLayoutManager(this, 2)
        categories?.let { items ->
            val adapter = SoulTalkTabMoreActivityAdapter(items, selectedTabPos).apply {
                // Returns the chosen tab position to the caller
                itemClickListener = { position ->
                    val intent = Intent()
                    intent.putExtra("currentSelectTabPos", position)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            recyclerView.adapter = adapter
        }

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_title_back)
            setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }
    }

    /**
     * No result is set here, so the caller gets RESULT_CANCELED instead of a position.
     */
    private fun onNavigationClick(view: View) {
        finish()
    }
}
