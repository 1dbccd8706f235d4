/*
 * Fetches paged app search results for keyword. A null or empty keyword sends no request, and
 * refresh re-runs the search through retryRequest.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import androidx.databinding.ObservableField
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.PreloadSrlCommonVM

class CloudGamingSearchListVM : PreloadSrlCommonVM<HomeCloudGamingRepo>() {

    val keyword = ObservableField<String>()

    override fun fetchData() {
        val text = keyword.get().orEmpty()
        if (text.isEmpty()) return
        repository.searchApps(page.get(), text, createV12Callback())
    }

    fun refresh() {
        retryRequest()
    }
}
