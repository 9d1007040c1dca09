/*
 * Shows a full-screen guide page with a tiled star image while a hot-start ad scene shows its ad,
 * and closes it when the ad scene calls back. launch starts the page with the ad flag. onCreate
 * styles the window, inflates the layout through setupLayout, then sets up the views, which runs
 * the ad. onDestroy stops the animator and cancels the ad scene.
 */
package cc.prinoza.starcrowd.ui.ad

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.utils.NotchUtil
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.HotStartAdScene
import cc.prinoza.starcrowd.ui.homechat.impl.ChatViewAnimator
import cc.prinoza.starcrowd.utils.StatusBarHelper
import util.ActivityHelper
import util.DeviceSupport

class InterstitialGuideActivity : FragmentActivity() {

    private var imageView: ImageView? = null
    private var animator: ValueAnimator? = null

    private val adScene = HotStartAdScene()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setupLayout(this, R.layout.activity_interstitial_guide, R.id.roots)
        setupViews()
    }

    private fun setupWindow() {
        ActivityHelper.setColor(this, ContextCompat.getColor(this, R.color.white))
        ActivityHelper.setLightMode(this)

        StatusBarHelper(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun setupViews() {
        imageView = findViewById(R.id.filled_star)
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.fill)

        val drawable: BitmapDrawable = BitmapDrawable(resources, bitmap)
        // Tiling in both directions repeats the bitmap to fill the view's bounds instead of
        // stretching it as the width changes.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        imageView?.setImageDrawable(drawable)
        // The animator is created only after the view has been laid out, so animator stays null
        // until this posted block runs.
        imageView?.post {
            // 创建动画对象
            animator = ChatViewAnimator.animateWidthProgress(imageView)
        }

        // A missing extra reads as true, so only an explicit false closes the page without showing
        // an ad.
        if (!intent.getBooleanExtra(CAN_SHOW_AD, true)) {
            finish()
            return
        }

        adScene.showAd {
            // The callback can arrive after the page is already closing or destroyed; this check
            // avoids calling finish on it again.
            if (!isFinishing && !isDestroyed) {
                logDebugMessage("InterstitialGuideActivity finish")
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        animator?.cancel()
        adScene.cancel()
    }

    /**
     * Without a call to super, back does nothing; the page closes only through the ad callback or
     * the flag check.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    companion object {

        private const val CAN_SHOW_AD = "CAN_SHOW_AD"

        fun launch(activity: Activity?, canShowAd: Boolean) {
            // A null activity launches nothing.
            val host = activity ?: return
            val intent = Intent(host, InterstitialGuideActivity::class.java).apply {
                putExtra(CAN_SHOW_AD, canShowAd)
            }
            host.startActivity(intent)
        }

        fun setupLayout(activity: Activity, contentLayoutId: Int, rootLayoutId: Int) {
            try {
                //沉浸式状态栏设置
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // layoutInDisplayCutoutMode = 1: 允许内容延伸到刘海区域
                    val layoutParams = activity.window.attributes
                    // If this reflective write throws, the catch below swallows it and
                    // setContentView is skipped as well.
                    layoutParams.javaClass.getField("layoutInDisplayCutoutMode").set(layoutParams, 1)
                    activity.window.attributes = layoutParams
                }

                activity.setContentView(contentLayoutId)
                if (DeviceSupport.isNotchDevice()) {
                    // 适配刘海屏，获取刘海屏的高
                    if (NotchUtil.hasNotch(activity) && NotchUtil.hasDisplayNotchSetting(activity)) {
                        val rootView: View = activity.findViewById(rootLayoutId)
                        // Only margin layout params can take the extra top margin, so other kinds
                        // leave the layout unshifted.
                        if (rootView.layoutParams !is ViewGroup.MarginLayoutParams) {
                            return
                        }

                        val params: ViewGroup.MarginLayoutParams =
                            rootView.layoutParams as ViewGroup.MarginLayoutParams
                        // Element 1 of the notch size is added to the existing margin, for example
                        // 16 plus 80 gives 96, so each call shifts the root further down.
                        params.topMargin += NotchUtil.getNotchSize(activity)[1]
                        rootView.layoutParams = params
                    }
                }
            } catch (t: Throwable) {
            }
        }

    }
}
