/*
 * Decoder variant for API 26 and up: PlatformDecoder does the decoding, and this class only
 * supplies the bitmap byte estimate based on the decoded outConfig.
 */
package image.decode

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.util.Pools
import com.facebook.imageutils.BitmapUtil
import image.pool.BitmapPool
import java.nio.ByteBuffer

/**
 * Bitmap 解码器（API 26+）。
 *
 * 使用 [BitmapUtil] 按 outConfig（缺省 ARGB_8888）估算 Bitmap 内存占用。
 */
@TargetApi(Build.VERSION_CODES.O)
class OreoBitmapDecoder(
    bitmapPool: BitmapPool,
    decodeBuffers: Pools.Pool<ByteBuffer>,
    platformDecoderOptions: DecoderOptions,
) : PlatformDecoder(bitmapPool, decodeBuffers, platformDecoderOptions) {

    private val platformOptions: DecoderOptions = platformDecoderOptions

    override fun calculateBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // A null outConfig falls back to ARGB_8888, so a 10×10 image then counts 10*10*4 = 400
        // bytes.
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.outConfig ?: Bitmap.Config.ARGB_8888)
    }
}
