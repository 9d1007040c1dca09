/*
 * Decodes streams with BitmapFactory and can reuse a pooled mutable bitmap and a pooled temp
 * buffer, as the options say. With bitmap reuse on, a bounds-only pass first reads the image size.
 * Subclasses turn that size into a byte count through calculateBitmapSize, and a pooled bitmap
 * large enough to hold it becomes inBitmap.
 */
package image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.util.Pools
import image.pool.BitmapPool
import java.io.BufferedInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * 系统 BitmapFactory 解码：按选项复用池里的位图和解码缓冲区；子类给出位图占用的字节数。
 */
abstract class PlatformDecoder(
    private val bitmapPool: BitmapPool,
    private val decodeBuffers: Pools.Pool<ByteBuffer>,
    private val platformDecoderOptions: DecoderOptions,
) : ImageDecoder {

    abstract fun calculateBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int

    override fun decode(input: InputStream): Bitmap? {
        val options = BitmapFactory.Options()
        options.inMutable = true
        val buffer = if (platformDecoderOptions.useDecodeBuffers) decodeBuffers.acquire() else null
        // Without a pooled buffer, a 16 KB array serves as BitmapFactory's scratch space.
        options.inTempStorage = buffer?.array() ?: ByteArray(16 * 1024)
        // Mark support lets the stream be rewound after the bounds pass.
        val input = if (input.markSupported()) input else BufferedInputStream(input)
        if (platformDecoderOptions.useBufferPool) {
            // 尺寸先读出来，再从池里取一张能容纳它的位图给解码复用
            input.mark(Int.MAX_VALUE)
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            options.inJustDecodeBounds = false
            input.reset()
            val reusable = bitmapPool.acquire()
            if (reusable != null && reusable.isMutable &&
                reusable.allocationByteCount >= calculateBitmapSize(options.outWidth, options.outHeight, options)
            ) {
                options.inBitmap = reusable
            } else if (reusable != null) {
                // A pooled bitmap that is too small or immutable goes straight back to the pool.
                bitmapPool.release(reusable)
            }
        }
        return try {
            BitmapFactory.decodeStream(input, null, options)
        } catch (e: IllegalArgumentException) {
            // 池里的位图不能复用时改为新建
            options.inBitmap?.let { bitmapPool.release(it) }
            options.inBitmap = null
            if (input.markSupported()) input.reset()
            BitmapFactory.decodeStream(input, null, options)
        } finally {
            // The decode buffer is returned whether decoding succeeded or threw.
            buffer?.let { decodeBuffers.release(it) }
        }
    }
}
