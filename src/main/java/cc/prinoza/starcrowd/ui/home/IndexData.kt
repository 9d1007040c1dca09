/*
 * Carries a list of categories; @Keep stops the shrinker from removing or renaming it.
 */
package cc.prinoza.starcrowd.ui.home

import androidx.annotation.Keep

@Keep
data class IndexData(
    val categoryList: List<CategoryInfo>
)
