package cc.prinoza.starcrowd.base

import com.syronix.hybrid.HybridWebViewSdk

/**
 * The app's settings for the hybrid web container: pages are inspectable in QA builds only.
 */
class HybridSdkConfig : HybridWebViewSdk.Config {
    override fun isWebContentsDebuggingEnabled(): Boolean = CustomApplication.isQaBuild()
}
