/*
 * Loads remote images into a rounded recycling image view in two ways. bind uses Glide when
 * defaultImage is set; otherwise it uses the inherited NetImg loader with a 300 ms cross-fade.
 * bindDistinctUntilChanged skips a repeat of the last URL, records the URL in lastUrl and only
 * preloads with Glide. CrossFadeRequestListener then sets the drawable only if lastUrl still
 * matches, so results for superseded URLs are dropped.
 */
package cc.prinoza.starcrowd.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.syronix.design.widget.RoundRecyclingImageView

open class ExtendRoundRecyclingImageView : RoundRecyclingImageView {

    private val drawableCrossFadeFactory: DrawableCrossFadeFactory by lazy {
        DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
    }

    var defaultImage: Drawable? = null

    /**
     * Written only by bindDistinctUntilChanged and read by CrossFadeRequestListener; bind leaves
     * it unchanged.
     */
    internal var lastUrl: String? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(
        url: String?,
        defResId: Int,
        cacheGroup: Int,
        transformer: BitmapTransformation?,
        callback: RecyclingImageView.BindCallback?,
        timeoutValue: Int
    ) {
        // With no netImg, nothing loads and the callback is never called.
        if (netImg != null) {
            callback?.let {
                netImg.bindCallback(BindCallbackAdapter(callback, this))
            }
            if (defaultImage != null) {
                // On this path defaultImage is both placeholder and error image, and defResId,
                // cacheGroup and transformer go unused.
                Glide.with(this.context).asDrawable().load(url).placeholder(defaultImage).error(defaultImage)
                    .centerCrop().listener(BindRequestListener(callback, this)).into(this)
            } else {
                // Here cacheGroup is passed as the error resource.
                netImg.load(url).placeholder(defResId).error(cacheGroup).transformer(transformer)
                    .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                    .into(this, null)
            }
        }
    }

    fun bindDistinctUntilChanged(url: String?) {
        bindDistinctUntilChanged(url, 0, 0, null)
    }

    fun bindDistinctUntilChanged(url: String?, defResId: Int = 0, cacheGroup: Int = 0, callback: RecyclingImageView.BindCallback? = null, isFitTop: Boolean? = false) {
        // Glide.with rejects a destroyed Activity, so the method returns here for a finishing or
        // destroyed host without calling the callback.
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        if (context is Activity && (context as Activity).isDestroyed) {
            return
        }
        if (url.isNullOrEmpty()) {
            logDebugMessage(this, "bindDebounce url is nullOrEmpty")
            callback?.onError(this)
            return
        }
        // A repeat of lastUrl reports onError and starts no load, even though the earlier load may
        // still succeed.
        if (TextUtils.equals(url, lastUrl)) {
            callback?.onError(this)
            return
        }
        lastUrl = url
        // preload has no view target, so the image reaches this view only through
        // CrossFadeRequestListener.
        Glide.with(this.context).asDrawable().load(url).placeholder(defResId).error(cacheGroup).centerCrop()
            .listener(CrossFadeRequestListener(callback, this, isFitTop)).preload()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Exceptions from the superclass draw are swallowed, so that frame is cut short
            // instead of crashing the app.
            super.onDraw(canvas)
        } catch (ignored: Exception) {
        }
    }

}
