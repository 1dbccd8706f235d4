/*
 * Preloading paged list of newly released games. fetchData requests the current page, and
 * reloadNewRelease reruns the request through the base retryRequest.
 */
package com.mitanor.market.viewmodel.activity.cloudgaming

import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.PreloadSrlCommonVM

class CloudGamingNewReleaseVM : PreloadSrlCommonVM<HomeCloudGamingRepo>() {

    override fun fetchData() {
        repository.loadLaunchList(page.get(), createV12Callback())
    }

    fun reloadNewRelease() {
        retryRequest()
    }
}
