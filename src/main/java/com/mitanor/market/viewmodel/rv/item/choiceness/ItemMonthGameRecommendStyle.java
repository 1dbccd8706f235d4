/*
 * Builds the monthly game recommendation row: a horizontal inner list of game cards backed by
 * monthGames, where tapping a card opens its app detail page. It reuses the outer layout of the
 * hot game update row and differs only in the card layout and the view that takes the tap. Data
 * enters through the constructor or addMonthGames. Every convert hands it to a new inner adapter.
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
import com.mitanor.market.databinding.ItemRvMonthGameStyleBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 每月游戏推荐
 */
public class ItemMonthGameRecommendStyle extends ItemBase {
    /**
     * Passed by reference to each inner adapter created in convert, so later additions land in the
     * list that adapter was given.
     */
    public ObservableList<AppJsonOfficial> monthGames;

    public ItemMonthGameRecommendStyle() {
        monthGames = new ObservableArrayList<>();
    }

    public ItemMonthGameRecommendStyle(List<AppJsonOfficial> appJsonOfficialList) {
        // A null list throws from addAll.
        monthGames = new ObservableArrayList<>();
        this.monthGames.addAll(appJsonOfficialList);
    }

    public ObservableList<AppJsonOfficial> getMonthGames() {
        return monthGames;
    }

    public void addMonthGames(List<AppJsonOfficial> monthGame) {
        this.monthGames.addAll(monthGame);
    }

    @Override
    public int getItemLayoutId() {
        // Same container layout as the hot game update row, which is why convert casts to
        // ItemRvHotGameUpdateBinding.
        return R.layout.item_rv_hot_game_update;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHotGameUpdateBinding binding = (ItemRvHotGameUpdateBinding) holder.getBinding();

        RecyclerView rvList = binding.rvGameUpdates;
        // Horizontal, with vertical scrolling turned off so the row does not compete with the
        // enclosing list for vertical drags.
        rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Drops the decoration added by a previous bind of this recycled view before adding a new
        // one; without this, each rebind would stack another decoration.
        if (binding.rvGameUpdates.getItemDecorationCount() > 0) {
            binding.rvGameUpdates.removeItemDecorationAt(0);
        }
        binding.rvGameUpdates.addItemDecoration(new HorizontalItemDecoration(10, 10));
        binding.rvGameUpdates.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMonthGameStyleBinding, BaseVM, AppJsonOfficial>
                (R.layout.item_rv_month_game_style, monthGames, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMonthGameStyleBinding> holder, AppJsonOfficial info, int position) {
                super.onBindItemView(holder, info, position);
                // Here the whole card root is the debounced tap target, opening detail for this
                // card's id and type.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().rlGameRoot, view -> openAppDetail(info, view));
            }

            public static void openAppDetail(AppJsonOfficial appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });
    }
}
