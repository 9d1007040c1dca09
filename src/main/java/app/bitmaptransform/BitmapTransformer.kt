package app.bitmaptransform

import android.graphics.Bitmap
import app.reference.ResourceReference

object BitmapTransformer {
    // Applies the transformation in place; returns false when either argument is missing.
    @JvmStatic
    fun applyTransform(bitmapTransformer: BitmapTransformation?, ref: ResourceReference<Bitmap>?): Boolean {
        if (bitmapTransformer == null || ref == null) return false
        // A reference holding no bitmap throws here rather than returning false.
        val bitmap = ref.get()!!
        // Alpha is enabled before transform so the transformation sees it.
        if (bitmapTransformer.requiresAlpha()) bitmap.setHasAlpha(true)
        bitmapTransformer.transform(bitmap)
        return true
    }
}
