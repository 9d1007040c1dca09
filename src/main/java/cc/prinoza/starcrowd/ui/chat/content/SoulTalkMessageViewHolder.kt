/*
 * Renders a prompt or activity row as HTML-styled text inside a scroll view. For a PromptItem,
 * bindItem builds an HTML string from the subtitle and message and converts it to spans. It may
 * cover a leading placeholder with a clickable icon, then waits for layout to cap the text at four
 * lines and show an expand icon. Tapping that icon hands control to the companion helpers, which
 * size the scroll area after layout and forward touches on the text through onClick. The view
 * model serves only to send a statistics event the first time a prompt binds while chatReady is
 * false.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel

import display.DisplayUtils

import display.DensityUtils

class SoulTalkMessageViewHolder(
    itemView: View,
    private var viewModel: ChatViewModel?
) : RecyclerView.ViewHolder(itemView), ContentItemHandler {
    /**
     * Its layout height gets a ceiling once the text is expanded.
     */
    private val scrollView: NestedScrollView = itemView.findViewById(R.id.scrollView)
    val messageText: TextView = itemView.findViewById(R.id.message)
    val expandIcon: ImageView = itemView.findViewById(R.id.expand)
    /**
     * These are nullable, so a layout without these ids still binds. Only the activity branch
     * writes to them.
     */
    private val nameText: TextView? = itemView.findViewById(R.id.name)
    private val plotText: TextView? = itemView.findViewById(R.id.plot)

    /**
     * A clickable span over the icon placeholder. It drops the underline the base class draws and
     * reports code 8 with the bound item and position.
     */
    private class MessageLinkSpan(
        private val onClick: ((ChatItem, Int, Int) -> Unit)?,
        private val item: ChatItem,
        private val position: Int
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            onClick?.invoke(item, position, 8)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(
        item: ChatItem?,
        position: Int,
        onClick: ((ChatItem, Int, Int) -> Unit)?,
        onEvent: ((ChatItem, Int, Int, Boolean) -> Unit)?,
        onLongClick: ((ChatItem, View, Int, Int) -> Unit)?,
        onAction: ((ChatItem, Int, Int) -> Unit)?
    ) {
        var msg = ""
        // Clears any touch listener an earlier expand left on this recycled view, so touches are
        // forwarded only after this item is expanded.
        messageText.setOnTouchListener(null)
        if (item is ChatItem.PromptItem) {
            val leadingSpan: LeadingMarginSpan = LeadingMarginSpan.Standard(DensityUtils.dpToPx(28F), 0)
            // A non-empty footer only switches the icon on; its text is never shown here.
            val hasIcon = !item.footer.isNullOrEmpty()
            // Builds the subtitle part. For example, with a subtitle and a footer it becomes the
            // "[img]&nbsp;&nbsp;" placeholder, then the bold title, a <br/> and the subtitle.
            msg = if (!item.subtitle.isNullOrEmpty()) {
                var nameTitle =
                    messageText.context.resources.getString(
                        R.string.soulTalkMsgIconSource
                    )
                var nameFormat = if (hasIcon) {
                    "%s<font color='#FFFFFF'><b>%s </b></font><br/>%s"
                } else
                    "<font color='#FFFFFF'><b>%s </b></font><br/>%s"
                msg + if (hasIcon) {
                    String.format(
                        nameFormat, "[img]&nbsp;&nbsp;", nameTitle,
                        replaceNewlinesWithBr(item.subtitle!!)
                    )
                } else {
                    String.format(nameFormat, nameTitle, replaceNewlinesWithBr(item.subtitle!!))
                }
            } else
                msg

            // Builds the message part. After a subtitle it is separated by two line breaks. With
            // no subtitle, it carries the placeholder itself when the icon is on.
            if (!item.message.isNullOrEmpty()) {
                var nameTitle =
                    messageText.context.resources.getString(
                        R.string.soulTalkMsgIconeMsgTitle
                    )
                var nameFormat = if (hasIcon && msg.isNullOrEmpty())
                    "%s<b><font color='#FFFFFF'>%s </font></b> %s"
                else if (!msg.isNullOrEmpty())
                    "%s<b><font color='#FFFFFF'>%s </font></b> %s"
                else
                    "<b><font color='#FFFFFF'>%s </font></b> %s"
                msg += if (hasIcon && msg.isNullOrEmpty()) {
                    String.format(
                        nameFormat,
                        "[img]&nbsp;&nbsp;",
                        nameTitle,
                        replaceNewlinesWithBr(item.message)
                    )
                } else if (!msg.isNullOrEmpty())
                    String.format(
                        nameFormat,
                        "<br/><br/>",
                        nameTitle,
                        replaceNewlinesWithBr(item.message)
                    )
                else
                    String.format(nameFormat, nameTitle, replaceNewlinesWithBr(item.message))
            }

            // fromHtml turns each &nbsp; into one character, so "[img]" fills indexes 0 to 4 of
            // the result, which is the 0..5 range used below.
            val spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
            // The icon is added only when fromHtml returned a SpannableStringBuilder, whose
            // setSpan the steps below use.
            if (!item.footer.isNullOrEmpty() && spanned is SpannableStringBuilder) {
                // the leading "[img]" placeholder is covered by the icon and made clickable
                var drawable =
                    itemView.context.resources.getDrawable(R.drawable.ic_link_source)
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtils.dpToPx(20F),
                    DensityUtils.dpToPx(16.5F)
                ) // 调整图片大小
                // The image and link spans cover the same five characters, so tapping the icon
                // fires MessageLinkSpan. LinkMovementMethod, set below, is what delivers taps to
                // ClickableSpans.
                val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                spanned.setSpan(imageSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val spannable = spanned as SpannableStringBuilder
                spannable.setSpan(
                    MessageLinkSpan(onClick, item, position),
                    0,
                    5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                messageText.setPadding(0,0,0, DensityUtils.dpToPx(2F))
            }
            messageText.text = spanned
            messageText.movementMethod = LinkMovementMethod.getInstance()

            // The tag holds the text the four-line check last ran for, so the check runs again
            // when a bind brings different text.
            if (messageText.tag != msg) {
                // Lifting the cap first lets lineCount in the callback reflect the full text, not
                // a limit left from an earlier bind. When the text matches the tag, maxLines and
                // the icon stay as they were.
                messageText.maxLines = Int.MAX_VALUE
                // Runs once, at the next draw after layout, when lineCount is known. Over four
                // lines, it collapses the text to four and shows the icon; otherwise it shows
                // every line. Returning true lets that frame draw.
                messageText.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        messageText.tag = msg
                        if (messageText.lineCount > 4) {
                            messageText.maxLines = 4
                            expandIcon.visibility = View.VISIBLE
                        } else {
                            messageText.maxLines = Int.MAX_VALUE
                            expandIcon.visibility = View.GONE
                        }
                        messageText.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })

            }


            expandIcon.setOnClickListener { view ->
                onExpandClick(this, onClick, item, position, view)
            }

            val vm = viewModel
            // chatReady is set before sending, so the event goes out only for the first prompt
            // bound while the flag is false.
            if (vm != null && !vm.chatReady) {
                vm.chatReady = true
                CommonStatistics.HS1_006.send(
                    "Scenes",
                    vm.sceneId.toString(),
                    "refer1",
                    vm.refer,
                    "withMemory",
                    vm.buildMemoryText(),
                    "Recommend",
                    vm.getSidFlag(),
                    "newoldVersions",
                    if (vm.supportEmotionScene()) { "1" } else { "0" }
                )
            }
        } else if (item is ChatItem.ActivityItem) {
            // Activity rows put the name and target in their own views. The message text holds
            // only the bold title and plot, or stays empty when there is no plot. The expand icon
            // is always hidden here.
            val nameTitle = item.activityInfo?.activityTaskName
            val plot = item.activityInfo?.activityTaskPlot
            val target = item.activityInfo?.activityTaskTarget
            if (!plot.isNullOrEmpty()) {
                val nameFormat = "<b><font color='#FFFFFF'>%s </font></b> %s"
                val soulTalkMsgIconeMsgTitle = messageText.context.resources.getString(
                        R.string.soulTalkMsgIconeMsgTitle
                )
                msg += String.format(
                    nameFormat,
                    soulTalkMsgIconeMsgTitle,
                    replaceNewlinesWithBr(plot)
                )
            }
            val spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
            messageText.text = spanned
            expandIcon.visibility = View.GONE
            nameText?.text = nameTitle
            plotText?.text = target
        }
    }

    companion object {
        private fun onExpandClick(
            w: SoulTalkMessageViewHolder,
            onClick: ((ChatItem, Int, Int) -> Unit)?,
            item: ChatItem,
            position: Int,
            view: View
        ) {
            // Sets a 140 dp ceiling on the scroll area. The same layoutParams object is edited in
            // place and reassigned in adjustHeight.
            val layoutParams = w.scrollView.layoutParams
            layoutParams.height = DisplayUtils.dpToPx(140F)
            w.messageText.maxLines = Int.MAX_VALUE
            w.expandIcon.visibility = View.GONE
            // Posting waits until the text has laid out with its cap lifted, so its height is real
            // when adjustHeight reads it.
            w.messageText.post { adjustHeight(w) }
            w.messageText.setOnTouchListener { view, event ->
                onMessageTouch(onClick, item, position, view, event)
            }
        }

        private fun adjustHeight(w: SoulTalkMessageViewHolder) {
            val layoutParams = w.scrollView.layoutParams
            val messageTextHeight = w.messageText.height
            // Shrinks the area to fit shorter text. For a 300 px text under a 420 px ceiling, the
            // area becomes 300 px, while a longer text keeps the ceiling and scrolls. Reassigning
            // layoutParams asks for a new layout.
            layoutParams.height = Math.min(layoutParams.height, messageTextHeight)
            w.scrollView.layoutParams = layoutParams
        }

        private fun onMessageTouch(
            onClick: ((ChatItem, Int, Int) -> Unit)?,
            item: ChatItem,
            position: Int,
            view: View,
            event: MotionEvent
        ): Boolean {
            // DOWN reports code 0 and returns true, so the view keeps receiving the gesture. UP or
            // CANCEL reports 1 and returns false, so the event also reaches the TextView's own
            // handling. Other actions report nothing.
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onClick?.invoke(
                        item, position, 1
                    )
                    return false
                }

                MotionEvent.ACTION_DOWN -> {
                    onClick?.invoke(
                        item, position, 0
                    )
                    return true
                }
            }
            return false
        }
    }
}
