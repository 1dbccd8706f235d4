/*
 * Shows netplay game categories as a vertical list of cards, each showing its room count. Tapping
 * a card asks the host activity, which must implement NetplayNavigator, to open that category's
 * game list, passing the category id, name and core type in a Bundle. Loading starts lazily: a
 * loading page is shown first, then the view model loads the categories, and retry resets the view
 * model's paging. initView sets up the RecyclerView, then hands it and the view model's items to
 * SrlCommonPart, which wires the common refresh and loading behaviour around that list.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentNetplayGameGridBinding
import com.mitanor.market.databinding.ItemNetplayCategoryCardBinding
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayCategoryVM
import viewmodel.BaseVM

/**
 * 联机游戏按类型筛选列表 Fragment。
 *
 * 点击某个分类卡片可跳转到该分类的联机游戏列表。
 */
class NetplayCategoryFragment : BaseFragment<FragmentNetplayGameGridBinding, NetplayCategoryVM>() {

    /**
     * The base retry runs first, then the view model resets its paging.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.resetPaging()
    }

    /**
     * The loading page is shown before the categories are requested, so it is already visible
     * while the load runs.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoadingPage()
        viewModel.loadCategories()
    }

    /**
     * This is resolved on each click and not cached. requireActivity throws if the fragment is
     * detached, and the cast throws if the host activity does not implement NetplayNavigator.
     */
    private fun navigatorOf(): NetplayNavigator = requireActivity() as NetplayNavigator

    override fun initView() {
        super.initView()

        // 12dp is converted to pixels for the current density. It pads the left and right sides,
        // the top also gets 12dp, and the bottom gets none.
        val horizontalPadding = SizeUtils.dp2px(12.0f)
        val srlCommonVM = binding.includeSrlCommon.rvList
        srlCommonVM.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setPadding(horizontalPadding, SizeUtils.dp2px(12.0f), horizontalPadding, 0)
            // With clipToPadding off, cards scroll through the padded area instead of being cut
            // off at its edge.
            clipToPadding = false
        }
        // The view model's items are cast to the element type the adapter expects, so every entry
        // bound below is read as SimulatorHotSeriesInfo.
        @Suppress("UNCHECKED_CAST")
        val items = viewModel.items as ObservableList<SimulatorHotSeriesInfo>
        // 绑定公共刷新或加载逻辑
        SrlCommonPart<NetplayCategoryVM, Any>(context, activity, hostFragment, viewModel)
            .setMult(false)
            .setRecyclerAdapter(object : BaseRecylerViewBindingAdapter<ItemNetplayCategoryCardBinding, BaseVM<*>, SimulatorHotSeriesInfo>(
                R.layout.item_netplay_category_card,
                items,
                true,
            ) {

                override fun onBindItemView(
                    holder: BaseBindingViewHolder<ItemNetplayCategoryCardBinding>,
                    item: SimulatorHotSeriesInfo,
                    position: Int
                ) {
                    super.onBindItemView(holder, item, position)
                    val binding = holder.binding
                    // The room count gets the 房 suffix; for example, a roomCount of 5 shows "5房".
                    binding.roomCount.text = "${item.roomCount}房"
                    // The listener is set again on every bind, so a recycled card always navigates
                    // with the item it currently shows.
                    setDebouncedClickListenersForArray(arrayOf(binding.cardRoot)) { _ ->
                        navigatorOf().navigate("netplay_category_game", Bundle().apply {
                            putInt("category_id", item.id)
                            putString("category_name", item.name)
                            // A null coreType is sent as an empty string, so the receiving screen
                            // always finds a String under this key.
                            putString("category_core_type", item.coreType ?: "")
                        })
                    }
                }
            })
            .attachBinding(binding.includeSrlCommon)
    }

    override fun isLoadSirEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_netplay_game_grid

    override fun getTitleId(): Int = 185
}
