/*
 * Shows a dialog for editing a memory name of up to 25 counted characters, and hands the accepted
 * text to a listener when the user saves. newInstance packs the texts and a validation regex into
 * arguments, and onViewCreated reads them back, compiles the pattern and wires the views. Each
 * text change re-checks the pattern and toggles the error look and the save button together.
 * onStart sizes the window and makes any touch on it close the keyboard. Statistics events are
 * sent when the dialog opens and when either button is pressed.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.dialog.BaseDialogFragment
import cc.prinoza.starcrowd.ext.alphaText
import cc.prinoza.starcrowd.ext.setFormattedCount
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil

import app.ui.binding.ChatInputDialogBinding

import display.DensityUtils

class SoulTalkChatMemoryNameEditDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The argument keys here must match the ones read in onViewCreated. A null feedback
         * becomes "0" when it is read back.
         */
        fun newInstance(
            content: String?,
            nameRegex: String,
            title: String?,
            buttonOK: String?,
            buttonCancel: String?,
            subTitle: String?,
            feedback: String?,
        ): SoulTalkChatMemoryNameEditDialogFragment {
            return SoulTalkChatMemoryNameEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_content", content)
                    putString("arg_name_regex", nameRegex)
                    putString("arg_title", title)
                    putString("arg_confirm", buttonOK)
                    putString("arg_cancel", buttonCancel)
                    putString("arg_sub_title", subTitle)
                    putString("arg_from", feedback)
                }
            }
        }
    }

    private lateinit var binding: ChatInputDialogBinding

    private var content: String? = null
    private var nameRegex: String? = null
    private var title: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var subTitle: String? = null
    private var fromSource: String = "0"

    /**
     * Stays null when the regex argument is null or blank, and then every text counts as valid.
     */
    private var nameRegexPattern: Regex? = null

    /**
     * Defaults to a no-op, so saving without a listener only logs statistics and closes the
     * dialog.
     */
    private var onSaveClick: (String) -> Unit = {}

    fun setOnSaveListener(listener: (String) -> Unit) {
        onSaveClick = listener
    }

    /**
     * Only the icon and titleText change. titleText shows the subTitle argument.
     */
    private fun setErrorState(isError: Boolean) {
        if (isError) {
            binding.iconImage.setBackgroundResource(R.drawable.chat_input_icon_error)
            context?.let {
                binding.titleText.setTextColor(it.getColor(R.color.colorFF0000))
            }
        } else {
            binding.iconImage.setBackgroundResource(R.drawable.chat_input_icon_normal)
            context?.let {
                binding.titleText.setTextColor(it.getColor(R.color.white80))
            }
        }
    }

    /**
     * Acts on the view bound as cancelButton, which onViewCreated wires to saving. alphaText is
     * set along with isSelected and isEnabled.
     */
    private fun setSaveButtonState(enable: Boolean) {
        binding.cancelButton.isSelected = enable
        binding.cancelButton.alphaText = enable
        binding.cancelButton.isEnabled = enable
    }

    private fun hideKeyboard() {
        binding.inputField.clearFocus()
        KeyboardUtils.hideKeyboard(requireContext(), binding.inputField)
    }

    private fun hideKeyboardOnTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> hideKeyboard()
        }
        // Returning false leaves the touch unconsumed, so it still reaches the window.
        return false
    }

    private fun requestFocusAndShowKeyboard(binding: ChatInputDialogBinding) {
        binding.inputField.requestFocus()
        context?.let { context ->
            KeyboardUtils.showKeyboard(context, binding.inputField)
        }
    }

    private fun onCancelClick(v: View) {
        // Button name "2" marks cancel and "1" marks save in the same HSQ_007 event.
        CommonStatistics.HSQ_007.send(
            "buttonName",
            "2",
            "pathsource",
            fromSource
        )
        hideKeyboard()
        dialog?.dismiss()
    }

    private fun onSaveButtonClick(v: View) {
        CommonStatistics.GRM_035.send("Memorytype", "1")
        CommonStatistics.HSQ_007.send(
            "buttonName",
            "1",
            "pathsource",
            fromSource
        )
        // The listener receives the raw field text before the keyboard is hidden and the dialog is
        // dismissed.
        onSaveClick(binding.inputField.text.toString())
        hideKeyboard()
        dialog?.dismiss()
    }

    private fun setContentText(content: String) {
        binding.inputField.setText(content)
        // The field's filters run inside setText and may shorten the content, so the caret is
        // clamped to what the field holds. For example, 30 characters cut to 25 put the caret at
        // 25.
        val length =
            if (content.length > binding.inputField.length()) binding.inputField.length() else content.length
        try {
            binding.inputField.setSelection(length)
        } catch (e: Exception) {

        }
    }

    /**
     * Called by the length filter with its count, which fills the footer as, for example, "12/25".
     */
    private val onTextNumChange: (Int) -> Unit = { newTextCount ->
        binding.footerText.setFormattedCount(
            "%d/25",
            newTextCount,
            25
        )
    }

    private fun isEnterKey(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks Enter key events as handled, so the field does not act on Enter.
        // Events with a null key event are passed on.
        return (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatInputDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Fills the screen width minus 16 dp on each side, with the height wrapping the
            // content.
            setLayout(DensityUtils.getScreenWidth() - 2 * DensityUtils.dp2px(16f), ViewGroup.LayoutParams.WRAP_CONTENT)
            decorView.setOnTouchListener(View.OnTouchListener { v, event -> hideKeyboardOnTouch(v, event) })
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            content = it.getString("arg_content")
            nameRegex = it.getString("arg_name_regex")
            title = it.getString("arg_title")
            confirmText = it.getString("arg_confirm")
            cancelText = it.getString("arg_cancel")
            subTitle = it.getString("arg_sub_title")
            // Falls back to "0" when the argument is missing, so the statistics always carry a
            // path source.
            fromSource = it.getString("arg_from") ?: "0"

            val regex = nameRegex
            if (!regex.isNullOrBlank()) {
                nameRegexPattern = regex.toRegex()
            }
        }

        CommonStatistics.GRM_034.send("Memorytype", "1")
        CommonStatistics.HSQ_006.send("pathsource", fromSource)

        // The argument texts are swapped across views: title goes to subtitleText, subTitle to
        // titleText, and the confirm text labels the view bound as cancelButton.
        title?.let { binding.subtitleText.text = it }
        confirmText?.let { binding.cancelButton.text = it }
        cancelText?.let {
            binding.confirmButton.text = it
        }
        subTitle?.let { binding.titleText.text = it }

        // The view bound as confirmButton cancels, and the one bound as cancelButton saves.
        binding.confirmButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton.setOnClickListener { onSaveButtonClick(it) }

        binding.inputField.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            return@OnEditorActionListener isEnterKey(v, actionId, event)
        })

        // Setting filters replaces any filters from the layout with the one 25-limit filter. This
        // must happen before setContentText so that the initial content is filtered too.
        binding.inputField.filters = arrayOf(
            SoulTalkEditTextLengthUtil.getEmojiInputFilter(
                25,
                onTextNumChange
            )
        )

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text or a missing pattern counts as valid
                var validState = true
                // Only non-empty text is checked, and it must match the whole pattern. Against
                // "[a-z]+", "abc" passes while "ab1" shows the error and disables save.
                s?.toString()?.let {
                    if (it.isNotEmpty()) {
                        nameRegexPattern?.let { pattern ->
                            validState = pattern.matches(it)
                        }
                    }
                }
                setErrorState(!validState)
                setSaveButtonState(validState)
            }
        })

        // Runs after the watcher is attached, so the initial content is validated as well.
        content?.let { setContentText(it) }

        // Focus and the keyboard are requested 200 ms later rather than during view creation.
        binding.inputField.postDelayed({
            requestFocusAndShowKeyboard(binding)
        }, 200)
    }
}
