/*
 * Home-page category grid row: shows the given tabs five to a row in a nested RecyclerView, and
 * tapping a cell opens SimulatorAllClassifyHomeActivity with that tab's id under "up_classify_id".
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeClassifyBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeClassifyChildBinding;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.activity.simulator.SimulatorAllClassifyHomeActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvSimulatorHomeClassify extends BaseItemMineMultItem<BaseVM<?>> {
    /**
     * Filled once in the constructor and handed directly to the child adapter as its data list.
     */
    public final ObservableList<Tab> tabs = new ObservableArrayList<>();

    /**
     * The list must be non-null; its elements are copied, so later changes to the caller's list
     * are not seen here.
     */
    public ItemRvSimulatorHomeClassify(List<Tab> tabs) {
        this.tabs.addAll(tabs);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_classify;
    }

    /**
     * Runs on every bind and builds a new layout manager and adapter for the nested list each
     * time.
     */
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeClassifyBinding binding = (ItemRvSimulatorHomeClassifyBinding) holder.getBinding();
        binding.recyclerView.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // GridLayoutManager extends LinearLayoutManager; 5 is the span count, so 12 tabs fill rows
        // of 5, 5 and 2.
        LinearLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 5);
        // Prefetch and the view cache are sized to the whole tab count so every cell can be
        // prefetched and kept cached instead of rebound.
        layoutManager.setInitialPrefetchItemCount(tabs.size());
        binding.recyclerView.setItemViewCacheSize(tabs.size());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeClassifyChildBinding, BaseVM<?>, Tab>(
                R.layout.item_rv_simulator_home_classify_child,
                tabs,
                true
        ) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeClassifyChildBinding> holder, Tab item, int position) {
                super.onBindItemView(holder, item, position);
                // Global debouncing ignores rapid repeated taps, so one tap opens one page.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot,
                        v -> {
                            // 打开所选分类对应的模拟器分类页
                            Bundle bundle = new Bundle();
                            bundle.putInt("up_classify_id", item.getId());
                            ActivityNavigator.startActivity(bundle, SimulatorAllClassifyHomeActivity.class);
                        }
                );
            }
        });
    }
}
