/*
 * Loads a paged list of netplay games for one series from the repository and turns each page into
 * list items. applyState only stores display state and starts no request. setCoreType and
 * setSortKey each store a filter, then reset paging, which loads again. On a refresh page, an "all
 * rooms" header item is put ahead of the games unless all-room or featured mode is on. The two
 * fetch methods send core type lists to a callback: one from its own endpoint, the other from the
 * category options.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.GameCateOptionGroup
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.NetPlaySimulatorCoreType
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesAllRoomItem
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem
import adapter.item.ItemBase

class NetplaySeriesVM : SrlCommonVM<SimulatorNetplayRepo>() {
    companion object {
        /**
         * Starting sort key, and the value used in place of any blank sort key.
         */
        const val ALL_FILTER = "all"
    }

    var allRoomEnabled: Boolean = false
        private set
    var keyword: String? = null
        private set
    var featuredOnly: Boolean = false
        private set
    var sortOrder: Int = 0
        private set
    var pageIndex: Int = 1
        private set
    var seriesName: String = ""
        private set

    private var coreType: String = ""
    private var sortKey: String = ALL_FILTER

    /**
     * Only assigns fields and starts no load, so a caller must load afterwards. Leaving out
     * featuredOnly or coreType sets them to false and "" instead of keeping their old values.
     */
    fun applyState(
        pageIndex: Int,
        seriesName: String,
        keyword: String?,
        sortOrder: Int,
        allRoomEnabled: Boolean,
        featuredOnly: Boolean = false,
        coreType: String = "",
    ) {
        this.pageIndex = pageIndex
        this.seriesName = seriesName
        this.keyword = keyword
        this.sortOrder = sortOrder
        this.allRoomEnabled = allRoomEnabled
        this.featuredOnly = featuredOnly
        this.coreType = coreType
    }

    fun setCoreType(coreType: String) {
        this.coreType = coreType
        resetPaging()
    }

    fun setSortKey(value: String) {
        // A blank value such as "  " is stored as "all".
        sortKey = value.ifBlank { ALL_FILTER }
        resetPaging()
    }

    fun getCoreType(): String = coreType

    fun getSortKey(): String = sortKey

    /**
     * The parent's paging reset runs first, so the load that follows sends the page value after
     * the reset.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadSeries()
    }

    /**
     * Sends the parent's page value with the current coreType, pageIndex and sortKey, and hands
     * the repository the callback built by createV12Callback.
     */
    fun loadSeries() {
        repository.getSeriesGames(
            page.get(),
            coreType,
            pageIndex,
            sortKey,
            createV12Callback(),
        )
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadSeries()
    }

    override fun <T : Any?> toCollection(pageResponseList: MutableList<T>): MutableList<ItemBase<*>> {
        val rvList = mutableListOf<ItemBase<*>>()
        // Added only in refresh mode, so load-more pages do not repeat the header.
        if (!allRoomEnabled && !featuredOnly && mode == refreshMode) {
            rvList.add(
                NetplaySeriesAllRoomItem(
                    createAllSeriesInfo(),
                    seriesName,
                ),
            )
        }
        // Entries that are not AppJsonSimulator are dropped without notice.
        rvList += pageResponseList.filterIsInstance<AppJsonSimulator>().map { NetplaySeriesGameItem(it) }
        return rvList
    }

    fun createAllSeriesInfo(): SimulatorHotSeriesInfo {
        // The title is seriesName with a fixed suffix appended, and a null keyword becomes an
        // empty string.
        return SimulatorHotSeriesInfo(
            pageIndex,
            "$seriesName（全部房间）",
            keyword.orEmpty(),
            0,
            1,
            1,
            null,
            null,
            sortOrder,
        )
    }

    interface CoreTypeListCallback {
        fun onResult(success: Boolean, coreTypes: MutableList<NetPlaySimulatorCoreType>?)
    }

    /**
     * Has the same signature as CoreTypeListCallback but is used by fetchCoreTypeOptions.
     */
    interface CoreTypeOptionsCallback {
        fun onResult(success: Boolean, coreTypes: MutableList<NetPlaySimulatorCoreType>?)
    }

    fun fetchCoreTypes(callback: CoreTypeListCallback) {
        repository.getCoreTypes(object : ApiSubscriber<List<NetPlaySimulatorCoreType>>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                // A failed request reports false with a null list.
                callback.onResult(false, null)
            }

            override fun onData(response: BaseResponse<List<NetPlaySimulatorCoreType>>) {
                super.onData(response)
                // The success flag follows response.isSuccess alone, so a caller can get true with
                // a null list.
                callback.onResult(response.isSuccess, response.data?.toMutableList())
            }
        })
    }

    fun fetchCoreTypeOptions(callback: CoreTypeOptionsCallback) {
        repository.getGameCateOptions(object : ApiSubscriber<List<GameCateOptionGroup>>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                callback.onResult(false, null)
            }

            override fun onData(response: BaseResponse<List<GameCateOptionGroup>>) {
                super.onData(response)
                if (!response.isSuccess) {
                    callback.onResult(false, null)
                    return
                }

                // The second option group holds the simulator core types.
                val coreTypes = response.data
                    ?.getOrNull(1)
                    ?.options
                    ?.filter { !it.name.isBlank() }
                    ?.map { NetPlaySimulatorCoreType(it.name, it.value) }
                    ?.toMutableList()

                // Success means only that option group 1 exists and has options. After options
                // with blank names are removed, the list can be empty and still count as success.
                callback.onResult(coreTypes != null, coreTypes)
            }
        })
    }
}
