package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The root ConstraintLayout of the chat page and the chat list; the touch handling of their popups
 * is done by SoulTalkMotionEventHandleView.
 */
class SoulTalkMotionEventConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
