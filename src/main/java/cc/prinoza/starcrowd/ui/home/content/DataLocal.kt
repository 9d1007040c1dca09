/*
 * Wraps a list of LocalItem entries, kept intact under code shrinking.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep

@Keep
data class DataLocal(
    val list: List<LocalItem>
)
