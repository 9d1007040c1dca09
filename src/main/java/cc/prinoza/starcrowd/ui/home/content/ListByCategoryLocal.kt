/*
 * Outer wrapper whose data field holds the DataLocal item list.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep

@Keep
data class ListByCategoryLocal(
    val data: DataLocal
)
