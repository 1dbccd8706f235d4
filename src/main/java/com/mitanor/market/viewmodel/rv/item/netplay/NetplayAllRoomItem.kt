/*
 * Binds the all-rooms card in a recycler list. The item holds a room count. convert writes a fixed
 * caption and the count followed by a room suffix, then gives the cover view the shared outline
 * with rounded top corners.
 */
package com.mitanor.market.viewmodel.rv.item.netplay

import adapter.item.ItemBase
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.ConvertUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemNetplayAllRoomCardBinding
import viewmodel.BaseVM

class NetplayAllRoomItem(
    var roomCount: Int = 0
) : ItemBase<BaseVM<*>>() {

    companion object {
        // Only the top corners are rounded: the outline extends below the view by the radius
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = ConvertUtils.dp2px(7.0f)
                // With 7dp at a density of 3 the radius is 21 px, so a 100 px tall cover gets a
                // rect from 0 to 121 and its lower corners fall outside the clipped area.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + radius).toInt(),
                    radius.toFloat()
                )
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_netplay_all_room_card

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        with(holder.binding as ItemNetplayAllRoomCardBinding) {
            caption.text = "全部房间"
            // The this@NetplayAllRoomItem qualifier is needed because inside the binding scope
            // roomCount names the text view, not the item's count.
            roomCount.text = "${this@NetplayAllRoomItem.roomCount}房"

            // The provider is a single companion instance shared by every card, so a recycled view
            // that already has it skips reassigning it and re-enabling clipping.
            if (cover.outlineProvider != outlineProvider) {
                cover.outlineProvider = outlineProvider
                cover.clipToOutline = true
            }
        }
    }
}
