/*
 * Pages through hot series. Both refresh and load-more call loadHotSeries, which fetches
 * page.get() and hands the response to createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.viewmodel.part.SrlCommonVM

class NetplayHotSeriesVM : SrlCommonVM<SimulatorNetplayRepo>() {
    override fun resetPaging() {
        super.resetPaging()
        loadHotSeries()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadHotSeries()
    }

    fun loadHotSeries() {
        repository.getHotSeries(page.get(), createV12Callback())
    }
}
