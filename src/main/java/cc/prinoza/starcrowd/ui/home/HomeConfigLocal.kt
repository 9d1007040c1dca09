/*
 * Groups banner entries with category lists keyed by string, kept by @Keep.
 */
package cc.prinoza.starcrowd.ui.home

import androidx.annotation.Keep

@Keep
data class HomeConfigLocal(
    val bannerList: List<BannerInfo>,
    val category: Map<String, List<CategoryInfo>>
)
