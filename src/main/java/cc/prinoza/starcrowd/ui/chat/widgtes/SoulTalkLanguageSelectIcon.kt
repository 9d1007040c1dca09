package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import cc.prinoza.starcrowd.R

/**
 * The chat header's language picker button: the language icon, on a dark rounded backing while
 * the chat shows a background picture and on nothing otherwise.
 */
class SoulTalkLanguageSelectIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.ic_language_change_btn)
        val size = (24 * resources.displayMetrics.density + 0.5f).toInt()
        addView(icon, LayoutParams(size, size, Gravity.CENTER))
    }

    /** Backs the icon with a translucent dark pill so it stays readable over a picture. */
    fun setRootViewBackground() {
        background = GradientDrawable().apply {
            setColor(0x4D000000)
            cornerRadius = 100 * resources.displayMetrics.density
        }
    }

    /** Takes the backing away again: the icon sits straight on the header. */
    fun setBackgroundTranslate() {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
