/*
 * Decides from a member type or a style type which VIP styling a view gets, and applies it: text
 * and background colors, an avatar frame loaded with Glide, a foreground frame, and a row of tag
 * images. Every type check builds on isVip, which treats null as 0, so trial and expired members
 * also count as VIP there. On the non-VIP or plain path, each view method clears the old state, so
 * it can be called again on a reused view. Pixel sizes come from dp, which rounds to the nearest
 * pixel.
 */
package vip

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.common.Picture
import cc.prinoza.starcrowd.common.network.common.VipTag
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * VIP 类型判断与 VIP 样式（名字颜色、头像框、标签）。
 * 类型：0 非会员，1 会员，2 试用会员，3 已过期会员；名称/头像样式类型 0 为普通样式。
 */
object ViewUtils {

    private const val TYPE_TRIAL = 2
    private const val TYPE_EXPIRED = 3

    /**
     * Any positive type counts, including 2 (trial) and 3 (expired); null, 0 and negative numbers
     * do not.
     */
    fun isVip(type: Int?): Boolean = (type ?: 0) > 0

    fun isVipType(type: Int?): Boolean = isVip(type)

    /**
     * Compares exactly, so null or any other number is not a trial.
     */
    fun isTrialVip(type: Int?): Boolean = type == TYPE_TRIAL

    fun isExpiredVip(type: Int?): Boolean = type == TYPE_EXPIRED

    /** 当前有效的会员（含试用） */
    fun isVipLevelAllowed(type: Int?): Boolean = isVip(type) && !isExpiredVip(type)

    /** 非会员、试用或过期时可按商品购买 */
    fun canBuyBySpu(type: Int?): Boolean = !isVip(type) || isTrialVip(type) || isExpiredVip(type)

    /** 正式会员可按商品续费 */
    fun canRenewBySpu(type: Int?): Boolean = isVip(type) && !isTrialVip(type) && !isExpiredVip(type)

    /**
     * Any nonzero style type, including a negative one, is a named style.
     */
    fun isPlainType(specType: Int): Boolean = specType == 0

    fun isNamedType(specType: Int): Boolean = !isPlainType(specType)

    /** 会员用 colorRes，其余用正文颜色 */
    fun setTextColorByVipType(textView: TextView, vipType: Int, colorRes: Int) {
        // Because isVip accepts any positive type, an expired member (3) still gets colorRes here.
        val res = if (isVip(vipType)) colorRes else R.color.main_text
        textView.setTextColor(ContextCompat.getColor(textView.context, res))
    }

    fun setVipTextColor(textView: TextView, vipType: Int, colorRes: Int) = setTextColorByVipType(textView, vipType, colorRes)

    fun setVipNameColor(textView: TextView, vipType: Int, colorRes: Int) = setTextColorByVipType(textView, vipType, colorRes)

    fun applyVip(textView: TextView, vipType: Int, colorRes: Int) = setTextColorByVipType(textView, vipType, colorRes)

    /** 会员时标题底色用 colorRes，否则去掉底色 */
    fun applyBackgroundVip(view: View, vipType: Int, colorRes: Int) {
        // Setting background to null drops the whole drawable, not just a color, so a non-member
        // loses any background the view had.
        if (isVip(vipType)) view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes)) else view.background = null
    }

    /** 普通样式用 colorRes，特殊样式用会员色 */
    fun applyTextColor(textView: TextView, specType: Int, colorRes: Int) {
        // This keys on the style type rather than the member type: a plain style keeps the
        // caller's color, and every other style gets purple_500.
        val res = if (isPlainType(specType)) colorRes else R.color.purple_500
        textView.setTextColor(ContextCompat.getColor(textView.context, res))
    }

    /** 会员的头像框画到 view 上（叠在 cover 头像之上，cover 不动），非会员清掉 */
    fun loadAvatarFrame(view: ImageView, vipType: Int, frames: List<Picture>?, cover: ImageView?, sizeDp: Int) {
        val target = view
        // Only the first frame is used; a null list, an empty list or an empty url all take the
        // clearing path.
        val url = frames?.firstOrNull()?.url
        if (!isVip(vipType) || url.isNullOrEmpty()) {
            // Clearing the request first stops a load still in flight from setting an old frame
            // after the drawable is emptied.
            Glide.with(target).clear(target)
            target.setImageDrawable(null)
            return
        }
        // Only this path changes visibility; the clearing path leaves it as it was.
        target.visibility = View.VISIBLE
        val size = dp(view.context, sizeDp.toFloat())
        // override(size) asks Glide for a square image of size pixels, e.g. 40dp at density 2.0
        // gives 80 by 80.
        Glide.with(target).load(url).override(size).into(target)
    }

    fun setAvatarFrame(view: ImageView, vipType: Int, frames: List<Picture>?, cover: ImageView?, sizeDp: Int) =
        loadAvatarFrame(view, vipType, frames, cover, sizeDp)

    /** 特殊头像样式的框作为前景叠在头像上 */
    fun loadPictures(view: View, specType: Int, pictures: List<Picture>?) {
        val url = pictures?.firstOrNull()?.url
        if (isPlainType(specType) || url.isNullOrEmpty()) {
            // A fresh target over the same view lets Glide find and cancel the request the view
            // already holds, and its onResourceCleared empties the foreground.
            Glide.with(view).clear(foregroundTarget(view))
            view.foreground = null
            return
        }
        Glide.with(view).load(url).into(foregroundTarget(view))
    }

    /**
     * Each call builds a new target, which writes the loaded drawable to the view's foreground
     * rather than to an image.
     */
    private fun foregroundTarget(view: View) = object : CustomViewTarget<View, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.foreground = resource
        }

        // A failed load leaves whatever foreground the view already had.
        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {
            view.foreground = null
        }
    }

    /** 名称样式的标签图，高 heightDp，间距 marginDp */
    fun layoutTags(container: ViewGroup, specType: Int, tags: List<VipTag>?, context: Context, heightDp: Float, marginDp: Float, owner: View) {
        // A plain style passes null, so the container is emptied and hidden.
        addTags(container, if (isPlainType(specType)) null else tags, context, heightDp, marginDp)
    }

    /** 会员的标签图 */
    fun showVipTags(container: ViewGroup, vipType: Int, tags: List<VipTag>?, context: Context, heightDp: Float, marginDp: Float) {
        addTags(container, if (isVip(vipType)) tags else null, context, heightDp, marginDp)
    }

    private fun addTags(container: ViewGroup, tags: List<VipTag>?, context: Context, heightDp: Float, marginDp: Float) {
        // Removing the old tag views first keeps repeated calls from stacking images.
        container.removeAllViews()
        // Each tag gives at most its first image, and images with an empty url are dropped.
        val pictures = tags.orEmpty().mapNotNull { it.imageList?.firstOrNull() }.filter { it.url.isNotEmpty() }
        container.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        val height = dp(context, heightDp)
        for (picture in pictures) {
            // The width keeps the picture's aspect ratio at the fixed height. For example, 48 px
            // high for a 120 by 40 picture gives 48 * 120 / 40 = 144 px; a picture height of 0 or
            // less gives a square.
            val width = if (picture.height > 0) height * picture.width / picture.height else height
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            val params = ViewGroup.MarginLayoutParams(width, height)
            // The end margin is added after every image, the last one included.
            params.marginEnd = dp(context, marginDp)
            container.addView(image, params)
            Glide.with(image).load(picture.url).into(image)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 4.5
     * + 0.5 = 5 px.
     */
    private fun dp(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
