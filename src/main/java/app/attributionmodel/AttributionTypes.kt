package app.attributionmodel

import android.net.Uri

object AttributionTypes {
    /**
     * Where a click came from: the clicked view's size, the touch point, the referrer and the
     * attribution maps of each source. Sizes and touch point are 0 when unknown.
     */
    class AttributionData {
        var width: Int = 0
        var height: Int = 0
        var referrer: String? = null
        var touchX: Float = 0f
        var touchY: Float = 0f
        var extras: Any? = null
        var wasLongClick: Boolean = false
        var rootViewSource: Uri? = null
        var paramAttribution: Map<String, Any>? = null
        var eventParams: Map<String, Any>? = null
        var shortcutAttribution: Map<String, Any>? = null
        var componentAttribution: Map<String, Any>? = null
        var sessionParams: Map<String, Any>? = null
    }
}
