/*
 * Wraps one IndexData payload under a data field, kept by @Keep.
 */
package cc.prinoza.starcrowd.ui.home

import androidx.annotation.Keep

@Keep
data class IndexConfigLocal(
    val data: IndexData
)
