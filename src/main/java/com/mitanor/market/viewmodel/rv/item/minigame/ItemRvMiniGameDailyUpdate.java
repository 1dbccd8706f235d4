/*
 * Grid row that shows up to six mini-games, three per row, picked from a stored pool, and that can
 * reshuffle them. The constructors copy the source list into appInfos. convert picks the subset,
 * builds the grid and keeps its adapter in a field. refreshData is delivered by BusUtils on the
 * main thread for its tag. It picks a new subset from the same pool and gives it to that adapter,
 * so it only has an effect after convert has run. Tapping a tile launches it through
 * WxMiniProgramHelper.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameDailyUpdateChildBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.ArrayList;
import java.util.List;

import util.ConfigStore;

import viewmodel.BaseVM;
public class ItemRvMiniGameDailyUpdate extends BaseItemMineMultItem {

    /**
     * Tag set by the caller and kept with the item; no method in this class branches on it.
     */
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_classify;
    }

    /**
     * Full pool that the shown tiles are picked from. The constructors copy it, so later changes
     * to the caller's list do not reach it.
     */
    public List<MiniGameAppInfo> appInfos;

    /**
     * Set by convert and used by refreshData; each convert replaces it with a new adapter.
     */
    public BaseRecylerViewBindingAdapter<ItemRvMiniGameDailyUpdateChildBinding, BaseVM, MiniGameAppInfo> adapter;

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotClassifyBinding binding = (ItemRvMiniGameHotClassifyBinding) holder.getBinding();
        // Three spans, so six picks fill two rows of three; vertical scrolling is turned off for
        // this inner grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                holder.itemView.getContext(),
                3,
                RecyclerView.VERTICAL,
                false
        ) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ObservableArrayList<MiniGameAppInfo> observableArrayList = new ObservableArrayList<>();
        // Up to 6 random entries; falls back to the first 6
        Integer[] integers = ConfigStore.randomIndices(0, appInfos.size() - 1, 6);
        // If randomIndices returns null, the first min(size, 6) entries are taken in order. For
        // example, 4 apps gives all 4, and 10 apps gives indexes 0 to 5.
        if (integers != null) {
            for (Integer index : integers) {
                observableArrayList.add(appInfos.get(index));
            }
        } else {
            observableArrayList.addAll(new ArrayList<>(appInfos.subList(0, Math.min(appInfos.size(), 6))));
        }
        // Clears the start margin on the grid's own layout params.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.recyclerView.getLayoutParams();
        lp.setMarginStart(0);
        // Prefetch and cache are sized to the number of picks, at most six, so every tile stays
        // built.
        gridLayoutManager.setInitialPrefetchItemCount(observableArrayList.size());
        binding.recyclerView.setItemViewCacheSize(observableArrayList.size());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter over the picked list is built per bind and stored for refreshData.
        adapter = new DailyUpdateAdapter(observableArrayList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the same selection rule as convert, so each refresh can show a different subset of the
     * pool.
     */
    @BusUtils.Bus(tag = "refresh_mini_game_daily_update_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData(long test) {
        List<MiniGameAppInfo> observableArrayList = new ArrayList<>();
        Integer[] integers = ConfigStore.randomIndices(0, appInfos.size() - 1, 6);
        if (integers != null) {
            for (Integer index : integers) {
                observableArrayList.add(appInfos.get(index));
            }
        } else {
            observableArrayList.addAll(new ArrayList<>(appInfos.subList(0, Math.min(appInfos.size(), 6))));
        }
        // When convert has not run yet there is no adapter, and the refresh is skipped.
        if (adapter != null) {
            adapter.replaceItems(observableArrayList);
        }
    }

    /**
     * Adapter for the daily-update tiles; each bound tile gets a debounced click that launches its
     * mini-program.
     */
    private static class DailyUpdateAdapter extends BaseRecylerViewBindingAdapter<ItemRvMiniGameDailyUpdateChildBinding,
            BaseVM,
            MiniGameAppInfo> {
        public DailyUpdateAdapter(ObservableList<MiniGameAppInfo> list) {
            super(R.layout.item_rv_mini_game_daily_update_child, list, false);
        }

        public static void openAppInfo(MiniGameAppInfo miniGameAppInfo, View view) {
            WxMiniProgramHelper.getInstance().launchMiniProgram(miniGameAppInfo);
        }

        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameDailyUpdateChildBinding> holder,
                                   MiniGameAppInfo miniGameAppInfo,
                                   int position) {
            super.onBindItemView(holder, miniGameAppInfo, position);
            ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> openAppInfo(miniGameAppInfo, view));
        }
    }

    /**
     * Leaves appInfos null. convert and refreshData both call appInfos.size(), so the pool must be
     * set before either of them runs.
     */
    public ItemRvMiniGameDailyUpdate() {
    }

    public ItemRvMiniGameDailyUpdate(List<MiniGameAppInfo> appInfos) {
        this.appInfos = new ArrayList<>(appInfos);
    }

    public ItemRvMiniGameDailyUpdate(List<MiniGameAppInfo> appInfos, int type) {
        this.appInfos = new ArrayList<>(appInfos);
        this.type = type;
    }

}
