/*
 * Draws a header row with three sort tabs and keeps the chosen sort code in currentSort. convert
 * checks the tab that matches currentSort and styles the label from type. It also sets a shared
 * 500 ms debounce on the tabs. A tab click runs onSortClick, which updates the state and checks,
 * then posts the new sort and type on the event bus for listeners elsewhere.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsSortBinding;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * 标题排序
 */
public class ItemRvCommunityPostsSort extends BaseItemMineMultItem {
    /**
     * These sort codes are the values sent on the bus. Any click that is not on the hot or latest
     * tab falls back to the default code, 4.
     */
    public final int sortDefault = 4;// 默认
    public final int sortHot = 1; // 热门
    public final int sortLatest = 2;  // 最新

    /**
     * This field is changed by clicks, so a rebind restores the last chosen tab.
     */
    public int currentSort;
    public final int type;

    public ItemRvCommunityPostsSort(int sort, int type) {
        this.currentSort = sort;
        this.type = type;
    }

    private void onSortClick(ItemRvCommunityPostsSortBinding binding, View view) {
        int id = view.getId();
        if (id == R.id.idTvHot)
            updateSort(binding, sortHot, R.id.idTvHot);
        else if (id == R.id.idTvLatest)
            updateSort(binding, sortLatest, R.id.idTvLatest);
        else
            updateSort(binding, sortDefault, R.id.idTvDefault);
        // The event is posted even when the sort did not change, because updateSort's early return
        // only skips the state and check updates. For example, tapping latest with currentSort 4
        // sets it to 2 and posts the pair (2, type).
        BusUtils.post("community_posts_sort_tag", new Pair<>(currentSort, type));
    }

    public final void updateSort(ItemRvCommunityPostsSortBinding binding, int sort, final int checkedId) {
        // Clicking the tab that is already selected changes nothing.
        if (currentSort == sort) return;
        currentSort = sort;
        // Exactly one tab ends up checked, picked by the view id and not by the sort code.
        binding.defaultTab.setChecked(checkedId == R.id.idTvDefault);
        binding.hotTab.setChecked(checkedId == R.id.idTvHot);
        binding.latestTab.setChecked(checkedId == R.id.idTvLatest);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_posts_sort;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCommunityPostsSortBinding binding = (ItemRvCommunityPostsSortBinding) holder.getBinding();
        holder.getBinding().getRoot().setTag(-1000);
        // A type of -1000 selects the first label with dark 16 sp stroked text. Any other type
        // gets the second label in 14 sp with no stroke.
        binding.descTab.setText(type == -1000 ? "话题动态" : "排序方式");
        binding.descTab.setTextColor(ContextCompat.getColor(binding.descTab.getContext(), type == -1000 ? R.color.black_3 : R.color.black_6));
        binding.descTab.setTextSize(type == -1000 ? 16 : 14);
        binding.descTab.setStrokeWidth(type == -1000 ? 1 : 0);

        //初始化
        binding.defaultTab.setChecked(currentSort == sortDefault);
        // Initial checks come from currentSort, so a value that matches none of the three codes
        // leaves every tab unchecked.
        binding.hotTab.setChecked(currentSort == sortHot);
        binding.latestTab.setChecked(currentSort == sortLatest);
        // 修改排序方式
        ClickUtils.applyGlobalDebouncing(new View[]{binding.defaultTab, binding.hotTab, binding.latestTab}, 500, v -> onSortClick(binding, v));
    }
}
