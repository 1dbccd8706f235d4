/*
 * Lists new battles under an "all rooms" header item that shows a room count. A refresh first asks
 * for the count and only then loads rooms. Load-more loads rooms directly. toCollection adds the
 * header on refresh pages only. A new count updates an existing header through updateRoomCount,
 * which runs its work through post.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import adapter.item.ItemBase
import androidx.databinding.ObservableList
import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.NetplayRoomCountInfo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.netplay.NetplayAllRoomItem
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem

class NetplayNewBattleVM : SrlCommonVM<SimulatorNetplayRepo>() {
    /**
     * Starts at 0 and keeps the last count a successful response returned. Failed requests leave
     * it unchanged.
     */
    private var roomCount = 0
    override fun resetPaging() {
        super.resetPaging()
        loadRoomCount(true)
    }

    /**
     * Finds the first NetplayAllRoomItem and replaces it with a new item only when its count is
     * different. If the list has no header yet, nothing changes. Setting the element lets the
     * observable list report the change.
     */
    private fun updateRoomCount() {
        post {
            // Replace the "all rooms" header item when its count is outdated
            with(items2) {
                val indexItem = indexOfFirst {
                    it is NetplayAllRoomItem
                }
                if (indexItem >= 0) {
                    val item = get(indexItem) as NetplayAllRoomItem
                    if (item.roomCount != roomCount) {
                        this[indexItem] = NetplayAllRoomItem(roomCount)
                    }
                }
            }
        }
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadRooms()
    }

    override fun <T> toCollection(pageResponseList: List<T>): MutableList<ItemBase<*>> {
        return mutableListOf<ItemBase<*>>().apply {
            // The header is added only in refresh mode, so load-more pages do not repeat it. For
            // example, a refresh with 3 games gives 4 items, and a later page with 3 games gives
            // 3.
            if (mode == refreshMode) {
                add(NetplayAllRoomItem(roomCount))
            }
            pageResponseList.forEach {
                // Entries that are not AppJsonSimulator are dropped.
                if (it is AppJsonSimulator) {
                    add(NetplaySeriesGameItem(it))
                }
            }
        }
    }

    /**
     * reloadRooms defaults to false, so a call on its own only refreshes the header count.
     */
    fun loadRoomCount(reloadRooms: Boolean = false) {
        repository.getRoomCount(object : ApiSubscriber<NetplayRoomCountInfo>() {
            override fun onData(response: BaseResponse<NetplayRoomCountInfo>) {
                super.onData(response)
                if (response.isSuccess) {
                    // A null data object or a null count leaves roomCount unchanged.
                    // updateRoomCount still runs for every response.
                    response.data?.count?.let {
                        roomCount = it
                    }
                }
                updateRoomCount()

            }

            override fun onError(e: ApiException) {
                // If the count request fails, the room list is still loaded when asked, and the
                // header uses the previous count.
                if (reloadRooms) {
                    loadRooms()
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Rooms are loaded after the count request ends, so roomCount is already set when
                // toCollection builds the header.
                if (reloadRooms) {
                    loadRooms()
                }
            }
        })
    }

    /**
     * Assumes items is an ObservableList. Otherwise the cast throws.
     */
    val items2: ObservableList<ItemBase<*>>
        get() = items as ObservableList<ItemBase<*>>

    fun loadRooms() {
        repository.getNewBattles(page.get(), createV12Callback())
    }


}
