/*
 * Limits EditText input by its UTF-8 byte count instead of its character count.
 * getEmojiInputFilter wraps the limit and callback in ByteLengthInputFilter, which Android calls
 * on each edit. The filter measures the text that stays after the edit, cuts the incoming text
 * down to the bytes left and reports the resulting total. The callback fires on every pass that
 * does not throw.
 */
package cc.prinoza.starcrowd.ui.chat.util

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

object SoulTalkEditTextLengthUtil {
    
    /**
     * 计算字符串的UTF-8字节长度
     */
    fun utf8Length(str: String): Int {
        // ASCII counts 1 byte, 中 counts 3 and an emoji surrogate pair counts 4, so "a中" gives 4.
        return str.toByteArray(Charsets.UTF_8).size
    }
    
    /**
     * 创建长度过滤器
     * @param maxBytes 最大字节数
     * @param onTextNumChange 字节数变化回调函数
     * @return InputFilter实例
     */
    fun getEmojiInputFilter(maxBytes: Int, onTextNumChange: Function1<Int, Unit> = {}): InputFilter {
        // The default callback does nothing, so callers that only need the limit can leave it out.
        return ByteLengthInputFilter(maxBytes, onTextNumChange)
    }
    
    /**
     * 限制UTF-8字节长度的InputFilter
     */
    class ByteLengthInputFilter(
        private val maxBytes: Int,
        private val callback: Function1<Int, Unit>
    ) : InputFilter {
        
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                val newText = source?.toString() ?: ""
                
                // 计算当前文本的字节长度
                val destText = SpannableStringBuilder(dest).replace(dstart, dend, "").toString()
                val destLen = utf8Length(destText)
                val srcLen = utf8Length(newText)
                // maxLen goes negative when the kept text already exceeds maxBytes. For example,
                // maxBytes 10 with a kept "abcdefgh" (8 bytes) and source "中" gives maxLen 2.
                // Since 3 > 2, the source is cut to "" and the callback gets 8.
                val maxLen = maxBytes - destLen
                
                if (srcLen > maxLen) {
                    // 如果新文本超过最大长度，进行截断
                    val truncatedText = truncateToByteLimit(newText, maxLen)
                    val actualTotalLen = destLen + utf8Length(truncatedText)
                    
                    callback.invoke(actualTotalLen)
                    return truncatedText
                }
                
                // 文本未超过限制，返回原文本
                val totalLen = destLen + srcLen
                // Within the limit, the callback gets the kept bytes plus the source bytes, and
                // the source is returned as is.
                callback.invoke(totalLen)
                
            } catch (e: Exception) {
                // 发生异常时返回原始source
            }
            // When an exception occurs, the source passes through unchanged with no limit applied
            // and no callback.
            return source
        }
        
        /**
         * 截断文本到指定字节数，考虑UTF-8多字节字符完整性
         */
        private fun truncateToByteLimit(text: String, byteLimit: Int): String {
            var truncatedText = text
            // Drops one UTF-16 unit at a time. For example, "a😀" (5 bytes) with limit 3 loses its
            // low surrogate, which leaves "a" plus a lone high surrogate that the byte check lets
            // through.
            while (utf8Length(truncatedText) > byteLimit) {
                truncatedText = truncatedText.substring(0, truncatedText.length - 1)
            }
            
            // 确保不会在多字节字符中间截断
            while (truncatedText.isNotEmpty() && 
                   Character.isHighSurrogate(truncatedText.toCharArray().last())) {
                // Strips a trailing high surrogate left by the first loop, so "a" plus the
                // surrogate becomes "a".
                truncatedText = truncatedText.substring(0, truncatedText.length - 1)
            }
            
            return truncatedText
        }
    }
}
