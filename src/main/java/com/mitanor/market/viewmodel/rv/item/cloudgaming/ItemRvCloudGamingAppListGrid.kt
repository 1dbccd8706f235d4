/*
 * Binds one multi-item row that hosts a nested two-column grid of its own items, copied from the
 * constructor list. convert rebuilds the inner RecyclerView's decorations and layout manager on
 * every bind. For layoutType 1005 it adds padding, spacing and an adapter whose cells open the
 * cloud game detail screen for the tapped app's id.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingCollectionGridChildBinding
import com.mitanor.market.databinding.ItemRvCloudGamingListHorBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration
import viewmodel.BaseVM

class ItemRvCloudGamingAppListGrid<T> @JvmOverloads constructor(
    list: List<T>? = null,
    var layoutType: Int = 0
): BaseItemMineMultItem<BaseVM<*>>() {

    // 使用 ObservableList<T> 作为内部存储
    val items: ObservableList<T> = ObservableArrayList<T>().apply {
        // A null list leaves items empty.
        list?.let { addAll(it) }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_rv_cloud_gaming_list_hor
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemRvCloudGamingListHorBinding
        val recyclerView = binding.recyclerView
        // 清除 RecyclerView 的所有装饰器
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(recyclerView.itemDecorationCount - 1)
        }

        // Vertical scrolling is off so the grid does not scroll inside the enclosing list. With 2
        // spans, 5 items lay out as 3 rows.
        recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            // Prefetch count and view cache are both sized to the item count so every cell can be
            // prepared and kept.
            this.initialPrefetchItemCount = items.size
        }
        recyclerView.setItemViewCacheSize(items.size)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // Only layoutType 1005 is handled, and for other values no padding, decoration or adapter
        // is set here.
        when (layoutType) {
            1005 -> {
                val padding = SizeUtils.dp2px(10f)
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.addItemDecoration(GridVerticalItemDecoration(2, padding,false))
                // 动态生成 Adapter
                recyclerView.adapter = object :
                    BaseRecylerViewBindingAdapter<ItemRvCloudGamingCollectionGridChildBinding, BaseVM<*>, AppJson>(
                        R.layout.item_rv_cloud_gaming_collection_grid_child, // 直接使用 layoutResId
                        items as ObservableList<AppJson>,
                        true
                    ) {
                    override fun onBindItemView(
                        holder: BaseBindingViewHolder<ItemRvCloudGamingCollectionGridChildBinding>,
                        appJson: AppJson,
                        position: Int
                    ) {
                        super.onBindItemView(holder, appJson, position)
                        val itemBinding = holder.binding
                        val constraintImage = itemBinding.coverImage
                        val layout = itemBinding.rootLayout
                        // The root layout and the cover image share one debounced handler, so a
                        // tap on either opens the detail for this cell's appJson id.
                        setDebouncedClickListenersForArray(
                            arrayOf(layout, constraintImage)
                        ) {
                            CloudGameDetailActivity.launch(appJson.id)
                        }
                    }
                }
            }
        }
    }
}
