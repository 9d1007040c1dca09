/*
 * Packs the context of a click into a new AttributionData: view size, touch point, referrer,
 * long-click flag, root view source and the attribution and parameter maps. Nothing is kept
 * between calls.
 */
package app.attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import app.attributionmodel.AttributionTypes

object AttributionFactory {
    @JvmStatic
    fun createAttribution(
        componentAttribution: Map<String, Any>,
        shortcutAttribution: Map<String, Any>,
        paramAttribution: Map<String, Any>?,
        sessionParams: Map<String, Any>?,
        clickedViewBounds: Rect?,
        referrer: String?,
        touchPoint: PointF?,
        eventParams: Map<String, Any>?,
        extras: Any?,
        wasLongClick: Boolean,
        rootViewSource: Uri?,
    ): AttributionTypes.AttributionData {
        val baseResults = AttributionTypes.AttributionData().apply {
            // Only the size of the bounds is kept: a Rect of left 10, top 20, right 110, bottom 70
            // gives width 100 and height 50. Null bounds or a null touch point leave those fields
            // untouched.
            if (clickedViewBounds != null) {
                width = clickedViewBounds.width()
                height = clickedViewBounds.height()
            }
            this.referrer = referrer
            if (touchPoint != null) {
                touchX = touchPoint.x
                touchY = touchPoint.y
            }
            this.extras = extras
            this.wasLongClick = wasLongClick
            this.rootViewSource = rootViewSource
            this.paramAttribution = paramAttribution
            this.eventParams = eventParams
            this.shortcutAttribution = shortcutAttribution
            this.componentAttribution = componentAttribution
            this.sessionParams = sessionParams
        }
        return baseResults
    }
}
