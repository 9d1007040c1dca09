package cc.prinoza.starcrowd.hybrid

import android.app.Activity
import android.app.Application
import com.baidu.homework.activity.web.actions.WebAction
import androidx.test.core.app.ApplicationProvider
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.page.activity.BaseCacheHybridActivity
import hybridprovider.HybridConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A page opens in its screen; its action calls go through the bridge to the registered action and back to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBridgeDispatchTest {

    @Test
    fun pageActionReachesItsActionAndAnswersThePage() {
        AppActions()
        val url = "http://127.0.0.1/static/hy/fe-melvaza-base/page/vip/index.html"
        val intent = BaseCacheHybridActivity.f_2(ApplicationProvider.getApplicationContext(),
            BaseCacheHybridActivity::class.java).t(url).a()
        val activity = Robolectric.buildActivity(BaseCacheHybridActivity::class.java, intent).setup().get()
        val webView = activity.B0()
        assertEquals(url, shadowOf(webView.view).lastLoadedUrl)
        val bridge = shadowOf(webView.view).getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge

        bridge.invoke("getNotificationStatus", "{}", "onStatus")
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:onStatus&&onStatus({\"status\":1});void(0);",
            shadowOf(webView.view).lastEvaluatedJavascript)

        bridge.invoke("noSuchAction", "{}", "onUnknown")
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:onUnknown&&onUnknown({\"callResult\":false});void(0);",
            shadowOf(webView.view).lastEvaluatedJavascript)
    }

    /** Only the action lookup of the app's config, which this test needs. */
    private class AppActions : HybridConfigProvider() {
        override fun createAction(action: String): WebAction = WebActionRegistry.createAction(action)
        override fun hasAction(action: String) = WebActionRegistry.hasAction(action)
        override fun isDefaultAction(action: WebAction) = false
        override fun getUserId() = -1L
        override fun getServerHost() = ""
        override fun getDeviceId() = ""
        override fun getChannel() = ""
        override fun setSchoolId(schoolId: Int) {}
        override fun getUserAgentSuffix() = ""
        override fun tk(encrypt: String) = encrypt
        override fun tk2(encrypt: String) = encrypt
        override fun getRouterUrl() = ""
        override fun isDebugMode() = false
        override fun share(a: Activity, u: String, t: String, d: String, s: String, r: String, i: String,
                           icons: List<Int>, cb: HybridWebView.ReturnCallback) {}
        override fun getImageSaveProvider() = null
        override fun getFetchImageProvider() = null
        override fun getLoginProvider() = null
        override fun getPayProvider() = null
        override fun getStatisticsProvider() = null
        override fun getCustomProvider() = null
        override fun getShareProvider() = null
        override fun getPermissionProvider() = null
        override fun getDebugLauncher() = null
        override fun shouldOverrideUrl(url: String) = false
        override fun getLocationInfo() = null
    }
}
