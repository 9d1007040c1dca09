/*
 * Adapts a ThrowingRunnable to the () -> Unit type that SafeRunner accepts.
 */
package cc.prinoza.starcrowd.common.managers

internal class SafeRunnerCallLambda(private val function: ThrowingRunnable) : () -> Unit {
    override fun invoke() {
        function.call()
    }
}
