/*
 * Builds AdsReporter.Report request parameters for each ad load path, reports impressions for
 * cached ads, and shows toast diagnostics only in QA builds. reportAdImpression checks the
 * concrete SDK class of the cached ad to pick its unit id and numeric type. It then derives a
 * request id and adapter source details from the response info and passes them to
 * RewardAdReporter. Toasts go through one main-looper handler, so any thread can call showToast.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ads.report.AdsReporter
import app.auth.UserSession
import cc.prinoza.starcrowd.ads.constants.ADSPreference
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ads.utils.RewardAdReporter
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkAdsViewReport
import cc.prinoza.starcrowd.newads.cache.AdCache
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

object AdLoadTracker {

    /**
     * Shared by every toast; posting to it lets showToast be called from background threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 构建统一的请求参数
     */
    private fun buildRequestParams(pid: String, type: Int, requestSource: String): AdsReporter.Report = AdsReporter.Report().apply {
        // Only pid, adsType and requestSource are set; every create*Params factory below goes
        // through here with its own fixed type code.
        this.pid = pid
        this.adsType = type
        this.requestSource = requestSource
    }

    /**
     * 上报广告展示事件
     */
    fun <ADT> reportAdImpression(adCache : AdCache<ADT>, loadTime:Long =  0L) {
        // Ad classes outside the four listed return early, so nothing is reported. Native ads use
        // the configured native unit id, or an empty string when that is null. For example, a
        // RewardedAd yields type 3L and its own adUnitId.
        val (adUnitId, adsType, responseInfo) = when (val ad = adCache.ad) {
            is InterstitialAd -> Triple(ad.adUnitId, 2L, ad.responseInfo)
            is AppOpenAd -> Triple(ad.adUnitId, 1L, ad.responseInfo)
            is RewardedAd -> Triple(ad.adUnitId, 3L, ad.responseInfo)
            is NativeAd -> Triple(ADSConfigManager.nativeAdUnitId ?: "", 4L, ad.responseInfo)
            else -> return
        }

        // Joins a literal 2, the response id, the user id and the current epoch seconds. A null
        // responseInfo puts the text null into the id. For example, response id abc, uid 42 and
        // 5500 ms give 2abc425.
        val requestId =  "2${responseInfo?.responseId}${UserSession.getUid()}${System.currentTimeMillis() / 1000}"
        // Both source fields stay null if the response info or its loaded adapter info is null.
        val adSourceName  = responseInfo?.loadedAdapterResponseInfo?.adSourceName
        val adSourceId  = responseInfo?.loadedAdapterResponseInfo?.adSourceId


        // The pid comes from the cache entry's report, not from the ad object.
        val input = SoulTalkAdsViewReport.Input.buildInput(
            adUnitId,
            adSourceId,
            adSourceName,
            adsType,
            adCache.report.pid,
            requestId,
            loadTime,
        )

        // 上报广告展示事件
        RewardAdReporter.reportView(input!!)
    }

    /**
     * 显示 Toast（仅 QA 构建）
     */
    fun showToast(msg: String) {
        // Outside QA builds the message is dropped.
        if (CustomApplication.isQaBuild()) {
            mainHandler.post { showToastNow(msg) }
        }
    }

    /**
     * 显示距离上次插屏广告关闭的时间间隔（仅QA构建）
     */
    fun logInterstitialCloseInterval() {
        if (CustomApplication.isQaBuild()) {
            val now = System.currentTimeMillis()
            val lastCloseTime = ADSPreference.INTER_AD_CLOSE_TIME.get<Long>()
            // Dividing milliseconds by 1000.0f gives fractional seconds; for example, now 125000
            // and last close 120500 give 4.5.
            val interval = (now - lastCloseTime) / 1000.0f
            showToast("距离上次插屏广告关闭时间:$interval")
        }
    }

    /** 预加载参数 */
    @JvmOverloads
    fun createPreloadParams(pid: String = "", requestSource: String = "preload") = buildRequestParams(pid, 2, requestSource)

    /**
     * 备用预加载参数
     */
    @JvmOverloads
    fun createBackupPreloadParams(pid: String = "", requestSource: String = "preload") = buildRequestParams(pid, 5, requestSource)


    /**
     * Start-load uses type code 4; the preload factories use 1 for primary, 2 for regular and 5
     * for backup.
     */
    fun createStartLoadParams(pid: String = "", requestSource: String = "startload") = buildRequestParams(pid, 4, requestSource)

    @JvmOverloads
    fun createPrimaryPreloadParams(pid: String = "", requestSource: String = "preload") = buildRequestParams(pid, 1, requestSource)

    private fun showToastNow(msg: String) {
        // Uses the application context, so the toast does not depend on any Activity.
        Toast.makeText(CustomApplication.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }
}
