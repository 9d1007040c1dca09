/*
 * Looks up Throwable's one-argument addSuppressed by reflection once, when the private object is
 * first accessed, and calls it to attach one exception to another; if no such method is found the
 * call does nothing. It also supplies a new ThreadLocalRandomSource as the default Random, and
 * subclasses may override both.
 */
package app.exception

import java.lang.reflect.Method
import kotlin.collections.singleOrNull
import kotlin.random.Random
import app.random.ThreadLocalRandomSource

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultRandom(): Random = ThreadLocalRandomSource()

    private object SuppressionMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                // Only the overload taking exactly one Throwable matches, and firstOrNull leaves
                // the field null when none exists.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
