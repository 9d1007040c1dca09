/*
 * Payment order fields, including a PayInfo, with @Keep preserving names from shrinking.
 */
package cc.prinoza.starcrowd.pay

import androidx.annotation.Keep

@Keep
data class PayDataFromFE(
    val orderID: String,
    val payOrderID: String,
    var productID: String,
    val clientSecret: String,
    val payInfo: PayInfo,
    val planID: String,
    val type: Int
)
