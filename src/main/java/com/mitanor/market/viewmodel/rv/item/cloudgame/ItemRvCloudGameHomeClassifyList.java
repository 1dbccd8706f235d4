/*
 * Builds one row of a multi-type home list that shows cloud-game categories in a nested
 * RecyclerView. The constructor copies the given AppJson entries into an observable list. Each
 * time the row is bound, convert configures the inner RecyclerView and attaches a new adapter over
 * that list. Tapping an entry opens CloudGameClassifyActivity, passing the entry's id under
 * "online_app_list_type_id".
 */
package com.mitanor.market.viewmodel.rv.item.cloudgame;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCloudGameHomeClassifyListBinding;
import com.mitanor.market.databinding.ItemRvCloudGameHomeClassifyListChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.cloudgame.CloudGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvCloudGameHomeClassifyList extends BaseItemMineMultItem {
    /**
     * Filled once in the constructor; its size at bind time sets how many child views the inner
     * list caches.
     */
    public ObservableList<AppJson> apps = new ObservableArrayList<>();

    /**
     * Adds every element of values, so an empty list gives a row with no entries.
     */
    public ItemRvCloudGameHomeClassifyList(List<AppJson> values) {
        apps.addAll(values);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_cloud_game_home_classify_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCloudGameHomeClassifyListBinding binding = (ItemRvCloudGameHomeClassifyListBinding) holder.getBinding();
        // The cache size equals the entry count. For example, with 8 categories all 8 child views
        // are kept off-screen instead of being rebound as they scroll back in.
        binding.recyclerView.setItemViewCacheSize(apps.size());
        binding.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer list handles scroll gestures instead of the inner
        // one.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // A new adapter is built on every bind, so click handlers capture the AppJson items in
        // apps at that moment.
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameHomeClassifyListChildBinding, BaseVM, AppJson>(R.layout.item_rv_cloud_game_home_classify_list_child, apps, true) {

            // Sends the tapped category's id as the type id for the classify screen.
            public static void openAppList(AppJson info, View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", info.getId());
                ActivityNavigator.startActivity(bundle, CloudGameClassifyActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameHomeClassifyListChildBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvCloudGameHomeClassifyListChildBinding binding = holder.getBinding();
                // ClickUtils global debouncing means a quick second tap on any debounced view is
                // ignored rather than opening a second screen.
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppList(info, view));
            }
        });
    }
}
