/*
 * Binds one row of the netplay room list from a SimulatorCreateRoomInfo. convert first hands the
 * room to the layout's data binding. It then fills the four fixed player slots from users whose
 * role is player, resets the leftover slots and pins the owner badge to the owner's avatar slot.
 * Last it sets the play-time view's base so that it counts from the room's creation time. Slots
 * are rewritten on every call because the views are reused between rows.
 */
package com.mitanor.market.viewmodel.rv.item.netplay

import adapter.item.ItemBase
import android.os.SystemClock
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.CommonBindingAdapter
import com.bumptech.glide.Glide
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import viewmodel.BaseVM

/**
 * 联机模拟器 - 房间列表 - 房间实例
 */
class NetplaySearchRoomItem(val roomInfo: SimulatorCreateRoomInfo) : ItemBase<BaseVM<*>>() {
    override fun getItemLayoutId(): Int = R.layout.item_rv_simulator_netplay_room_list
    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        with(holder.binding as ItemRvSimulatorNetplayRoomListBinding) {
            setItemData(roomInfo)

            val playerIconArray = arrayOf(player01Icon, player02Icon, player03Icon, player04Icon)
            val playerNameTextViewArray =
                arrayOf(player01NameText, player02NameText, player03NameText, player04NameText)

            // 拿到前四个为玩家身份的成员
            val realPlayerList =
                (roomInfo.users ?: emptyList()).filter { p -> p.role == "player" }
                    .take(4)
            // take(4) keeps every index below four, so each member has a matching icon and name
            // slot in the two arrays.
            realPlayerList.withIndex().forEach { member ->
                playerIconArray[member.index].run {
                    val playerIconView = this as ImageView
                    // Loads the member's avatar into the slot as a circle, with the default head
                    // drawable passed along.
                    CommonBindingAdapter.loadCircleUrlWithBorder(
                        playerIconView,
                        member.value.avatar,
                        ContextCompat.getDrawable(
                            playerIconView.context, R.drawable.ic_simulator_player_head_default
                        ),
                        0,
                        0.0f,
                    )
                }

                playerNameTextViewArray[member.index].text = member.value.name
            }
            // Slots without a player go back to the default avatar and an empty name, as in
            // RoomListAdapter (an empty URL loads nothing, so the late load is cleared first).
            for (i in realPlayerList.size until playerIconArray.size) {
                Glide.with(playerIconArray[i]).clear(playerIconArray[i])
                playerIconArray[i].setImageResource(R.drawable.ic_simulator_player_head_default)
                playerNameTextViewArray[i].text = ""
            }

            // hasOwner holds the owner's slot index, or -1 when the owner is not among the first
            // four players; in that case the badge is hidden and keeps its old anchors.
            val hasOwner =
                realPlayerList.indexOfFirst { member -> member.userId == roomInfo.ownerUserId }
            ownerTypeIcon.isVisible = hasOwner >= 0
            if (hasOwner >= 0) {
                val ownerTypeIconView = ownerTypeIcon
                val layoutParams =
                    ownerTypeIconView.layoutParams as ConstraintLayout.LayoutParams
                // Anchoring bottom and end to the slot's id puts the badge on that avatar's
                // bottom-end corner, and assigning layoutParams back applies the change.
                layoutParams.bottomToBottom = playerIconArray[hasOwner].id
                layoutParams.endToEnd = playerIconArray[hasOwner].id
                ownerTypeIconView.layoutParams = layoutParams
            }

            // createdAt is treated as seconds and scaled to milliseconds, and a null value falls
            // back to now, which gives zero elapsed time. Example: createdAt 1000 with the clock
            // at 1,060,000 ms gives a start of 1,000,000 ms and 60,000 ms played.
            val startRoomMilliUnix =
                (roomInfo.createdAt
                    ?: (System.currentTimeMillis() / 1000L)) * 1000L
            // coerceAtLeast stops a creation time ahead of the device clock from producing a
            // negative duration.
            val playingMilliSeconds =
                (System.currentTimeMillis() - startRoomMilliUnix).coerceAtLeast(0L)
            // The base is set back by the elapsed time on the elapsedRealtime clock, so in the
            // example the view reads one minute when the row is bound.
            playTimeView.base =
                SystemClock.elapsedRealtime() - playingMilliSeconds
        }
    }

}
