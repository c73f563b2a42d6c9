package com.mc.fish_news.ui.content

import com.mc.fish_news.net.fishNewsApi
import com.mc.fish_news.net.launcherApiEnsureLogin

object FishNewsContentDataRepo {
  
  suspend fun loadData(id: Int): FishNewsContentHolder {
    // The fetched body becomes the holder's content as is.
    val body = launcherApiEnsureLogin {
      fishNewsApi.fetchContent(id)
    }
    return FishNewsContentHolder()
      .apply { content = body }
  }
}
