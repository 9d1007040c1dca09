/*
 * Dialog for editing a chat message's text. newInstance stores the original text in arguments, and
 * onViewCreated reads it back, wires the buttons, caps input at 500 through an emoji-aware filter
 * that reports the running count, and fills the field. About 200 ms later it focuses the field and
 * raises the keyboard. A text watcher enables the save button only when the text is non-empty and
 * differs from the original. Saving passes the field's text to the listener, then hides the
 * keyboard and dismisses; cancelling only hides and dismisses.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cc.prinoza.starcrowd.common.dialog.BaseDialogFragment
import cc.prinoza.starcrowd.ext.alphaText
import cc.prinoza.starcrowd.ext.setFormattedCount
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil
import app.ui.binding.EditFormBinding
import display.DensityUtils

class SoulTalkChatMessageEditDialogFragment : BaseDialogFragment() {

    /**
     * 布局对象
     */
    private lateinit var binding: EditFormBinding

    /**
     * 原始消息
     */
    private var content: String? = null

    /**
     * 保存回调
     */
    private var onSaveClickListener: (String) -> Unit = {}

    private fun updateSaveButton(isEdit: Boolean) {
        // cancelButton is the button wired to onSaveClick, so these two states mark whether the
        // current text differs from the original.
        binding.cancelButton.isSelected = isEdit
        binding.cancelButton.alphaText = isEdit
    }

    private fun hideKeyboard() {
        binding.inputField.clearFocus()
        KeyboardUtils.hideKeyboard(requireContext(), binding.inputField)
    }

    private fun onDecorViewTouch(
        v: View,
        e: MotionEvent,
    ): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard()
        }
        // Returning false lets the touch continue to the dialog's views after the keyboard is
        // hidden.
        return false
    }

    private fun onCancelClick(v: View) {
        hideKeyboard()
        dialog?.dismiss()
    }

    private fun onSaveClick(v: View) {
        // The listener receives the raw field text before the keyboard is hidden and the dialog
        // dismissed.
        onSaveClickListener(binding.inputField.text.toString())
        hideKeyboard()
        dialog?.dismiss()
    }

    private fun focusAndShowKeyboard() {
        binding.inputField.requestFocus()
        // context is null once the fragment is detached, which can happen before the delayed call
        // from onViewCreated runs.
        if (null != context) {
            KeyboardUtils.showKeyboard(context, binding.inputField)
        }
    }

    private fun fillEditText(content: String) {
        binding.inputField.setText(content)
        // The input filter may shorten the text during setText, so the cursor goes to the smaller
        // of the original length and the field's real length; a 520-character original cut to 500
        // puts it at 500.
        val postion = if (content.length <= binding.inputField.length()) {
            content.length
        } else {
            binding.inputField.length()
        }
        binding.inputField.setSelection(postion)
    }

    /**
     * 字符数量变化回调
     */
    private val onTextNumChangeListener: (Int) -> Unit = { length ->
        binding.labelText.setFormattedCount("%d/500", length)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Width is the screen width minus 16dp on each side; height wraps the content.
            it.setLayout(
                DensityUtils.getScreenWidth() - DensityUtils.dp2px(16f) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Any touch-down on the window's decor view hides the keyboard without consuming the
            // event.
            it.decorView.setOnTouchListener { v, event ->
                onDecorViewTouch(v, event)
            }
            // A transparent window background leaves only the layout's own background visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            content = it.getString("arg_content")
        }
        // okButton runs the cancel path and cancelButton runs the save path.
        binding.okButton.setOnClickListener { v -> onCancelClick(v) }
        binding.cancelButton.setOnClickListener { v -> onSaveClick(v) }
        // Assigning the array replaces any filters set in the layout with this single 500-limit
        // filter.
        binding.inputField.filters = arrayOf(
            SoulTalkEditTextLengthUtil.getEmojiInputFilter(
                500,
                onTextNumChangeListener,
            ),
        )
        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val content = s.toString()
                    // With original "hi": typing "hi" gives false, "" gives false, and "hey" gives
                    // true.
                    val isEdit = content != this@SoulTalkChatMessageEditDialogFragment.content && content.isNotEmpty()
                    updateSaveButton(isEdit)
                }
            },
        )

        content?.let {
            fillEditText(it)
        }

        // Focus and keyboard are deferred by 200 ms through the field's message queue rather than
        // requested during view creation.
        binding.inputField.postDelayed(
            {
                focusAndShowKeyboard()
            },
            200,
        )
    }

    fun setOnSaveClickListener(listener: (String) -> Unit) {
        this.onSaveClickListener = listener
    }

    companion object {
        /**
         * content may be null; it is stored under "arg_content" and read back in onViewCreated.
         */
        fun newInstance(content: String?): SoulTalkChatMessageEditDialogFragment =
            SoulTalkChatMessageEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_content", content)
                }
            }
    }
}
