/*
 * Shows a search-page row of recommended ad mini-games in a horizontal strip, plus a "more" button
 * that opens the hot mini-game list. convert wires up the more button, then posts to the list view
 * so that it shows the ads or hides the whole container. bindAdGames configures the inner
 * RecyclerView and builds an adapter over a copy of the ad list. Each ad card reports a "show"
 * event when it is bound and opens the ad game detail screen when tapped.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeAdGameBinding;
import com.mitanor.market.databinding.ItemSearchAdGameBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityStarter;

import java.util.List;

import multiitem.BaseMultiItem;

import ad.AdGameManager;

import viewmodel.BaseVM;
/**
 * 搜索 推荐广告小游列表
 */
public class ItemSearchAdGame extends BaseMultiItem {

    /**
     * Kept by reference as passed in; it may be null or empty, which hides the row.
     */
    public List<AdGameInfo> adGames;

    public ItemSearchAdGame(List<AdGameInfo> infoList) {
        adGames = infoList;
    }

    /**
     * Takes a View so that it fits a click-listener method reference; it opens the list screen on
     * tab index 1 with a fixed title.
     */
    public static void openHotMiniGames(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");
        ActivityStarter.startActivity(bundle, HotMiniGameListActivity.class);
    }

    public final void bindAdGames(ItemSearchAdGameBinding binding, List<AdGameInfo> adGameInfos) {
        // Sets the container back to VISIBLE because an earlier bind of this reused view may have
        // set it to GONE.
        binding.container.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(binding.adList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {//rv禁止竖直滚动
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setInitialPrefetchItemCount(adGameInfos.size());
        binding.adList.setLayoutManager(layoutManager);
        binding.adList.setItemViewCacheSize(adGameInfos.size());
        binding.adList.setHasFixedSize(true);
        binding.adList.setNestedScrollingEnabled(false);
        binding.adList.setBackground(new ColorDrawable(0));

        // The adapter gets its own observable copy, so later changes to the caller's list reach
        // the strip only after the row is bound again.
        ObservableArrayList<AdGameInfo> adGames = new ObservableArrayList<>();
        adGames.addAll(adGameInfos);
        BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo> adapter =
                new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, adGames, true) {

                    private void onAdVersionClick(AppJsonMultiVer adVersion, View view) {
                        AdGameDetailActivity.startDetail(adVersion);
                    }

                    @Override
                    public void convert(BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo item, int position) {
                        super.convert(holder, item, position);
                        ItemRvHomeAdGameBinding binding = holder.getBinding();
                        // Runs on every convert call for a card, so a card that is bound again
                        // sends another "show" report.
                        AdGameManager.getInstance().report(item.getShowUrl(), item.getAdId(), "show", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                        // The multi-version form is computed once at bind time and captured by the
                        // click handler below.
                        AppJsonMultiVer adVersion = AdGameManager.getInstance().toMultiVer(item);
                        ClickUtils.applyGlobalDebouncing(binding.container, v -> onAdVersionClick(adVersion, v));
                    }
                };
        binding.adList.setAdapter(adapter);

    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchAdGameBinding binding = (ItemSearchAdGameBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(binding.moreButton, ItemSearchAdGame::openHotMiniGames);

        // Defers the work until the list view's message queue runs it, and reads the adGames field
        // at that moment, not when convert was called.
        binding.adList.post(() -> {
            if (adGames != null && adGames.size() > 0) {
                bindAdGames(binding, adGames);
            } else {
                // A null or empty ad list hides the whole container, including the more button.
                binding.container.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_ad_game;
    }
}
