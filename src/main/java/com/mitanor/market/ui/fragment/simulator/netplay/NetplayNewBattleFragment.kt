/*
 * Shows a two-column grid of netplay entries, one tile for all rooms plus one per game series,
 * each opening the room list through the host activity's navigator. initView builds the grid and a
 * multi-type binding adapter over the view model's items, then hands both to SrlCommonPart.
 * onLazyLoad shows the loading page and then asks the view model for rooms and the room count, and
 * a retry resets the view model's paging. Every bind of a row calls bindItem, so click handlers
 * are set again whenever a recycled view gets a new item.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentNetplayGameGridBinding
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayNewBattleVM
import com.mitanor.market.viewmodel.rv.item.netplay.NetplayAllRoomItem
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration
import adapter.item.ItemBase

class NetplayNewBattleFragment : BaseFragment<FragmentNetplayGameGridBinding, NetplayNewBattleVM>() {

    companion object {
        private const val ALL_ROOMS_NAME = "全部房间"
        private const val SPAN_COUNT = 2
    }

    /**
     * requireActivity throws once the fragment is detached, and the cast throws if the host does
     * not implement NetplayNavigator, so call this only from a live click or callback.
     */
    fun getNavigator() = requireActivity() as NetplayNavigator

    override fun onRetry() {
        super.onRetry()
        // Paging restarts after the base retry, so the next load begins from the first page.
        viewModel.resetPaging()
    }

    override fun getTitleId(): Int = 185

    override fun getLayoutId(): Int = R.layout.fragment_netplay_game_grid

    override fun isLoadSirEnabled(): Boolean = true

    override fun initView() {
        super.initView()
        val paddingPx = SizeUtils.dp2px(10f)
        binding.includeSrlCommon.rvList.apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            setHasFixedSize(true)
            addItemDecoration(GridTopSpacingItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10f)))
            // Side and bottom padding is 10dp; top spacing comes from the item decoration, so top
            // padding stays 0 to avoid doubling it.
            setPadding(paddingPx, 0, paddingPx, paddingPx)
            // With clipping off, rows scroll through the padding instead of being cut at its edge.
            clipToPadding = false
        }
        val multAdapter = object : BaseMultItemRvBindingAdapter<ItemBase<*>>(
            viewModel.items as ObservableList<ItemBase<*>>,
            true
        ) {
            // Each bind converts the item, wires its click through bindItem, and then flushes
            // pending bindings so the view shows this item's data before it is laid out.
            override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
                items[position].also { item ->
                    item.convert(holder, position)
                    bindItem(item, holder.binding)
                    holder.binding.executePendingBindings()
                }
            }
        }
        // The part runs in multi-item mode with the custom adapter and attaches to the included
        // refresh-list layout.
        SrlCommonPart<NetplayNewBattleVM, Any>(context, activity, hostFragment, viewModel)
            .setMult(true)
            .setMultAdapter(multAdapter)
            .attachBinding(binding.includeSrlCommon)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The loading page goes up before both requests are sent.
        showLoadingPage()
        viewModel.loadRooms()
        viewModel.loadRoomCount()
    }

    // Opens the room list: unfiltered for the "all rooms" tile, limited to the game for a series tile.
    fun bindItem(item: ItemBase<*>, binding: ViewDataBinding) {
        // Item types other than these two get no listener here.
        when (item) {
            is NetplayAllRoomItem -> {
                setDebouncedClickListenersForArray(arrayOf(binding.root)) {
                    getNavigator().navigate("netplay_room_list", Bundle().apply {
                        putString("series_name", ALL_ROOMS_NAME)
                    })
                }
            }

            is NetplaySeriesGameItem -> {
                // The game is read when the row is bound, so a click opens the room list for the
                // game shown at that moment.
                val game = item.game
                setDebouncedClickListenersForArray(arrayOf(binding.root)) {
                    getNavigator().navigate("netplay_room_list", Bundle().apply {
                        putInt("appId", game.id)
                        putString("series_name", game.name)
                    })
                }
            }
        }
    }
}
