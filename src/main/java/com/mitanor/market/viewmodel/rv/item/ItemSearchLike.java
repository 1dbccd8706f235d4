/*
 * Presents a horizontal strip of suggested apps that pages through a fixed list pageSize items at
 * a time. A refresh button advances to the next page and wraps back to the start. items holds the
 * full list, visibleItems is the observable slice given to the inner adapter, and offset is the
 * cursor into items, which persists across binds. convert rebuilds the RecyclerView setup on every
 * bind but fills the first page only while nothing is visible. Tapping an app opens its detail
 * screen with its id and type.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchLikeBinding;
import com.mitanor.market.databinding.ItemSearchLikeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import adapter.item.ItemBase;

public class ItemSearchLike extends ItemBase {
    /**
     * Index in items where the next page starts. It can run past the end, and showNextPage resets
     * it to zero when it does.
     */
    public int offset = 0;

    public int pageSize = 10;
    public int maxItems = 10;

    public List<AppJson> items;
    public ObservableList<AppJson> visibleItems;

    /**
     * The list is kept by reference. visibleItems starts empty, so the first convert triggers
     * showNextPage.
     */
    public ItemSearchLike(List<AppJson> items) {
        this.items = items;
        visibleItems = new ObservableArrayList<>();
        List<AppJson> firstList = new ArrayList<>();
        visibleItems.addAll(firstList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_like;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int i) {
        ItemSearchLikeBinding binding = (ItemSearchLikeBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(binding.refreshView, v -> onRefreshClick(binding, v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Removes the decoration left by an earlier bind, so rebinding the same view does not
        // stack extra spacing.
        if (binding.searchLikeRecycler.getItemDecorationCount() > 0) {
            binding.searchLikeRecycler.removeItemDecorationAt(0);
        }
        binding.searchLikeRecycler.addItemDecoration(new HorizontalItemDecoration(10, 15));
        binding.searchLikeRecycler.setLayoutManager(layoutManager);
        binding.searchLikeRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSearchLikeBinding, viewmodel.BaseVM, AppJson>
                (R.layout.item_rv_search_like, visibleItems,
                        false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchLikeBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                // 点击进入应用详情
                ClickUtils.applyGlobalDebouncing(holder.getBinding().searchLikeLayoutView, v -> {
                    AppDetailActivity.start(item.getId(), item.getType());
                });
            }
        });

        // The first bind shows the first page; later binds keep the current one.
        if (visibleItems.isEmpty()) {
            showNextPage(binding);
        }
    }

    private void onRefreshClick(ItemSearchLikeBinding binding, View view) {
        showNextPage(binding);
    }

    public void showNextPage(ItemSearchLikeBinding binding) {
        // 清空下页面数据
        if (visibleItems.size() > 0) {
            visibleItems.clear();
        }

        // 根据页面显示的数量不同，每次都滚动显示前指定项目
        List<AppJson> currentPage = new ArrayList<>();
        // Example with 23 items and pageSize 10: pages start at 0, 10 and 20, and the last page
        // shows only 3 apps. offset then becomes 30, which is at least 23, so the next page wraps
        // to 0. With an empty list every page is empty.
        if (offset >= items.size()) offset = 0; // 恢复游标
        for (int i = 0; i < pageSize; i++) {
            if (offset + i < items.size()) {
                currentPage.add(items.get(offset + i));
            }
        }
        offset += pageSize;

        visibleItems.addAll(currentPage);

        // 重设当前适配器数据
        binding.searchLikeRecycler.getAdapter().notifyDataSetChanged();
        binding.searchLikeRecycler.smoothScrollToPosition(0);
    }
}
