/*
 * Drives the chat footer input bar: it switches between a one-line label mode and a multi-line
 * typing mode, and decides whether the trailing slot shows the send button or the function button.
 * Each text change goes through the watcher into refreshSendState, which picks showSendButton,
 * setFunctionSelected or resetFunctionState from the shared hasText, inputMode, functionOpen and
 * recordEnabled flags. The host wires up behaviour through the set...Listener methods, and clicks
 * only forward to those callbacks. Sending clears the field only when the send callback returns
 * true. The inspiration control is a gift icon for VIP users and a delayed Lottie animation for
 * everyone else.
 */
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoulTalkHomeChatFooterInputView(private val binding: SoulTalkInputBinding) : VisibilityView(binding.root) {
    /**
     * True when the input holds at least one non-whitespace character; setHasText can also set it
     * without a refresh.
     */
    private var hasText = false
    /**
     * Whether the function panel is open; this is flipped by the more button and cleared when
     * typing mode starts.
     */
    private var functionOpen = false
    /**
     * True in multi-line typing mode; false in one-line label mode, where the text is parked in
     * nameText.
     */
    private var inputMode = false
    private var enabled = false
    /**
     * When true, both function-state methods fall through to showSendButton, so the send slot
     * stays visible.
     */
    private var recordEnabled = false
    private var callClickListener: (Boolean) -> Unit = {}
    private var inspirationClickListener: () -> Unit = {}
    /**
     * The default returns false, so nothing is cleared before the host installs a listener.
     */
    private var messageSendListener: (String) -> Boolean = { false }
    private var functionClickListener: (Boolean) -> Unit = {}
    /**
     * The pending delayed animation start, kept so a new call or a detach can cancel it.
     */
    private var inspirationJob: Job? = null

    private fun applyRecordVisibility(isActive: Boolean) {
        // The button and its overlay stay hidden on x86 whatever isActive is; the overlay also
        // disappears for good once the call-view preference records a click.
        binding.closeButton.visibility = if (isActive && !isX86Device()) View.VISIBLE else View.GONE
        binding.overlay.visibility =
            if (isActive && !PreferenceStore.getBoolean(CommonPreference.CHAT_CALL_VIEW_HAS_CLICK) && !isX86Device()) View.VISIBLE else View.GONE
        // The divider shows only until the function button has been clicked once, as recorded in
        // preferences.
        binding.dividerView.visibility =
            if (PreferenceStore.getBoolean(CommonPreference.CHAT_FOOTER_FUNCTION_HAS_CLICK)) View.GONE else View.VISIBLE
    }

    init {
        enabled = true
        binding.inputField.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The length is taken after trimming, so whitespace-only input counts as empty and
                // keeps send disabled.
                val chatInputLength = (s?.trim()?.length) ?: 0
                val inspirationLabelLength = binding.nameText.text.trim().length
                hasText = chatInputLength > 0
                binding.sendButton.setViewEnabled(hasText && binding.root.isEnabled)
                refreshSendState()
                // The hint hides while either the input or the parked label text is non-blank.
                binding.hintText.visibility = if (chatInputLength > 0 || inspirationLabelLength > 0) View.GONE else View.VISIBLE
            }
        })

        // Input is capped through the project's emoji-aware filter with a limit of 500.
        binding.inputField.filters = arrayOf(SoulTalkEditTextLengthUtil.getEmojiInputFilter(500))

        binding.moreButton.setOnClickListener(::onFunctionButtonClick)
        binding.emojiButton.setOnClickListener(::onBoldClick)
        binding.sendButton.setOnClickListener(::onSendClick)
        binding.closeButton.setThrottledClickListener(::onRecordClick)

        // Non-VIP users get the animated label as the inspiration trigger; VIP users use only
        // giftIcon.
        if(!UserSession.isVip()){
            binding.lottieView.setThrottledClickListener(::onInspirationLabelClick)
        }
        binding.giftIcon.setThrottledClickListener(::onInspirationIconClick)
        // The GlobalScope job is not tied to this view, so it is cancelled on detach to keep a
        // late animation call off a detached view.
        binding.lottieView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                inspirationJob?.cancel()
            }
        })

        binding.sendButton.setViewEnabled(true)
        enabled = true

        binding.lottieView.isSelected = false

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

        val editText = binding.inputField
        val cursorPosition = editText.selectionStart
        val text = editText.text.toString()
        // The marker pair is inserted at the caret and the caret moves one step forward, e.g. "ab"
        // with the caret at 1 becomes "a**b" with the caret at 2, between the asterisks.
        val newText = text.substring(0, cursorPosition) + "**" + text.substring(cursorPosition)
        editText.setText(newText)
        editText.setSelection(minOf(cursorPosition + 1, editText.text.length))
    }

    private fun onSendClick(view: View) {
        sendMessage()
    }

    private fun onRecordClick(view: View) {
        // Reports whether the button was visible, so the listener learns if the call control was
        // active.
        callClickListener(binding.closeButton.visibility == View.VISIBLE)
    }

    private fun onInspirationLabelClick(view: View) {
        logDebugMessage(message = "inspiration click")
        inspirationClickListener()
    }

    private fun onInspirationIconClick(view: View) {
        inspirationClickListener()
    }

    private fun sendMessage() {
        val message = binding.inputField.text.toString()
        if (messageSendListener(message)) {
            // The clear is queued on the field's message queue, so it runs after the listener has
            // returned.
            binding.inputField.post {
                clearInputText()
            }
        }
    }

    private fun clearInputText() {
        binding.inputField.text?.clear()
    }

    fun setHintText(hint: String?) {
        binding.hintText.text = if (hint != null) {
            " ${binding.hintText.context.getString(R.string.chat_input_hint, hint)}"
        } else {
            " "
        }
    }

    fun setInputEnabled(bool: Boolean, from: String = "") {
        binding.root.isEnabled = bool
        // Send stays disabled while the field is empty, even when the bar is enabled.
        binding.sendButton.setViewEnabled(bool && binding.inputField.text.isNotEmpty())
        binding.closeButton.setViewEnabled(bool)
        binding.moreButton.setViewEnabled(bool)
        enabled = bool
    }

    fun setInspirationVisible(boolean: Boolean) {
        if (boolean) {
            if (UserSession.isVip()) {
                binding.giftIcon.visibility = View.VISIBLE
            } else {
                // The exposure statistic fires only on the change from GONE to visible, not on
                // repeated calls.
                if (binding.lottieView.visibility == View.GONE) {
                    CommonStatistics.IH7_001.send()
                }

                binding.lottieView.visibility = View.VISIBLE
                binding.lottieView.setImageDrawable(binding.lottieView.resources.getDrawable(R.drawable.shape_chat_inspiration))
                val lottie = binding.lottieView
                // Each call restarts the delay: the static drawable shows first, and the Lottie
                // animation replaces it after 2000 ms.
                inspirationJob?.cancel()
                inspirationJob = GlobalScope.launch (Dispatchers.Main) {
                    delay(2000)
                    lottie.setAnimation(inspirationAnimation.animUrl)
                    lottie.imageAssetsFolder = inspirationAnimation.imageAssetsFolder
                    // A repeat count of 3 plays the animation four times in total.
                    lottie.repeatCount = 3
                    lottie.playAnimation()
                }
            }
        } else {
            inspirationJob?.cancel()
            binding.giftIcon.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
        // Sent on every call, including hide calls.
        CommonStatistics.HS1_016.send("buttonContent", "2")
    }

    fun View.setViewEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // Clickable is kept in step with enabled so a disabled view also stops taking clicks.
        this.isClickable = isEnabled
    }

    fun setPanelVisible(isVisible: Boolean) {
        // The two are inverse: showing the panel hides the input bar and reveals the background.
        binding.inputBar.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.backgroundView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    fun showFunctionIcon() {
        binding.lottieView.visibility = View.GONE
        binding.giftIcon.visibility = View.VISIBLE
        binding.giftIcon.isSelected = true
    }


    fun resetFunctionState() {
        // In record mode functionOpen is left unchanged, because the send slot overrides the
        // function state.
        if (recordEnabled) {
            showSendButton()
        } else {
            functionOpen = false
            binding.dividerView.visibility =
                if (PreferenceStore.getBoolean(CommonPreference.CHAT_FOOTER_FUNCTION_HAS_CLICK)
                ) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the slot's space, so the more button takes its
            // place without a layout shift.
            binding.sendButton.visibility = View.INVISIBLE
            binding.moreButton.visibility = View.VISIBLE
            binding.moreButton.isSelected = false
        }
    }

    fun setFunctionSelected() {
        if (recordEnabled) {
            showSendButton()
        } else {
            functionOpen = true
            binding.sendButton.visibility = View.INVISIBLE
            binding.moreButton.visibility = View.VISIBLE
            binding.moreButton.isSelected = true
        }
    }

    fun showSendButton() {
        binding.sendButton.setImageResource(
            if (recordEnabled) R.drawable.shape_disabled_icon_bg
            else R.drawable.ic_chat_message_send,
        )
        binding.dividerView.visibility = View.GONE
        binding.sendButton.visibility = View.VISIBLE
        binding.moreButton.visibility = View.INVISIBLE
        binding.moreButton.isSelected = false
    }

    fun refreshSendState() {
        // Priority order: typing with text shows send; otherwise an open panel stays selected;
        // otherwise the idle function button shows.
        if (inputMode && hasText) {
            showSendButton()
        } else if (functionOpen) {
            setFunctionSelected()
        } else {
            resetFunctionState()
        }
    }

    fun setInputMode(mode: Boolean) {
        // The early return stops the text swap below from moving content twice on repeated calls.
        if (this.inputMode == mode) {
            return
        }
        this.inputMode = mode
        if (this.inputMode) {
            // Cleared before the refresh so entering typing mode never reopens the function panel.
            functionOpen = false
        }
        refreshSendState()
        if (this.inputMode) {
            // The text moves between nameText and the editable field, so it survives a mode switch
            // both ways; setText also fires the watcher, which refreshes the send state again.
            binding.inputField.setText(binding.nameText.text.toString())
            binding.nameText.text = ""
            binding.inputField.setSelection(binding.inputField.text.length)
            binding.emojiButton.visibility = View.VISIBLE
            CommonStatistics.I8O_021.send()
        } else {
            binding.nameText.text = binding.inputField.text.toString()
            binding.inputField.setText("")
            binding.emojiButton.visibility = View.GONE
        }
        // Label mode is single-line; typing mode has no line limit.
        binding.inputField.maxLines = if (this.inputMode) Int.MAX_VALUE else 1
    }

    /**
     * Focus follows the keyboard: shown puts the caret in the input, hidden takes it out.
     */
    fun setInputFocused(focused: Boolean) {
        if (focused) binding.inputField.requestFocus() else binding.inputField.clearFocus()
    }

    fun clearInput() {
        binding.inputField.text?.clear()
    }

    fun getBinding(): SoulTalkInputBinding {
        return binding
    }

    fun setIdleIcon() {
        binding.avatarImage.setImageResource(R.drawable.ic_chat_role_planet)
    }

    /**
     * 更新录音按钮可见性（根据 CPU 架构）
     */
    fun updateRecordVisibility(isActive: Boolean) {
        // View.post runs the update on the main thread, so callers on other threads can use this
        // method.
        binding.closeButton?.post {
            applyRecordVisibility(isActive)
        }
    }

    /**
     * 为 true 时始终显示发送按钮
     */
    fun setRecordEnabled(enabled: Boolean) {
        recordEnabled = enabled
    }

    /**
     * 设置面板背景颜色
     */
    fun setPanelBackgroundColor(color: Int) {
        binding.inputBar.setBackgroundColor(color)
    }

    fun setHasText(hasText: Boolean) {
        // Only the flag changes; the UI follows at the next refreshSendState.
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
