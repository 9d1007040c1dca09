/*
 * Decoder variant for releases before Oreo: PlatformDecoder does the decoding, and this class only
 * supplies the bitmap byte estimate based on inPreferredConfig.
 */
package image.decode

import android.annotation.TargetApi
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.util.Pools
import com.facebook.imageutils.BitmapUtil
import image.pool.BitmapPool
import java.nio.ByteBuffer

/**
 * Bitmap 解码器（API < 26）。
 *
 * 使用 [BitmapUtil] 按 inPreferredConfig 估算 Bitmap 占用内存。
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class LegacyBitmapDecoder(
    bitmapPool: BitmapPool,
    decodeBuffers: Pools.Pool<ByteBuffer>,
    platformDecoderOptions: DecoderOptions,
) : PlatformDecoder(bitmapPool, decodeBuffers, platformDecoderOptions) {

    override fun calculateBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // checkNotNull throws IllegalStateException when inPreferredConfig is null; a 100×50
        // ARGB_8888 bitmap is estimated at 100*50*4 = 20000 bytes.
        return BitmapUtil.getSizeInByteForBitmap(width, height, checkNotNull(options.inPreferredConfig))
    }
}
