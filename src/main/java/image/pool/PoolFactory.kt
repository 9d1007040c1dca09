package image.pool

/** 解码用的池：位图池和解码缓冲区个数 */
class PoolFactory(
    val bitmapPool: BitmapPool,
    val poolSize: Int,
)
