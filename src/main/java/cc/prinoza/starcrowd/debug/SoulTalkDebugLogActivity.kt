/*
 * Debug screen that lists the lines in SoulTalkDebugLogManager.logLines in a RecyclerView and
 * reads them again about once a second. onCreate sets up the list and shows a first snapshot at
 * once. The handler's first refresh comes three seconds later, and each refresh schedules the next
 * one a second after it, until onDestroy removes the pending messages. Each refresh copies the
 * shared list while holding its lock and replaces the adapter's contents completely.
 */
package cc.prinoza.starcrowd.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkCompatTitleActivity

class SoulTalkDebugLogActivity: SoulTalkCompatTitleActivity() {

    companion object Launcher {
        fun start(context: Context?) {
            Log.i("SoulTalkDebugLogActivity", "start")
            val intent = Intent(context, SoulTalkDebugLogActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Both fields are set in onCreate before updateLogs first runs, and the handler's first
     * message is sent only after that.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var logAdapter: LogAdapter

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * updateLogs runs on that thread.
     */
    private val refreshHandler = object:Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updateLogs()
            // Posting again from inside handleMessage keeps the loop going, with refreshes roughly
            // at 3 s, 4 s, 5 s and so on after onCreate.
            sendEmptyMessageDelayed(1,1000)
        }
    }

    private fun updateLogs() {
        // The copy is made while holding the list's own lock, so writers that lock the same object
        // cannot change it during the copy.
        val newLogs = synchronized(SoulTalkDebugLogManager.logLines) { SoulTalkDebugLogManager.logLines.toList() }
        Log.i("SoulTalkDebugLogActivity", "updateLogs thread:${Thread.currentThread().name} newLogs size:${newLogs.size}")
        logAdapter.setLogs(newLogs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_log)
        recyclerView = findViewById(R.id.logRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        logAdapter = LogAdapter()
        recyclerView.adapter = logAdapter
        // The delayed first message leaves a gap, which the direct updateLogs call below fills.
        refreshHandler.sendEmptyMessageDelayed(1,3000)

        updateLogs()
    }

    /**
     * Keeps its own copy of the lines, so later changes to the shared list only show after the
     * next setLogs.
     */
    class LogAdapter: RecyclerView.Adapter<LogAdapter.LogViewHolder>() {
        private val logs = mutableListOf<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return LogViewHolder(view)
        }

        class LogViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(android.R.id.text1)

            init {
                textView.setTextColor(Color.GRAY)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)

                // 设置 TextView 的 padding
                textView.setPadding(
                    textView.paddingLeft,
                    dpToPx(5, textView.context), // 5dp
                    textView.paddingRight,
                    dpToPx(5, textView.context)  // 5dp
                )
            }

            private fun dpToPx(dp: Int, context: Context): Int {
                val scale = context.resources.displayMetrics.density
                // toInt drops the fraction; for example, 5 dp at density 1.5 is 7.5, which becomes
                // 7 px.
                return (dp * scale).toInt()
            }
        }

        override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
            holder.textView.text = logs[position]
        }

        override fun getItemCount() = logs.size

        fun setLogs(newLogs: List<String>) {
            logs.clear()
            logs.addAll(newLogs)
            // The whole list is replaced, so every row is redrawn instead of only the changed
            // ones.
            notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message, which ends the refresh loop; otherwise
        // handleMessage would keep calling updateLogs after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null)
    }

}
