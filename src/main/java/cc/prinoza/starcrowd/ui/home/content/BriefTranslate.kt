/*
 * Holds translated briefs keyed by string, each with its language id.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep

@Keep
data class BriefTranslate(
    val briefMap: Map<String, BriefTranslation>
)
