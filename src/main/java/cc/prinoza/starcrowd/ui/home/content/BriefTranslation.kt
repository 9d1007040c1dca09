/*
 * Pairs a numeric language id with one translated brief text.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep

@Keep
data class BriefTranslation(
    val languageId: Int,
    val text: String
)
