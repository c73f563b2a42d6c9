/*
 * Replaces each [emoji_N] tag in a Spannable with an EmojiSpan that draws the drawable of the same
 * name, after clearing earlier EmojiSpans; drawable lookups are remembered in resourceIdCache
 * across calls.
 */
package app.emoji

import android.content.Context
import android.text.Spannable

/**
 * 表情处理工具类
 */
object EmojiUtils {
    // 缓存已查找过的表情资源ID
    @JvmField
    val resourceIdCache = mutableMapOf<String, Int>()

    /**
     * 为文本添加表情支持
     */
    @JvmStatic
    fun addEmojiSpans(context: Context, text: Spannable) {
        // 移除已有的表情span
        val existingSpans = text.getSpans(0, text.length, EmojiSpan::class.java)
        // Clearing first lets the method run again on edited text without stacking spans.
        for (span in existingSpans) {
            text.removeSpan(span)
        }
        
        // 匹配表情代码 [emoji_x]
        val pattern = "\\[emoji_\\d+]".toRegex()
        val matchResults = pattern.findAll(text)
        
        for (matchResult in matchResults) {
            val emojiTag = matchResult.value
            // For example "[emoji_12]" becomes "emoji_12".
            val resName = emojiTag.substring(1, emojiTag.length - 1) // 去掉方括号
            
            // 查找资源ID
            var resId = resourceIdCache[resName]
            // getIdentifier gives 0 for a missing drawable and that 0 is cached too, so misses are
            // not looked up again; a thrown exception yields 0 without caching.
            if (resId == null) {
                resId = try {
                    val id = context.resources.getIdentifier(resName, "drawable", context.packageName)
                    resourceIdCache[resName] = id
                    id
                } catch (e: Exception) {
                    0
                }
            }
            
            // 如果找到了资源，添加span
            if (resId != 0) {
                // The end index is exclusive, hence last + 1.
                text.setSpan(
                    EmojiSpan(context, resId),
                    matchResult.range.first,
                    matchResult.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
