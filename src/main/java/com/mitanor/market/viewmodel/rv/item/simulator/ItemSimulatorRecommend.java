/*
 * Binds a list item that shows recommended simulator games through a child binding adapter.
 * Tapping a game opens its detail screen by id. The games are copied once into an observable list
 * at construction, and the adapter is built again from that list on each bind.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorGameRecommendChildBinding;
import com.mitanor.market.databinding.ItemSimulatorRecommendBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;

import java.util.List;

import viewmodel.BaseVM;
public class ItemSimulatorRecommend extends ItemBase {
    public ObservableList<AppJsonSimulator> recommendGames;

    public ItemSimulatorRecommend(List<AppJsonSimulator> hotEntries) {
        // hotEntries must not be null, because addAll with a null collection throws a
        // NullPointerException.
        recommendGames = new ObservableArrayList<>();
        this.recommendGames.addAll(hotEntries);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSimulatorRecommendBinding binding = (ItemSimulatorRecommendBinding) holder.getBinding();
        // A new adapter is attached on every bind and replaces any earlier one left on a recycled
        // holder.
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameRecommendChildBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_game_recommend_child,
                recommendGames,
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameRecommendChildBinding> holder,
                                       AppJsonSimulator appJsonSimulator,
                                       int position) {
                super.onBindItemView(holder, appJsonSimulator, position);
                // The listener captures the game for this position at bind time, so the detail
                // screen it opens matches the view's current data.
                ClickUtils.applyGlobalDebouncing(new View[]{holder.getBinding().clRoot}, v -> openDetail(appJsonSimulator, v));
            }

            public static void openDetail(AppJsonSimulator simulator, View v) {
                SimulatorGameDetailActivity.start(simulator.getId());
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_simulator_recommend;
    }

}
