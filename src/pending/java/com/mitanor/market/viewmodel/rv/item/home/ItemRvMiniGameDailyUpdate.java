package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameDailyUpdateChildBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import helper.MiniGameLauncher;

import java.util.ArrayList;
import java.util.List;

import util.RandomUtils;

import viewmodel.BaseVM;
/**
 * @Description : 小游戏每日更新
 */
public class ItemRvMiniGameDailyUpdate extends BaseItemMineMultItem {
    /**
     * Source pool; convert and refreshData each show up to six games drawn from it.
     */
    public List<MiniGameAppInfo> appInfos;
    /**
     * Kept so refreshData can swap the shown games without rebinding the row; null until convert
     * has run.
     */
    public BaseRecylerViewBindingAdapter<ItemRvMiniGameDailyUpdateChildBinding, BaseVM, MiniGameAppInfo> adapter;
    public int position;

    public ItemRvMiniGameDailyUpdate() {
    }

    public ItemRvMiniGameDailyUpdate(List<MiniGameAppInfo> appInfos) {
        // Copies the list, so later changes to the caller's list do not reach this item.
        this.appInfos = new ArrayList<>(appInfos);
    }

    public ItemRvMiniGameDailyUpdate(List<MiniGameAppInfo> appInfos, int position) {
        // A null list leaves appInfos unset.
        if (appInfos != null) {
            this.appInfos = new ArrayList<>(appInfos);
        }
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotClassifyBinding itemRvMiniGameHotClassifyBinding = (ItemRvMiniGameHotClassifyBinding) holder.getBinding();
        // Three columns and no vertical scrolling of its own, so six games lay out as two rows and
        // the outer list does the scrolling.
        LinearLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // 随机取6个游戏，取不到随机下标时取前6个
        ObservableArrayList<MiniGameAppInfo> apps = new ObservableArrayList<>();
        Integer[] randomIndex = RandomUtils.randomIndexes(0, appInfos.size() - 1, 6);
        if (randomIndex != null) {
            for (int realIndex : randomIndex) {
                apps.add(appInfos.get(realIndex));
            }
        } else {
            // With fewer than six games every one is shown, e.g. four games give four cells.
            List<MiniGameAppInfo> tempList = appInfos.subList(0, Math.min(appInfos.size(), 6));
            apps.addAll(new ArrayList<>(tempList));
        }

        RecyclerView.LayoutParams mlp = (RecyclerView.LayoutParams) (itemRvMiniGameHotClassifyBinding.idRvList.getLayoutParams());
        // This layout is shared with the hot classify item; here the list's start margin is
        // zeroed.
        mlp.setMarginStart(0);

        // Prefetch and view cache are sized to the whole set, so every cell can stay cached.
        layoutManager.setInitialPrefetchItemCount(apps.size());
        itemRvMiniGameHotClassifyBinding.idRvList.setItemViewCacheSize(apps.size());
        itemRvMiniGameHotClassifyBinding.idRvList.setHasFixedSize(true);
        itemRvMiniGameHotClassifyBinding.idRvList.setNestedScrollingEnabled(false);
        itemRvMiniGameHotClassifyBinding.idRvList.setLayoutManager(layoutManager);
        adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameDailyUpdateChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_daily_update_child, apps, false) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvMiniGameDailyUpdateChildBinding> holder, MiniGameAppInfo item, int position) {
                super.bindItem(holder, item, position);
                ItemRvMiniGameDailyUpdateChildBinding miniGameHotClassifyChildBinding = holder.getBinding();
                ClickUtils.applyGlobalDebouncing(miniGameHotClassifyChildBinding.idClRoot, view -> openAppDetail(item, view));
            }

            private void openAppDetail(MiniGameAppInfo minAppInfo, View view) {
                MiniGameLauncher.getInstance().launch(minAppInfo);
            }
        };
        itemRvMiniGameHotClassifyBinding.idRvList.setAdapter(adapter);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Runs on the main thread when this bus tag is posted and draws a new pick from the same pool.
     * Before convert has run, nothing on screen changes.
     */
    @BusUtils.Bus(tag = "refresh_mini_game_daily_update_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData(long count) {
        List<MiniGameAppInfo> apps = new ArrayList<>();
        Integer[] randomIndex = RandomUtils.randomIndexes(0, appInfos.size() - 1, 6);
        if (randomIndex != null) {
            for (int realIndex : randomIndex) {
                apps.add(appInfos.get(realIndex));
            }
        } else {
            List<MiniGameAppInfo> tempList = appInfos.subList(0, Math.min(appInfos.size(), 6));
            apps.addAll(new ArrayList<>(tempList));
        }
        if (adapter != null) {
            adapter.replaceData(apps);
        }
    }
}
