/*
 * A tab item with a text label and an icon that shows only while the tab is selected; selected
 * marks the label as selected and shows or hides the icon together with it.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.ui.binding.IconLabelBinding

class SoulTalkChatModelTabItemView : FrameLayout {
    private lateinit var binding: IconLabelBinding

    /**
     * Here i is a string resource id, applied at once through setText; the AttributeSet
     * constructors inflate the layout but leave the label text unset.
     */
    constructor(context: Context, i: Int) : super(context) {
        initView()
        setText(i)
    }

    fun selected(select: Boolean) {
        binding.labelView.isSelected = select
        binding.iconView.visibility = if (select) View.VISIBLE else View.GONE
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
        initView()
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initView()
    }

    private fun initView() {
        binding = IconLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(i: Int) {
        binding.labelView.setText(i)
    }
}
