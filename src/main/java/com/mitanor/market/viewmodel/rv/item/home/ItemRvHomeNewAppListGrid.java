/*
 * Shows a nested, horizontally scrolling grid of apps inside one row of the home list. The row
 * keeps its own observable copy of the apps. On every bind, convert attaches that list to an inner
 * RecyclerView through a three-row horizontal GridLayoutManager and a fresh binding adapter. Each
 * inner cell shows category labels and a coloured title, and a debounced tap opens the app's
 * detail page by id and type. The generic list is handed to an adapter typed for AppJson, so its
 * elements must be AppJson instances.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppListGridBinding;
import com.mitanor.market.databinding.ItemRvNewAppNewUpdateBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeNewAppListGrid<T> extends BaseItemMineMultItem {

    public ObservableList<T> items;
    public int listType;

    /**
     * Leaves items null, so a list must be supplied through one of the other constructors before
     * convert runs, because convert reads items.size().
     */
    public ItemRvHomeNewAppListGrid() {
    }

    public ObservableList<T> getItems() {
        return items;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListGridBinding itemRvNewAppListGridBinding = (ItemRvNewAppListGridBinding) holder.getBinding();
        // The layout manager is created only when the inner list has none. A recycled row
        // therefore keeps its existing three-row horizontal grid instead of getting a new one on
        // each bind.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) itemRvNewAppListGridBinding.rvNewGameList.getLayoutManager();
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
            itemRvNewAppListGridBinding.rvNewGameList.setLayoutManager(gridLayoutManager);
        }

        // Prefetch count and view cache are both sized to the whole list. For example, 9 apps keep
        // all 9 inner cells cached, so scrolling the short inner list back and forth reuses cached
        // views.
        gridLayoutManager.setInitialPrefetchItemCount(items.size());
        itemRvNewAppListGridBinding.rvNewGameList.setItemViewCacheSize(items.size());
        itemRvNewAppListGridBinding.rvNewGameList.setHasFixedSize(true);
        itemRvNewAppListGridBinding.rvNewGameList.setNestedScrollingEnabled(false);
        // A new adapter is set on every bind over the same items list. The raw cast lets a list of
        // T be passed where an observable list of AppJson is expected.
        itemRvNewAppListGridBinding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppNewUpdateBinding, BaseVM, AppJson>(R.layout.item_rv_new_app_new_update, (ObservableList) items, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppNewUpdateBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvNewAppNewUpdateBinding binding = holder.getBinding();
                ViewUtils.setupGameLabels(item.getCategories(), binding.appLabel);
                ViewUtils.setLabelWithSizes(binding.tvGameTitle,
                        item.getTitle(),
                        item.getTitleColor(),
                        12.0F,
                        12.0F
                );

                // Global debouncing shares one time window across all globally debounced views, so
                // a fast second tap on any such cell is dropped instead of opening a second detail
                // page.
                ClickUtils.applyGlobalDebouncing(
                        binding.clRoot,
                        view -> openDetail(item, view));
            }

            public static void openDetail(AppJson appInfo, View view) {
                NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
            }
        });
    }

    /**
     * Copies the caller's list into a new observable list, so later changes to the caller's list
     * do not reach this row.
     */
    public ItemRvHomeNewAppListGrid(List<T> items) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
    }

    /**
     * Makes the same copy as the one-argument constructor and also stores listType for
     * getListType.
     */
    public ItemRvHomeNewAppListGrid(List<T> items, int listType) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
        this.listType = listType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list_grid;
    }
}
