/*
 * Shows either a rounded image loaded from a URL or, when the URL is empty, the first character of
 * a name in a caption. Corner radius, caption size, caption color and the backgrounds come once
 * from XML attributes in init. bind then picks the visible child and the placeholders passed to
 * the image loader, and initView hides both children. Exceptions thrown while inflating, styling
 * or binding are caught with no further action.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.ImageCaptionBinding
import cc.prinoza.starcrowd.R
import display.DisplayUtils

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ImageCaptionBinding
    /**
     * -1 marks each resource field as unset, and each use checks for it before applying the value.
     */
    private var defaultId = -1
    private var errorId = -1
    private var cornerRadius = 0f
    private var textSize = 0f
    private var textColor = -1
    private var defaultBg = -1
    private var textBg = -1


    init {
        try {
            binding = ImageCaptionBinding.inflate(LayoutInflater.from(context), this, true)

            if (attrs != null) {
                val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderView)
                try {
                defaultId = array.getResourceId(R.styleable.HeaderView_defaultPlaceholder, -1)
                errorId = array.getResourceId(R.styleable.HeaderView_errorPlaceholder, -1)

                cornerRadius = array.getDimension(R.styleable.HeaderView_cornerRadius, 0F)
                textSize = array.getDimension(R.styleable.HeaderView_textSize, 0F)
                // This holds a color resource id, not a color value; it is resolved through
                // resources.getColor only when the attribute was given.
                textColor = array.getResourceId(R.styleable.HeaderView_textColor, -1)


                textBg = array.getResourceId(R.styleable.HeaderView_textBg, -1)
                defaultBg = array.getResourceId(R.styleable.HeaderView_defaultBg, -1)


                binding.imageView.setCornerRadius(DisplayUtils.dp2px(context, cornerRadius))

                binding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                if (textColor != -1) binding.captionText.setTextColor(
                    resources.getColor(
                        textColor,
                        null
                    )
                )
                } finally {
                // Recycling in finally returns the TypedArray even when a lookup or setter throws.
                array.recycle()
                }
            }
        } catch (e: Exception) {

        }
    }

    fun bind(
        url: String,
        name: String,
        @DrawableRes defaultId: Int = -1,
        @DrawableRes errorId: Int = -1
    ) {
        try {
            if (TextUtils.isEmpty(url)) {
                binding.captionText.visibility = VISIBLE
                binding.imageView.visibility = GONE
                if (textBg != -1) {
                    setBackgroundResource(textBg)
                }
                // Only the first char is kept: the name "Alice" shows "A", and an empty name shows
                // an empty caption.
                binding.captionText.text = if (name.isEmpty()) "" else name.substring(0, 1)
            } else {
                binding.captionText.visibility = GONE
                binding.imageView.visibility = VISIBLE
                // Arguments win when both are set, otherwise the XML pair is used when both are
                // set, otherwise the bundled default image serves as both placeholders. A pair
                // with only one id set falls through to the next option.
                if (defaultId != -1 && errorId != -1) {
                    binding.imageView.bind(url, defaultId, errorId)

                } else if (this.defaultId != -1 && this.errorId != -1) {
                    binding.imageView.bind(url, this.defaultId, this.errorId)
                } else {
                    binding.imageView.bind(
                        url,
                        R.drawable.img_default_image,
                        R.drawable.img_default_image
                    )
                }
                // Clears any text background left by the empty-URL branch, so the image has no
                // background behind it.
                setBackgroundResource(0)
            }

        } catch (e: Exception) {


        }

    }

    /**
     * Leaves neither child visible and shows defaultBg only if that attribute was given; a later
     * bind makes one child visible again.
     */
    fun initView() {
        binding.captionText.visibility = GONE
        binding.imageView.visibility = GONE
        if (defaultBg != -1) {
            setBackgroundResource(defaultBg)
        }
    }

}
