/*
 * Hosts an inflated layout in a FrameLayout and forwards taps on its update button to
 * onUpdateClick, which callers assign after construction.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ForceUpdateDialogBinding

class ForceUpdateDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ForceUpdateDialogBinding
    /**
     * The lambda is read at tap time, so a later reassignment still takes effect; by default a tap
     * does nothing.
     */
    var onUpdateClick: ()->Unit = {}
    init {
        initView()
    }

    private fun initView() {
        binding = ForceUpdateDialogBinding.inflate(LayoutInflater.from(context), this, true)
        binding.updateButton.setOnClickListener { onUpdateClick.invoke()  }
    }
}
