/*
 * Debug action that loads a rewarded ad for the configured unit id with a new RewardAdService and
 * shows it as soon as the load succeeds. Control runs invoke → loadAd2 → onAdLoaded → showAd → cp.
 * The cp callback turns the show outcome into a toast with the adapter name or a failure message.
 * A failed load toasts separately.
 */
package cc.prinoza.starcrowd.debug

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.RewardAdService
import cc.prinoza.starcrowd.utils.ToastUtil
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

object RewardAdClickAction : Function2<DebugNewItemData, Int, Unit> {
    override fun invoke(p1: DebugNewItemData, p2: Int) {
        // Without a rewarded unit id the click has no effect.
        ADSConfigManager.rewardAdUnitId?.let{ adKey->
            val rewardAdService = RewardAdService()
            // currentAd may be null; the safe calls pass a null responseInfo to
            // getAdapterSimpleName rather than throwing.
            val cp = {isSuccess: Boolean, currentAd: AdCache<RewardedAd>? ->

                if (isSuccess){
                    ToastUtil.INSTANCE.showMessage("激励广告成功，${AdsReporter.getAdapterSimpleName(currentAd?.ad?.responseInfo)}")
                }else{
                    ToastUtil.INSTANCE.showMessage("激励广告展示失败！")
                }
            }
            rewardAdService.loadAd2(adKey, AdsReporter.Report(), object : AdLoadCallback<AdCache<RewardedAd>>() {
                override fun onAdLoaded(p0: AdCache<RewardedAd>) {
                    super.onAdLoaded(p0)
                    // Only a successful load leads here, and the show goes to the same service
                    // instance and key that loaded.
                    rewardAdService.showAd(adKey, cp )
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    ToastUtil.INSTANCE.showMessage("激励广告加载失败！")
                }
            })

        }
    }
}
