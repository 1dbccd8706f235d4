/*
 * Pages the IPS entries for gameId and marks as selected each entry whose id equals selectedIpsId.
 * Both resetPaging and setLoadMoreMode reload with the current page.
 */
package com.mitanor.market.simulator.vm

import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorIpsInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM

/**
 * describe:游戏版本列表
 */
class GameIpsListVM : SrlCommonVM<SimulatorRepo>() {
    var gameId = 0

    var selectedIpsId = 0  //默认选中其中一个

    fun loadIpsList() {
        repository.getIpsList(gameId, page.get(), createV12Callback())
    }

    override fun resetPaging() {
        super.resetPaging()
        loadIpsList()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadIpsList()
    }

    /**
     * The selection flag is reset on every incoming page. Items of other types are dropped.
     */
    override fun <T : Any?> toCollection(pageResponseList: List<T?>): Collection<T?> {
        return pageResponseList.mapNotNull {
            if (it is SimulatorIpsInfo) {
                it.isSelected = it.id == selectedIpsId //设置默认选中
                it
            } else {
                null
            }
        }
    }
}
