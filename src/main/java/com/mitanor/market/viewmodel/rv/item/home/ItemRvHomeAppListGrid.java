/*
 * Binds the new-release row as a grid that is four rows high and scrolls sideways. The entries are
 * copied into an observable list at construction and handed to a child adapter. Each child shows
 * an optional badge image, category labels and a colored title, and opens the app detail screen on
 * tap.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeHotRecommendChildBinding;
import com.mitanor.market.databinding.ItemRvNewAppListGridBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * @Description: 新品首发子项(网格形式)
 */
public class ItemRvHomeAppListGrid<T> extends BaseItemMineMultItem {

    public int type;
    public ObservableList<T> items;

    /**
     * The one-argument constructor leaves the type at 0; both constructors copy the entries, so
     * later changes to the given list do not reach the grid.
     */
    public ItemRvHomeAppListGrid(List<T> dataList) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(dataList);
    }

    public ItemRvHomeAppListGrid(List<T> dataList, int type) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(dataList);
        this.type = type;
    }

    public ItemRvHomeAppListGrid() {
    }

    public ObservableList<T> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListGridBinding binding = (ItemRvNewAppListGridBinding) holder.getBinding();
        // With horizontal orientation, a span count of 4 means four rows; for example, 9 entries
        // fill three columns of 4, 4 and 1. The variable's type is the grid's parent class, and
        // the override stops this list from taking vertical drags.
        LinearLayoutManager layoutManager = new GridLayoutManager(
                holder.itemView.getContext(),
                4,
                GridLayoutManager.HORIZONTAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Prefetch and view cache are sized to the item count, so every cell stays built once
        // shown.
        layoutManager.setInitialPrefetchItemCount(items.size());
        binding.rvNewGameList.setItemViewCacheSize(items.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        binding.rvNewGameList.setLayoutManager(layoutManager);
        // The raw cast hands the generic list to an adapter that reads each element as
        // AppJsonOfficial, so the entries must be of that type.
        binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeHotRecommendChildBinding, BaseVM, AppJsonOfficial>(
                R.layout.item_rv_home_hot_recommend_child,
                (ObservableList) items,
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeHotRecommendChildBinding> holder, AppJsonOfficial appItem, int position) {
                super.onBindItemView(holder, appItem, position);
                ItemRvHomeHotRecommendChildBinding itemBinding = holder.getBinding();
                // The badge loads only when a URL is present, and Glide skips its memory cache for
                // it, so each bind fetches the image again through its other caches or the
                // network.
                if (!TextUtils.isEmpty(appItem.getBadgeUrl())) {
                    Glide.with(itemBinding.appBadge.getContext())
                            .load(appItem.getBadgeUrl())
                            .skipMemoryCache(true)
                            .into(itemBinding.appBadge);
                }
                ViewUtils.setupGameLabels(
                        appItem.getCategories(),
                        itemBinding.appLabel
                );

                ViewUtils.setLabelWithSizes(
                        itemBinding.gameTitle,
                        appItem.getTitle(),
                        appItem.getTitleColor(),
                        12,
                        12);

                // Global debouncing makes taps on different cells within one interval count once,
                // so only one detail screen opens.
                ClickUtils.applyGlobalDebouncing(
                        itemBinding.rootLayout,
                        v -> {
                            openDetail(appItem, v);
                        }
                );
            }

            private void openDetail(AppJsonOfficial item, View v) {
                NewAppDetailActivity.launch(item.getId(), item.getType());
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list_grid;
    }
}
