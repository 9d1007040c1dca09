/*
 * Derives a themed background colour and an input-box colour from an image's average colour and
 * builds gradient drawables from colours. getAverageColor samples a grid of pixels, getHSBColor
 * classifies that average in HSV and delivers the pair on the main thread, and the Drawable
 * overload first turns the drawable into a narrow bitmap.
 */
package cc.prinoza.starcrowd.ui.chat.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import cc.prinoza.starcrowd.ext.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 按步长在bitmap宽高范围内采样，计算非透明像素的平均颜色
 */
fun Bitmap?.getAverageColor(stepSize: Int): Int {
    if (null == this) {
        return 0
    }
    val width: Int = this.getWidth()
    val height: Int = this.getHeight()
    // Each axis gets about stepSize samples: a width of 100 with stepSize 10 gives a stride of 10,
    // reading columns 0, 10, …, 90. Kotlin's step needs a positive value, so the width and height
    // must be at least stepSize.
    val sampleStepWidth = width / stepSize
    val sampleStepHeight = height / stepSize
    var pixel: Int
    var r: Int
    var g: Int
    var b: Int
    var a = 0
    var r1 = 0
    var g1 = 0
    var b1 = 0
    var samples = 0
    for (x in 0 until width step sampleStepWidth) {
        for (y in 0 until height step sampleStepHeight) {
            //数据累加
            samples++
            pixel = this.getPixel(x, y)
            r = 255 and (pixel shr 16)
            g = 255 and (pixel shr 8)
            b = 255 and pixel
            val size = 255 and (pixel shr 24)
            // Fully transparent pixels still count in samples but are left out of the average.
            if (size == 0) {
                a++
            } else {
                r1 += r
                g1 += g
                b1 += b
            }
        }
    }
    val totalPixels = samples - a
    // Returns 0 when every sample is transparent, just as for a null bitmap.
    if (totalPixels == 0) {
        return 0
    }
    //取各色彩的平均值
    r1 /= totalPixels
    g1 /= totalPixels
    b1 /= totalPixels
    Log.w("color", " totalPixels:${totalPixels}  r:$r1 g:$g1 b:$b1")
    return Color.rgb(r1, g1, b1)
}

fun createVerticalGradient(bg: Int, edittext: Int): GradientDrawable {
    // BOTTOM_TOP puts bg at the bottom, fading to edittext at the top.
    val colors = intArrayOf(bg, edittext)//int[]数组可以有多个颜色
    return GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
}

fun createHorizontalGradient(colors: IntArray): GradientDrawable {
    return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
}

/**
 * 根据平均颜色的HSB值计算背景色和输入框颜色，并在主线程回调
 * bg
 */
fun getHSBColor(image: Bitmap?, stepSize: Int, callback: (res: Pair<Int, Int>) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        var bg = 0
        var edit = 0
        val hsv = FloatArray(3)
        val averageColor = image.getAverageColor(stepSize)
        Log.w("color", "averageColor:" + Integer.toHexString(averageColor))
        Color.colorToHSV(averageColor, hsv)
        Log.w("color", "hsb:" + Integer.toHexString(Color.HSVToColor(hsv)) + " hsb :" + hsv.toJsonString())
        // A returned 0 (null or transparent image) has value 0 and lands in this dark branch.
        if (hsv[2] <= 0.1f) {
            // 黑色系数
            bg = Color.parseColor("#FA1A1A1A")
            edit = Color.parseColor("#FF313131")
        } else if (hsv[1] <= 0.1f) {
            // 灰色系数
            bg = Color.parseColor("#FA595959")
            edit = Color.parseColor("#FF8C8C8C")
        } else {
            //bg hue值运算
            val a = 249
            hsv[1] = 0.45f
            hsv[2] = 0.3f
            bg = Color.HSVToColor(a, hsv)
            Log.w("color", "bg hsb :" + hsv.toJsonString())
            //edit hue值运算
            hsv[1] = 0.4f
            hsv[2] = 0.5f
            edit = Color.HSVToColor(a, hsv)
            Log.w("color", "edit hsb :" + hsv.toJsonString())
        }

        Log.w(
            "color",
            "bg:" + Integer.toHexString(bg) + " edit :" + Integer.toHexString(edit) + " "
        )

        // Computed on IO, but the callback is always posted to the main thread so it can touch
        // views.
        GlobalScope.launch(Dispatchers.Main) {
            callback(Pair(bg, edit))
        }
    }
}


fun getHSBColor(image: Drawable?, stepSize: Int, callback: (res: Pair<Int, Int>) -> Unit) {
    GlobalScope.launch(
        Dispatchers.IO
    ) {
        // The bitmap is stepSize pixels wide, so the column stride is 1. For stepSize 10 and an
        // intrinsic height of 200, the bitmap is 10×200 and the row stride is 20.
        getHSBColor(image?.let { it.toBitmap(stepSize, maxOf(it.intrinsicHeight, stepSize)) }, stepSize, callback)
    }
}
