/*
 * A clickable bar that shows a title and forwards taps to two caller-set callbacks: a tap anywhere
 * on the bar fires onChangeListener and a tap on the second icon fires onRemoveListener. Both
 * callbacks default to no-ops, so the view works before a caller assigns them, and show toggles
 * between VISIBLE and GONE so a hidden bar takes no layout space.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.ui.binding.ScrollMenuBinding

class SoulTalkChatModelRecommendView : FrameLayout {
    private lateinit var binding: ScrollMenuBinding

    var onChangeListener: () -> Unit = {}
    var onRemoveListener: () -> Unit = {}

    constructor(context: Context) : this(context, null)

    private fun initView() {
        // The binding is inflated and attached in every constructor path, since the one- and
        // two-argument constructors delegate here, so updateTitle is safe to call right after
        // construction.
        binding = ScrollMenuBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener {
            onChangeListener()
        }
        binding.secondIcon.setOnClickListener {
            onRemoveListener()
        }
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initView()
    }

    fun show(isShow: Boolean) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun updateTitle(title: String) {
        binding.fourthText.text = title
    }
}
