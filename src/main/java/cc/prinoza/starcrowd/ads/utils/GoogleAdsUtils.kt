/*
 * Runs the consent flow and, once ads may be requested, starts the Mobile Ads SDK a single time
 * and later preloads an interstitial. gatherConsent clears the `initialized` flag, writes fixed
 * consent values into each mediation SDK, then asks ConsentManager for consent. Its callback calls
 * initAdmob only when canRequestAds() is true. initAdmob uses the atomic flag so initialization
 * starts once per gatherConsent call. When the SDK reports back, it records the timing, posts true
 * to initStatus and, three seconds later on the main thread, preloads an interstitial if an
 * effective ads config exists.
 */
package cc.prinoza.starcrowd.ads.utils

import app.ads.AdLoadTracker
import app.ads.report.AdsReporter
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.FormError
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import devices.DeviceConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
import privacy.DataUseConsent
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.ConsentOptions

object GoogleAdsUtils {
    /**
     * Set to true by the first initAdmob call and back to false by each gatherConsent, so a new
     * consent pass can initialize again.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Receives true when MobileAds.initialize reports completion; nothing in this code posts
     * false.
     */
    val initStatus = MutableLiveData<Boolean>()

    fun gatherConsent(activity: Activity) {
        try {
            // Clearing the flag lets the coming consent callback start initialization; the
            // previous value is discarded.
            initialized.getAndSet(false)
            // The consent values are written before the form is requested, so they are in place
            // whatever the form returns.
            applyConsentSettings()
            val consentManager = ConsentManager.getInstance(CustomApplication.getApplication())
            consentManager.requestConsent(activity) { error ->
                handleConsentResult(consentManager, error)
            }
        } catch (ex: Throwable){}
    }

    private fun handleConsentResult(consentManager: ConsentManager, formError: FormError?) {
        logDebugMessage("ad____log____ code = ${formError?.errorCode} message = ${formError?.message} can = ${consentManager.canRequestAds()}")
        // A form error does not block initialization on its own; only canRequestAds() decides.
        if (consentManager.canRequestAds()) {
            initAdmob()
        }
    }

    private fun initAdmob() {
        // getAndSet returns the old value, so the first caller sees false and goes on, and every
        // later caller sees true and returns.
        val initialized = initialized.getAndSet(true)
        if (initialized) return
        // Test device ids are set before initialize so they apply to the first ad requests.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(DeviceConfig.TestDevices.ids()).build()
        MobileAds.setRequestConfiguration(configuration)
        val startTime = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(CustomApplication.getApplication()) { status ->
                status.adapterStatusMap.forEach {
                    logDebugMessage("adapterClass = ${it.key} description = ${it.value.description} latency = ${it.value.latency} status = ${it.value.initializationState.name}")
                }
                MBridgeSDKFactory.getMBridgeSDK().run {
                    setDoNotTrackStatus(false)
                }
                // The measured span runs from just before the coroutine launch to the completion
                // callback, so it includes dispatch time as well as SDK setup.
                AdsReporter.reportTiming(startTime, System.currentTimeMillis())
                initStatus.setValue(true)
                // The config is checked when the delayed task runs, not when it is posted, so a
                // config that arrives within the 3000 ms still triggers the preload.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (ADSConfigManager.effectiveAdsConfig != null) {
                        logDebugMessage("preLoadInterstitial")
                        preloadInterstitial()
                    }
                }, 3000)
            }
        }
    }

    private fun preloadInterstitial() {
        logDebugMessage("preLoadAd")
        InterAdStrategy.requestAd(AdLoadTracker.createPreloadParams("", "startload"))
    }

    /**
     * 存放所有渠道的GDPR初始化代码
     */
    private fun applyConsentSettings() {
        // Each value below is a fixed constant; none of them is read from the ConsentManager
        // result.
        MBridgeSDKFactory.getMBridgeSDK().run {
            val app = CustomApplication.getApplication()
            setConsentStatus(app, 1)
        }
        AppLovinPrivacySettings.setHasUserConsent(true, CustomApplication.getApplication())
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, CustomApplication.getApplication())
        AppLovinPrivacySettings.setDoNotSell(true, CustomApplication.getApplication())
        MetaData(CustomApplication.getApplication()).apply {
            set("gdpr.consent", true)
            commit()
        }
        MetaData(CustomApplication.getApplication()).apply {
            set("privacy.consent", true)
            commit()
        }
        BigoAdSdk.setUserConsent(CustomApplication.getApplication(), ConsentOptions.GDPR, true)
        BigoAdSdk.setUserConsent(CustomApplication.getApplication(), ConsentOptions.CCPA, true)
        IronSource.setConsent(true)
        IronSource.setMetaData("do_not_sell", "true")
        InneractiveAdManager.setGdprConsent(true)
        InneractiveAdManager.setGdprConsentString("myGdprConsentString")
        InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
        // If a put throws JSONException, the error is printed and updateGDPRConsent still runs
        // with whatever keys were added.
        val inMobiConsent = JSONObject()
        try {
            inMobiConsent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            inMobiConsent.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiConsent.updateGDPRConsent(inMobiConsent)
        // The GDPR and CCPA objects are registered separately, each through its own
        // DataUseConsent.add call.
        val GDPR_consent: GDPR = GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL)
        DataUseConsent.add(CustomApplication.getApplication(), GDPR_consent)
        val CCPA_consent: CCPA = CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE)
        DataUseConsent.add(CustomApplication.getApplication(), CCPA_consent)
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
        VunglePrivacySettings.setCCPAStatus(true)
    }

}
