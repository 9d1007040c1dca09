/*
 * A chat-screen header that inflates its layout into itself and routes taps on a language icon,
 * close icon and author area to three replaceable callback properties. Views are reached only
 * through open accessors, so a subclass overriding initView and those accessors supplies other
 * views. init runs initView before setClick, so the binding exists before listeners attach.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LanguageItemBinding
import cc.prinoza.starcrowd.R
import com.syronix.design.widget.RoundRecyclingImageView
import vip.ViewUtils

open class SoulTalkChatHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var onLanguageClickListener: () -> Unit = {}
    var onAuthorClickListener: () -> Unit = {}
    var onBackClickListener: () -> Unit = {}
    /**
     * Gates only the language callback; the tap timestamp still updates while this is false.
     */
    var languageClickable = true
    private lateinit var binding: LanguageItemBinding

    init {
        initView()
        setClick()
    }

    /**
     * Hides the language icon and author text; title and close button stay as they are.
     */
    fun setAbandon() {
        chatHeaderLanguage()?.visibility = View.GONE
        chatHeaderAuthor().visibility = View.GONE
    }

    fun updateLanguage(language: String, isKorean: Boolean) {
    }

    fun setWakeUp() {
    }

    fun setClick() {
        chatHeaderLanguage()?.setOnClickListener {
            // The tag holds the time of the last accepted tap, so a first tap reads 0L and passes,
            // while a tap 600 ms after it gives 600 > 1000, false, and is dropped.
            val current = System.currentTimeMillis()
            // Ignore repeated taps within one second
            if (current - (chatHeaderLanguage()?.tag as? Long
                    ?: 0L) > 1000
            ) {
                // Stored before the clickable check, so a blocked tap still opens a new one-second
                // window.
                chatHeaderLanguage()?.tag = System.currentTimeMillis()
                if (languageClickable) {
                    onLanguageClickListener()
                }
            }
        }

        chatHeaderCloseBtn().setOnClickListener {
            onBackClickListener()
        }

        chatHeaderAuthorArea().setOnClickListener {
            onAuthorClickListener()
        }
        // The language icon starts hidden, and calling setClick again hides it again.
        chatHeaderLanguage()?.visibility = View.GONE
    }

    fun updateTitle(name: String?, desc: String?) {
        chatHeaderTitle().text = name ?: ""
        // A null or empty desc hides the template image; otherwise desc is bound to it and shown.
        if (desc.isNullOrEmpty()) {
            chatHeaderTemplateIcon().visibility = View.GONE
        } else {
            chatHeaderTemplateIcon().bind(desc)
            chatHeaderTemplateIcon().visibility = View.VISIBLE
        }

    }

    fun updateTitle(title: String?) {
        chatHeaderTitle().text = title ?: ""
    }

    fun updateAuthor(author: String) {
        // An author "abc" is shown as "@abc".
        chatHeaderAuthor().text = "@$author"
    }

    open fun chatHeaderAuthor(): TextView {
        return binding.titleText
    }

    open fun chatHeaderAuthorArea(): ConstraintLayout {
        return binding.container
    }

    open fun chatHeaderCloseBtn(): ImageView {
        return binding.iconImage
    }

    open fun chatHeaderLanguage(): SoulTalkLanguageSelectIcon? {
        return binding.languageIcon
    }

    open fun chatHeaderTemplateIcon(): RoundRecyclingImageView {
        return binding.avatarImage
    }

    open fun chatHeaderTitle(): TextView {
        return binding.subtitleText
    }

    fun initBackgroundVipView(vip: Int) {
        ViewUtils.applyBackgroundVip(chatHeaderTitle(), vip, R.color.chat_head_title_text_background)
    }

    open fun initView() {
        binding = LanguageItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun initVipView(vip: Int) {
        ViewUtils.applyVip(chatHeaderTitle(), vip, R.color.chat_head_title_text)
    }

    fun setLanguageRootViewBackground() {
        chatHeaderLanguage()?.setRootViewBackground()
    }

    fun setLanguageBackgroundTranslate() {
        chatHeaderLanguage()?.setBackgroundTranslate()
    }
}
