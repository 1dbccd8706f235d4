/*
 * Shows a two-row horizontal grid of game categories under a fixed title. Tapping a category name
 * opens the app list for that category. Categories accumulate through addCategories into one
 * observable list. The adapter is given that list directly rather than a copy, so the item and its
 * adapter share it.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareCategoriesBinding;
import com.mitanor.market.databinding.ItemWelfareCategoriesBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.recyclerview.GridHorizontalItemDecoration;
import viewmodel.BaseVM;
import java.util.List;

/**
 * @ClassName ItemCategories.java
 * @Description 福利-游戏传送门分类
 */
public class ItemCategories extends ItemBase {
    /**
     * Starts empty and is only ever appended to. Nothing here clears it or drops duplicates, so
     * adding the same list twice shows each category twice.
     */
    public ObservableList<ClassifyInfo> categories = new ObservableArrayList<>();

    public ObservableList<ClassifyInfo> getCategories() {
        return categories;
    }

    /**
     * A null argument makes addAll throw NullPointerException.
     */
    public void addCategories(List<ClassifyInfo> categories) {
        this.categories.addAll(categories);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_categories;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareCategoriesBinding binding = (ItemWelfareCategoriesBinding) holder.getBinding();
        binding.titleLayout.titleText.setText("网游传送门");
        // Only the title is shown; the summary and the "more" link are hidden.
        binding.titleLayout.summaryText.setVisibility(View.GONE);
        binding.titleLayout.moreText.setVisibility(View.GONE);

        // 两个一排
        GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 2, RecyclerView.HORIZONTAL, false);
        // Horizontal orientation with span count 2 gives two rows, filled top to bottom before
        // moving to the next column.
        binding.recyclerView.setLayoutManager(layoutManager);
        // The view is reused across binds, so the earlier decoration is removed before one more is
        // added, keeping the count at one.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new GridHorizontalItemDecoration(2, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        BaseRecylerViewBindingAdapter<ItemRvWelfareCategoriesBinding, BaseVM, ClassifyInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvWelfareCategoriesBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_welfare_categories, categories, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareCategoriesBinding> holder, ClassifyInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().categoriesName, view -> openCategory(info, view));
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the category's own id and name, with game type 1, under the same keys ItemCard uses
     * for its "more" link.
     */
    private static void openCategory(ClassifyInfo info, View view) {
        Bundle data = new Bundle();
        data.putInt("online_app_list_type_id", info.getId());
        data.putString("online_app_list_type_name", info.getName());
        data.putInt("app_list_with_game_type", 1);
        ActivityNavigator.startActivity(data, AppListWithTypeActivity.class);
    }
}
