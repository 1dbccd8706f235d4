/*
 * Renders a titled horizontal strip of apps from a WelfareItemInfo, with no "more" link. Tapping
 * an app icon opens that app's detail page. convert copies the info's list into a new observable
 * list and builds a new adapter on every bind. A change to itemInfo therefore shows only on the
 * next bind.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareBestSelectedBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;
import viewmodel.BaseVM;
/**
 * @ClassName ItemBestSelected.java
 * @Description 福利-极优精选
 */
public class ItemBestSelected extends ItemBase {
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
        binding.titleLayout.moreText.setVisibility(View.GONE);
        ObservableArrayList<AppJson> data = new ObservableArrayList<>();
        data.addAll(itemInfo.getList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
        // This list sits inside an outer scrolling list; the count tells the prefetcher to prepare
        // four of its items ahead when the outer list scrolls.
        layoutManager.setInitialPrefetchItemCount(4);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Bound views are reused, so the decoration added on an earlier bind is removed first.
        // Without this the gaps would pile up with each rebind. Since each bind adds exactly one
        // decoration, the count stays at one.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        // The adapter works on the copied list, so later edits to itemInfo's list are not shown
        // until the item is bound again.
        BaseRecylerViewBindingAdapter<ItemRvWelfareBestSelectedBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvWelfareBestSelectedBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_best_selected, data, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareBestSelectedBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                // Global debouncing shares one debounce window across every view debounced this
                // way, so a quick second tap on another icon is ignored as well.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().icon, view -> {
                    // 当前游戏详情
                    openAppDetail(info, view);
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    private static void openAppDetail(AppJson info, View view) {
        // Only the app's id and type are passed on; the tapped view is not used.
        NewAppDetailActivity.launch(info.getId(), info.getType());
    }
}
