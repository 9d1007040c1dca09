package app.exception

import java.lang.reflect.Method
import kotlin.collections.j_2
import kotlin.random.Random
import kotlin.random.b_2

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // With no method found, nothing is recorded and no error is raised.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultRandom(): Random = b_2()

    private object SuppressionMethods {
        // Looked up once, on first use of this object. Stays null when no matching method exists.
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "addSuppressed" && j_2.m0(it.parameterTypes) == Throwable::class.java
            }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
