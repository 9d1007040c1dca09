/*
 * Decodes an asset file into a Bitmap, returning null when the asset cannot be opened or read.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.IOException

/**
 * 从 assets 加载 Bitmap，加载失败返回 null。
 */
internal fun loadBitmapFromAssets(context: Context, fileName: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // use closes the stream after decoding; data that cannot be decoded also leaves null.
        context.assets.open(fileName).use { inputStream ->
            bitmap = BitmapFactory.decodeStream(inputStream)
        }
    } catch (ignored: IOException) {
        // Ignore this exception
    }
    return bitmap
}
