/*
 * Shows the full list of game categories from one request, with no real paging. A refresh calls
 * loadCategories, which replaces the items with the response or sets the empty state. Load-more
 * goes straight to onLoadComplete without a request.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM

/**
 * 游戏分类
 */
class NetplayCategoryVM : SrlCommonVM<SimulatorNetplayRepo>() {
    override fun resetPaging() {
        super.resetPaging()
        loadCategories()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        onLoadComplete()
    }

    fun loadCategories() {
        // The page is always 1, because all categories come back in a single response.
        repository.getGameCategories(1, object : ApiSubscriber<List<SimulatorHotSeriesInfo>>() {
            override fun onData(response: BaseResponse<List<SimulatorHotSeriesInfo>>) {
                super.onData(response)
                if (response.isSuccess) {
                    showMessage(null)
                    // Null data is treated the same as an empty list, so it shows the empty state.
                    val pageDataList = response.data ?: emptyList()
                    if (items.isNotEmpty()) {
                        // The items are cleared before new ones are added, so a reload replaces
                        // the list instead of adding to it.
                        items.clear()
                    }
                    if (pageDataList.isEmpty()) {
                        showEmpty.set(true)
                        hasData.set(false)
                        handleEmptyResponse()
                    } else {
                        showEmpty.set(false)
                        hasData.set(true)
                        items.addAll(pageDataList)
                        requestNextPage()
                    }
                } else {
                    // A failed response shows its message as an error, and the current items are
                    // left as they are.
                    showError(response.msg)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }
        })
    }
}
