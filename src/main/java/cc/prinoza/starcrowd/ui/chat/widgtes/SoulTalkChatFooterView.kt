/*
 * A chat input bar that switches between two view groups (text entry and recording), hands typed
 * text to a send callback and relays record-button events to an outside listener. Every
 * constructor runs initView, which must come first because all other methods read the lateinit
 * binding. The send icon's enabled state depends on both the text length and the bar's own enabled
 * flag, so the text watcher and setEnabled apply the same rule. A call prompt background stays
 * visible until the close icon is tapped once, and a stored preference flag keeps it hidden
 * afterwards.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ChatInputBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkEditTextLengthUtil
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import cc.prinoza.starcrowd.widget.EmptyTextWatcher
import preference.PreferenceStore

class SoulTalkChatFooterView : ConstraintLayout {
    companion object {
        /**
         * Length limit passed to the emoji-aware input filter on the message field.
         */
        const val INPUT_MAX_COUNT = 500
    }

    private lateinit var binding: ChatInputBinding

    var onSoulTalkAudioRecordButtonListener: SoulTalkAudioRecordButton.AudioRecordListener? =
        null

    var onMessageSendListener: ((message: String) -> Unit) = { }

    var onCallClickListener: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun changeToRecord() {
        binding.groupB.isVisible = true
        binding.groupA.isVisible = false
        hideKeyboard()
        CommonStatistics.H0G_002.send()
    }

    /**
     * Runs when the mic icon is tapped. It requests focus before opening the keyboard so the
     * keyboard attaches to the message input.
     */
    private fun changeToMessage() {
        binding.groupA.isVisible = true
        binding.groupB.isVisible = false
        showKeyboard()
        CommonStatistics.H0G_001.send()
    }

    /**
     * The text is read before clearing. The clear is posted, so it runs after the listener
     * returns. Clearing fires afterTextChanged, which disables the send icon and shows titleText
     * again.
     */
    private fun sendMessage() {
        val message = binding.messageInput.text.toString()
        onMessageSendListener(message)
        binding.messageInput.post {
            binding.messageInput.text?.clear()
        }
    }

    fun showKeyboard() {
        binding.messageInput.requestFocus()
        KeyboardUtils.showKeyboard(context, binding.messageInput)
    }

    fun hideKeyboard() {
        binding.messageInput.clearFocus()
        KeyboardUtils.hideKeyboard(context, binding.messageInput)
    }

    /**
     * Both flags are set, so a disabled view looks disabled and also ignores taps.
     */
    fun setViewEnable(view: View, isEnable: Boolean) {
        view.isEnabled = isEnable
        view.isClickable = isEnable
    }

    /**
     * Does nothing unless the chat group guide is enabled. When isScroll is true, dimView is
     * hidden and shadowView is shown; when it is false, the reverse happens.
     */
    fun changeBg(isScroll: Boolean) {
        if (SoulTalkChatFragment.enableChatGroupGuide()) {
            binding.dimView.isGone = isScroll == true
            binding.shadowView.isVisible = isScroll == true
        }
    }

    fun initView() {
        binding = ChatInputBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backgroundView?.isVisible = !PreferenceStore.getBoolean(CommonPreference.CHAT_CALL_VIEW_HAS_CLICK)
        binding.closeIcon.setThrottledClickListener {
            onCallClickListener()
            binding.backgroundView?.isVisible = false
            PreferenceStore.putBoolean(CommonPreference.CHAT_CALL_VIEW_HAS_CLICK, true)
        }
        binding.sendIcon.setOnClickListener {
            sendMessage()
        }

        binding.messageInput.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0. For example, typing "a" while the bar is
                // disabled still leaves the send icon disabled.
                val length = s?.length ?: 0
                setViewEnable(binding.sendIcon, length > 0 && isEnabled)
                binding.titleText.isVisible = length <= 0
            }
        })
        // Replaces any filters from the layout with this single filter.
        binding.messageInput.filters =
            arrayOf(SoulTalkEditTextLengthUtil.getEmojiInputFilter(INPUT_MAX_COUNT))
        // Starts disabled because the field is empty and the watcher has not fired yet.
        binding.sendIcon.isEnabled = false
        binding.micIcon.setOnClickListener {
            changeToMessage()
        }

        // Each record event is forwarded to onSoulTalkAudioRecordButtonListener. While that
        // listener is null, the events are dropped.
        binding.recordButton.setListener(object :
            SoulTalkAudioRecordButton.AudioRecordListener {
            override fun onCancel2() {
                onSoulTalkAudioRecordButtonListener?.onCancel2()
            }

            override fun onPress() {
                onSoulTalkAudioRecordButtonListener?.onPress()
            }

            override fun onMoveInside2() {
                onSoulTalkAudioRecordButtonListener?.onMoveInside2()
            }

            override fun onMoveOutside2() {
                onSoulTalkAudioRecordButtonListener?.onMoveOutside2()
            }

            override fun onConfirm2() {
                onSoulTalkAudioRecordButtonListener?.onConfirm2()
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first, so the isEnabled value the text watcher reads later matches this call.
        super.setEnabled(enabled)
        setViewEnable(
            binding.sendIcon,
            enabled && binding.messageInput.text.isNotEmpty()
        )
        setViewEnable(
            binding.recordButton,
            enabled
        )
    }

    fun resetEditBgColor() {
        binding.avatarImage.setImageResource(R.drawable.avenue_chat_input_bg)
    }

    fun setEditBgColor(color: Int) {
        binding.avatarImage.setImageDrawable(ColorDrawable(color))
    }

    fun setEditHint(hint: String) {
        // Puts a leading space before the hint.
        binding.titleText.text = String.format(" %s", hint)
    }

    fun setBgColor(color: Int) {
        binding.dimView.setBackgroundColor(color)
    }
}
