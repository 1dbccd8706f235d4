package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;

import helper.MiniGameLauncher;

import item.BaseMultItem;

import java.util.List;

import viewmodel.BaseVM;
/**
 * 小游戏热门入口
 */
public class ItemRvMiniGameHotEntry extends BaseMultItem {
    /**
     * Own observable copy of the list passed in, bound directly by the nested adapter.
     */
    public ObservableList<MiniGameAppInfo> apps;

    public ItemRvMiniGameHotEntry(List<MiniGameAppInfo> apps) {
        this.apps = new ObservableArrayList<>();
        // Later changes to the caller's list do not reach this item.
        this.apps.addAll(apps);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_entry;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotEntryBinding itemRvMiniGameHotEntryBinding = (ItemRvMiniGameHotEntryBinding) holder.getBinding();
        // No layout manager is set here; idRvList keeps whatever one it already has. A new adapter
        // is made on each bind.
        BaseRecylerViewBindingAdapter<ItemRvMiniGameHotEntryChildBinding, BaseVM<?>, MiniGameAppInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameHotEntryChildBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_hot_entry_child, apps, true) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvMiniGameHotEntryChildBinding> holder, MiniGameAppInfo item, int position) {
                super.bindItem(holder, item, position);
                ItemRvMiniGameHotEntryChildBinding miniGameHotEntryChildBinding = holder.getBinding();
                ClickUtils.applyGlobalDebouncing(new View[]{miniGameHotEntryChildBinding.idClRoot}, view -> openAppDetail(item, view));
            }

            // Tapping an entry launches that game through MiniGameLauncher.
            private void openAppDetail(MiniGameAppInfo minAppInfo, View view) {
                MiniGameLauncher.getInstance().launch(minAppInfo);
            }
        };
        itemRvMiniGameHotEntryBinding.idRvList.setAdapter(adapter);
    }
}
