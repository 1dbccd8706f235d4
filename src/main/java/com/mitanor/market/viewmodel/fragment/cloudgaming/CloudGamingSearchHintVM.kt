/*
 * Loads fuzzy search hints for the current keyword into items each time paging is reset; a blank
 * keyword sends no request. An unsuccessful response shows its message. A successful one fills
 * items and then sets showEmpty and hasData.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import androidx.databinding.ObservableField
import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class CloudGamingSearchHintVM : SrlCommonVM<HomeCloudGamingRepo>() {

    val keyword = ObservableField<String>()

    /**
     * Each paging reset, such as a refresh, also starts a fresh hint request.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadHints()
    }

    fun loadHints() {
        val text = keyword.get().orEmpty()
        if (text.isEmpty()) return
        repository.searchAppsFuzzy(text, object : ApiSubscriber<List<AppJson>>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }

            override fun onData(response: BaseResponse<List<AppJson>>) {
                super.onData(response)
                // A response that arrives but is not successful goes through showError, not
                // onLoadError, and leaves items untouched.
                if (!response.isSuccess) {
                    showError(response.msg)
                    return
                }
                hideLoading(response.msg)
                // Only refresh mode drops old hints. Any other mode appends the new batch to the
                // existing items.
                if (mode == refreshMode) {
                    items.clear()
                }
                // A null data list is treated as zero hints.
                items.addAll(response.data ?: emptyList<AppJson>())
                val empty = items.isEmpty()
                showEmpty.set(empty)
                hasData.set(!empty)
                if (empty) {
                    onLoadComplete()
                } else {
                    requestNextPage()
                }
            }
        })
    }
}
