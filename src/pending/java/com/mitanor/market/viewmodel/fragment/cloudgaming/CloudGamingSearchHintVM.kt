package com.mitanor.market.viewmodel.fragment.cloudgaming

import androidx.databinding.ObservableField
import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class CloudGamingSearchHintVM : SrlCommonVM<HomeCloudGamingRepo>() {

    val keyword = ObservableField<String>()

    /**
     * Every paging reset also reloads the hints for the current keyword.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadHints()
    }

    fun loadHints() {
        val text = keyword.get().orEmpty()
        // A blank keyword sends no request and leaves the list as it is.
        if (text.isEmpty()) return
        getRepo().searchAppsFuzzy(text, object : ApiSubscriber() {
            override fun onError(e: ApiException) {
                super.onError(e)
                onLoadError(e)
            }

            override fun onSuccess(response: BaseResponse) {
                super.onSuccess(response)
                // A failed response shows its message and keeps the current items.
                if (!response.isSuccess) {
                    showError(response.msg)
                    return
                }
                updateMessage(response.msg)
                // Only a refresh replaces the list. Other modes append to it.
                if (mode == REFRESH_MODE) {
                    mDatas.clear()
                }
                // A null data payload is treated as no results.
                mDatas.addAll(response.data as List<Nothing>? ?: emptyList())
                val empty = mDatas.isEmpty()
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
