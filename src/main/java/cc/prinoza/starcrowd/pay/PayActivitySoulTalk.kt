/*
 * Transparent activity for payment pages that receives its page address in an Intent extra named
 * "url" and tints its navigation bar to the pay background colour. The companion builds that
 * Intent from a ready address or from halfPayUrl plus spUid and a paymentSource value, joined
 * without encoding, and returns null when the context is null.
 */
package cc.prinoza.starcrowd.pay

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.SoulTalkTransparentActivity
import cc.prinoza.starcrowd.common.PageUrls

class PayActivitySoulTalk : SoulTalkTransparentActivity() {

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        window.navigationBarColor = ContextCompat.getColor(this, R.color.pay_activity_background)
    }

    companion object {
        fun createIntent(context: Context?, spUid: String, from: String): Intent? {
            val url = "${ PageUrls.instance.halfPayUrl}$spUid&paymentSource=$from"
            return createIntent(context, url)
        }

        fun createIntent(context: Context?, url: String): Intent? {
            context?.let {
                return Intent(context, PayActivitySoulTalk::class.java).apply {
                    putExtra("url", url)
                }
            }
            return null
        }
    }

}
