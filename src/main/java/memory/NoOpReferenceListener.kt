package memory

import com.facebook.common.references.SharedReference

/** Reference listener that does nothing and tracks nothing. */
class NoOpReferenceListener : ReferenceListener {
    override fun onReferenceClosed(reference: SharedReference<Any?>, e: Throwable?) {}
    /**
     * Reports false, so closed references are neither recorded nor reported.
     */
    override fun isTracking() = false
}
