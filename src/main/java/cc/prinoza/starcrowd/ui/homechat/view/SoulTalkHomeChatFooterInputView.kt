package cc.prinoza.starcrowd.ui.homechat.view

import app.auth.UserSession
import android.text.Editable
import android.view.View
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import cc.prinoza.starcrowd.widget.EmptyTextWatcher
import cc.prinoza.starcrowd.widget.LottieAnimatorData
import app.ui.binding.SoulTalkInputBinding
import preference.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Footer bar of the chat input. Send, function and record controls share one slot, and which one
 * shows follows inputMode, hasText, functionOpen and recordEnabled.
 */
class SoulTalkHomeChatFooterInputView(private val binding: SoulTalkInputBinding) : VisibilityView(binding.root) {
    private var hasText = false
    private var functionOpen = false
    private var inputMode = false
    private var enabled = false
    private var recordEnabled = false
    private var callClickListener: (Boolean) -> Unit = {}
    private var inspirationClickListener: () -> Unit = {}
    private var messageSendListener: (String) -> Boolean = { false }
    private var functionClickListener: (Boolean) -> Unit = {}

    private fun applyRecordVisibility(isActive: Boolean) {
        // Recording is never offered on x86 devices, whatever isActive says.
        binding.chatFooterRecord.visibility = if (isActive && !isX86Device()) View.VISIBLE else View.GONE
        binding.chatFooterCallDot.visibility =
            if (isActive && !PreferenceStore.getBoolean(CommonPreference.CHAT_CALL_VIEW_HAS_CLICK) && !isX86Device()) View.VISIBLE else View.GONE
        binding.chatFooterFunctionDot.visibility =
            if (PreferenceStore.getBoolean(CommonPreference.CHAT_FOOTER_FUNCTION_HAS_CLICK)) View.GONE else View.VISIBLE
    }

