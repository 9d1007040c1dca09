/*
 * Account and profile id pair carried inside PayDataFromFE, kept by @Keep.
 */
package cc.prinoza.starcrowd.pay

import androidx.annotation.Keep

@Keep
data class PayInfo(
    val obfuscatedProfileId: String,
    val obfuscatedAccountId: String)
