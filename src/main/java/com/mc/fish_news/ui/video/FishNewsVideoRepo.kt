/*
 * Fetches the video list through a login-wrapped request and wraps each entry as a VideoItem's
 * meta; a null result gives an empty list.
 */
package com.mc.fish_news.ui.video

import com.mc.fish_news.net.fishNewsApi
import com.mc.fish_news.net.requestWithLogin

object FishNewsVideoRepo {
    suspend fun pageData(): List<VideoItem> = requestWithLogin {
        fishNewsApi.fetchCategories(4)
    }.orEmpty().map { VideoItem().apply { meta = it } }
}
