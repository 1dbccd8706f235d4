/*
 * Fetches paged category app lists, filtered by classifyId and ordered by sortOrder, through the
 * shared preload paging base class.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import androidx.databinding.ObservableInt
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.PreloadSrlCommonVM

class CloudGamingClassifyAppListVM : PreloadSrlCommonVM<HomeCloudGamingRepo>() {

    val classifyId = ObservableInt()
    val sortOrder = ObservableInt()

    /**
     * Both fields are read when each page is requested, so set them before the first fetch or
     * refresh.
     */
    override fun fetchData() {
        repository.loadNewCategoryList(page.get(),
            classifyId.get(),
            sortOrder.get(),
            createV12Callback()
        )
    }

    fun refresh() {
        retryRequest()
    }
}
