/*
 * Shows a block of simulator games as a horizontally scrolling grid inside an outer list row. The
 * constructor copies the given games into an observable list and fixes the span count at 1 or 2.
 * Each time the row is bound, convert builds a horizontal GridLayoutManager and a new adapter over
 * that same list, using the two-span child layout or the one-span child layout. Card width comes
 * from calcItemWidth, and two-span cards also show a subtitle that buildSubtitle makes from
 * platform and language. Tapping a card opens the game detail screen for its id.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import adapter.item.ItemBase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCollection2ChildBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCollection3ChildBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeGridListBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.Ps2FilePaths;
import viewmodel.BaseVM;
import java.util.List;

/**
 * 模拟器首页合集区块，横向网格展示游戏。
 */
public class ItemRvSimulatorHomeCollectionList extends ItemBase<BaseVM<?>> {
    public static final int COLUMNS_ONE = 1;
    public static final int COLUMNS_TWO = 2;

    /**
     * Filled once in the constructor and passed straight to the adapter, so the grid shows exactly
     * these entries. A null constructor list leaves it empty.
     */
    public final ObservableList<AppJsonSimulator> items = new ObservableArrayList<>();
    public final int columnCount;

    public ItemRvSimulatorHomeCollectionList(List<AppJsonSimulator> list, int columnCount) {
        if (list != null) {
            items.addAll(list);
        }

        // Any value other than COLUMNS_TWO, including 0 or negatives, is stored as COLUMNS_ONE, so
        // columnCount is always 1 or 2.
        this.columnCount = columnCount == COLUMNS_TWO ? COLUMNS_TWO : COLUMNS_ONE;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_grid_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeGridListBinding binding = (ItemRvSimulatorHomeGridListBinding) holder.getBinding();
        // With horizontal orientation the span count is the number of rows, so COLUMNS_TWO stacks
        // cards two high and the grid scrolls sideways. The override switches vertical scrolling
        // off.
        GridLayoutManager layoutManager = new GridLayoutManager(binding.rv.getContext(), columnCount,
                GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and the view cache are sized to the whole list, so every card can be laid out
        // ahead of time and kept once it is created.
        layoutManager.setInitialPrefetchItemCount(items.size());
        // Two rows use a divisor of 2, which gives wider cards. One row uses 3, so roughly three
        // cards fit across the screen.
        int childWidth = calcItemWidth(binding.rv.getContext(), columnCount == COLUMNS_TWO ? 2 : 3);
        binding.rv.setItemViewCacheSize(items.size());
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setLayoutManager(layoutManager);
        // A fresh adapter is created on every bind. The two-row branch returns early, so the
        // one-row adapter below is set only when columnCount is COLUMNS_ONE.
        if (columnCount == COLUMNS_TWO) {
            BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeCollection2ChildBinding, BaseVM<?>, AppJsonSimulator> adapter =
                    new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_simulator_home_collection2_child, items, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeCollection2ChildBinding> holder, AppJsonSimulator item, int position) {
                            super.onBindItemView(holder, item, position);
                            // The width is forced only when the inflated view already has layout
                            // params. Otherwise the view keeps the size from its layout.
                            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                            if (lp != null) {
                                lp.width = childWidth;
                                holder.itemView.setLayoutParams(lp);
                            }
                            ItemRvSimulatorHomeCollection2ChildBinding childBinding = holder.getBinding();
                            // Only the two-row card gets a subtitle here. The one-row branch sets
                            // no subtitle text.
                            childBinding.tvSubTitle.setText(describeSimulator(ItemRvSimulatorHomeCollectionList.this, item));
                            // Global debouncing keeps quick repeated taps from starting the detail
                            // screen twice.
                            ClickUtils.applyGlobalDebouncing(childBinding.clRoot, view -> openDetail(item, view));
                        }

                        private void openDetail(AppJsonSimulator item, View view) {
                            SimulatorGameDetailActivity.start(item.getId());
                        }
                    };
            binding.rv.setAdapter(adapter);
            return;
        }
        BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeCollection3ChildBinding, BaseVM<?>, AppJsonSimulator> adapter =
                new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_simulator_home_collection3_child, items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeCollection3ChildBinding> holder, AppJsonSimulator item, int position) {
                        super.onBindItemView(holder, item, position);
                        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                        if (lp != null) {
                            lp.width = childWidth;
                            holder.itemView.setLayoutParams(lp);
                        }
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> openDetail(item, view));
                    }

                    private void openDetail(AppJsonSimulator item, View view) {
                        SimulatorGameDetailActivity.start(item.getId());
                    }
                };
        binding.rv.setAdapter(adapter);
    }

    /**
     * Static entry used by the adapter's bind code. It delegates to buildSubtitle on the given
     * owner instance.
     */
    public static String describeSimulator(ItemRvSimulatorHomeCollectionList owner, AppJsonSimulator item) {
        return owner.buildSubtitle(item);
    }

    /**
     * If SizeUtils.dp2px(10f) returns 30 on a 1080 px screen with 3 columns: (1080 - 30) / 3 - 30 = 320.
     * Integer division truncates, and the result is never below SizeUtils.dp2px(80f). columns must not be 0.
     */
    public static int calcItemWidth(Context context, int columns) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sectionPadding = SizeUtils.dp2px(10f);
        int cellSpacing = SizeUtils.dp2px(10f);
        int itemWidth = (screenWidth - sectionPadding) / columns - cellSpacing;
        return Math.max(itemWidth, SizeUtils.dp2px(80f));
    }

    /**
     * Joins platform and language with " · " and skips empty parts. Platform "A" with language "B"
     * gives "A · B", language alone gives "B", and neither gives an empty string. A null item also
     * gives an empty string.
     */
    public final String buildSubtitle(AppJsonSimulator item) {
        if (item == null) {
            return "";
        }
        String platform = "";
        // The core type name is used when it is not empty. Otherwise the platform is derived from
        // the numeric core type through Ps2FilePaths. Without a simulator game bean, the platform
        // stays empty.
        if (item.getSimulatorGameBean() != null) {
            String coreTypeName = item.getSimulatorGameBean().getCoreTypeName();
            if (TextUtils.isEmpty(coreTypeName)) {
                coreTypeName = Ps2FilePaths.coreToPlatform(item.getSimulatorGameBean().getCoreType());
            }
            platform = coreTypeName;
        }
        String language = item.getLanguageDesc();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(platform)) {
            builder.append(platform);
        }
        if (!TextUtils.isEmpty(language)) {
            // The separator is added only after a platform was written, so the result never starts
            // with it.
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(language);
        }
        return builder.toString();
    }
}
