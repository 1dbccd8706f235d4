/*
 * Paged list of topic apps. A refresh (resetPaging) and a switch to load-more both call loadApps
 * after the base class updates its paging state.
 */
package com.mitanor.market.viewmodel.activity.cloudgaming

import androidx.databinding.ObservableInt
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class CloudGamingAppListVM : SrlCommonVM<HomeCloudGamingRepo>() {

    val offset = ObservableInt()
    val pageNumber = ObservableInt()

    override fun resetPaging() {
        super.resetPaging()
        loadApps()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadApps()
    }

    fun loadApps() {
        // pageNumber is sent one higher than stored, so 0 becomes 1; offset and the base page
        // counter are passed unchanged.
        repository.loadTopicApps(offset.get(), pageNumber.get() + 1, page.get(), createV12Callback())
    }
}
