/*
 * One pay report entry that InternalDataManager saves as JSON and drops 30 days after cTime.
 */
package cc.prinoza.starcrowd.pay

import androidx.annotation.Keep

@Keep
data class PayReportReqBody (
    val payOrderID: String,
    val token: String,
    val orderId: String,
    val cTime: Long,
    val obfuscatedAccountId: String,
    val obfuscatedProfileId: String,
    val iapid: String)
