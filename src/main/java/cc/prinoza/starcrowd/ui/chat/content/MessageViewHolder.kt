/*
 * Binds a chat message into a bubble row with markdown text, an optional audio control, a
 * translate button, a delete checkbox and send-error icons. On each call, bindItem sets visibility
 * and listeners from the item's flags, because a recycled row would otherwise keep the last item's
 * state. Taps go back through onItemClick, or through eventListener for delete, as an integer
 * action code. Sender-specific branches hang on isSelfMessage. Bubble colors from the view model's
 * dress-up data are parsed into a cache that every instance shares.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.auth.UserSession

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.dpToPxRounded
import cc.prinoza.starcrowd.ext.stopApng
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.GuideAnimation
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkZConstraintLayout
import cc.prinoza.starcrowd.utils.MarkdownRendererCache
import cc.prinoza.starcrowd.utils.setThrottledClickListener

import functions.ItemEventListener
import functions.ThreeArgFunction

import io.noties.markwon.Markwon

import kotlin.jvm.internal.Ref

import vip.ViewUtils

import display.DensityUtils

open class MessageViewHolder(itemView: View, val viewModel: ChatViewModel?) :
    RecyclerView.ViewHolder(itemView), ContentItemHandler {

    private val bubbleContainer: ViewGroup? = itemView.findViewById(R.id.bubble_container_layout)
    private val footerView: View? = itemView.findViewById(R.id.content_footer_text)
    private val bubbleLayout: SoulTalkZConstraintLayout? = itemView.findViewById(R.id.parent_zconstraint_layout)
    private val bubbleTail: ImageView? = itemView.findViewById(R.id.bubble_tail_view)
    private val bubbleIcon: ImageView? = itemView.findViewById(R.id.content_media_play_icon)
    private val selectionOverlay: View = itemView.findViewById(R.id.bubble_selection_overlay)
    private val contentText: TextView = itemView.findViewById(R.id.content_text)
    private val audioIcon: ImageView = itemView.findViewById(R.id.audio_icon)
    private val audioPlayingIcon: ImageView = itemView.findViewById(R.id.audio_playing_icon)
    private val mediaContainer: View = itemView.findViewById(R.id.media_container_layout)
    private val audioPlayingContainer: FrameLayout = itemView.findViewById(R.id.audio_playing_container)
    private val loadingIcon: ImageView? = itemView.findViewById(R.id.content_loading_view)
    private val deleteCheckBox: ImageView? = itemView.findViewById(R.id.content_delete_check_button)
    private val editedLabel: TextView = itemView.findViewById(R.id.content_edited_text)
    private val translateButton: View? = itemView.findViewById(R.id.translate_button_layout)
    private val translateText: TextView? = itemView.findViewById(R.id.translate_text_view)
    private val audioWaveIcon: ImageView = itemView.findViewById(R.id.audio_wave_icon)
    private val errorRetryView: View = itemView.findViewById(R.id.content_error_retry_view)
    private val resendView: View = itemView.findViewById(R.id.content_media_resend_icon)

    /**
     * Fetched from MarkdownRendererCache with the application when the holder is built;
     * buildContentText uses it for every item that is not loading.
     */
    private val markdownRenderer: Markwon =
        MarkdownRendererCache.getRenderer(CustomApplication.getApplication())

    companion object {
        // Parsed bubble colors, keyed by the raw color string plus a COLOR_USER_LIGHT or
        // COLOR_USER_DARK suffix; since it sits in the companion object, one map is shared by
        // every holder.
        private val colorCache = hashMapOf<String, Int>()

        private var minWidth = 90.dpToPxRounded()

        // These handlers forward a tap to onItemClick with a fixed action code, here -1 for the
        // whole row; the view argument is ignored, and a null listener makes the tap a no-op.
        private fun onRootClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            onItemClick?.invoke(item, position, -1)
        }


        private fun onTextClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            onItemClick?.invoke(item, position, 0)
        }

        private fun onTranslateClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            onItemClick?.invoke(item, position, 1)
        }

        // Reports code 2, then at once shows the resend icon and hides the error icon, so the row
        // reflects the retry before the next bind; with no listener neither view changes.
        private fun onErrorRetryClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            item: ChatItem,
            position: Int,
            holder: MessageViewHolder,
            view: View
        ) {
            if (onItemClick != null) {
                onItemClick.invoke(item, position, 2)
                holder.resendView.visibility = View.VISIBLE
                holder.errorRetryView.visibility = View.GONE
            }
        }

        // Reads isSelected when the tap happens and sends it with code 3; the holder does not
        // toggle the flag itself, so a new checkbox state appears only after the item changes and
        // is rebound.
        private fun onDeletableClick(
            eventListener: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
            item: ChatItem,
            position: Int,
            modelItem: ChatItem.ChatModelItem,
            view: View
        ) {
            eventListener?.invoke(
                item,
                position,
                3,
                modelItem.item.isSelected
            )
        }

        // Sends the I8O_005 statistic on every tap, even when nothing plays; a null viewModel
        // yields a null sceneId, which toString turns into "null". Code 10 is reported only when
        // needPlayAudio is true.
        private fun onPlayClick(
            holder: MessageViewHolder,
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            needPlayAudio: Ref.BooleanRef,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            NewCustomStatistics.I8O_005.send("characterId", holder.viewModel?.sceneId.toString())

            if (onItemClick != null && needPlayAudio.element) {
                onItemClick.invoke(item, position, 10)
            }
        }

        // Exposed as a static method through @JvmStatic; it only forwards to onPlayClick with the
        // same arguments.
        @JvmStatic
        fun onMediaClick(
            holder: MessageViewHolder,
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            needPlayAudio: Ref.BooleanRef,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            onPlayClick(holder, onItemClick, needPlayAudio, item, position, view)
        }
    }

    /**
     * Returns false here, so every self-message branch in bindItem runs only when a subclass
     * overrides this to return true.
     */
    open fun isSelfMessage(): Boolean {
        return false
    }

    @Override
    override fun bindItem(
        item: ChatItem?,
        position: Int,
        onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        eventListener: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        viewListener: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        secondaryClickListener: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) {
        // Items that are not ChatModelItem leave the row untouched, including listeners set by an
        // earlier bind.
        if (item !is ChatItem.ChatModelItem) {
            return
        }
        val modelItem = item
        itemView.setThrottledClickListener { onRootClick(onItemClick, item, position, it) }
        if (isSelfMessage()) {
            // errorReason picks the send-state icons: 0 hides both, 3 shows the resend icon with
            // the tremble animation, and any other value shows the tappable error icon. Hiding
            // clears the animation before the view is set to GONE.
            when (modelItem.item.errorReason) {
                0 -> {
                    errorRetryView.visibility = View.GONE
                    hideView(resendView)
                    resendView.visibility = View.GONE
                }
                3 -> {
                    showWithAnimation(resendView, R.anim.tremble)
                    errorRetryView.visibility = View.GONE
                }
                else -> {
                    errorRetryView.visibility = View.VISIBLE
                    hideView(resendView)
                    resendView.visibility = View.GONE
                    errorRetryView.setThrottledClickListener {
                        onErrorRetryClick(
                            onItemClick,
                            item,
                            position,
                            this,
                            it
                        )
                    }
                }
            }
        } else {
            errorRetryView.visibility = View.GONE
            hideView(resendView)
            resendView.visibility = View.GONE
        }
        if (isSelfMessage()) {
            // Deletable self messages show a checkbox that mirrors isSelected and show the overlay
            // when selected; otherwise the checkbox is hidden and reset, so a recycled row does
            // not keep a stale tick.
            if (modelItem.item.isDeletable) {
                deleteCheckBox?.visibility = View.VISIBLE
                deleteCheckBox?.isSelected = modelItem.item.isSelected
                selectionOverlay.visibility =
                    if (modelItem.item.isSelected) View.VISIBLE else View.GONE
                deleteCheckBox?.setThrottledClickListener {
                    onDeletableClick(
                        eventListener,
                        item,
                        position,
                        modelItem,
                        it
                    )
                }
            } else {
                deleteCheckBox?.visibility = View.GONE
                deleteCheckBox?.isSelected = false
                selectionOverlay.visibility = View.GONE
            }
        } else {
            // For messages from the other side, only the overlay follows isSelected.
            selectionOverlay.visibility = if (modelItem.item.isSelected) View.VISIBLE else View.GONE
        }
        applySelectedAlpha(modelItem.item.isSelected)
        // Example: a reply from the other side with content "hola", edited 0 and a language unlike
        // the user's mother language is translatable, and the button then shows only if
        // needTranslate is also true. A self message, empty content or edited 1 hides it.
        val isTranslatable = !isSelfMessage()
                && !TextUtils.isEmpty(modelItem.item.msgListItem.content)
                && modelItem.item.msgListItem.edited != 1
                && modelItem.item.msgListItem.language != UserSession.getMotherLanguage()
        translateText?.text = modelItem.item.translate
        translateButton?.visibility =
            if (isTranslatable && modelItem.item.needTranslate) View.VISIBLE else View.GONE
        translateButton?.setThrottledClickListener { onTranslateClick(onItemClick, item, position, it) }
        // needPlayAudio starts as whether the message is audio (mediaType 1); for the other side's
        // audio that has finished loading, it is replaced by canTTS == 1. It is a Ref, so the
        // media click lambda below reads the value settled here.
        val isMediaContent =
            modelItem.item.msgListItem.mediaType == 1
        val needPlayAudio = Ref.BooleanRef()
        needPlayAudio.element =
            modelItem.item.msgListItem.mediaType == 1
        if (isMediaContent && !modelItem.item.isLoading && !isSelfMessage()) {
            needPlayAudio.element =
                modelItem.item.msgListItem.canTTS == 1
        }
        // True only for the other side's message with isTTSLimit 0 while ViewUtils.isVip says the
        // user is not VIP; a missing init value counts as VIP type 0.
        val hasTtsLimitAccess = (!isSelfMessage()
                && modelItem.item.msgListItem.isTTSLimit == 0
                && !ViewUtils.isVip(viewModel?.chatInitLiveData?.value?.userSelfVipType ?: 0))
        // audioStatus 1 shows the animated wave alone, and 2 shows the playing container with the
        // animated image loaded into loadingIcon. Any other value shows the static icon and stops
        // that animation.
        when (modelItem.item.audioStatus) {
            1 -> {
                audioIcon.visibility = View.INVISIBLE
                audioPlayingContainer.visibility = View.INVISIBLE
                showWithAnimation(audioWaveIcon, R.anim.tremble)
            }
            2 -> {
                hideView(audioWaveIcon)
                audioIcon.visibility = View.INVISIBLE
                audioPlayingContainer.visibility = View.VISIBLE
                GuideAnimation.loadApng(loadingIcon!!, R.drawable.pla)
            }
            else -> {
                hideView(audioWaveIcon)
                audioIcon.visibility = View.VISIBLE
                audioPlayingContainer.visibility = View.INVISIBLE
                audioIcon.setBackgroundResource(R.drawable.ic_pause_background)
                loadingIcon!!.stopApng()
                // Full opacity only when the audio is ready and playable; for example, a loading
                // item, or one from the other side with canTTS 0, drops to 0.3.
                audioIcon.alpha = if (!modelItem.item.isLoading && needPlayAudio.element) 1.0f else 0.3f
            }
        }
        audioPlayingIcon.visibility = View.GONE
        // The media area is visible only for mediaType 1, so the play click below can only be
        // reached on audio messages.
        mediaContainer.visibility =
            if (modelItem.item.msgListItem.mediaType == 1) View.VISIBLE else View.GONE
        if (isSelfMessage() && modelItem.item.msgListItem.mediaType == 1) {
            bubbleIcon?.rotationY = 180f
        }
        if (!isSelfMessage() && modelItem.item.msgListItem.mediaType == 1) {
            // The I8O_006 statistic is sent on each bind of the other side's audio message, so
            // scrolling the row back into view sends it again.
            NewCustomStatistics.I8O_006.send("characterId", viewModel?.sceneId.toString())
        }
        mediaContainer.setThrottledClickListener {
            onMediaClick(
                this,
                onItemClick,
                needPlayAudio,
                item,
                position,
                it
            )
        }
        contentText.setThrottledClickListener { onTextClick(onItemClick, item, position, it) }
        // Rendered content goes into the text view for both sides; for self messages, the hint is
        // set afterwards.
        val markwonText = buildContentText(
            modelItem.item.msgListItem.content,
            false,
            false,
            modelItem.item.isLoading
        )
        contentText.text = markwonText
        if (isSelfMessage()) {
            // With no visible text, the hint shows the chat_holder_audio string, indented 36dp on
            // its first line when the message is audio.
            if (TextUtils.isEmpty(markwonText)) {
                contentText.text = ""
                contentText.hint = buildHint(
                    contentText.context.resources.getText(R.string.chat_holder_audio),
                    isMediaContent
                )
            } else {
                contentText.hint = buildContentText(
                    "",
                    isMediaContent,
                    hasTtsLimitAccess,
                    modelItem.item.isLoading
                )
            }
        }
        editedLabel.visibility =
            if (modelItem.item.msgListItem.edited == 1) View.VISIBLE else View.GONE
        // Bubble colors apply unless the view model's currentIndex is 2; a null viewModel also
        // enters here, but talkBubble is then null and nothing changes.
        if (viewModel?.currentIndex != 2) {
            val talkBubble =
                viewModel?.chatInitLiveData?.value?.userSceneDressUp?.talkBubble
            val userColor = talkBubble?.colorUser
            val robotColor = talkBubble?.colorRobot
            val audioUserColor = talkBubble?.audioUserColor
            val audioRobotColor = talkBubble?.audioRobotColor
            // The audio icon tint follows the robot color for the other side and the user color
            // for self messages; an empty color leaves the previous tint in place.
            if (!audioRobotColor.isNullOrEmpty() && !isSelfMessage()) {
                bubbleIcon?.setColorFilter(Color.parseColor(audioRobotColor))
            }
            if (!audioUserColor.isNullOrEmpty() && isSelfMessage()) {
                bubbleIcon?.setColorFilter(Color.parseColor(audioUserColor))
            }
            // Because && binds tighter than ||, this fills the cache when both strings are present
            // and any of these holds: the user light entry is missing, the user dark entry exists
            // while the robot light entry is missing, or the robot dark entry exists.
            if (!userColor.isNullOrEmpty() && !robotColor.isNullOrEmpty()
                && (colorCache[userColor + "COLOR_USER_LIGHT"] == null
                        || colorCache[userColor + "COLOR_USER_DARK"] != null
                        && colorCache[robotColor + "COLOR_USER_LIGHT"] == null
                        || colorCache[robotColor + "COLOR_USER_DARK"] != null)
            ) {
                // Each string is a comma-separated light,dark pair; for example, "#FFFFFF,#000000"
                // stores white under the LIGHT key and black under the DARK key, while any other
                // part count stores nothing.
                val userColors = userColor.split(",")
                val robotColors = robotColor.split(",")
                // A parse failure is swallowed, and entries written before the failing one stay in
                // the cache.
                try {
                    if (userColors.size == 2 && robotColors.size == 2) {
                        colorCache[userColor + "COLOR_USER_LIGHT"] = Color.parseColor(userColors[0])
                        colorCache[userColor + "COLOR_USER_DARK"] = Color.parseColor(userColors[1])
                        colorCache[robotColor + "COLOR_USER_LIGHT"] =
                            Color.parseColor(robotColors[0])
                        colorCache[robotColor + "COLOR_USER_DARK"] =
                            Color.parseColor(robotColors[1])
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Loading content is shown raw; otherwise it goes through convertSpacesAndNewlines and is
     * rendered as markdown. A trailing space is appended to non-empty text, so "hi" becomes "hi ",
     * while an empty result stays empty.
     */
    private fun buildContentText(
        content: String,
        isMediaContent: Boolean,
        hasTtsLimitAccess: Boolean,
        isLoading: Boolean
    ): Spanned {
        val markwonText = if (isLoading) content else markdownRenderer.toMarkdown(convertSpacesAndNewlines(content))
        val spannableBuilder = SpannableStringBuilder().append(markwonText)
        if (spannableBuilder.isNotEmpty()) {
            spannableBuilder.append(" ")
        }
        return spannableBuilder
    }

    /**
     * Only for audio messages, the whole hint gets a 36dp first-line indent with no indent on
     * later lines; a failing setSpan is ignored and the plain hint is returned.
     */
    private fun buildHint(
        hintText: CharSequence,
        isTextWithAudio: Boolean
    ): SpannableStringBuilder {
        val hintBuilder = SpannableStringBuilder().append(hintText)
        val audioIconMargin = LeadingMarginSpan.Standard(DensityUtils.dpToPx(36f), 0)
        if (isTextWithAudio) {
            try {
                hintBuilder.setSpan(audioIconMargin, 0, hintBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (ignored: Exception) {
            }
        }
        return hintBuilder
    }

    /**
     * Selected rows dim the media area, bubble, error icon and container to 0.7 opacity; an
     * unselected row restores 1.
     */
    private fun applySelectedAlpha(isSelected: Boolean) {
        val alpha = if (isSelected) 0.7f else 1f
        mediaContainer.alpha = alpha
        bubbleLayout?.alpha = alpha
        errorRetryView.alpha = alpha
        bubbleContainer?.alpha = alpha
    }

    /**
     * Besides showing and animating the view, this sets chat_payment_retry_gradient as its
     * background, replacing any earlier one.
     */
    private fun showWithAnimation(view: View, animationId: Int) {
        view.visibility = View.VISIBLE
        view.setBackgroundResource(R.drawable.chat_payment_retry_gradient)
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animationId))
    }

    /**
     * Clearing first stops a running animation, such as the tremble, before the view is hidden.
     */
    private fun hideView(view: View) {
        view.clearAnimation()
        view.visibility = View.INVISIBLE
    }
}
