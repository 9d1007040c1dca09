/*
 * Pairs a category's numeric id with its display name; @Keep preserves it.
 */
package cc.prinoza.starcrowd.ui.home

import androidx.annotation.Keep

@Keep
data class CategoryInfo(
    val categoryId: Long,
    val categoryName: String
)
