/*
 * Shows a row of advertised games under a search result, plus a "more" link to the hot mini-game
 * list. convert wires the link, then defers filling the horizontal list to a posted task that
 * either calls showAdGames through populateAds or hides the whole container when there are no ads.
 * showAdGames builds a new adapter over a copy of the ads; each bound card reports a "show" event
 * to AdManager and opens the ad detail screen when tapped.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.graphics.Color;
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
import com.mitanor.market.databinding.ItemSearchResultAdGameBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
import java.util.List;

public class ItemSearchResultAdGame extends ItemBase {
    /**
     * May be null or empty; the row then hides its ad container instead of showing a list.
     */
    public List<AdGameInfo> adGameInfos;

    public ItemSearchResultAdGame(List<AdGameInfo> adGameInfos) {
        this.adGameInfos = adGameInfos;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_result_ad_game;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchResultAdGameBinding binding = (ItemSearchResultAdGameBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(binding.moreView, view-> openHotGames(view));
        // Population runs later from the list view's message queue rather than inside convert, so
        // the check on adGameInfos sees the list as it is when the task runs.
        binding.adGameList.post(new Runnable() {
            @Override
            public void run() {
                if (null != adGameInfos && adGameInfos.size() > 0) {
                    populateAds(ItemSearchResultAdGame.this, binding, adGameInfos);
                } else {
                    binding.adGameContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Static bridge used by the posted Runnable; it only forwards to showAdGames.
     */
    public static void populateAds(ItemSearchResultAdGame itemSearchResultAdGame, ItemSearchResultAdGameBinding binding, List adGameInfos2) {itemSearchResultAdGame.showAdGames(binding, adGameInfos2);}

    public final void showAdGames(ItemSearchResultAdGameBinding binding, List<AdGameInfo> adGameInfos) {
        // Set back to VISIBLE because a reused row may have been hidden by an earlier bind with no
        // ads.
        binding.adGameContainer.setVisibility(View.VISIBLE);
        // Vertical scrolling is disabled so the strip only moves sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.adGameList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and view cache are both sized to the ad count, e.g. 6 ads give 6 of each, so
        // every card can stay built while the user scrolls back and forth.
        layoutManager.setInitialPrefetchItemCount(adGameInfos.size());
        binding.adGameList.setLayoutManager(layoutManager);
        binding.adGameList.setItemViewCacheSize(adGameInfos.size());
        // Fixed size lets adapter changes skip re-measuring the list; nested scrolling is off so
        // its scrolls are not passed to an enclosing scrolling parent.
        binding.adGameList.setHasFixedSize(true);
        binding.adGameList.setNestedScrollingEnabled(false);
        binding.adGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ObservableArrayList<AdGameInfo> adGameInfos2 = new ObservableArrayList<>();
        adGameInfos2.addAll(adGameInfos);
        BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo> adapter =
                new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, adGameInfos2, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo adGameInfo, int position) {
                        super.onBindItemView(holder, adGameInfo, position);
                        ItemRvHomeAdGameBinding itemBinding = holder.getBinding();
                        // Runs on every bind, so a card bound again after leaving the cache
                        // reports another "show" event.
                        AdManager.getInstance().trackAdEvent(adGameInfo.getShowUrl(), adGameInfo.getAdId(), "show", adGameInfo.getAppInfo().getPackageName(), adGameInfo.getAppInfo().getName());
                        // Converted once per bind and captured by the click handler, so the tap
                        // opens the detail for the same ad that was tracked.
                        AppJsonMultiVer multiVer = AdManager.getInstance().convertToAppVersion(adGameInfo);
                        ClickUtils.applyGlobalDebouncing(itemBinding.clRoot, v -> onAdClick(multiVer, v));
                    }

                    public static void onAdClick(AppJsonMultiVer appJsonMultiVer2, View view) {
                        AdGameDetailActivity.openAdDetail(appJsonMultiVer2);
                    }
                };
        binding.adGameList.setAdapter(adapter);
    }

    // 打开爆火推荐小游戏列表
    public static void openHotGames(View view) {
        Bundle bundle = new Bundle();
        // Opens the list on tab index 1 with a fixed title.
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
    }

    /**
     * Static accessor returning the same list instance the item holds.
     */
    public static List getAdGameInfos(ItemSearchResultAdGame itemSearchResultAdGame) {
        return itemSearchResultAdGame.adGameInfos;
    }

}
