/*
 * Shows a long text in a two-view TextSwitcher, first in full and then as successive two-line
 * chunks swapped in every three seconds. Callers store the text with initData and then call show.
 * show queues an ANIM_IN_WHAT message on a main-looper handler, which sets the full text. A posted
 * step then reads the laid-out TextView, splits the text into chunks in textList and queues
 * ANIM_SCROLL messages that step curTextLine through them. clearAllCache drops all pending
 * messages and chunks, so show and hide restart the cycle.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.logDebugMessage

class AutoVerticalScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {

    companion object {
        /**
         * Message codes for the handler: ANIM_IN_WHAT shows the full text, ANIM_SCROLL moves to
         * the next chunk.
         */
        const val ANIM_IN_WHAT = 0x01
        const val ANIM_SCROLL = 0x02
        /**
         * Milliseconds. The long value is both the slide animation duration and the delay show
         * uses when delayShow is true; the short value shows at once.
         */
        const val ANIM_ALPHA_TIME_LONG = 1000L
        const val ANIM_ALPHA_TIME_SHORT = 0L
        /**
         * Pause between two chunk swaps: 3 × 1000 = 3000 ms.
         */
        const val ANIM_SCROLL_TIME = 3 * 1000L
    }
    /**
     * Used only in debug log messages.
     */
    var nameTag: String = ""
        get() = field
        set(value){field = value}
    private val handle: ScrollHandler
    private val textList = mutableListOf<String>()
    private var wholeTextString: String = ""
    private var initTextView: TextView? = null
    /**
     * Index into textList of the chunk to show next. It starts at 1 because the first chunk is
     * already on screen once the full text is set.
     */
    private var curTextLine = 0
    private var delayShow: Boolean = false
    private var isShowing: Boolean = false

    init {
        // The main looper runs the handler on the UI thread, where setText and animations may be
        // called.
        val looper = Looper.getMainLooper()
        handle = ScrollHandler(looper)
        initFactor()
        val animIn = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_top_in)
        val animOut = AnimationUtils.loadAnimation(context, R.anim.slide_top_to_bottom_out)
        animIn.duration = ANIM_ALPHA_TIME_LONG
        animIn.fillAfter = true
        animOut.duration = ANIM_ALPHA_TIME_LONG
        animOut.fillAfter = false
        inAnimation = animIn
        outAnimation = animOut

        clearAllCache()
        nameTag = ""
    }

    private fun getItemTextView() : TextView {
        val textView = TextView(context)
        textView.maxLines = 2
        textView.setTextSize(12F)
        textView.setTextColor(resources.getColor(R.color.c_99ffd3))

        return textView
    }

    /**
     * Joins the spans of the first lineCnt layout lines, capped at the layout's line count, so the
     * result is the text prefix ending at that line. It needs a non-null layout, so it can only
     * run after layout; handleDataList catches any throw.
     */
    private fun getMultipleLines(textView: TextView, lineCnt: Int) : String {
        val text = textView.text.toString()
        var lineResult = ""
        var start = 0
        for (i in 0 until minOf(lineCnt, textView.layout.lineCount)) {
            val end = textView.layout.getLineEnd(i)
            lineResult += text.substring(start, end)
            start = end
        }
        return lineResult
    }

    private fun handleDataList(data: String, initTextView: TextView?) {
        logDebugMessage(this, "handleDataList start -- $nameTag")
        var beginIndex = 0
        var lineCount = 1
        if (data.isEmpty()) {
            this.visibility = View.INVISIBLE
            return
        }
        if (initTextView == null) {
            return
        }
        // Split the whole text into chunks of two lines each
        while (beginIndex < data.length) {
            try {
                val contentTemp = getMultipleLines(initTextView, lineCount++ * 2)
                val temp = data.substring(beginIndex, contentTemp.length)
                beginIndex = contentTemp.length
                // A text that fits in the first two lines adds no chunk, so textList stays empty
                // and ANIM_SCROLL does nothing.
                if (beginIndex < data.length || textList.size > 0) {
                    textList.add(temp + "\n")
                }
            } catch (e: Exception) {
                logDebugMessage(initTextView, "getMultipleLines error :" + e.message + " wholeText=" + wholeTextString)
                e.printStackTrace()
                break
            }
        }
        logDebugMessage(initTextView, "handleDataList end $nameTag")
        curTextLine = 1
        startNextScroll()
    }

    fun clearAllCache() {
        clearAnimation()
        // Removing every message cancels a pending show or scroll, so an older cycle cannot run
        // alongside a new one.
        handle.removeCallbacksAndMessages(null)
        textList.clear()
        initTextView = null
        isShowing = false
    }

    fun hide() {
        clearAllCache()
        this.visibility = View.INVISIBLE
        isShowing = false
    }

    fun initData(text: String, delayShow: Boolean, tag: String = "") {
        this.nameTag = tag
        this.wholeTextString = text
        this.delayShow = delayShow
    }

    fun show() {
        // A second show while already showing is ignored until hide or clearAllCache resets
        // isShowing.
        if (isShowing == true) {
            return
        }

        clearAllCache()
        // nextView is the view the coming setText fills, so its layout later gives the line
        // breaks.
        initTextView = nextView as? TextView
        delayShow.let {
            if (it) startAnimIn(ANIM_ALPHA_TIME_LONG)
            else startAnimIn(ANIM_ALPHA_TIME_SHORT)
        }
        isShowing = true
    }

    private fun initFactor() {
        setFactory {
            getItemTextView()
        }
    }

    private fun startAnimIn(delay: Long) {
        handle.sendEmptyMessageDelayed(ANIM_IN_WHAT, delay)
    }

    private fun startNextScroll() {
        handle.sendEmptyMessageDelayed(ANIM_SCROLL, ANIM_SCROLL_TIME)
    }

    private inner class ScrollHandler : Handler {
        constructor(looper: Looper) : super(looper)

        private fun handleWholeText(rtv: AutoVerticalScrollTextView) {
            System.currentTimeMillis()
            handleDataList(rtv.wholeTextString, rtv.initTextView)
            // Cleared after use; the next show sets it again.
            rtv.initTextView = null
        }

        override fun handleMessage(msg: Message) {
            when(msg.what) {
                ANIM_IN_WHAT -> {
                    visibility = View.VISIBLE
                    setText(wholeTextString)
                    // Posted so the new text is laid out before its lines are read.
                    post{
                        handleWholeText(this@AutoVerticalScrollTextView)
                    }
                    val outAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                    // With repeatCount 1, fade_out plays twice on the whole switcher.
                    outAnim.repeatCount = 1
                    startAnimation(outAnim)
                }
                ANIM_SCROLL -> {
                    // Stops after the last chunk, and then no further message is queued.
                    if (textList.size > 1 && curTextLine < textList.size) {
                        setText(textList[curTextLine])
                        curTextLine++
                        startNextScroll()
                    }
                }
            }
        }
    }
}
