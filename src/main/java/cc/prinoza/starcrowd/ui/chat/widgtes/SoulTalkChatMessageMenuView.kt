/*
 * Shows a floating context menu for a chat message. One panel is inflated once in init, then added
 * to the activity's decor view by showMenu and removed from it by hideMenu. showMenu sets which
 * items are visible, attaches the panel, and then, in a posted callback, places it above or below
 * the anchor, clamps it to the screen edges and lines the arrow up with the anchor. It also stores
 * the text and index that the item clicks pass on. A touch down or a vertical swipe on motionView
 * closes the menu unless the root has flagged a touch in progress, and each item click calls its
 * listener and then closes the menu.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.auth.UserSession
import app.ui.binding.MotionPanelBinding
import cc.prinoza.starcrowd.common.CommonPreference
import preference.PreferenceStore
import display.DensityUtils
import kotlin.math.abs

class SoulTalkChatMessageMenuView(activity: Activity?) {

    /**
     * Raw Y where the current gesture started. A value of 0 means it has not been set, so a MOVE
     * event seeds it. hideMenu resets it to 0.
     */
    private var touchStartY = 0f

    /**
     * Absolute vertical distance from touchStartY. Once it reaches swipeThreshold, the menu is
     * dismissed.
     */
    private var swipeDistance = 0f

    /**
     * True between a DOWN and an UP or CANCEL on the root. While it is true, the delayed dismiss
     * is skipped.
     */
    private var touching = false

    /**
     * When true, the edit, feedback and translate items stay hidden, whatever flags showMenu
     * receives.
     */
    var readOnly = false

    /**
     * Set only when the posted positioning runs, and passed to copyListener.
     */
    private var copyText: String = ""

    /**
     * If the menu's top edge would land above this, placing it below the anchor is tried instead.
     */
    private val minTopMargin = DensityUtils.dpToPx(48f)

    /**
     * Negative, so the menu sits 2dp further from the anchor on either side. The formula subtracts
     * the offset when the menu is above the anchor and adds it when the menu is below.
     */
    private val verticalOffset = DensityUtils.dpToPx(-2f)

    private val swipeThreshold = DensityUtils.dpToPx(10f)

    /**
     * Edge margin in dark mode. arrowSideGapPx is used in its place otherwise.
     */
    private val sideMarginPx = DensityUtils.dpToPx(12f)

    private val arrowSideGapPx = DensityUtils.dpToPx(9f)

    /**
     * Extra arrow shift applied only in light mode when the menu is clamped to the right edge.
     */
    private val arrowHorizontalOffset = DensityUtils.dpToPx(3f)

    /**
     * Stays -1 until the first positioning completes. It is passed to the delete, edit, feedback
     * and translate listeners.
     */
    private var menuIndex: Int = -1

    /**
     * Set only when the constructor receives a live activity. If it is not set, binding stays null
     * and every binding call below does nothing.
     */
    var activity: Activity? = null
        private set

    private var binding: MotionPanelBinding? = null

    init {
        if (activity != null && !activity.isFinishing) {
            this.activity = activity
            val inflater = LayoutInflater.from(activity)
            // The decor view is passed only as the layout parent, with attachToRoot false. The
            // view is actually added in showMenu.
            binding = MotionPanelBinding.inflate(
                inflater,
                activity.window?.decorView as? ViewGroup,
                false
            )
            // Kept invisible until showMenu has measured and positioned it.
            binding?.root?.visibility = View.INVISIBLE
            binding?.motionView?.setDispatchTouchEventListener { ev ->
                val y = ev?.rawY ?: 0f
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartY = y
                        swipeDistance = 0f
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Covers a missed DOWN event, or state that hideMenu reset to 0 in the
                        // middle of a gesture.
                        if (touchStartY == 0f) touchStartY = y
                        swipeDistance = abs(y - touchStartY)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        touching = false
                    }
                }
                // Dismiss on a touch down or a vertical swipe, unless the menu itself is being touched
                if (ev?.action == MotionEvent.ACTION_DOWN || swipeDistance >= swipeThreshold) {
                    // The check runs 5 ms later rather than inline, so the touching flag is read
                    // after this callback has returned.
                    binding?.root?.postDelayed({
                        if (!touching) {
                            hideMenu()
                        }
                    }, 5)
                }
            }
            // Returning false leaves the event unconsumed, so the root's default touch handling
            // still runs.
            binding?.root?.setOnTouchListener { _, ev ->
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touching = true
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        touching = false
                    }
                }
                false
            }
            // Each item clears touching, calls its listener and hides the menu. Copy receives the
            // stored text, and the other items receive the stored menuIndex.
            binding?.secondItem?.setOnClickListener {
                touching = false
                copyListener.invoke(copyText)
                hideMenu()
            }
            binding?.thirdItem?.setOnClickListener {
                touching = false
                deleteListener.invoke(menuIndex)
                hideMenu()
            }
            binding?.fourthItem?.setOnClickListener {
                touching = false
                editListener.invoke(menuIndex)
                hideMenu()
            }
            binding?.fifthItem?.setOnClickListener {
                touching = false
                feedbackListener.invoke(menuIndex)
                hideMenu()
            }
            binding?.sixthItem?.setOnClickListener {
                touching = false
                translateListener.invoke(menuIndex)
                hideMenu()
            }
        }
    }

    /**
     * The listener lambdas are read when an item is clicked, so they can be replaced at any time.
     * Each one defaults to a no-op.
     */
    var copyListener: ((String) -> Unit) = {}

    var deleteListener: ((Int) -> Unit) = {}

    var editListener: ((Int) -> Unit) = {}

    var feedbackListener: ((Int) -> Unit) = {}

    var translateListener: ((Int) -> Unit) = {}

    private fun setEditVisible(visible: Boolean) {
        binding?.fourthItem?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setFeedbackVisible(visible: Boolean) {
        binding?.fifthItem?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setTranslateVisible(visible: Boolean) {
        binding?.sixthItem?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * iconLeft is shown when the menu sits above the anchor, and iconRight when it sits below.
     */
    private fun setArrowState(isUp: Boolean) {
        if (isUp) {
            binding?.iconRight?.visibility = View.INVISIBLE
            binding?.iconLeft?.visibility = View.VISIBLE
        } else {
            binding?.iconRight?.visibility = View.VISIBLE
            binding?.iconLeft?.visibility = View.INVISIBLE
        }
    }

    /**
     * Resets the swipe state so the next gesture starts fresh. If the activity is finishing, the
     * panel is left attached.
     */
    private fun hideMenu() {
        swipeDistance = 0f
        touchStartY = 0f
        if (activity != null && !activity!!.isFinishing) {
            binding?.root?.let { root ->
                activity?.window?.decorView?.let { (it as? ViewGroup)?.removeView(root) }
            }
        }
    }

    /**
     * Delete is dimmed to half opacity and disabled rather than hidden.
     */
    private fun setDeleteEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.thirdItem?.setAlpha(1f)
            binding?.thirdItem?.setEnabled(true)
        } else {
            binding?.thirdItem?.setAlpha(0.5f)
            binding?.thirdItem?.setEnabled(false)
        }
    }

    /**
     * Returns true once the panel is attached and positioning is posted. Returns false for a null
     * or finishing activity, a null anchor, empty content, disabled, a null binding, or any
     * exception. The binding comes from the constructor's activity, while the panel is attached to
     * this parameter's activity.
     */
    fun showMenu(
        activity: Activity?,
        disabled: Boolean,
        marginBottom: Int,
        menuIndex: Int,
        anchor: View?,
        content: String?,
        deleteEnabled: Boolean,
        editEnabled: Boolean,
        feedbackEnabled: Boolean,
        transEnabled: Boolean,
        isCopyAble: Boolean = false,
    ): Boolean {
        if (activity == null || activity.isFinishing || anchor == null || content.isNullOrEmpty())
            return false
        if (disabled) return false
        try {
            binding?.root?.let {
                it.visibility = View.INVISIBLE
                // In copy-only mode, only the copy item remains.
                if (isCopyAble) {
                    binding?.secondItem?.visibility = View.VISIBLE
                    binding?.fourthItem?.visibility = View.GONE
                    binding?.sixthItem?.visibility = View.GONE
                    binding?.fifthItem?.visibility = View.GONE
                    binding?.thirdItem?.visibility = View.GONE
                } else {
                    binding?.secondItem?.visibility = View.VISIBLE
                    binding?.fourthItem?.visibility = View.VISIBLE
                    binding?.sixthItem?.visibility = View.VISIBLE
                    binding?.fifthItem?.visibility = View.VISIBLE
                    binding?.thirdItem?.visibility = View.VISIBLE
                }
                // Resets the arrow to the above-anchor state before the placement code may flip
                // it.
                setArrowState(true)

                // If the root is still attached from an earlier show, addView throws
                // IllegalStateException. The catch below turns that into false.
                activity.window?.decorView?.let { window ->
                    (window as? ViewGroup)?.addView(it)
                }
                setDeleteEnabled(deleteEnabled)
                // These calls override the blanket VISIBLE set above. Each item needs its flag
                // set, readOnly false and copy-only mode off.
                setEditVisible(editEnabled && !readOnly && !isCopyAble)
                setFeedbackVisible(feedbackEnabled && !readOnly && !isCopyAble)
                setTranslateVisible(
                    transEnabled && !readOnly && !isCopyAble
                )
                // Posting the work lets the panel be laid out first, so its measuredHeight and
                // measuredWidth are real.
                it.post {
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    val anchorX = location[0]
                    val anchorY = location[1]
                    val anchorW = anchor.width
                    val anchorH = anchor.height
                    // Tries the area above the anchor first. For example, with anchorY 300 and a
                    // menu height of 200, y is 100 minus 2dp.
                    var y = anchorY - it.measuredHeight + verticalOffset
                    if (y < minTopMargin) {
                        // When marginBottom is positive, the menu flips below only if it fits
                        // above that bottom margin. For example, with screen height 2000,
                        // marginBottom 150, anchorY 40, anchorH 100 and an offset of -5, the space
                        // is 1705. A 400px menu fits, so it flips. Otherwise it stays above even
                        // if it ends up clipped.
                        if (marginBottom > 0) {
                            val bottomSpace =
                                DensityUtils.getScreenHeight() - (marginBottom) - anchorY - anchorH + verticalOffset
                            if (bottomSpace > it.measuredHeight) {
                                y = anchorY + anchorH - verticalOffset
                                setArrowState(false)
                            }
                        } else {
                            y = anchorY + anchorH - verticalOffset
                            setArrowState(false)
                        }
                    }
                    it.translationY = y.toFloat()

                    // iconLeft's width is used for both arrows.
                    val arrowWidth = binding?.iconLeft?.measuredWidth ?: 0
                    val anchorCenterX = anchorX + anchorW / 2
                    // Centres the menu on the anchor. For example, an anchor at x 100 with width
                    // 200 has its centre at 200, so a 300px-wide menu gets targetX 50.
                    val targetX = anchorCenterX - (it.measuredWidth / 2)
                    val isDark =
                        UserSession.isHomepageCustom() || PreferenceStore.getInt(CommonPreference.CHAT_ACTIVITY_DARK) == 1
                    val marginPx = if (isDark) sideMarginPx else arrowSideGapPx
                    // The furthest-right left edge that still keeps marginPx free at the right
                    // side of the screen.
                    val maxX = DensityUtils.getScreenWidth() - it.measuredWidth - marginPx
                    // The anchor centre measured from a menu clamped to maxX. Light mode also
                    // subtracts half the arrow width here.
                    val arrowX = if (isDark) {
                        anchorCenterX - maxX
                    } else {
                        (anchorCenterX - maxX) - (arrowWidth / 2)
                    }
                    // For example, in dark mode with screen width 1080, a 400px menu and a 36px
                    // margin, maxX is 644. An anchor centre of 900 with a 30px arrow then gives
                    // arrowX 256 and a translation of 241.
                    val arrowTranslationX =
                        arrowX - (if (isDark) (arrowWidth / 2) else arrowHorizontalOffset)
                    if (targetX > maxX) {
                        it.translationX = maxX.toFloat()
                        binding?.iconLeft?.translationX = arrowTranslationX.toFloat()
                        binding?.iconRight?.translationX = arrowTranslationX.toFloat()
                    } else if (targetX < marginPx) {
                        it.translationX = marginPx.toFloat()
                        // Clamped at the left margin, so the arrow follows the anchor centre.
                        val leftArrowTranslationX =
                            anchorCenterX - marginPx - arrowWidth / 2f
                        binding?.iconLeft?.translationX = leftArrowTranslationX
                        binding?.iconRight?.translationX = leftArrowTranslationX
                    } else {
                        // When the menu is unclamped, it is centred on the anchor, so the arrow
                        // sits at the menu's own horizontal centre.
                        it.translationX = targetX.toFloat()
                        val defaultArrowTranslationX =
                            it.measuredWidth / 2 - arrowWidth / 2f
                        binding?.iconLeft?.translationX = defaultArrowTranslationX
                        binding?.iconRight?.translationX = defaultArrowTranslationX
                    }
                    // The menu becomes visible only after positioning, and the click data is
                    // stored at the same moment.
                    it.visibility = View.VISIBLE
                    copyText = content
                    this.menuIndex = menuIndex

                }
                return true
            }
        } catch (e: Exception) {
            return false
        }
        // Reached when binding is null.
        return false
    }
}
