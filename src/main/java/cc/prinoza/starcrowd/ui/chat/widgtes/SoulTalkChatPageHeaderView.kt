package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syronix.design.widget.RoundRecyclingImageView

import app.ui.binding.LanguageSelectBinding

/**
 * Supplies the header's views from LanguageSelectBinding.
 */
class SoulTalkChatPageHeaderView(context: Context) : SoulTalkChatHeaderView(context) {

    private lateinit var binding: LanguageSelectBinding

    override fun chatHeaderAuthor(): TextView {
        return binding.chatHeaderAuthor
    }

    override fun chatHeaderAuthorArea(): ConstraintLayout {
        return binding.chatHeaderAuthorArea
    }

    override fun chatHeaderCloseBtn(): ImageView {
        return binding.chatHeaderCloseBtn
    }

    override fun chatHeaderLanguage(): SoulTalkLanguageSelectIcon {
        return binding.chatHeaderLanguage
    }

    override fun chatHeaderTemplateIcon(): RoundRecyclingImageView {
        return binding.chatHeaderTemplateIcon
    }

    override fun chatHeaderTitle(): TextView {
        return binding.chatHeaderTitle
    }

    /**
     * Inflates straight into this view. The accessor overrides read binding, so none may be called
     * before this runs.
     */
    override fun initView() {
        binding = LanguageSelectBinding.inflate(LayoutInflater.from(context), this)
    }
}
