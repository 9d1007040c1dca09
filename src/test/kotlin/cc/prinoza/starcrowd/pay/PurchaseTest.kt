/*
 * Drives the pay page's googlePay action through the bridge twice, with billing first answering
 * unpaid and then paid, and checks the code the page gets each time. After each purchase the user
 * info is fetched from the server again, so the VIP check reads the server's state and not a
 * cached one. vipPurchaseResult then posts its result to LoginLiveData. The last test puts the Me
 * fragment in a bare activity and checks that its VIP entry starts a pay page.
 */
package cc.prinoza.starcrowd.pay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginLiveData
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import com.android.billingclient.api.BillingClient
import com.baidu.homework.common.ui.widget.HybridWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The pay page's googlePay: unpaid billing leaves the user non-VIP, paid billing is verified and VIP is posted; the Me page's VIP entry opens a pay page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PurchaseTest {

    /**
     * Asks the server for the user info again and waits for it to arrive before reading the VIP
     * flag; a failure leaves done false and the assertion fails after the wait.
     */
    private fun vipAfterRefresh(): Boolean {
        var done = false
        UserSession.fetchUserInfo(ApplicationProvider.getApplicationContext(), "", object : UserSession.UserInfoCallback {
            override fun onSuccess(userInfo: UserSession.UserInfo?) { done = true }
            override fun onFailure(code: Int, message: String?) {}
        })
        assertTrue(idleUntil { done })
        return UserSession.isVip()
    }

    @Test
    fun purchaseIsVerifiedOnlyWhenPaid() {
        val url = StandInServerApp.server.baseUrl() + "/static/hy/fe-melvaza-base/page/singlepay/index.html"
        val page = Robolectric.buildActivity(SoulTalkHyWebActivity::class.java,
            SoulTalkHyWebActivity.createIntent(ApplicationProvider.getApplicationContext(), url)).setup().get()
        val web = shadowOf(page.B0().view)
        // The bridge and the last evaluated script are both read from this shadow.
        val bridge = web.getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge
        // One order object reused for both purchases, with only its order id changed the second
        // time.
        val order = """{"payOrderID":"o1","productID":"vip_month","payInfo":{"obfuscatedProfileId":"p1","obfuscatedAccountId":"a1"},"type":0}"""

        bridge.invoke("googlePay", order, "onPay")
        // Billing answers unpaid by default; code 2 comes back and the user must stay non-VIP.
        assertTrue(idleUntil { web.lastEvaluatedJavascript.orEmpty().contains("\"code\":2") }) // cancelled: unpaid
        assertFalse(vipAfterRefresh())

        // From here billing answers paid; the finally switches it back so later tests get the
        // unpaid answer again.
        BillingClient.answerPaidForTests(true)
        try {
            bridge.invoke("googlePay", order.replace("o1", "o2"), "onPay")
            // Code 0 comes back once the server has verified the paid purchase.
            assertTrue(idleUntil { web.lastEvaluatedJavascript.orEmpty().contains("\"code\":0") }) // verified by the server
        } finally {
            BillingClient.answerPaidForTests(false)
        }
        // Posts the purchase result with its source page, which LoginLiveData carries as the pair
        // checked below.
        bridge.invoke("vipPurchaseResult", """{"from":"singlepay"}""", "onVip")
        idleUntil { LoginLiveData.loginResult.value != null }
        assertEquals(Pair(true, "singlepay"), LoginLiveData.loginResult.value)
        assertTrue(vipAfterRefresh())
    }

    @Test
    fun vipEntryOfMePageOpensPayPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views can be found on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SoulTalkMeFragment()).commitNow()
        host.findViewById<View>(R.id.vip_login_desc).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(SoulTalkHyWebActivity::class.java.name, next.component?.className)
        // The entry opens a page screen whose address points to the singlepay page.
        assertTrue(next.getStringExtra("url").orEmpty().contains("page/singlepay"))
    }
}
