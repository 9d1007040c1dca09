/*
 * Defines how an encoded image stream becomes a bitmap, or null.
 */
package image.decode

import android.graphics.Bitmap
import java.io.InputStream

/** 把编码后的图片流解码为位图 */
interface ImageDecoder {
    fun decode(input: InputStream): Bitmap?
}
