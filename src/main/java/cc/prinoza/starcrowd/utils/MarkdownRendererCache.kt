package cc.prinoza.starcrowd.utils

import android.content.Context
import android.util.LruCache

object MarkdownRendererCache {
    /**
     * Renderers are keyed by color string; at most 3 are kept and the least recently used is
     * evicted.
     */
    private val cache = LruCache<String, ki.e_2>(3)

    fun getRenderer(context: Context, color: String = "#80FFFFFF"): ki.e_2 {
        // The renderer is built with the context of the first call for a color; later calls with
        // that color reuse it and ignore their context.
        return cache[color] ?: run {
            val plugin = MarkdownColorPlugin(color)
            ki.e_2.a(context)
                .a(oi.a_2.j())
                .a(plugin).build()
                .also { cache.put(color, it) }
        }
    }

    class MarkdownColorPlugin(
        private val color: String,
    ) : ki.a_2() {

        override fun e(builder: ck.d_2.b_2) {
            builder.h(setOf(bk.j_2::class.java, bk.k_2::class.java))
        }

        override fun h(builder: ki.j_2.a_2) {
            super.h(builder)
            builder
                .a(bk.w_2::class.java, ColorSpan(color))
                .a(bk.g_2::class.java, SafeColorSpan(color))
        }
    }
}
