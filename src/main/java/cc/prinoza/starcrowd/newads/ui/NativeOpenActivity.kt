/*
 * Shows a cached native ad from the Google Mobile Ads SDK full screen and reports its lifecycle to
 * a caller-supplied FullScreenContentCallback. The caller first hands the callback and ad cache to
 * the companion's show, then starts the activity through createIntent. onCreate reads that shared
 * static state, binds the ad's assets into the NativeAdView and reports shown or failed. onDestroy
 * destroys the ad, reports dismissal and clears the static state, so show must run again before
 * each launch.
 */
package cc.prinoza.starcrowd.newads.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.BaseAdService
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui.binding.NativeAdBinding

class NativeOpenActivity : FragmentActivity() {

    // 声明一个 NativeAdBinding 类型的变量
    private lateinit var binding: NativeAdBinding


    private var nativeAd: NativeAd? = null

    /**
     * Fixes the orientation to portrait, except on API 26, where it is left unspecified.
     */
    private fun lockPortrait() {
        // On API 26 the setRequestedOrientation override below returns early, so this assignment
        // changes nothing there.
        requestedOrientation = if (Build.VERSION.SDK_INT == 26) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad and hides views whose
     * asset is null. Registration and setNativeAd let the SDK attach the ad to these views.
     */
    private fun bindNativeAd(ad: NativeAd) {
        val nativeAdView: NativeAdView = binding.containerReal

        // 设置 Media View 元素
        nativeAdView.mediaView = binding.layoutMedia
        // 设置 Headline 元素
        nativeAdView.headlineView = binding.bodyText
        // 设置 Subtitle 元素
        nativeAdView.bodyView = binding.additionalTitle
        // 设置 Call To Action Button 元素
        nativeAdView.callToActionView = binding.textCta
        // 设置 Icon 元素
        nativeAdView.iconView = binding.textLabel
        // 设置 Caption 元素
        nativeAdView.priceView = binding.phoneView
        // 设置 Ratting Bar 元素
        nativeAdView.starRatingView = binding.ratingBar
        // 设置 Advertiser 元素
        nativeAdView.storeView = binding.textContent
        // 设置 Primary Text 元素
        nativeAdView.advertiserView = binding.additionalBody
        // 设置 Headline 文本
        binding.bodyText.text = ad.headline

        // 设置 Media 内容
        ad.mediaContent?.let { binding.layoutMedia.setMediaContent(it) }

        // Subtitle 需要动态判断
        if (ad.body == null) {
            // INVISIBLE keeps the view's space, so the layout does not shift when an asset is
            // missing.
            binding.additionalTitle.visibility = View.INVISIBLE
        } else {
            binding.additionalTitle.visibility = View.VISIBLE
            binding.additionalTitle.text = ad.body
        }

        // Call To Action Button 需要动态判断
        if (ad.callToAction == null) {
            binding.textCta.visibility = View.INVISIBLE
        } else {
            binding.textCta.visibility = View.VISIBLE
            binding.textCta.text = ad.callToAction
        }

        // Icon 图片需要动态判断
        if (ad.icon == null) {
            // Unlike the other assets, a missing icon uses GONE, so its space collapses.
            binding.textLabel.visibility = View.GONE
        } else {
            binding.textLabel.setImageDrawable(ad.icon?.drawable)
            binding.textLabel.visibility = View.VISIBLE
        }

        // Caption 需要动态判断
        if (ad.price == null) {
            binding.phoneView.visibility = View.INVISIBLE
        } else {
            binding.phoneView.visibility = View.VISIBLE
            binding.phoneView.text = ad.price
        }

        // Advertiser 需要动态判断
        if (ad.store == null) {
            binding.textContent.visibility = View.INVISIBLE
        } else {
            binding.textContent.visibility = View.VISIBLE
            binding.textContent.text = ad.store
        }

        // Ratting Bar 需要动态判断
        if (ad.starRating == null) {
            binding.ratingBar.visibility = View.INVISIBLE
        } else {
            // The null check above makes the !! safe here, and the Double rating is converted to
            // Float for the RatingBar.
            binding.ratingBar.rating = ad.starRating!!.toFloat()
            binding.ratingBar.visibility = View.VISIBLE
        }

        // Primary Text 需要动态判断
        if (ad.advertiser == null) {
            binding.additionalBody.visibility = View.INVISIBLE
        } else {
            binding.additionalBody.text = ad.advertiser
            binding.additionalBody.visibility = View.VISIBLE
        }

        // 将广告绑定到视图
        nativeAdView.setNativeAd(ad)
        // 视频监听器
        val mediaContent: MediaContent? = ad.mediaContent
        // Null when the ad has no media content, which sends it to the log branch below.
        val vc: VideoController? = mediaContent?.videoController

        // 视频播放结束后暂停
        if (mediaContent != null && vc != null && mediaContent.hasVideoContent()) {
            // The callback keeps the MediaContent so that it can reach the video controller when
            // playback ends.
            vc.videoLifecycleCallbacks = VideoPauseCallback(mediaContent)
        } else {
            logDebugMessage("Video status: Ad does not contain a video asset.")
        }
    }

    /**
     * The zero transition removes the exit animation, and any exception from it is ignored so that
     * finishing still completes.
     */
    override fun finish() {
        super.finish()
        try {
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * lockPortrait runs before super.onCreate so the orientation is requested before the window is
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lockPortrait()
        super.onCreate(savedInstanceState)
        binding = NativeAdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clearing the translucent flag and drawing system bar backgrounds lets the status and
        // navigation bar colours below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 布局延伸到状态栏下方
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 透明状态栏
        window?.statusBarColor = Color.TRANSPARENT
        // 底部导航栏
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.ads_theme_msk_bottom)

        val cache = adCache
        // The cache is null if show was never called or clear already ran. The page then closes
        // and reports a failure with nullAdError.
        if (cache == null) {
            // 没有广告缓存，结束此页面
            this.finish()
            fullScreenCallback?.onAdFailedToShowFullScreenContent(BaseAdService.nullAdError)
            return
        }
        // Kept so onDestroy can log the ad source and destroy the ad.
        nativeAd = cache.ad
        bindNativeAd(cache.ad)

        logDebugMessage("原生广告页面显示")
        fullScreenCallback?.onAdShowedFullScreenContent()
        // Both the close text and textTitle close the page, and textTitle starts hidden.
        binding.closeText.setOnClickListener {
            finish()
        }
        binding.textTitle.setOnClickListener {
            finish()
        }
        // 默认隐藏
        binding.textTitle.visibility = View.GONE
    }

    /**
     * The ad is destroyed and dismissal reported before clear wipes the callback, so the callback
     * is still set when it is called.
     */
    override fun onDestroy() {
        logDebugMessage("NativeOpenActivity___    广告页面退出  source = ${nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName}")
        nativeAd?.destroy()
        fullScreenCallback?.onAdDismissedFullScreenContent()
        clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The static state is shared between show and the activity instance. It holds one ad at a
         * time, so a second show before launch replaces the first.
         */
        private var adCache: AdCache<NativeAd>? = null
        private var fullScreenCallback: FullScreenContentCallback? = null

        fun show(
            adsFullScreenContentCallback: FullScreenContentCallback,
            adCache: AdCache<NativeAd>
        ) {
            fullScreenCallback = adsFullScreenContentCallback
            this.adCache = adCache
        }

        fun clear() {
            fullScreenCallback = null
            adCache = null
        }

        /**
         * The intent carries no extras; the ad reaches the activity only through the static state
         * set by show.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NativeOpenActivity::class.java)
        }
    }

    /**
     * Pauses the video controller when the video ends and ignores any exception from the pause.
     */
    private class VideoPauseCallback(private val mc: MediaContent) :
        VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            try {
                mc.videoController.pause()
            } catch (e: Exception) {
            }
            super.onVideoEnd()
        }
    }

    /**
     * On API 26 every orientation request is dropped, including the one from lockPortrait.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == 26) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Back does nothing, so the page closes only through the close views or finish.
     */
    override fun onBackPressed() {
    }
}
