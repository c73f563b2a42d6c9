/*
 * One content entry; every field is nullable, so callers must handle absent values.
 */
package com.mc.fish_news.net

import androidx.annotation.Keep

@Keep
data class MetaBean(
    val id: Int?,
    val title: String?,
    val url: String?,
    val content: String?,
    val videoUrl: String?
)
