/*
 * Debug action that only loads an interstitial for the configured unit id and reports the load
 * result as a toast, without showing the ad. Each click builds its own InterstitialAdService and
 * starts a fresh load. The AdCache handed to onAdLoaded is not kept anywhere.
 */
package cc.prinoza.starcrowd.debug

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.InterstitialAdService
import cc.prinoza.starcrowd.utils.ToastUtil
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdTestAction : Function2<DebugNewItemData, Int, Unit> {
    override fun invoke(p1: DebugNewItemData, p2: Int) {
        // A null unit id skips the load silently.
        ADSConfigManager.interAdUnitId?.let{ adKey->
            val interstitialAdService = InterstitialAdService()
            interstitialAdService.loadAd2(adKey, AdsReporter.Report(), object : AdLoadCallback<AdCache<InterstitialAd>>() {
                override fun onAdLoaded(p0: AdCache<InterstitialAd>) {
                    super.onAdLoaded(p0)
                    ToastUtil.INSTANCE.showMessage("插屏广告加载成功")
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    ToastUtil.INSTANCE.showMessage("插屏广告加载失败")
                }
            })

        }
    }
}
