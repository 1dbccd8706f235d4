/*
 * Renders one list row with three ranking sections built from a single CloudGamingRankInfo: its
 * top-rated, latest and Steam app lists. convert hides the appointment section and calls
 * bindRankingSection once per remaining section, passing a title, drawables, an accent color and a
 * one-based section index. Each section gets a fresh vertical adapter from createRankingAdapter.
 * Its row binding goes through setData, which colors the rank number and opens the game detail
 * page on tap. Tapping a section header opens the full ranking list screen on the matching tab.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.item.ItemBase
import viewmodel.BaseVM
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemOnlineRankingStyleBinding
import com.mitanor.market.databinding.ItemRvCloudGamingHomeRankListGrandsonBinding
import com.mitanor.market.databinding.LayoutOnlineRankingBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.cloudgaming.CloudGamingRankInfo
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingHomeRankListActivity
import com.mitanor.market.utils.ActivityNavigator

/**
 * mRankInfo is read on every convert call, so each bind shows whatever lists the info holds at
 * that moment.
 */
class ItemRvCloudGamingRank(val mRankInfo: CloudGamingRankInfo) : ItemBase<BaseVM<*>>() {

    /**
     * Builds the adapter for one section's rows; the items are copied into a new
     * ObservableArrayList, so later changes to the passed collection do not reach this adapter.
     */
    private fun createRankingAdapter(
        list: Collection<AppJson>,
        @ColorRes itemColorRes: Int
    ): BaseRecylerViewBindingAdapter<ItemRvCloudGamingHomeRankListGrandsonBinding, BaseVM<*>, AppJson> = object : BaseRecylerViewBindingAdapter<ItemRvCloudGamingHomeRankListGrandsonBinding, BaseVM<*>, AppJson>(
        R.layout.item_rv_cloud_gaming_home_rank_list_grandson,
        ObservableArrayList<AppJson>().apply { addAll(list) },
        true
    ) {
        override fun onBindItemView(
            holder: BaseBindingViewHolder<ItemRvCloudGamingHomeRankListGrandsonBinding>,
            appJson: AppJson,
            i: Int
        ) {
            super.onBindItemView(holder, appJson, i)
            // The accent color is captured from the enclosing call, so every row of this adapter
            // uses the same section color.
            setData(
                holder.binding,
                appJson,
                i,
                itemColorRes
            )
        }
    }

    /**
     * index is one-based (1 to 3 as passed from convert) and is shifted down by one for the list
     * screen's tab; for example index 2 opens page 1.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRankingSection(
        binding: LayoutOnlineRankingBinding,
        title: String,
        @DrawableRes titleBgRes: Int,
        @DrawableRes bgRes: Int,
        @DrawableRes rootBgRes: Int,
        @ColorRes itemColorRes: Int,
        index: Int,
        list: Collection<AppJson>
    ) {
        binding.tvRanking.text = title
        // The title drawable goes in the bottom slot, below the text, with no start, top or end
        // drawable.
        binding.tvRanking.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, titleBgRes)
        binding.llRoot.setBackgroundResource(rootBgRes)
        binding.tvRankingBg.setBackgroundResource(bgRes)
        // Opens the full ranking list on the tab of this section (page index is zero-based)
        binding.tvRankingBg.setDebouncedFirstClickListener {
            ActivityNavigator.startActivity(
                Bundle().apply {
                    putInt("new_game_page_index", index - 1)
                }, CloudGamingHomeRankListActivity::class.java
            )
        }
        // A new layout manager and adapter are set on every bind, so a recycled view shows this
        // item's lists rather than those of an earlier bind.
        binding.rvRanking.layoutManager =
            LinearLayoutManager(binding.root.context)
        binding.rvRanking.adapter = createRankingAdapter(list, itemColorRes)
    }

    private fun setData(
        binding: ItemRvCloudGamingHomeRankListGrandsonBinding,
        appJson: AppJson,
        i: Int,
        @ColorRes colorRes: Int
    ) {
        // Positions 0 to 2 (the top three) use the section's accent color; from position 3 onward
        // the number falls back to black_3, so i = 2 is colored and i = 3 is black.
        binding.tvNum.setTextColor(ContextCompat.getColor(binding.tvNum.context, if (i >= 3) R.color.black_3 else colorRes))
        binding.clRoot.setDebouncedFirstClickListener {
            // The detail page is opened by the game's id.
            CloudGameDetailActivity.launch(appJson.id)
        }
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemOnlineRankingStyleBinding
        // The shared layout's appointment ranking block is not used by this item and is hidden.
        binding.appointRanking.llRoot.visibility = View.GONE
        // Section indexes 1, 2 and 3 map to list tabs 0, 1 and 2; each call pairs one layout slot
        // with one list from mRankInfo.
        bindRankingSection(binding.newRanking, "高分榜 >", R.drawable.ic_ranking_download_title_bg, R.drawable.ic_ranking_download_bg, R.drawable.shape_bg_rank_new, R.color.green_31BC63, 1, mRankInfo.topRatedAppList)
        bindRankingSection(binding.downloadRanking, "新游榜 >", R.drawable.ic_ranking_new_title_bg, R.drawable.ic_ranking_new_bg, R.drawable.shape_bg_rank_download, R.color.blue_6084D2, 2, mRankInfo.latestAppList)
        bindRankingSection(binding.speedRanking, "Steam榜 >", R.drawable.ic_ranking_speed_title_bg, R.drawable.ic_ranking_speed_bg, R.drawable.shape_bg_rank_speed, R.color.purple_7060D2, 3, mRankInfo.steamAppList)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_online_ranking_style
    }
}
