/*
 * Debug screen with a text view and a clear button, launched through the companion's start method.
 * The code only ever clears the text view and never writes text into it.
 */
package cc.prinoza.starcrowd.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkCompatTitleActivity

class SoulTalkAdLogActivitySoulTalkCompatTitleActivity:SoulTalkCompatTitleActivity() {
    companion object Launcher {
        /**
         * Builds an explicit intent for this activity and starts it through the given context.
         */
        fun start(context: Context?) {
            val intent = Intent(
                context,
                SoulTalkAdLogActivitySoulTalkCompatTitleActivity::class.java
            )
            context?.startActivity(intent)
        }

    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_display)
        val textView = findViewById<TextView>(R.id.logDisplayView)
        val button = findViewById<Button>(R.id.clearButton)
        // On each click the clicked view is passed along with the text view.
        button.setOnClickListener {
            clearText(textView, it)
        }
    }

    /**
     * Only the on-screen text changes here; nothing else is cleared.
     */
    private fun clearText(textView: TextView, v: View) {
        textView.text = ""
    }

}
