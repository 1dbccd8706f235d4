/*
 * Shows featured apps as a horizontally scrolling grid nested inside one row of an outer list.
 * Each bind installs a fresh GridLayoutManager and adapter on the inner RecyclerView over the
 * shared observable features list. The inner bind sets up category labels, a coloured title and a
 * debounced tap that opens the app's detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import viewmodel.BaseVM;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemFeatureStyleBinding;
import com.mitanor.market.databinding.ItemRvFeaturesStyleBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

import java.util.List;

public class ItemFeaturesStyle extends ItemBase {
    /**
     * Handed directly to the inner adapter, so it holds every app that is shown; addFeatures
     * appends to it.
     */
    public ObservableList<AppJsonOfficial> features = new ObservableArrayList<>();

    public ItemFeaturesStyle() {

    }

    public ItemFeaturesStyle(List<AppJsonOfficial> appJsonList) {
        features.addAll(appJsonList);
    }

    public void addFeatures(List<AppJsonOfficial> features) {
        this.features.addAll(features);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemFeatureStyleBinding binding = (ItemFeatureStyleBinding) holder.getBinding();
        // A horizontal grid with span count 3 lays items out in three rows, filled column by
        // column: 9 features give three full columns, and 10 give four columns with one item in
        // the last.
        GridLayoutManager layoutManager = new GridLayoutManager(
                holder.itemView.getContext(), 3,
                GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch count and view cache size are both set to the full list size, so every item can
        // stay built off-screen while scrolling sideways instead of being rebound.
        layoutManager.setInitialPrefetchItemCount(features.size());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemViewCacheSize(features.size());
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself on adapter updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvFeaturesStyleBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_features_style, features, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvFeaturesStyleBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvFeaturesStyleBinding binding = holder.getBinding();
                        ViewUtils.setupGameLabels(info.getCategories(), binding.includeGameLabel);
                        ViewUtils.setLabel(binding.tvGameTitle, info.getTitle(), info.getTitleColor());
                        // Global debouncing shares one time window across views, so a quick tap on
                        // another app right after the first one is ignored.
                        ClickUtils.applyGlobalDebouncing(binding.clGameLayout, view -> {
                            NewAppDetailActivity.launch(info.getId(), info.getType());
                        });
                    }
                }
        );
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_feature_style;
    }
}
