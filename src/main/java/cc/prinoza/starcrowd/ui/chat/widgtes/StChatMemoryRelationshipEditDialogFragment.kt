/*
 * Shows a dialog for editing one memory text, capped at 250 characters. newInstance stores the
 * starting content and name in the arguments, and onViewCreated reads them back. It then wires the
 * buttons, input filter and text watcher, sets the starting text, and 200 ms later focuses the
 * field and opens the keyboard. The owner registers a callback with setSaveListener. That callback
 * receives the field's text when cancelButton is tapped, while okButton only hides the keyboard
 * and dismisses.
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
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.dialog.BaseDialogFragment
import cc.prinoza.starcrowd.ext.setFormattedCount
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil
import app.ui.binding.InputFormBinding
import display.DensityUtils

class StChatMemoryRelationshipEditDialogFragment : BaseDialogFragment() {

    private lateinit var binding: InputFormBinding

    private var content: String? = null
    private var memoryName: String = ""

    /**
     * Handed to the emoji input filter, which reports the current count so hintText shows it
     * against the 250 limit.
     */
    private val onTextNumChange: (Int) -> Unit = { newTextNum ->
        binding.hintText.setFormattedCount("%d/250", newTextNum, 250)
    }

    /**
     * This is a no-op until setSaveListener replaces it, so tapping save without a listener
     * discards the text.
     */
    private var onSaveClick: (currentContent: String) -> Unit = {}

    companion object Factory {
        fun newInstance(content: String?, name: String?): StChatMemoryRelationshipEditDialogFragment {
            return StChatMemoryRelationshipEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_content", content)
                    putString("arg_name", name)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This is the full screen width minus a 16 dp margin on each side; for example, 1080
            // px at 3x density gives 1080 − 96 = 984 px.
            val dialogWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(16f).times(2)
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Any press on the window hides the keyboard, and returning false leaves the event
            // unconsumed so taps still reach the views.
            decorView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    clearInputFocus()
                }
                false
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonStatistics.GRM_034.send("Memorytype", "3")
        arguments?.let {
            content = it.getString("arg_content")
            memoryName = it.getString("arg_name") ?: ""
        }

        binding.inputField.hint = resources.getString(R.string.st_chat_memory_hint, "{char}")
        binding.labelText.text = resources.getString(R.string.st_chat_memory_label, "{char}")

        binding.okButton.setOnClickListener {
            clearInputFocus()
            dialog?.dismiss()
        }

        // This button, not okButton, sends the statistic and passes the current text to the save
        // callback before closing.
        binding.cancelButton.setOnClickListener {
            CommonStatistics.GRM_035.send("Memorytype", "3")
            onSaveClick(binding.inputField.text.toString())
            clearInputFocus()
            dialog?.dismiss()
        }

        // Assigning a new array replaces any filters set by the layout, so the 250 limit comes
        // from this filter alone.
        binding.inputField.filters = arrayOf(
            SoulTalkEditTextLengthUtil.getEmojiInputFilter(250, onTextNumChange)
        )

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires for every change, including the setText in setInitialText, because
                // the watcher is attached first.
                setConfirmEnabled(true)
            }
        })

        // This runs after the filter and watcher are installed, so the starting text is also
        // length-limited and enables the save button.
        content?.let {
            setInitialText(it)
        }

        // The delay lets the views be measured first; showKeyboardAndResize skips resizing while
        // the heights are still 0.
        binding.inputField.postDelayed({
            showKeyboardAndResize()
        }, 200)
    }

    private fun setInitialText(text: String) {
        binding.inputField.setText(text)
        // 将光标移动到文本末尾
        val cursorPosition = if (text.length > binding.inputField.length()) {
            binding.inputField.length()
        } else {
            text.length
        }
        try {
            binding.inputField.setSelection(cursorPosition)
        } catch (e: Exception) {
        }
    }

    private fun showKeyboardAndResize() {
        binding.inputField.requestFocus()
        context?.let { KeyboardUtils.showKeyboard(it, binding.inputField) }

        val actionRowHeight = binding.actionRow.measuredHeight
        val inputFieldHeight = binding.inputField.measuredHeight
        // The keyboard is taken to be half the screen height. For example, a 2000 px screen gives
        // 1000; with actionRow at 1300 and inputField at 800, visibleHeight is 300, which is below
        // 400, so the field height becomes 800 − 300 = 500 px.
        val keyboardHeight = DensityUtils.getScreenHeight() * 0.5
        val visibleHeight = actionRowHeight - keyboardHeight

        // 检查是否需要调整
        if (actionRowHeight > 0 && keyboardHeight > 0 &&
            inputFieldHeight > 0 && visibleHeight > 0 &&
            visibleHeight < inputFieldHeight / 2) {

            val heightToReduce = inputFieldHeight - visibleHeight
            val layoutParams = binding.inputField.layoutParams

            layoutParams.height = heightToReduce.toInt()
            binding.inputField.layoutParams = layoutParams
        }
    }

    private fun clearInputFocus() {
        binding.inputField.clearFocus()
        KeyboardUtils.hideKeyboard(requireContext(), binding.inputField)
    }

    /**
     * This file only ever passes true, so once enabled the save button stays enabled.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        binding.cancelButton.isSelected = enabled
        binding.cancelButton.isEnabled = enabled
    }

    fun setSaveListener(listener: (currentContent: String) -> Unit) {
        onSaveClick = listener
    }
}
