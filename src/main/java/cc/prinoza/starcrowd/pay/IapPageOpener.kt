package cc.prinoza.starcrowd.pay

import android.app.Activity
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.logDebugMessage

object IapPageOpener {
    /**
     * A null activity does nothing. planType and otherParam are appended unencoded, so planType 2
     * with otherParam "&a=b" gives base + "2&a=b". closeCurrent finishes the activity once the
     * page is opened.
     */
    fun openIapPage(activity: Activity?, planType: Int = 1, otherParam: String = "", isFromSingle: Boolean = false, closeCurrent: Boolean = false) {
        activity?.let { 
            val baseUrl = if (isFromSingle) PageUrls.instance.halfPayPaymentUrl else PageUrls.instance.singlePayUrl
            val url = baseUrl + planType + otherParam
            logDebugMessage(this, "IAP page url:$url")
            DeepLinkUtil.openUrl(it, url)
            if (closeCurrent) {
                it.finish()
            }
        }
    }
}
