/*
 * Reuses the community hot-entry layout to show cloud gaming hot searches as a two-column grid of
 * apps. The superclass is given an empty list, and the rows come from hotEntries instead. Tapping
 * an app posts its name under the same BusUtils tag as a search history tap, so subscribers treat
 * it like a tapped history keyword.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BusUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import viewmodel.BaseVM
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemCommunityHotEntryBinding
import com.mitanor.market.databinding.ItemRvCloudGamingSearchHotEntryChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotEntry
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration

class ItemRvCloudGamingSearchHomeHotEntry(val hotEntries: List<AppJson> ) :
    ItemCommunityHotEntry(emptyList()) {
    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemCommunityHotEntryBinding
        binding.titleText.text = "热门搜索"

        binding.contentList.apply {
            // convert runs on every rebind and the RecyclerView keeps its decorations, so the
            // spacing is added only once; without this check each rebind would add another 10dp
            // gap.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    GridTopSpacingItemDecoration(
                        2,
                        SizeUtils.dp2px(10f)
                    )
                )

            // Two columns, matching the span count given to the spacing decoration.
            layoutManager = GridLayoutManager(context, 2)
            // A new adapter over hotEntries is built on each bind, so a recycled view never keeps
            // an earlier item's entries.
            adapter =
                object :
                    BaseRecylerViewBindingAdapter<ItemRvCloudGamingSearchHotEntryChildBinding, BaseVM<*>, AppJson>(
                        R.layout.item_rv_cloud_gaming_search_hot_entry_child,
                        hotEntries.toObservableList(),
                        true
                    ) {
                    override fun onBindItemView(
                        holder: BaseBindingViewHolder<ItemRvCloudGamingSearchHotEntryChildBinding>,
                        appJson: AppJson,
                        i: Int
                    ) {
                        super.onBindItemView(holder, appJson, i)
                        holder.binding.clRoot.setDebouncedFirstClickListener {
                            // The app's name, not its id, is sent as the search keyword.
                            BusUtils.post(
                                "clickCLoudGamingGameSearchHistory", appJson.name
                            )
                        }
                    }
                }
        }
    }
}
