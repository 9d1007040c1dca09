package app.reference

/**
 * A handle on a shared resource; get() gives the resource, or null once it has been released.
 */
interface ResourceReference<T> {
    fun get(): T?
}
