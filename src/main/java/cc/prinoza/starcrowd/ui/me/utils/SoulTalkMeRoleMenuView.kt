/*
 * Shows a popup with delete and edit actions on the activity's window decor view, placed beside an
 * anchor view, and passes the chosen row index to two listener lambdas. The layout is inflated
 * once in the init block. showMenu attaches it, keeps it invisible until a posted pass places it,
 * and then records the row position. performDelete and performEdit pass that position to the
 * listeners, then hideMenu detaches the view. Vertical drag seen by the handle view's dispatch
 * listener hides the menu on release, unless the root has been pressed again within 5 ms.
 */
package cc.prinoza.starcrowd.ui.me.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cc.prinoza.starcrowd.ext.logDebugMessage
import app.ui.binding.MotionHandleBinding
import display.DensityUtils
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class SoulTalkMeRoleMenuView(private val activity: Activity?) {
    /**
     * Pixel offsets used by showMenu's placement; swipeThreshold is the minimum vertical drag in
     * handleTouchMove that hides the menu on release.
     */
    private val bottomMargin = DensityUtils.dp(48f)
    private val swipeThreshold = DensityUtils.dp(10f)
    private val rightMargin = DensityUtils.dp(25f)
    private val topMargin = DensityUtils.dp(39f)
    /**
     * Stays -1 until showMenu's posted block runs, so an action fired before that passes -1 to the
     * listener.
     */
    private var selectedIndex: Int = -1
    private var binding: MotionHandleBinding? = null
    private var touchStartY: Float = 0f
    private var moveDis: Float = 0f

    /**
     * Set by the root's ACTION_DOWN and cleared on release, cancel or action; the delayed hide
     * checks it so a fresh press on the menu keeps it open.
     */
    private var pressed: Boolean = false

    /**
     * Default to no-ops and receive selectedIndex; the helper class assigns both before the menu
     * is shown.
     */
    var deleteListener: (Int) -> Unit = {}
    var editListener: (Int) -> Unit = {}


    init {
        if (activity != null) {
            // The decor view is only the layout-params parent here (attachToRoot is false);
            // showMenu does the actual attaching.
            binding = MotionHandleBinding.inflate(
                LayoutInflater.from(activity),
                this@SoulTalkMeRoleMenuView.activity!!.window.decorView as ViewGroup,
                false
            )
                .apply {
                    root.visibility = View.INVISIBLE
                }
            binding?.motionHandleView?.setDispatchTouchEventListener {
                handleTouchMove(it)
            }

            // trackPressState always returns false, so the event goes on to the root's normal
            // handling and the child click listeners still fire.
            binding?.root?.setOnTouchListener { v, event ->
                trackPressState(event)
            }

            binding?.secondLayout?.setOnClickListener {
                performDelete()
            }

            binding?.thirdLayout?.setOnClickListener {
                performEdit()
            }
        }
    }

    private fun performDelete() {
        pressed = false
        deleteListener(selectedIndex)
        hideMenu()
    }

    private fun performEdit() {
        pressed = false
        editListener(selectedIndex)
        hideMenu()
    }

    private fun trackPressState(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressed = false
            }
        }
        return false
    }

    /**
     * 接管 dispatchTouch
     */
    private fun handleTouchMove(ev: MotionEvent?) {

        // 全局拦截这个手势 方法 通过 setDispatchTouchEventListener 注入实现
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture starts from its own DOWN position with no accumulated drag.
                touchStartY = ev.rawY
                moveDis = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                // 记录滑动距离
                if (touchStartY == 0f) touchStartY = ev.rawY
                // Distance is absolute: a start at 400 and a move to 430 or to 370 both give 30.
                moveDis = abs(ev.rawY - touchStartY)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cleared first, so the delayed check only sees a press that arrives on the root
                // during the 5 ms delay.
                pressed = false
                // 手松掉继续延时隐藏
                if (ev?.action == MotionEvent.ACTION_DOWN || moveDis >= swipeThreshold) {
                    binding?.root?.postDelayed({
                        if (!pressed) {
                            hideMenu()
                        }
                    }, 5)
                }
            }
        }
    }

    /**
     * Edit is dimmed to half opacity and made unclickable but keeps its space, unlike delete,
     * which is removed from layout with GONE.
     */
    private fun setEditEnabled(enable: Boolean) {
        binding?.thirdLayout?.apply {
            alpha = if (enable) 1.0f else 0.5f
            isEnabled = enable
        }
    }

    private fun setDeleteVisible(visible: Boolean) {
        binding?.secondLayout?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Tracking is reset even when the activity is gone; the binding is kept, so a later showMenu
     * re-adds the same view.
     */
    fun hideMenu() {
        moveDis = 0f
        touchStartY = 0f
        if (activity == null) return
        if (activity?.isFinishing == true) return
        binding?.root?.also { view ->
            (activity?.window?.decorView as? ViewGroup)?.removeView(view)
        }
    }

    fun showMenu(
        activity: Activity?,
        anchorType: Int,
        position: Int,
        anchorView: View?,
        showEdit: Boolean,
        showDelete: Boolean
    ): Boolean {
        // Returns false without touching the view when there is no live activity or anchor.
        if (activity == null) return false
        if (activity.isFinishing) return false
        if (anchorView == null) return false
        try {
            // If binding is null because no activity was given at construction, this block is
            // skipped and the final return gives false.
            binding?.root?.also { view ->
                view.visibility = View.INVISIBLE
                (activity.window?.decorView as? ViewGroup)?.also { parent ->
                    view.parent?.let {
                        (it as? ViewGroup)?.removeView(view)
                    }
                    parent.addView(view)
                }

                setEditEnabled(showEdit)
                setDeleteVisible(showDelete)

                // Posted so the view has been measured before measuredWidth is read for the
                // horizontal position.
                view.post {
                    val array = intArrayOf(0, 0) // 一个用来存放x , y坐标的数组。
                    anchorView.getLocationOnScreen(array) //这个方法获得控件在屏幕上的坐标值，得到x和y的坐标

                    // Example in pixels: anchor top 1000, topMargin 100 and height 200 give endY
                    // 1300; with screenHeight 1400 and bottomMargin 150, 1300 > 1250, so startY
                    // becomes 1100 - 200 = 900.
                    var startY = array[1] + topMargin
                    var endY = (startY + anchorView.height).toFloat()
                    val screenHeight = DensityUtils.screenHeight()
                    if (endY > (screenHeight - bottomMargin)) { //超出屏幕范围 向上弹出
                        startY += -anchorView.height
                    }
                    view.translationY = startY.toFloat()
                    // Right-aligns the menu, leaving rightMargin between its right edge and the
                    // screen edge.
                    view.translationX =
                        (DensityUtils.screenWidth() - view.measuredWidth - rightMargin).toFloat()
                    view.visibility = View.VISIBLE
                    selectedIndex = position
                }
                // Returns true once the view is attached, before the posted placement and
                // selectedIndex update have run.
                return true
            }
        } catch (e: Exception) {
            logDebugMessage(this, "showMenuView error:${e.message}")
            return false
        }
        return false
    }

}
