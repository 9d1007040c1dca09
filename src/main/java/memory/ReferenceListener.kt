/*
 * Receives a closed Fresco SharedReference along with an optional throwable.
 */
package memory

import com.facebook.common.references.SharedReference

/** 共享引用关闭时的回调；isTracking 为 true 时才记录 */
interface ReferenceListener {
    fun onReferenceClosed(reference: SharedReference<Any?>, e: Throwable?)
    fun isTracking(): Boolean
}
