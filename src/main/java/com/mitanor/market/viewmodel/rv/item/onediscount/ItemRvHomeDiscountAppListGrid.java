/*
 * Shows a list of apps as a horizontally scrolling grid of three rows inside one row of the home
 * screen. The constructors copy the given list into an observable list. Each time `convert` binds
 * the row, it attaches a fresh child adapter over that list. Each child cell is sized from the
 * screen width, shows the app title and labels, and opens the app detail page when tapped.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountAppListGridBinding;
import com.mitanor.market.databinding.ItemRvHomeDiscountGridChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * 描述：首页一折横向列表多行多列样式单个item
 * 1、多列显示
 */
public class ItemRvHomeDiscountAppListGrid<T> extends BaseItemMineMultItem {
    public int itemType;
    /**
     * Left null by the no-argument constructor, so `convert` needs one of the list constructors or
     * a later assignment before it runs.
     */
    public ObservableList<T> items;

    public ItemRvHomeDiscountAppListGrid() {

    }

    public ItemRvHomeDiscountAppListGrid(List<T> items) {
        (this.items = new ObservableArrayList<>()).addAll(items);
    }

    /**
     * `noticeType` is stored only as `itemType`; `convert` in this class never reads it.
     */
    public ItemRvHomeDiscountAppListGrid(List<T> items, int noticeType) {
        (this.items = new ObservableArrayList<>()).addAll(items);
        itemType = noticeType;
    }

    public ObservableList<T> getItems() {
        return items;
    }

    /**
     * 设置item类型
     *
     * @param type type
     */
    public void setItemType(int type) {
        itemType = type;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_app_list_grid;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeDiscountAppListGridBinding binding = (ItemRvHomeDiscountAppListGridBinding) holder.getBinding();
        // The layout manager is reused if the nested `RecyclerView` already has one, so re-binding
        // a recycled row does not stack new managers.
        GridLayoutManager layoutManager = (GridLayoutManager) binding.rv.getLayoutManager();
        if (layoutManager == null) {
            // A span count of 3 with horizontal orientation gives three rows, filled column by
            // column. For example, 7 apps fill columns of 3, 3 and 1.
            layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
            binding.rv.setLayoutManager(layoutManager);
        }
        // Prefetch and the view cache are both sized to the whole list, so every child view can
        // stay alive while scrolling sideways.
        layoutManager.setInitialPrefetchItemCount(items.size());
        binding.rv.setItemViewCacheSize(items.size());
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        // The raw cast lets the generic list feed an adapter typed to `AppJson`. Each element must
        // therefore be an `AppJson`, or binding a cell fails with a cast error.
        binding.rv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeDiscountGridChildBinding, BaseVM, AppJson>(R.layout.item_rv_home_discount_grid_child, (ObservableList) items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeDiscountGridChildBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvHomeDiscountGridChildBinding binding = holder.getBinding();
                //根据屏幕自定义宽度
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.clRoot.getLayoutParams();
                // Width is screen width × 23 / 36. For example, on a 1080 px screen, 1080 × 23 =
                // 24840, and 24840 / 36 = 690 px per cell.
                layoutParams.width = (int) (ScreenUtils.getAppScreenWidth() * 23 / 36f);

                ViewUtils.setLabelWithSizes(binding.tvGameTitle, appJson.getTitle(), appJson.getTitleColor(), 12f, 12f);
                ViewUtils.setupGameLabelList(appJson.getCategories(), binding.includeGameLabel, R.layout.item_layout_game_label02);
                // Debounced through the global click guard, so rapid repeated taps open the detail
                // page once.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> openAppDetail(appJson, view));
            }

            public static void openAppDetail(AppJson data, View v) {
                NewAppDetailActivity.launch(data.getId(), data.getType());
            }
        });
    }
}
