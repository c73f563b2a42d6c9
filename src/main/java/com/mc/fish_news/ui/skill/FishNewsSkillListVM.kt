/*
 * Loads the article titles of the current type through a call wrapped in requestWithLogin. Each
 * returned meta is wrapped in a FishNewsSkillItem for the LCE list.
 */
package com.mc.fish_news.ui.skill

import com.ixnovik.vm_action.loadable.LceRequest
import com.mc.fish_news.net.fishNewsApi
import com.mc.fish_news.net.requestWithLogin
import com.solroto.base.lce.LceViewModel

/** The article titles of one category type, from the content API. */
class FishNewsSkillListVM : LceViewModel<FishNewsSkillItem>() {

    /**
     * Defaults to 1; loadData reads it when it runs, so setType must be called before the load to
     * fetch another category.
     */
    private var type = 1

    fun setType(type: Int) {
        this.type = type
    }

    override suspend fun loadData(request: LceRequest): List<FishNewsSkillItem> {
        // A null result is turned into an exception, so the LCE state reports a failure instead of
        // showing an empty list.
        val list = requestWithLogin { fishNewsApi.fetchCategories(type) }
            ?: throw IllegalStateException("category $type failed to load")
        return list.map { FishNewsSkillItem().apply { meta = it } }
    }
}
