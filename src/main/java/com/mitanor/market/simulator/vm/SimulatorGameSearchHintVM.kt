/*
 * Fetches search suggestions for the current keyword through SimulatorRepo and feeds them into the
 * inherited item list. From each response it sets the loading, empty and has-data state.
 * resetPaging starts a fresh load, and every non-empty batch asks for another page until one comes
 * back empty.
 */
package com.mitanor.market.simulator.vm

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class SimulatorGameSearchHintVM : SrlCommonVM<SimulatorRepo>() {

    /**
     * 搜索关键词
     */
    var keyword = ""

    override fun resetPaging() {
        super.resetPaging()
        loadHints()
    }

    fun loadHints() = run {
        // The repository is created here if none has been set, so a hint load can run before
        // anything else assigns it.
        if (repository == null) repository = SimulatorRepo()
        repository.getSearchSuggestions(
            keyword,
            object : ApiSubscriber<List<AppJsonSimulator>>() {
                override fun onError(exception: ApiException) {
                    super.onError(exception)
                    onLoadError(exception)
                }

                override fun onData(response: BaseResponse<List<AppJsonSimulator>>) {
                    super.onData(response)
                    if (response.isSuccess) {
                        hideLoading(response.msg)
                        // Only a refresh clears earlier results; in any other mode the new data is
                        // appended.
                        if (mode == refreshMode && items.isNotEmpty()) {
                            items.clear()
                        }
                        // A null data field is treated as an empty batch, so it ends paging
                        // instead of failing.
                        val data = response.data ?: emptyList()
                        items.addAll(data)
                        showEmpty.set(items.isEmpty())
                        hasData.set(items.isNotEmpty())
                        // Paging keeps going while batches are non-empty; for example, batches of
                        // 5 and then 0 items give five hints and then onLoadComplete.
                        if (data.isNotEmpty()) {
                            requestNextPage()
                        } else {
                            onLoadComplete()
                        }
                    } else {
                        showError(response.msg)
                    }
                }
            }
        )
    }

}
