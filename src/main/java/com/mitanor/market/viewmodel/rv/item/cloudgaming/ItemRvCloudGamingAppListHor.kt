/*
 * Shows one row of the outer list as a horizontal inner RecyclerView over a fixed list of AppJson
 * entries. The child layout depends on viewStyle. Each call to convert clears the recycled inner
 * list's decorations and padding. It then installs a fresh horizontal layout manager and a new
 * adapter over the shared items list. In every style, tapping a child's root view or its cover or
 * icon opens CloudGameDetailActivity with that entry's id.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCloudGamingCollectionHorChildBinding
import com.mitanor.market.databinding.ItemRvCloudGamingListHorBinding
import com.mitanor.market.databinding.ItemRvCloudGamingNewReleaseChildBinding
import com.mitanor.market.databinding.ItemRvCloudGamingRecentPlayedChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import viewmodel.BaseVM

/**
 * viewStyle 1002 picks the new-release child, 1004 and 1010 the collection child, and 1008 the
 * recent-played child; any other value sets no adapter during convert.
 */
class ItemRvCloudGamingAppListHor(
    initialDataList: List<AppJson>, // 每一行数据集合
    val viewStyle: Int // 布局风格
) : BaseItemMineMultItem<BaseVM<*>>() {

    /**
     * The entries are copied once at construction, so later changes to initialDataList are not
     * seen; every adapter built in convert reads this same list.
     */
    private val items: ObservableList<AppJson> = ObservableArrayList<AppJson>().apply { addAll(initialDataList) }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemRvCloudGamingListHorBinding
        binding.recyclerView.run {
            // Decorations are removed from the last index down, so that a recycled holder bound
            // again does not pile them up; with two left over, index 1 is removed, then index 0.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(itemDecorationCount - 1)
            }

            // The padding is zeroed on each bind so that a reused view starts from the same state.
            setPadding(0, 0, 0, 0)

            // Vertical scrolling is reported as impossible, so this inner list never takes
            // vertical scrolling for itself.
            val layoutManagerCHoriV =
                object : LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            // Prefetch and cache sizes equal the entry count; with 8 apps, 8 views are prefetched
            // and up to 8 off-screen views stay cached while the row scrolls sideways.
            layoutManagerCHoriV.initialPrefetchItemCount = items.size
            this.layoutManager = layoutManagerCHoriV
            this.setItemViewCacheSize(items.size)
            this.setHasFixedSize(true)
            this.isNestedScrollingEnabled = false

            when (viewStyle) {
                1002 -> {
                    // A new adapter object is built on every bind; the final true argument is
                    // passed to BaseRecylerViewBindingAdapter unchanged.
                    this.adapter = object :
                        BaseRecylerViewBindingAdapter<ItemRvCloudGamingNewReleaseChildBinding, BaseVM<*>, AppJson>(
                            R.layout.item_rv_cloud_gaming_new_release_child, items, true
                        ) {
                        override fun onBindItemView(
                            holder: BaseBindingViewHolder<ItemRvCloudGamingNewReleaseChildBinding>,
                            appJson: AppJson,
                            position: Int
                        ) {
                            super.onBindItemView(holder, appJson, position)
                            holder.binding.run {
                                setDebouncedClickListenersForArray(
                                    arrayOf(clRoot, ivCover)
                                ) {
                                    // appJson is the entry bound at this position, so each click
                                    // opens the game shown in that child.
                                    CloudGameDetailActivity.launch(appJson.id)
                                }
                            }
                        }
                    }
                }

                1004, 1010 -> {
                    // Styles 1004 and 1010 share one collection layout; only the clicked views
                    // differ from the other branches.
                    this.adapter = object :
                        BaseRecylerViewBindingAdapter<ItemRvCloudGamingCollectionHorChildBinding, BaseVM<*>, AppJson>(
                            R.layout.item_rv_cloud_gaming_collection_hor_child, items, true
                        ) {
                        override fun onBindItemView(
                            holder: BaseBindingViewHolder<ItemRvCloudGamingCollectionHorChildBinding>,
                            appJson: AppJson,
                            position: Int
                        ) {
                            super.onBindItemView(holder, appJson, position)
                            holder.binding.run {
                                setDebouncedClickListenersForArray(
                                    arrayOf(rootLayout, coverImage)
                                ) {
                                    CloudGameDetailActivity.launch(appJson.id)
                                }
                            }
                        }
                    }
                }

                1008 -> {
                    this.adapter = object :
                        BaseRecylerViewBindingAdapter<ItemRvCloudGamingRecentPlayedChildBinding, BaseVM<*>, AppJson>(
                            R.layout.item_rv_cloud_gaming_recent_played_child, items, true
                        ) {
                        override fun onBindItemView(
                            holder: BaseBindingViewHolder<ItemRvCloudGamingRecentPlayedChildBinding>,
                            appJson: AppJson,
                            position: Int
                        ) {
                            super.onBindItemView(holder, appJson, position)
                            holder.binding.run {
                                setDebouncedClickListenersForArray(
                                    arrayOf(clRoot, sivGameIcon)
                                ) {
                                    CloudGameDetailActivity.launch(appJson.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The outer layout holds the recyclerView that convert configures.
     */
    override fun getItemLayoutId() = R.layout.item_rv_cloud_gaming_list_hor
}
