/*
 * Keeps up to three built Markwon renderers keyed by color string, so text in the same color
 * reuses one instance. Each renderer adds strikethrough support and a plugin that limits block
 * parsing and colors bold and italic text.
 */
package cc.prinoza.starcrowd.utils

import android.content.Context
import android.util.LruCache

object MarkdownRendererCache {
    private val cache = LruCache<String, io.noties.markwon.Markwon>(3)

    /**
     * The context is used only on a cache miss; a hit returns the renderer built with the context
     * from the first call for that color.
     */
    fun getRenderer(context: Context, color: String = "#80FFFFFF"): io.noties.markwon.Markwon {
        return cache[color] ?: run {
            val plugin = MarkdownColorPlugin(color)
            io.noties.markwon.Markwon.builder(context)
                .usePlugin(io.noties.markwon.ext.strikethrough.StrikethroughPlugin.create())
                .usePlugin(plugin).build()
                .also { cache.put(color, it) }
        }
    }

    class MarkdownColorPlugin(
        private val color: String,
    ) : io.noties.markwon.AbstractMarkwonPlugin() {

        override fun configureParser(builder: org.commonmark.parser.Parser.Builder) {
            // enabledBlockTypes replaces the default set, so lists, block quotes, code blocks and
            // thematic breaks are not parsed as blocks.
            builder.enabledBlockTypes(setOf(org.commonmark.node.Heading::class.java, org.commonmark.node.HtmlBlock::class.java))
        }

        override fun configureSpansFactory(builder: io.noties.markwon.MarkwonSpansFactory.Builder) {
            // These factories are set after super, so they replace Markwon's default strong
            // emphasis and emphasis spans.
            super.configureSpansFactory(builder)
            builder
                .setFactory(org.commonmark.node.StrongEmphasis::class.java, ColorSpan(color))
                .setFactory(org.commonmark.node.Emphasis::class.java, SafeColorSpan(color))
        }
    }
}
