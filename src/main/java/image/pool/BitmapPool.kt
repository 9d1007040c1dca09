package image.pool

import android.graphics.Bitmap
import androidx.core.util.Pools

/** 可复用位图的池 */
interface BitmapPool : Pools.Pool<Bitmap>
