/*
 * Bottom action bar for a chat multi-select delete mode. It inflates DialogActionBinding into
 * itself and forwards the two button clicks, plus a touch-down on the divider, to lambdas the
 * caller sets. Its confirm button shows the selected count. Callers toggle the bar with show,
 * which first resets the confirm button to its unselected, count-free state, then call
 * updateConfirmButtonStyle whenever the selection changes.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.alphaText
import app.ui.binding.DialogActionBinding

class SoulTalkChatMessageDelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Assigned in initView, which runs from init, so it is set before any other method can touch
    // it.
    lateinit var binding: DialogActionBinding

    /**
     * 取消回调
     */
    var onCancelClickListener: (SoulTalkChatMessageDelView) -> Unit = {}

    /**
     * 确认回调
     */
    var onConfirmClickListener: (SoulTalkChatMessageDelView) -> Unit = {}

    /**
     * 头部区域按下回调
     */
    var onHeaderAreaClickListener: (SoulTalkChatMessageDelView) -> Unit = {}

    init {
        initView()
    }

    fun initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = DialogActionBinding.inflate(LayoutInflater.from(context), this, true)
        // positiveButton routes to the cancel callback and negativeButton to the confirm callback.
        binding.positiveButton.setOnClickListener {
            onCancelClickListener(this@SoulTalkChatMessageDelView)
        }
        binding.negativeButton.setOnClickListener {
            onConfirmClickListener(this@SoulTalkChatMessageDelView)
        }
        binding.actionDivider.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onHeaderAreaClickListener(this@SoulTalkChatMessageDelView)
            }
            // Returning false leaves the touch unconsumed, so the divider's own handling still
            // runs; only ACTION_DOWN fires the header callback, once per gesture.
            return@setOnTouchListener false
        }
    }

    fun setBgColor(
        color: Int,
        dividerDrawable: GradientDrawable? = null,
    ) {
        binding.contentLayout.setBackgroundColor(color)
        // With a null drawable the separator keeps whatever background it already has.
        if (null != dividerDrawable) {
            binding.separatorView.background = dividerDrawable
        }
    }

    fun show(show: Boolean) {
        // Resetting before changing visibility means reopening the bar never shows a stale count
        // or highlighted state.
        resetStatus()
        this.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun isShow() = this.visibility == View.VISIBLE

    /**
     * 更新确认按钮样式，文案后附选中的数量
     */
    fun updateConfirmButtonStyle(selectedCount: Int) {
        binding.negativeButton.alphaText = selectedCount > 0
        binding.negativeButton.isSelected = selectedCount > 0
        binding.negativeButton.text = String.format(
            resources.getString(R.string.chat_multi_select_confirm),
            selectedCount,
        )
        // alphaText and isSelected turn on only for counts above zero. For example, 0 gives the
        // bare label and 3 gives the label followed by " 3".
        if (selectedCount <= 0) {
            binding.negativeButton.text = resources.getString(R.string.chat_multi_select_confirm)
        } else {
            binding.negativeButton.text = String.format(
                "${resources.getString(R.string.chat_multi_select_confirm)} %d",
                selectedCount,
            )
        }
    }

    private fun resetStatus() {
        binding.negativeButton.alphaText = false
        binding.negativeButton.isSelected = false
        binding.negativeButton.text = resources.getString(R.string.chat_multi_select_confirm)
    }
}
