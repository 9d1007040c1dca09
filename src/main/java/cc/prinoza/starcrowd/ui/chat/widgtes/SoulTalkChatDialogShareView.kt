/*
 * A compound view that inflates a button panel into itself, shows a URL in its message text and
 * forwards cancel and confirm taps to two replaceable callbacks. Both callbacks start as no-ops,
 * so taps before a caller assigns them do nothing.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonPanelBinding

class SoulTalkChatDialogShareView : ConstraintLayout {
    private lateinit var binding: ButtonPanelBinding

    var onBackClick: () -> Unit = {}

    var onShareClick: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Both shorter constructors chain here, so the binding exists before setUrl or any click
        // can touch it.
        initView()
    }

    private fun initView() {
        binding = ButtonPanelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cancelButton.setOnClickListener {
            onBackClick()
        }
        binding.confirmButton.setOnClickListener {
            onShareClick()
        }
    }

    fun setUrl(url: String) {
        binding.messageText.text = url
    }
}
