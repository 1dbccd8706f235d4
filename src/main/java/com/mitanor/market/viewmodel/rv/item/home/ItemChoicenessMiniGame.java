/*
 * Renders a home-page block of mini games with a "more" link. When the list is null or empty, the
 * block is collapsed to GONE with a height of 0. Otherwise, visibility and WRAP_CONTENT height are
 * restored, the "more" link is wired, a horizontal inner list is built, and an exposure report for
 * the whole list is sent through AdManager. Tapping a row only reports a click through AdManager;
 * no page is opened here. The list can be replaced through the setter, and the change takes effect
 * on the next convert.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemChoicenessMiniGameBinding;
import com.mitanor.market.databinding.ItemRvHomeMiniGameBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
import java.util.List;

/**
 * 迷你游戏列表区域
 */
public class ItemChoicenessMiniGame extends BaseItemMineMultItem {

    /**
     * Null and empty are both valid values and make convert collapse the block.
     */
    public List<ChoicenessMiniGameInfo> miniGameInfos;

    public ItemChoicenessMiniGame(List<ChoicenessMiniGameInfo> miniGameInfos) {
        this.miniGameInfos = miniGameInfos;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemChoicenessMiniGameBinding binding = (ItemChoicenessMiniGameBinding) holder.getBinding();
        // Height is forced to 0 as well as GONE, so a collapsed block takes no space in the outer
        // list.
        if (miniGameInfos == null || miniGameInfos.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.height = 0; // 设置高度为 0
            return;
        }
        // Visibility and height must be restored explicitly. A recycled holder that was collapsed
        // for an empty list would otherwise stay hidden at height 0 once data arrives.
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ClickUtils.applyGlobalDebouncing(binding.more, ItemChoicenessMiniGame::openHotMiniGameList);
        // The exposure report below runs after the list is set up and fires on every convert of a
        // non-empty block. A block bound twice reports twice.
        setupMiniGameList(binding, miniGameInfos);
        // 上报列表展示
        AdManager.getInstance().reportExposure(miniGameInfos);
    }

    /**
     * 设置迷你游戏列表
     */
    public final void setupMiniGameList(ItemChoicenessMiniGameBinding binding, List<ChoicenessMiniGameInfo> miniGameInfos) {
        // 设置RecyclerView
        binding.idLlMiniGame.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            binding.idRvMiniGameList.getContext(),
            LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // As in the ad block, the prefetch count and cache size equal the entry count. For
        // example, 8 games means 8 prefetched and 8 cached rows. Rows scrolled back into view can
        // then come from the cache without being rebound.
        layoutManager.setInitialPrefetchItemCount(miniGameInfos.size());
        binding.idRvMiniGameList.setLayoutManager(layoutManager);
        binding.idRvMiniGameList.setItemViewCacheSize(miniGameInfos.size());
        binding.idRvMiniGameList.setHasFixedSize(true);
        binding.idRvMiniGameList.setNestedScrollingEnabled(false);
        // 设置透明背景
        binding.idRvMiniGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // The adapter gets its own observable copy, so later changes to miniGameInfos do not reach
        // this adapter.
        ObservableList<ChoicenessMiniGameInfo> observableList = new ObservableArrayList<>();
        observableList.addAll(miniGameInfos);
        binding.idRvMiniGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeMiniGameBinding, BaseVM, ChoicenessMiniGameInfo>(R.layout.item_rv_home_mini_game, observableList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeMiniGameBinding> holder, ChoicenessMiniGameInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvHomeMiniGameBinding miniGameItemBinding = holder.getBinding();
                // The lambda captures the entry bound to this row, so each tap reports the
                // matching game.
                ClickUtils.applyGlobalDebouncing(miniGameItemBinding.clRoot, view -> onMiniGameClick(info, view));
            }

            /**
             * 点击列表中的迷你游戏
             */
            public static void onMiniGameClick(ChoicenessMiniGameInfo info, View view) {
                // The tapped view is not used; only the game entry is passed to AdManager.
                AdManager.getInstance().reportClick(info);
            }
        });
    }

    /**
     * 查看更多
     */
    public static void openHotMiniGameList(View view) {
        // Unlike the ad block's "more" link, no tab index is put in the Bundle; only the title is
        // sent.
        Bundle b = new Bundle();
        b.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(b, HotMiniGameListActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_choiceness_mini_game;
    }

    public List<ChoicenessMiniGameInfo> getMiniGameInfos() {
        return miniGameInfos;
    }

    /**
     * Does not refresh the view by itself. The new list is shown on the next convert, including
     * the empty-list collapse.
     */
    public void setMiniGameInfos(List<ChoicenessMiniGameInfo> miniGameInfos) {
        this.miniGameInfos = miniGameInfos;
    }
}
