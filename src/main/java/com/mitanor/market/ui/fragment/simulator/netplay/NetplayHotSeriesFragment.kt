/*
 * Shows the hot netplay series as a two-column grid of cards, each with a caption and a room
 * count. Tapping a card asks the host activity, which must implement NetplayNavigator, to open
 * that series, passing its id, name, image and room count in a Bundle. Loading starts lazily: a
 * loading page is shown, then the view model loads the hot series, and retry resets the view
 * model's paging. initView configures the grid, then gives SrlCommonPart the view model and an
 * adapter over its items, which wires the common refresh and loading behaviour.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentNetplayGameGridBinding
import com.mitanor.market.databinding.ItemNetplaySeriesCardBinding
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayHotSeriesVM
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration
import viewmodel.BaseVM

/**
 * 联机游戏-热门系列列表。
 * 名称为「全部」的卡片显示为「全部游戏」。
 * 点击卡片跳转到对应系列。
 */
class NetplayHotSeriesFragment : BaseFragment<FragmentNetplayGameGridBinding, NetplayHotSeriesVM>() {

    /**
     * The base retry runs first, then the view model resets its paging.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.resetPaging()
    }

    /**
     * The loading page is shown before the hot series are requested, so it is already visible
     * while the load runs.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoadingPage()
        viewModel.loadHotSeries()
    }

    /**
     * SPAN_COUNT is shared by the layout manager and the item decoration, so both use the same
     * column count. ALL_NAME is compared exactly against each item's name.
     */
    companion object {
        // 两列
        private const val SPAN_COUNT = 2

        private const val ALL_NAME = "全部"
    }

    /**
     * This is resolved on each click and not cached. requireActivity throws if the fragment is
     * detached, and the cast throws if the host activity does not implement NetplayNavigator.
     */
    private fun navigatorOf(): NetplayNavigator = requireActivity() as NetplayNavigator

    override fun initView() {
        super.initView()

        // 10dp in pixels pads the left, right and bottom sides; the top padding is left at 0.
        val horizontalPadding = SizeUtils.dp2px(10.0f)

        val srlCommonVM = binding.includeSrlCommon.rvList
        srlCommonVM.run {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            setHasFixedSize(true)
            // The decoration receives the same SPAN_COUNT as the grid, along with a 10dp spacing
            // converted to pixels.
            addItemDecoration(GridTopSpacingItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10.0f)))
            setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding)
            // With clipToPadding off, cards scroll through the padded area instead of being cut
            // off at its edge.
            clipToPadding = false

        }
        // The view model's items are cast to the element type the adapter expects, so every entry
        // bound below is read as SimulatorHotSeriesInfo.
        @Suppress("UNCHECKED_CAST")
        val items = viewModel.items as ObservableList<SimulatorHotSeriesInfo>
        // 绑定公共刷新或加载逻辑
        SrlCommonPart<NetplayHotSeriesVM, Any>(context, activity, hostFragment, viewModel)
            .setMult(false)
            .setRecyclerAdapter(object : BaseRecylerViewBindingAdapter<ItemNetplaySeriesCardBinding, BaseVM<*>, SimulatorHotSeriesInfo>(
                R.layout.item_netplay_series_card,
                items,
                true,
            ) {
                override fun onBindItemView(
                    holder: BaseBindingViewHolder<ItemNetplaySeriesCardBinding>,
                    item: SimulatorHotSeriesInfo,
                    position: Int
                ) {
                    super.onBindItemView(holder, item, position)
                    val binding = holder.binding
                    // Only an exact match on 全部 shows "全部游戏". Any other name gets the series
                    // suffix; for example, a name "A" shows "A 系列".
                    binding.tvCaption.text = if (item.name == ALL_NAME) "全部游戏" else "${item.name} 系列"
                    // The room count gets the 房 suffix; for example, a roomCount of 12 shows
                    // "12房".
                    binding.tvRoomCount.text = "${item.roomCount}房"
                    // The listener is set again on every bind, so a recycled card always navigates
                    // with the item it currently shows.
                    setDebouncedClickListenersForArray(arrayOf(binding.clRoot)) { _ ->
                        navigatorOf().apply {
                            val bundle = Bundle().apply {
                                putInt("series_id", item.id)
                                putString("series_name", item.name)
                                // The image is passed through without a null default, unlike the
                                // other fields, which are Ints or the non-empty caption name.
                                putString("series_image", item.img)
                                putInt("series_room_num", item.roomCount)
                            }
                            navigate("netplay_game_series", bundle)
                        }
                    }

                }
            }).attachBinding(binding.includeSrlCommon)
    }

    override fun isLoadSirEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_netplay_game_grid

    override fun getTitleId(): Int = 185
}
