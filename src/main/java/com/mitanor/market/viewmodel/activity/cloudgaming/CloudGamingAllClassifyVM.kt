/*
 * Fetches the category tabs for the cloud-gaming classify screen through the repository and
 * reports them to a caller-supplied callback.
 */
package com.mitanor.market.viewmodel.activity.cloudgaming

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.simulator.bean.Tab
import com.mitanor.market.viewmodel.part.BaseTabVM

class CloudGamingAllClassifyVM : BaseTabVM<HomeCloudGamingRepo>() {

    /**
     * The callback gets the tab list only on a response whose isSuccess is true; an error or an
     * unsuccessful response gives null, so callers must treat null as failure. Errors also show
     * the exception message.
     */
    fun loadTabs(callback: (List<Tab>?) -> Unit) {
        repository.loadCategoryTabs(object : ApiSubscriber<List<Tab>>() {
            override fun onError(apiException: ApiException) {
                super.onError(apiException)
                showMessage(apiException.message)
                callback(null)
            }

            override fun onData(t: BaseResponse<List<Tab>>) {
                super.onData(t)
                hideLoading(t.msg)
                callback(if (t.isSuccess) t.data else null)
            }
        })
    }
}
