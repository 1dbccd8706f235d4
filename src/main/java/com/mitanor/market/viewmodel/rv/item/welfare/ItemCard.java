/*
 * Renders a titled horizontal grid of apps, three rows high, from a WelfareItemInfo. A "more" link
 * opens the full category list. Each cell shows a colored title, category labels and property
 * tags, and tapping the cell opens the app's detail page. Each bind builds a fresh copy of the
 * list, a new decoration and a new adapter.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareCardBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.recyclerview.GridHorizontalItemDecoration;
import viewmodel.BaseVM;
/**
 * @ClassName ItemCard.java
 * @Description 福利-必备精选
 */
public class ItemCard extends ItemBase {
    public WelfareItemInfo itemInfo;

    public WelfareItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(WelfareItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareBinding binding = (ItemWelfareBinding) holder.getBinding();
        binding.titleLayout.titleText.setText(itemInfo.getTitle());
        binding.titleLayout.summaryText.setText(itemInfo.getDesc());
        binding.titleLayout.moreText.setVisibility(View.VISIBLE);
        // Single debouncing guards only this link, so repeated taps within the debounce window
        // open the list once.
        ClickUtils.applySingleDebouncing(binding.titleLayout.moreText, view -> openCategoryList(view));
        // 三个一排
        GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, RecyclerView.HORIZONTAL, false);
        // With HORIZONTAL orientation the span count sets rows, so items fill three rows top to
        // bottom before moving to the next column.
        binding.recyclerView.setLayoutManager(layoutManager);
        ObservableArrayList<AppJson> data = new ObservableArrayList<>();
        data.addAll(itemInfo.getList());
        // Removes the decoration left by an earlier bind of this reused view, so each rebind keeps
        // exactly one.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        // The decoration is given the same span count of 3 as the layout manager, with 10dp gaps
        // converted to pixels.
        binding.recyclerView.addItemDecoration(new GridHorizontalItemDecoration(3, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        BaseRecylerViewBindingAdapter<ItemRvWelfareCardBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvWelfareCardBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_card, data, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareCardBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvWelfareCardBinding binding = holder.getBinding();
                ViewUtils.setLabel(binding.title, info.getTitle(), info.getTitleColor());
                ViewUtils.setupGameLabels(info.getCategories(), binding.includeGameLabel);
                ViewUtils.setupGameProperties(info.getProperties(), binding.includeGameProperties);

                // The whole cell is the tap target here, unlike ItemBestSelected, where only the
                // icon responds.
                ClickUtils.applyGlobalDebouncing(binding.layout, view -> {
                    // 当前游戏详情
                    openAppDetail(info, view);
                });
            }
        };

        binding.recyclerView.setAdapter(adapter);
    }

    private static void openAppDetail(AppJson info, View view) {
        NewAppDetailActivity.launch(info.getId(), info.getType());
    }

    /**
     * Reads itemInfo at tap time, so it opens the category of whatever info is set then, even if
     * that changed after binding. The keys and the game type value 1 match those
     * ItemCategories.openCategory sends.
     */
    private void openCategoryList(View view) {
        Bundle data = new Bundle();
        data.putInt("online_app_list_type_id", itemInfo.getCategoryId());
        data.putString("online_app_list_type_name", itemInfo.getCategoryName());
        data.putInt("app_list_with_game_type", 1);
        ActivityNavigator.startActivity(data, AppListWithTypeActivity.class);
    }
}
