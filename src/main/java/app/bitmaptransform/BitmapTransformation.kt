package app.bitmaptransform

import android.graphics.Bitmap

/**
 * Changes a decoded bitmap in place.
 */
interface BitmapTransformation {
    fun transform(bitmap: Bitmap)

    /** True when the result has transparent pixels, so the bitmap must carry alpha. */
    fun requiresAlpha(): Boolean
}
