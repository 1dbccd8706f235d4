/*
 * Loads the hot search app list for the cloud-gaming search screen and passes it to a
 * caller-supplied function.
 */
package com.mitanor.market.viewmodel.activity.cloudgaming

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class CloudGamingSearchVM : SrlCommonVM<HomeCloudGamingRepo>() {

    /**
     * result runs only for a successful response, with an empty list when data is null. Errors and
     * unsuccessful responses only hide the loading state, so the caller gets no call at all in
     * those cases.
     */
    fun searchApps(result: (List<AppJson>) -> Unit) {
        repository.loadSearchHots(object : ApiSubscriber<List<AppJson>>() {
            override fun onError(apiException: ApiException) {
                super.onError(apiException)
                hideLoading(null)
            }

            override fun onData(t: BaseResponse<List<AppJson>>) {
                super.onData(t)
                hideLoading(t.msg)
                if (t.isSuccess) {
                    result(t.data ?: listOf())
                }
            }
        })
    }
}
