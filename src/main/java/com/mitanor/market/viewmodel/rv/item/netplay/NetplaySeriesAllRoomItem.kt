/*
 * Binds a series card that leads to all rooms of one series. convert passes seriesInfo to the
 * layout's data variable, then sets a fixed caption and the series room count followed by a room
 * suffix.
 */
package com.mitanor.market.viewmodel.rv.item.netplay

import adapter.item.ItemBase
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemNetplaySeriesCardBinding
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import viewmodel.BaseVM

class NetplaySeriesAllRoomItem(
    val seriesInfo: SimulatorHotSeriesInfo,
    val overlayName: String
) : ItemBase<BaseVM<*>>() {

    override fun getItemLayoutId(): Int {
        return R.layout.item_netplay_series_card
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        with(holder.binding as ItemNetplaySeriesCardBinding) {
            this.data = seriesInfo

            tvCaption.text = "全部房间"
            tvRoomCount.text = "${seriesInfo.roomCount}房"
        }
    }
}
