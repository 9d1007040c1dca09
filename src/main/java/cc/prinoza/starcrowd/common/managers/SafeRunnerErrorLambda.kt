/*
 * Adapts a nullable ErrorCallback to a (Throwable) -> Unit handler; null drops errors.
 */
package cc.prinoza.starcrowd.common.managers

internal class SafeRunnerErrorLambda(private val error: ErrorCallback?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error?.onError(throwable)
    }
}
