/*
 * A layout that inflates a button-and-text pair and forwards taps on its three views to
 * reassignable callbacks, each defaulting to a no-op.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonTextPairBinding

class SoulTalkChatDialogBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ButtonTextPairBinding
    var onReplaceClick: () -> Unit = {}
    var onClearClick: () -> Unit = {}
    var onCancel: () -> Unit = {}

    init {
        initView()
    }

    private fun initView() {
        binding = ButtonTextPairBinding.inflate(LayoutInflater.from(context), this, true)
        setListener()
    }


    /**
     * Message text maps to replace, title text to clear and the confirm button to cancel. Each
     * property is read at tap time, so later reassignment takes effect.
     */
    private fun setListener() {
        binding.messageText.setOnClickListener {
            onReplaceClick.invoke()
        }
        binding.titleText.setOnClickListener {
            onClearClick.invoke()
        }
        binding.confirmButton.setOnClickListener {
            onCancel.invoke()
        }
    }
}
