/*
 * Builds the search landing list from stored search history and hot apps. History comes first and
 * hot apps second, and either one is left out when it is empty. updateData stores both lists and
 * either patches the existing history row or schedules a full rebuild through postUpdate.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import history.SearchHistoryEntry
import adapter.item.ItemBase
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingSearchHistory
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingSearchHomeHotEntry

class CloudGamingSearchHomeVM : SrlCommonVM<HomeCloudGamingRepo>() {

    private var hotApps: List<AppJson> = emptyList()
    private var historyItems: List<SearchHistoryEntry> = emptyList()

    fun updateData(hotAppList: List<AppJson>, historyList: List<SearchHistoryEntry>) {
        // When the hot list is unchanged, only the existing history item needs refreshing
        val canUpdateInPlace = hotApps == hotAppList && historyList.isNotEmpty()
        // buildItems puts the history row first whenever history is non-empty, so only the first
        // item needs checking.
        val existingHistory = items.firstOrNull() as? ItemRvCloudGamingSearchHistory
        hotApps = hotAppList
        historyItems = historyList
        if (canUpdateInPlace && existingHistory != null) {
            existingHistory.update(historyList)
        } else {
            postUpdate()
        }
    }

    fun postUpdate() {
        // The rebuild runs later inside post, so it uses whatever lists are stored by then,
        // including those from any updateData call made in between.
        post {
            val newItems = buildItems()
            items.clear()
            items.addAll(newItems)
            val empty = items.isEmpty()
            showEmpty.set(empty)
            hasData.set(!empty)
        }
    }

    fun buildItems(): List<ItemBase<*>> = buildList {
        if (historyItems.isNotEmpty()) {
            add(ItemRvCloudGamingSearchHistory(historyItems))
        }
        if (hotApps.isNotEmpty()) {
            add(ItemRvCloudGamingSearchHomeHotEntry(hotApps))
        }
    }
}
