/*
 * Builds the image decoder for the running Android version, handing it the bitmap pool from
 * PoolFactory and a ByteBuffer pool made on each call.
 */
package image.decode

import android.os.Build
import androidx.core.util.Pools
import image.buffer.EmptyByteBufferPool
import image.pool.PoolFactory
import java.nio.ByteBuffer

object DecoderFactory {

    @JvmStatic
    fun createDecoder(
        poolFactory: PoolFactory,
        validate: Boolean,
        useEmptyPool: Boolean,
        platformDecoderOptions: DecoderOptions,
    ): ImageDecoder {
        // API 26 and up get OreoBitmapDecoder, older releases get LegacyBitmapDecoder; both
        // receive the same three arguments.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoBitmapDecoder(
                poolFactory.bitmapPool,
                createBufferPool(poolFactory, useEmptyPool),
                platformDecoderOptions,
            )
        } else {
            LegacyBitmapDecoder(
                poolFactory.bitmapPool,
                createBufferPool(poolFactory, useEmptyPool),
                platformDecoderOptions,
            )
        }
    }

    @JvmStatic
    fun createBufferPool(poolFactory: PoolFactory, useEmptyPool: Boolean): Pools.Pool<ByteBuffer> {
        // With useEmptyPool set, the shared EmptyByteBufferPool.INSTANCE is returned. Otherwise a
        // new synchronized pool is filled to capacity with poolSize heap buffers of
        // EmptyByteBufferPool.getBufferSize() bytes each, so a poolSize of 3 allocates three
        // buffers up front.
        return if (useEmptyPool) {
            EmptyByteBufferPool.INSTANCE
        } else {
            val size = poolFactory.poolSize
            Pools.SynchronizedPool<ByteBuffer>(size).also { pool ->
                for (i in 0 until size) {
                    pool.release(ByteBuffer.allocate(EmptyByteBufferPool.getBufferSize()))
                }
            }
        }
    }
}
