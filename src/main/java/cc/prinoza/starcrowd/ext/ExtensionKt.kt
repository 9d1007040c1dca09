/*
 * Conversion helpers for dp to pixels, image binding and JSON. A single Gson, created lazily, is
 * shared through getGson by toJsonString.
 */
package cc.prinoza.starcrowd.ext

import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.network.AppHelper
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView
import com.baidu.homework.common.net.RecyclingImageView
import com.google.gson.Gson

@get:JvmName("gsonValue")
private val gson: Gson by lazy { Gson() }

/**
 * Truncates the pixel value: 10 dp at density 2.75 gives 27.5, which becomes 27. dpToPxRounded
 * gives 28.
 */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), AppHelper.getApplication().resources.displayMetrics).toInt()

fun ExtendRoundRecyclingImageView?.bindImage(url: String?, defaultImage: Drawable?, callback: RecyclingImageView.BindCallback? = null) {
    // A null view or a null or empty URL leaves the view untouched, default image included.
    if (this == null || url == null || url.isEmpty()) return
    this.defaultImage = defaultImage // 设置默认图
    // 绑定新图（可能替换默认图）
    bind(url, 0, 0, null, callback)
}

// 使用 Gson 将对象转换为 JSON 字符串（手动处理 null）
fun Any?.toJsonString(): String {
    if (this == null) {
        return "{}" // null 时输出空 JSON
    }
    // Any serialization exception, like a null receiver, yields "{}", so callers cannot tell an
    // empty object from a failure.
    return try {
        getGson().toJson(this) // 使用 Gson 序列化
    } catch (e: Exception) {
        "{}" // 序列化失败时输出空 JSON
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Number.dpToPxRounded(): Int =
    (this.toFloat() * AppHelper.getApplication().resources.displayMetrics.density + 0.5f).toInt()


fun getGson(): Gson {
    return gson
}
