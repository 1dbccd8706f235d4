/*
 * Renders a home-page block with a "more" link and a horizontal row of ad games taken from the
 * list given to the constructor. On each convert, the more text is wired to open the hot mini-game
 * list, and a fresh inner RecyclerView setup and adapter are built from that list. Every time an
 * inner row is bound, it reports a "show" event through AdManager. It also converts the ad entry
 * into an AppJsonMultiVer, which the row's tap passes to the ad detail page. The list is copied
 * into a new observable list on each convert, so changes to adGameInfos only appear after the
 * block is bound again.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemChoicenessAdGameBinding;
import com.mitanor.market.databinding.ItemRvHomeAdGameBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
import java.util.List;

/**
 * 广告游戏列表区域
 */
public class ItemChoicenessAdGame extends BaseItemMineMultItem {

    /**
     * Read on every convert. Reassigning it only affects what is drawn on the next bind of this
     * block.
     */
    public List<AdGameInfo> adGameInfos;

    public ItemChoicenessAdGame(List<AdGameInfo> adGameInfos) {
        this.adGameInfos = adGameInfos;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_choiceness_ad_game;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemChoicenessAdGameBinding binding = (ItemChoicenessAdGameBinding) holder.getBinding();
        // Global debouncing means a quick second tap, here or on another globally debounced view,
        // is ignored. This prevents the hot list from opening twice.
        ClickUtils.applyGlobalDebouncing(binding.moreText, ItemChoicenessAdGame::openHotList);
        setupAdGameList(binding, adGameInfos);

    }

    /**
     * 打开热点迷你游戏页
     */
    public static void openHotList(View view) {
        // The Bundle carries a tab index of 1 and a title to the hot list page. The mini-game
        // block's "more" link sends only the title, without a tab index.
        Bundle b = new Bundle();
        b.putInt("tab_index", 1);
        b.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(b, HotMiniGameListActivity.class);
    }

    /**
     * 设置广告游戏列表
     */
    public final void setupAdGameList(ItemChoicenessAdGameBinding binding, List<AdGameInfo> adGameInfos) {
        // 设置RecyclerView
        binding.adGameLayout.setVisibility(View.VISIBLE);
        // Vertical scrolling is turned off so this horizontal strip never consumes vertical drags.
        // Those drags go to the outer feed instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            binding.adGameList.getContext(),
            LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The prefetch count and the view cache size both equal the list length. For example, with
        // 6 ads, 6 rows are prefetched and 6 off-screen rows are kept. Cached rows are reused
        // without rebinding, so swiping back and forth does not run onBindItemView again and does
        // not repeat the "show" report. An empty list gives 0 for both.
        layoutManager.setInitialPrefetchItemCount(adGameInfos.size());
        binding.adGameList.setLayoutManager(layoutManager);
        binding.adGameList.setItemViewCacheSize(adGameInfos.size());
        // The strip's size does not depend on its adapter's contents.
        binding.adGameList.setHasFixedSize(true);
        binding.adGameList.setNestedScrollingEnabled(false);
        // 设置透明背景
        binding.adGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // A new observable copy is made for the adapter, so the adapter does not share the field's
        // list object.
        ObservableList<AdGameInfo> observableList = new ObservableArrayList<>();
        observableList.addAll(adGameInfos);
        binding.adGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, observableList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo adGameInfo, int position) {
                super.onBindItemView(holder, adGameInfo, position);
                ItemRvHomeAdGameBinding adItemBinding = holder.getBinding();
                // 上报展示
                AdManager.getInstance().trackAdEvent(adGameInfo.getShowUrl(),adGameInfo.getAdId(),"show",adGameInfo.getAppInfo().getPackageName(),adGameInfo.getAppInfo().getName());
                // The click target is converted once per bind, and the lambda captures it. A tap
                // then opens exactly the entry that was bound to this row.
                AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().convertToAppVersion(adGameInfo);
                ClickUtils.applyGlobalDebouncing(adItemBinding.clRoot,view -> onAdClick(appJsonMultiVer, view));
            }

            /**
             * 点击列表中的广告游戏
             */
            public static void onAdClick(AppJsonMultiVer info, View view) {
                // Passes only the converted app-version object to the ad detail page. The tapped
                // view is not used.
                AdGameDetailActivity.openAdDetail(info);
            }
        });
    }

}
