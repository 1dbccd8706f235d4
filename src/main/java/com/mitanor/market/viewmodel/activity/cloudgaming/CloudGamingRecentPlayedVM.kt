/*
 * Paged recent-games list. After each refresh or load-more, reloadRecent chooses the source:
 * loadHotRecommend when preferLocal is true, otherwise the recently played list. Both requests use
 * the base page counter and v12 callback.
 */
package com.mitanor.market.viewmodel.activity.cloudgaming

import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class CloudGamingRecentPlayedVM : SrlCommonVM<HomeCloudGamingRepo>() {

    /**
     * Read on every reload, so a change takes effect at the next refresh or page; false by
     * default.
     */
    var preferLocal = false

    fun fetchRemoteRecent() {
        repository.loadRecentlyPlayedList(page.get(), createV12Callback())
    }

    override fun resetPaging() {
        super.resetPaging()
        reloadRecent()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        reloadRecent()
    }

    fun fetchLocalRecent() {
        repository.loadHotRecommend(page.get(), createV12Callback())
    }

    fun reloadRecent() {
        if (preferLocal) fetchLocalRecent() else fetchRemoteRecent()
    }
}
