/*
 * Describes one recommendation: id, name, brief, brief translations and avatar URL.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep

@Keep
data class RecommendInfo(
    val id: Long,
    val name: String,
    val brief: String,
    val briefTranslate: BriefTranslate,
    val chatbotAvatarUrl: String,
)
