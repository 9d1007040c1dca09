/*
 * Holds one banner's image address, jump target and color; @Keep preserves it.
 */
package cc.prinoza.starcrowd.ui.home

import androidx.annotation.Keep

@Keep
data class BannerInfo(
    val imageUrl: String,
    val jumpUrl: String,
    val color: String
)
