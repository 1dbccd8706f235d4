package com.mitanor.market.viewmodel.rv.item.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.activity.home.MiniGameWxClassifyActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import helper.ActivityHelper;

import java.util.List;

import viewmodel.BaseVM;
/**
 * @Description : 小游戏热门分类
 */
public class ItemRvMiniGameHotClassify extends BaseItemMineMultItem {
    /**
     * Own observable copy of the list passed in; the nested adapter binds to it directly.
     */
    public ObservableList<MiniGameAppInfo> apps;
    public int position;

    public ItemRvMiniGameHotClassify() {
    }

    public ItemRvMiniGameHotClassify(List<MiniGameAppInfo> apps) {
        // Copies the list, so later changes to the caller's list do not reach this item.
        this.apps = new ObservableArrayList<>();
        this.apps.addAll(apps);
    }

    public ItemRvMiniGameHotClassify(List<MiniGameAppInfo> apps, int position) {
        this.apps = new ObservableArrayList<>();
        this.apps.addAll(apps);
        this.position = position;
    }

    public ObservableList<MiniGameAppInfo> getApps() {
        return apps;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotClassifyBinding itemRvMiniGameHotClassifyBinding = (ItemRvMiniGameHotClassifyBinding) holder.getBinding();
        // Five columns with vertical scrolling off, so all categories lay out in full rows inside
        // the outer list, e.g. twelve categories give three rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Prefetch and cache are sized to the category count, so every cell can stay cached.
        layoutManager.setInitialPrefetchItemCount(apps.size());
        itemRvMiniGameHotClassifyBinding.idRvList.setItemViewCacheSize(apps.size());
        itemRvMiniGameHotClassifyBinding.idRvList.setHasFixedSize(true);
        itemRvMiniGameHotClassifyBinding.idRvList.setNestedScrollingEnabled(false);
        itemRvMiniGameHotClassifyBinding.idRvList.setLayoutManager(layoutManager);
        // A new adapter is built on every bind, so nothing carries over from the previous binding.
        BaseRecylerViewBindingAdapter<ItemRvMiniGameHotClassifyChildBinding, BaseVM, MiniGameAppInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameHotClassifyChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_hot_classify_child, apps, true) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvMiniGameHotClassifyChildBinding> holder, MiniGameAppInfo item, int position) {
                super.bindItem(holder, item, position);
                ItemRvMiniGameHotClassifyChildBinding miniGameHotClassifyChildBinding = holder.getBinding();
                ClickUtils.applyGlobalDebouncing(miniGameHotClassifyChildBinding.idClRoot, view -> openClassify(item, view));
            }

            private void openClassify(MiniGameAppInfo minAppInfo, View view) {
                // 进入小游戏分类列表
                Bundle bundle = new Bundle();
                // The category name travels under this key; the receiving screen has to read the
                // same key.
                bundle.putString("mini_game_classify_name", minAppInfo.getName());
                ActivityHelper.startActivity(bundle, MiniGameWxClassifyActivity.class);
            }
        };
        itemRvMiniGameHotClassifyBinding.idRvList.setAdapter(adapter);
    }
}
