/*
 * Keeps an emoji list that is read lazily, one entry per line, from the UTF-8 asset emoji.txt.
 */
package cc.prinoza.starcrowd.utils

import app.network.AppHelper
import java.io.IOException
import java.nio.charset.StandardCharsets

object EmojiUtil {

    private val emojiList by lazy { loadEmojiList() }

    // 从 assets/emoji.txt 按行读取 emoji 列表
    private fun loadEmojiList(): List<String> {
        try {
            return AppHelper.getApplication().assets.open("emoji.txt")
                .bufferedReader(charset = StandardCharsets.UTF_8)
                .readLines()
        } catch (exception: Exception) {
            // Any failure is rethrown as IOException without the original cause, so the lazy value
            // is not set and a later access tries again.
            throw IOException("获取emoji列表失败，查看assets文件夹")
        }
    }
}
