/*
 * Runs a block and catches anything it throws, prints the trace and passes the throwable to an
 * optional handler; nothing is rethrown.
 */
package cc.prinoza.starcrowd.common.managers

object SafeRunner {
    fun runSafely(function: () -> Unit) {
        runWithErrorHandler(function, null)
    }

    fun runWithErrorHandler(
        function: () -> Unit,
        error: ((Throwable) -> Unit)?,
    ) {
        try {
            function.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
            error?.invoke(ex)
        } catch (t: Throwable) {
            t.printStackTrace()
            error?.invoke(t)
        }
    }
}
