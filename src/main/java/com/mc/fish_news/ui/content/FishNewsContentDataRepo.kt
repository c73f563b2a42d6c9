package com.mc.fish_news.ui.content

import com.mc.fish_news.net.fishNewsApi
import com.mc.fish_news.net.requestWithLogin

object FishNewsContentDataRepo {
  
  suspend fun loadData(id: Int): FishNewsContentHolder {
    // The fetched body becomes the holder's content as is; a failed fetch fails the load, so the
    // page shows its error view.
    val body = requestWithLogin {
      fishNewsApi.fetchContent(id)
    } ?: throw IllegalStateException("content $id failed to load")
    return FishNewsContentHolder()
      .apply { content = body }
  }
}
