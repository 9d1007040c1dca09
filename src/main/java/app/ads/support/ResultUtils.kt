/*
 * Helpers for branching on an operation result's error, plus a log tag.
 */
package app.ads.support

import com.chartboost.sdk.impl.g0_2

object ResultUtils {
    @JvmStatic
    inline fun <T> OperationResult<T, Exception?>.doOnSuccessOrFailure(
        onSuccess: (OperationResult<T, Exception?>) -> Unit,
        onFailure: (OperationResult<T, Exception?>, Exception) -> Unit
    ) {
        // A null error means success; otherwise the same non-null error is passed on.
        val failure = error()
        if (failure == null) {
            onSuccess(this)
        } else {
            onFailure(this, failure)
        }
    }

    /**
     * Taken from the class's simple name, so renaming that class changes the tag.
     */
    @JvmStatic
    val TAG: String = g0_2::class.java.simpleName
}
