/*
 * A concrete chat header that backs each view accessor of SoulTalkChatHeaderView with a view from
 * LanguageSelectBinding: author name and area, close button, language icon, template avatar and
 * title. Every accessor reads the lateinit binding, so it must not be called before initView has
 * run; otherwise Kotlin throws for the uninitialized property.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syronix.design.widget.RoundRecyclingImageView

import app.ui.binding.LanguageSelectBinding

class SoulTalkChatPageHeaderView(context: Context) : SoulTalkChatHeaderView(context) {

    private lateinit var binding: LanguageSelectBinding

    override fun chatHeaderAuthor(): TextView {
        return binding.textName
    }

    override fun chatHeaderAuthorArea(): ConstraintLayout {
        return binding.containerReal
    }

    override fun chatHeaderCloseBtn(): ImageView {
        return binding.imageAgreed
    }

    override fun chatHeaderLanguage(): SoulTalkLanguageSelectIcon {
        return binding.imageNationalFlag
    }

    override fun chatHeaderTemplateIcon(): RoundRecyclingImageView {
        return binding.avatarImage
    }

    override fun chatHeaderTitle(): TextView {
        return binding.textLanguages
    }

    override fun initView() {
        // The two-argument inflate attaches the inflated layout straight into this view.
        binding = LanguageSelectBinding.inflate(LayoutInflater.from(context), this)
    }
}
