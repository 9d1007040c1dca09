/*
 * A popup card that offers cancel, delete and a "best" choice for one chat entry, floated over the
 * activity's decor view next to an anchor view. show() fills in the labels, moves the card into
 * the decor view and places it once layout has run. A dispatch listener on the motion handle
 * dismisses the card on a tap outside it or a long enough drag. It shares the touching flag with
 * the card's own touch listener and the label click handlers. dismiss() resets the drag state,
 * reports to cancelListener and detaches the card.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.ui.binding.ChatCardBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.utils.StatusBarHelper
import display.DisplayUtils
import kotlin.math.abs

class SoulTalkChatListDeleteView(activity: Activity?) {
    private val baseOffsetPx = DisplayUtils.dp2px(42f)
    private val anchorGapPx = DisplayUtils.dp2px(15f)
    private val dismissThresholdPx = DisplayUtils.dp2px(50f)

    private var characterId: Long = 0
    private var position = 0
    private var startRawY = 0f
    private var dragDistance = 0f
    private var touching = false
    private var activity: Activity? = null
    private var binding: ChatCardBinding? = null
    private var insetHelper: StatusBarHelper? = null
    var deleteListener: (Long, Boolean) -> Unit = { _, _ -> }
    var cancelListener: (Long) -> Unit = {}
    var bestListener: (Long, Int) -> Unit = { _, _ -> }

    init { run {
        // With a missing or finishing activity the binding stays null, so every later call that
        // goes through binding does nothing.
        if (activity == null || activity.isFinishing) return@run
        this.activity = activity
        insetHelper = StatusBarHelper(activity)
        val container = activity.window?.decorView as? ViewGroup
        binding = ChatCardBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        // The card stays hidden until positionPopup has measured it and placed it.
        binding?.root?.let { it.visibility = View.INVISIBLE }

        // Dismiss on a tap outside the popup or once the drag passes the threshold
        binding?.motionHandleView?.setDispatchTouchEventListener { ev ->
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRawY = ev!!.rawY
                    dragDistance = 0f
                    // The entries take a touch on them before onLayoutTouch can see it, so a touch
                    // within the card is marked here.
                    touching = Rect().also { binding?.root?.getGlobalVisibleRect(it) }.contains(ev.rawX.toInt(), ev.rawY.toInt())
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> touching = false

                MotionEvent.ACTION_MOVE -> {
                    // Zero means no start is recorded, as after dismiss() resets it; the first
                    // move then becomes the start.
                    if (startRawY == 0f) startRawY = ev!!.rawY
                    dragDistance = abs(ev!!.rawY - startRawY)
                }
            }
            // The check is posted 5 ms later, so the card's own touch handling can set touching
            // before the check reads it. After the drag passes the threshold, each further move
            // posts another check.
            if (ev?.action == MotionEvent.ACTION_DOWN || dragDistance >= dismissThresholdPx) {
                // Only touches outside the card, or a long enough drag, dismiss it.
                binding?.root?.postDelayed({
                    if (!touching) {
                        dismiss()
                    }
                }, 5)
            }
        }
        binding?.root?.setOnTouchListener(::onLayoutTouch)
        binding?.timeText?.setOnClickListener(::onKeepClick)
        binding?.secondaryLabel?.setOnClickListener(::onDeleteClick)
        // Unlike the other two labels, this one passes the stored position along.
        binding?.primaryLabel?.setOnClickListener { touching = false; bestListener(characterId, position); dismiss() }
    } }

    private fun onLayoutTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> touching = false
        }
        // Returning true keeps touches on the card from going to views beneath it.
        return true
    }

    /**
     * This handler is wired to the label showing the cancel text. It reports false to
     * deleteListener, and dismiss() then also calls cancelListener.
     */
    private fun onKeepClick(v: View) {
        touching = false
        deleteListener(characterId, false)
        dismiss()
        CommonStatistics.HB0_003.send("Scenes", characterId.toString())

        NewCustomStatistics.I9C_003.send("CharacterID", characterId.toString())
    }

    private fun onDeleteClick(v: View) {
        touching = false
        deleteListener(characterId, true)
        dismiss()
        CommonStatistics.H07_005.send("Scenes", characterId.toString())

        NewCustomStatistics.I9C_005.send("CharacterID", characterId.toString())
    }

    /**
     * Vertical example: anchorY 1500, height 100, gap 45 px, popHeight 300, screen 2000, nav bar
     * 120, 48dp 144 px. targetY is 1555 and the bottom edge 1855, which passes the 1736 limit, so
     * the card moves up to 1500 − 300 + 45 = 1245.
     */
    private fun positionPopup(anchor: View, popup: CardView, characterId: Long, position: Int) {
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)

        val anchorX = loc[0]
        val anchorY = loc[1]
        val anchorWidth = anchor.width

        var targetY = anchorY + anchor.height - anchorGapPx
        val popHeight = popup.measuredHeight
        val bottomEdge = targetY + popHeight
        val safeBottom = insetHelper?.getNavBarHeightPx() ?: 0
        val displayHeight = DisplayUtils.getScreenHeight()

        // Show above the anchor when there is no room below it
        if (bottomEdge > displayHeight - safeBottom - DisplayUtils.dp2px(48f)) {
            targetY = anchorY - popHeight + anchorGapPx
            setArrowAbove(false)
        } else {
            setArrowAbove(true)
        }

        // The card is centred on the point 60% across the anchor. With anchorX 0, width 1000 and a
        // popup width of 400, that gives 600 − 200 = 400.
        popup.translationX = (anchorX + anchorWidth * 0.6 - popup.measuredWidth / 2).toFloat()
        popup.translationY = targetY.toFloat()
        popup.visibility = View.VISIBLE

        // The ids are stored only here, after layout, so the listeners receive the values from the
        // most recently positioned show().
        this.characterId = characterId
        this.position = position
    }

    private fun setArrowAbove(above: Boolean) {
    }

    fun dismiss() {
        dragDistance = 0f
        startRawY = 0f
        // When the activity is finishing, cancelListener is not called and the card is not
        // removed.
        if (activity == null || activity!!.isFinishing) return
        cancelListener(characterId)
        binding?.root?.let { v ->
            (v.parent as? ViewGroup)?.removeView(v)
        }
    }

    fun show(activity: Activity?, anchor: View?, characterId: Long, position: Int) {
        // A characterId of 0 is treated as no entry, and nothing is shown.
        if (activity == null || activity.isFinishing || anchor == null || characterId == 0L) return
        NewCustomStatistics.I9C_002.send()
        try {
            binding?.root?.let { popup: CardView ->
                popup.visibility = View.INVISIBLE

                binding?.timeText?.text = activity.getString(R.string.cancel)
                binding?.secondaryLabel?.text = activity.getString(R.string.delete)
                // Position 1 picks the queen text, and any other position picks the king text.
                binding?.primaryLabel?.text = when (position) {
                    1 -> activity.getString(R.string.best_queen)
                    else -> activity.getString(R.string.best_king)
                }

                (popup.parent as? ViewGroup)?.removeView(popup)

                val container = activity.window?.decorView as? ViewGroup
                container?.addView(binding?.root)

                // Posting waits for a layout pass, so measuredWidth and measuredHeight are filled
                // in before positionPopup uses them.
                popup.post {
                    positionPopup(anchor, popup, characterId, position)
                }
            }
        } catch (e: Exception) {
            // A failure is only printed, and the statistics call after it still runs.
            e.printStackTrace()
        }
        CommonStatistics.HB0_001.send()
    }
}