    init {
        enabled = true
        binding.chatFooterInput.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Input is trimmed, so text made only of whitespace counts as empty and keeps the
                // send button disabled.
                val chatInputLength = (s?.trim()?.length) ?: 0
                val inspirationLabelLength = binding.chatFooterInputPreview.text.trim().length
                hasText = chatInputLength > 0
                binding.chatFooterSend.setViewEnabled(hasText && binding.root.isEnabled)
                refreshSendState()
                // The hint stays hidden while the preview still holds text, even if the input
                // itself is empty.
                binding.chatFooterHint.visibility = if (chatInputLength > 0 || inspirationLabelLength > 0) View.GONE else View.VISIBLE
            }
        })

        // Input is capped by the length filter at 500.
        binding.chatFooterInput.filters = arrayOf(SoulTalkEditTextLengthUtil.getEmojiInputFilter(500))

        binding.chatFooterFunction.setOnClickListener(::onFunctionButtonClick)
        binding.chatFooterBold.setOnClickListener(::onBoldClick)
        binding.chatFooterSend.setOnClickListener(::onSendClick)
        binding.chatFooterRecord.setThrottledClickListener(::onRecordClick)

        // VIP status is read only once, here, so the animated label gets its click handler only if
        // the user was not VIP at construction.
        if(!UserSession.isVip()){
            binding.chatFooterInspirationAnim.setThrottledClickListener(::onInspirationLabelClick)
        }
        binding.chatFooterInspirationIcon.setThrottledClickListener(::onInspirationIconClick)

        binding.chatFooterSend.setViewEnabled(true)
        enabled = true

        binding.chatFooterInspirationAnim.isSelected = false

    }

    private fun onFunctionButtonClick(view: View) {
        functionOpen = !functionOpen
        functionClickListener(functionOpen)

        if (functionOpen) {
            setFunctionSelected()
        } else {
            resetFunctionState()
        }
    }


    private fun onBoldClick(view: View) {
        CommonStatistics.I8O_022.send()

        val editText = binding.chatFooterInput
        val cursorPosition = editText.selectionStart
        val text = editText.text.toString()
        // Inserts "**" at the cursor and puts the cursor between the two asterisks. For example,
        // "ab" with the cursor at 1 becomes "a**b" with the cursor at 2.
        val newText = text.substring(0, cursorPosition) + "**" + text.substring(cursorPosition)
        editText.setText(newText)
        editText.setSelection(cursorPosition+1)
    }

    private fun onSendClick(view: View) {
        sendMessage()
    }

    private fun onRecordClick(view: View) {
        callClickListener(binding.chatFooterRecord.visibility == View.VISIBLE)
    }

    private fun onInspirationLabelClick(view: View) {
        logDebugMessage(message = "inspiration click")
        inspirationClickListener()
    }

    private fun onInspirationIconClick(view: View) {
        inspirationClickListener()
    }

    private fun sendMessage() {
        val message = binding.chatFooterInput.text.toString()
        // The input is cleared only when the listener accepts the message. The clear is posted so
        // it runs after the current click has been handled.
        if (messageSendListener(message)) {
            binding.chatFooterInput.post {
                clearInputText()
            }
        }
    }

    private fun clearInputText() {
        binding.chatFooterInput.text?.clear()
    }

    fun setHintText(hint: String?) {
        // Both branches start with a space, so the hint never becomes empty.
        binding.chatFooterHint.text = if (hint != null) {
            " ${binding.chatFooterHint.context.getString(R.string.chat_input_hint, hint)}"
        } else {
            " "
        }
    }

    fun setInputEnabled(bool: Boolean, from: String = "") {
        binding.root.isEnabled = bool
        // This checks untrimmed length, unlike the text watcher.
        binding.chatFooterSend.setViewEnabled(bool && binding.chatFooterInput.text.isNotEmpty())
        binding.chatFooterRecord.setViewEnabled(bool)
        binding.chatFooterFunction.setViewEnabled(bool)
        enabled = bool
    }

    fun setInspirationVisible(boolean: Boolean) {
        if (boolean) {
            if (UserSession.isVip()) {
                binding.chatFooterInspirationIcon.visibility = View.VISIBLE
            } else {
                // Counted only when the label goes from GONE to shown, not on repeated calls.
                if (binding.chatFooterInspirationAnim.visibility == View.GONE) {
                    CommonStatistics.IH7_001.send()
                }

                binding.chatFooterInspirationAnim.visibility = View.VISIBLE
                binding.chatFooterInspirationAnim.setImageDrawable(binding.chatFooterInspirationAnim.resources.getDrawable(R.drawable.shape_chat_inspiration))
                val lottie = binding.chatFooterInspirationAnim
                // A static drawable shows first. After 2 s the Lottie animation replaces it and
                // plays four times: once, then three repeats.
                GlobalScope.launch (Dispatchers.Main) {
                    delay(2000)
                    lottie.setAnimation(inspirationAnimation.animUrl)
                    lottie.imageAssetsFolder = inspirationAnimation.imagesPath
                    lottie.repeatCount = 3
                    lottie.playAnimation()
                }
            }
        } else {
            binding.chatFooterInspirationIcon.visibility = View.GONE
            binding.chatFooterInspirationAnim.visibility = View.GONE
        }
        // Sent on every call, whether showing or hiding.
        CommonStatistics.HS1_016.send("buttonContent", "2")
    }

    /**
     * Clickable follows enabled, so a disabled control also ignores clicks.
     */
    fun View.setViewEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        this.isClickable = isEnabled
    }

    fun setPanelVisible(isVisible: Boolean) {
        // The flag is inverted for the main panel: true shows the alt panel and hides the main
        // one.
        binding.chatFooterPanel.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.chatFooterAltPanel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    fun showFunctionIcon() {
        binding.chatFooterInspirationAnim.visibility = View.GONE
        binding.chatFooterInspirationIcon.visibility = View.VISIBLE
        binding.chatFooterInspirationIcon.isSelected = true
    }


    fun resetFunctionState() {
        // While recordEnabled is set, the send button always takes the slot and the function state
        // is left untouched.
        if (recordEnabled) {
            showSendButton()
        } else {
            functionOpen = false
            binding.chatFooterFunctionDot.visibility =
                if (PreferenceStore.getBoolean(CommonPreference.CHAT_FOOTER_FUNCTION_HAS_CLICK)
                ) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the shared slot's space, so the layout does not
            // shift when send and function swap.
            binding.chatFooterSend.visibility = View.INVISIBLE
            binding.chatFooterFunction.visibility = View.VISIBLE
            binding.chatFooterFunction.isSelected = false
        }
    }

    fun setFunctionSelected() {
        if (recordEnabled) {
            showSendButton()
        } else {
            functionOpen = true
            binding.chatFooterSend.visibility = View.INVISIBLE
            binding.chatFooterFunction.visibility = View.VISIBLE
            binding.chatFooterFunction.isSelected = true
        }
    }

    fun showSendButton() {
        binding.chatFooterSend.setImageResource(
            if (recordEnabled) R.drawable.shape_disabled_icon_bg
            else R.drawable.ic_chat_message_send,
        )
        binding.chatFooterFunctionDot.visibility = View.GONE
        binding.chatFooterSend.visibility = View.VISIBLE
        binding.chatFooterFunction.visibility = View.INVISIBLE
        binding.chatFooterFunction.isSelected = false
    }

    fun refreshSendState() {
        // Priority: send wins in input mode with text. Otherwise an open function panel wins, then
        // the default state.
        if (inputMode && hasText) {
            showSendButton()
        } else if (functionOpen) {
            setFunctionSelected()
        } else {
            resetFunctionState()
        }
    }

    fun setInputMode(mode: Boolean) {
        // Same mode is a no-op. Running again would move the text a second time and wipe it.
        if (this.inputMode == mode) {
            return
        }
        this.inputMode = mode
        if (this.inputMode) {
            functionOpen = false
        }
        // setText below fires the text watcher, which recomputes hasText and refreshes again with
        // the moved text.
        refreshSendState()
        if (this.inputMode) {
            // Text moves between preview and input in both directions, so nothing typed is lost on
            // a mode switch.
            binding.chatFooterInput.setText(binding.chatFooterInputPreview.text.toString())
            binding.chatFooterInputPreview.text = ""
            binding.chatFooterInput.setSelection(binding.chatFooterInput.text.length)
            binding.chatFooterBold.visibility = View.VISIBLE
            CommonStatistics.I8O_021.send()
        } else {
            binding.chatFooterInputPreview.text = binding.chatFooterInput.text.toString()
            binding.chatFooterInput.setText("")
            binding.chatFooterBold.visibility = View.GONE
        }
        // Preview mode shows a single line, and input mode is unlimited.
        binding.chatFooterInput.maxLines = if (this.inputMode) Int.MAX_VALUE else 1
    }

    /**
     * Focus follows the keyboard: shown puts the caret in the input, hidden takes it out.
     */
    fun setInputFocused(focused: Boolean) {
        if (focused) binding.chatFooterInput.requestFocus() else binding.chatFooterInput.clearFocus()
    }

    fun clearInput() {
        binding.chatFooterInput.text?.clear()
    }

    fun getBinding(): SoulTalkInputBinding {
        return binding
    }

    fun setIdleIcon() {
        binding.chatFooterRoleIcon.setImageResource(R.drawable.ic_chat_role_planet)
    }

    /**
     * 更新录音按钮可见性（根据 CPU 架构）
     */
    fun updateRecordVisibility(isActive: Boolean) {
        // Posted so the change is applied on the view's message queue.
        binding.chatFooterRecord?.post {
            applyRecordVisibility(isActive)
        }
    }

    /**
     * 为 true 时始终显示发送按钮
     */
    fun setRecordEnabled(enabled: Boolean) {
        // Only stores the flag. The buttons change at the next refresh.
        recordEnabled = enabled
    }

    /**
     * 设置面板背景颜色
     */
    fun setPanelBackgroundColor(color: Int) {
        binding.chatFooterPanel.setBackgroundColor(color)
    }

    fun setHasText(hasText: Boolean) {
        // Does not refresh the buttons, and the next text change overwrites it.
        this.hasText = hasText
    }

    fun setCallClickListener(callClickListener: (Boolean) -> Unit){
        this.callClickListener = callClickListener
    }

    fun setFunctionClickListener(functionClickListener: (Boolean)-> Unit) {
        this.functionClickListener = functionClickListener
    }

    fun setInspirationClickListener(inspirationClickListener: () -> Unit) {
        this.inspirationClickListener = inspirationClickListener
    }

    fun setMessageSendListener(messageSendListener: (String) -> Boolean) {
        this.messageSendListener = messageSendListener
    }


    companion object {
        val inspirationAnimation = LottieAnimatorData(
            animUrl = "anim/inspiration_reply_icon/data.json",
            imagesPath = "",
            imageAssetsFolder = "anim/inspiration_reply_icon/images"
        )
    }
}
