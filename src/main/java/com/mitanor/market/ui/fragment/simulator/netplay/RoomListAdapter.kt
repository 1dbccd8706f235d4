/*
 * Binds each row of the netplay room list: it fills four player slots with avatars and names,
 * moves a crown icon onto the owner's slot, and sets a running play-time view from the room's
 * creation time. The play-time view is started in onViewAttachedToWindow and stopped on detach or
 * recycle, so it only ticks while the row is on screen. onBindItemView only sets its base, and
 * that works whether it runs before or after attach. Clicks on the row and on its room-id text go
 * to a debounced RoomListItemClickListener built for that row's room.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import com.bumptech.glide.Glide
import binding.CommonBindingAdapter
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import viewmodel.BaseVM

class RoomListAdapter(
    userList: ObservableList<SimulatorCreateRoomInfo>,
    private val fragment: RoomListFragment
) : BaseRecylerViewBindingAdapter<ItemRvSimulatorNetplayRoomListBinding, BaseVM<*>, SimulatorCreateRoomInfo>(
    R.layout.item_rv_simulator_netplay_room_list,
    userList,
    true
) {
    /**
     * Stops the play-time view when the row scrolls off screen. onViewAttachedToWindow starts it
     * again when the row comes back.
     */
    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder<ItemRvSimulatorNetplayRoomListBinding>) {
        holder.binding.playTimeView.stop()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Also stops it on recycle, so a holder reused for another room does not keep ticking from its
     * old base.
     */
    override fun onViewRecycled(holder: BaseBindingViewHolder<ItemRvSimulatorNetplayRoomListBinding>) {
        holder.binding.playTimeView.stop()
        super.onViewRecycled(holder)
    }

    override fun onBindItemView(
        holder: BaseBindingViewHolder<ItemRvSimulatorNetplayRoomListBinding>,
        roomInfo: SimulatorCreateRoomInfo,
        position: Int
    ) {
        super.onBindItemView(holder, roomInfo, position)
        val fragment = fragment
        val binding = holder.binding
        binding.apply {
            val userIconViews = arrayOf(
                player01Icon,
                player02Icon,
                player03Icon,
                player04Icon,
            )
            val playerNameViews = arrayOf(
                player01NameText,
                player02NameText,
                player03NameText,
                player04NameText,
            )

            // Only users with role "player" get a slot, in list order, and at most four of them.
            // For example, users [player A, viewer B, player C] put A in slot 1 and C in slot 2,
            // and leave slots 3 and 4 empty.
            val players = roomInfo.users.orEmpty().filter { it.role == "player" }.take(userIconViews.size)
            // Every slot is filled, empty slots get the default head and no name
            for (playerIdx in userIconViews.indices) {
                val iconView = userIconViews[playerIdx]
                val nameView = playerNameViews[playerIdx]
                val player = players.getOrNull(playerIdx)

                val avatar = player?.avatar
                if (avatar.isNullOrEmpty()) {
                    // Clears any Glide request still pending on a reused view, so an earlier
                    // avatar cannot land over the default head.
                    Glide.with(iconView).clear(iconView)
                    iconView.setImageResource(R.drawable.ic_simulator_player_head_default)
                } else {
                    CommonBindingAdapter.loadCircleUrlWithBorder(
                        iconView,
                        avatar,
                        ContextCompat.getDrawable(
                            iconView.context,
                            R.drawable.ic_simulator_player_head_default
                        ),
                        0,
                        0f
                    )
                }

                // Empty slots get an empty name, so a reused row does not show a stale one.
                nameView.text = player?.name.orEmpty()
            }

            // Uses the same filter and the same four-slot cap as the slots above, so the index
            // matches an icon. The result is -1, and the crown is hidden, when the owner is not
            // among the first four players.
            val ownerIdx = roomInfo.users.orEmpty()
                .filter { it.role == "player" }
                .take(userIconViews.size)
                .indexOfFirst { it.userId == roomInfo.ownerUserId }

            ownerTypeIcon.visibility = if (ownerIdx < 0) View.GONE else View.VISIBLE
            if (ownerIdx >= 0) {
                // 将皇冠标志放到对应用户图片位置
                val layoutParams = ownerTypeIcon.layoutParams as ConstraintLayout.LayoutParams
                // Anchors the crown's bottom and end to the owner's icon, so it sits on that
                // icon's bottom-end corner. Assigning the params back below makes the new
                // constraints take effect.
                layoutParams.bottomToBottom = userIconViews[ownerIdx].id
                layoutParams.endToEnd = userIconViews[ownerIdx].id

                ownerTypeIcon.layoutParams = layoutParams
            }

            // createdAt is read as epoch seconds. If it is null, "now" is used, so the duration is
            // 0.
            val createdAtSeconds = roomInfo.createdAt ?: (System.currentTimeMillis() / 1000)
            // Turns the wall-clock age into a base on the elapsedRealtime clock. A room created 90
            // s ago gives 90000 ms, so the base is elapsedRealtime minus 90000. A createdAt in the
            // future is clamped to 0 rather than going negative.
            val playDurationMillis = (System.currentTimeMillis() - (createdAtSeconds * 1000L))
                .coerceAtLeast(0L)
            playTimeView.base = SystemClock.elapsedRealtime() - playDurationMillis

            // The listener captures this bind's roomInfo, so it is rebuilt on every bind.
            setDebouncedClickListenersForArray(arrayOf<View>(rootLayout, roomIdText),
                onClick = RoomListItemClickListener(fragment, roomInfo, this@RoomListAdapter))
        }
    }

    /**
     * Starts the timer on attach. This pairs with the stop calls on detach and recycle.
     */
    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder<ItemRvSimulatorNetplayRoomListBinding>) {
        super.onViewAttachedToWindow(holder)
        holder.binding.apply {
            playTimeView.start()
        }
    }

}
