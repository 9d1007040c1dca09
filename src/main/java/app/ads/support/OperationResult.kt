package app.ads.support

/**
 * The outcome of an operation: its value, or the error it failed with.
 */
class OperationResult<T, E>(private val value: T?, private val error: E) {
    fun value(): T? = value

    fun error(): E = error
}
