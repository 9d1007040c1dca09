/*
 * Debug action that loads an app-open ad for the unit id in ADSConfigManager through a new
 * OpenAdService and shows it once loading succeeds. Control runs invoke → loadAd2 → onAdLoaded →
 * showAd → cp. On success cp toasts the adapter name of the shown ad, and a failed show or load
 * each get their own toast.
 */
package cc.prinoza.starcrowd.debug

import app.ads.report.AdsReporter
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.service.OpenAdService
import cc.prinoza.starcrowd.utils.ToastUtil
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

object OpenAdClickAction : Function2<DebugNewItemData, Int, Unit> {
    override fun invoke(p1: DebugNewItemData, p2: Int) {
        // A null app-open unit id means no load, no show and no toast.
        ADSConfigManager.appOpenAdUnitId?.let{ adKey->
            val openAdService = OpenAdService()
            // responseInfo is reached with safe calls, so a null adCache or ad still reaches
            // getAdapterSimpleName, as null.
            val cp = {isSuccess: Boolean, adCache: AdCache<AppOpenAd>? ->

                if (isSuccess){
                    ToastUtil.INSTANCE.showMessage("开屏广告成功，${AdsReporter.getAdapterSimpleName(adCache?.ad?.responseInfo)}")
                }else{
                    ToastUtil.INSTANCE.showMessage("开屏广告展示失败！")
                }
            }
            openAdService.loadAd2(adKey, AdsReporter.Report(), object : AdLoadCallback<AdCache<AppOpenAd>>() {
                override fun onAdLoaded(p0: AdCache<AppOpenAd>) {
                    super.onAdLoaded(p0)
                    // The show uses the same service instance and key as the load and happens only
                    // after onAdLoaded.
                    openAdService.showAd(adKey, cp )
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    ToastUtil.INSTANCE.showMessage("开屏广告加载失败！")
                }
            })

        }
    }
}
