/*
 * Search-page row that lists ad games in a horizontal RecyclerView under a title. Its "more"
 * button opens the hot mini-game list for the stored tab index. convert sets the title and the
 * button click, then bindAdGameList rebuilds the layout manager, spacing decoration and adapter on
 * every bind. Each bound ad cell reports a "show" event through AdManager. Tapping a cell opens
 * the ad game detail page with an AppJsonMultiVer converted from the ad.
 */
package com.mitanor.market.viewmodel.rv.item.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchAdGameBinding;
import com.mitanor.market.databinding.ItemSearchAdGameBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.HorizontalItemDecoration;

import ads.recommend.AdManager;
import viewmodel.BaseVM;
import java.util.List;

/**
 * @描述: 搜索页的广告游戏列表
 */
public class ItemSearchAdGame extends BaseItemMineMultItem {

    public List<AdGameInfo> adGames;
    public String title;
    /**
     * Passed unchanged to the hot game list under the "tab_index" key.
     */
    public int tabIndex;//nav索引

    public ItemSearchAdGame(List<AdGameInfo> adGames, String title, int tabIndex) {
        this.adGames = adGames;
        this.title = title;
        this.tabIndex = tabIndex;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchAdGameBinding binding = (ItemSearchAdGameBinding) holder.getBinding();
        binding.mbtvTitle.setText(title);
        ClickUtils.applyGlobalDebouncing(binding.tvMore, this::openHotGameList);
        bindAdGameList(binding, adGames);
    }

    /**
     * 打开爆火推荐小游戏列表
     */
    private void openHotGameList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", tabIndex);
        // The list page's title is fixed here; it does not come from the title field.
        bundle.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
    }

    public final void bindAdGameList(ItemSearchAdGameBinding binding, List<AdGameInfo> adGames) {
        binding.llAdGame.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A recycled row still carries the decoration from its last bind. Removing index 0 first
        // stops a second spacing decoration from being stacked on top.
        if (binding.rvAdGameList.getItemDecorationCount() > 0) {
            binding.rvAdGameList.removeItemDecorationAt(0);
        }
        binding.rvAdGameList.addItemDecoration(new HorizontalItemDecoration(10, 15));
        binding.rvAdGameList.setLayoutManager(linearLayoutManager);
        binding.rvAdGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // A fresh copy is made on each bind, so later changes to adGames don't reach this adapter.
        // A null adGames makes addAll throw.
        ObservableArrayList<AdGameInfo> list = new ObservableArrayList<>();
        list.addAll(adGames);

        BaseRecyclerViewDownloadBindingAdapter<ItemRvSearchAdGameBinding, BaseVM, AdGameInfo> rvAdGameListAdapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvSearchAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_search_ad_game, list, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchAdGameBinding> holder, AdGameInfo adGameInfo, int i) {
                super.onBindItemView(holder, adGameInfo, i);
                ItemRvSearchAdGameBinding binding = holder.getBinding();
                // This runs on every bind of a cell, so a cell scrolled off screen and back is
                // reported as shown again.
                AdManager.getInstance().trackAdEvent(adGameInfo.getShowUrl(), adGameInfo.getAdId(), "show",
                        adGameInfo.getAppInfo().getPackageName(), adGameInfo.getAppInfo().getName());
                // Converted once per bind and captured by the click lambda, so a tap opens the
                // detail for the same ad that was reported.
                AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().convertToAppVersion(adGameInfo);
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAdGameDetail(appJsonMultiVer, view));
            }

            private void openAdGameDetail(AppJsonMultiVer appJsonMultiVer, View view) {
                AdGameDetailActivity.openAdDetail(appJsonMultiVer);
            }
        };

        binding.rvAdGameList.setAdapter(rvAdGameListAdapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_ad_game;
    }
}
