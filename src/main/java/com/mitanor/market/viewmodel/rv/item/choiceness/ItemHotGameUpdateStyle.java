/*
 * Shows a horizontally scrolling strip of game cards inside one outer list row; tapping a card
 * opens the app detail screen. The item owns the hotGames list, filled by the constructor or
 * addHotGames. On each bind it hands that same list to a fresh inner adapter, along with a new
 * layout manager and spacing decoration.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHotGameUpdateBinding;
import com.mitanor.market.databinding.ItemRvHotGameUpdateStyleBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 热门游戏更新
 */
public class ItemHotGameUpdateStyle extends ItemBase {
    /**
     * Passed by reference to each inner adapter created in convert, so entries appended by
     * addHotGames go into the list the adapter was given.
     */
    public ObservableList<AppJsonOfficial> hotGames;

    public ItemHotGameUpdateStyle() {
        hotGames = new ObservableArrayList<>();
    }

    /**
     * Copies the given entries into a new observable list; a null list throws from addAll.
     */
    public ItemHotGameUpdateStyle(List<AppJsonOfficial> appJsonList) {
        this.hotGames = new ObservableArrayList<>();
        this.hotGames.addAll(appJsonList);
    }

    public ObservableList<AppJsonOfficial> getHotGames() {
        return hotGames;
    }

    public void addHotGames(List<AppJsonOfficial> hotGame) {
        this.hotGames.addAll(hotGame);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_hot_game_update;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHotGameUpdateBinding binding = (ItemRvHotGameUpdateBinding) holder.getBinding();
        // A new horizontal layout manager is set on each bind. Vertical scrolling is disabled so
        // vertical gestures go to the enclosing list.
        binding.rvGameUpdates.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A recycled RecyclerView keeps the decoration from an earlier bind. Removing it first
        // keeps exactly one attached, so gaps do not grow with each rebind.
        if (binding.rvGameUpdates.getItemDecorationCount() > 0) {
            binding.rvGameUpdates.removeItemDecorationAt(0);
        }
        binding.rvGameUpdates.addItemDecoration(new HorizontalItemDecoration(10, 10));
        binding.rvGameUpdates.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHotGameUpdateStyleBinding, BaseVM, AppJsonOfficial>
                (R.layout.item_rv_hot_game_update_style, hotGames, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHotGameUpdateStyleBinding> holder, AppJsonOfficial info, int position) {
                super.onBindItemView(holder, info, position);
                // Debounced. It uses the entry bound at this position and passes its id and type
                // to the detail screen.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().gameLayout, view -> openAppDetail(info, view));
            }

            public static void openAppDetail(AppJsonOfficial appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });
    }
}
