/*
 * Shows daily-updated simulator games as a single horizontal row, each card labelled with a
 * month-day date. The constructor copies the games into an observable list. On each bind, convert
 * builds a one-span horizontal grid and an adapter over that list, sizes cards with calcItemWidth,
 * and fills the date through formatCreatedAt, which delegates to formatDate. A tap on a card opens
 * the game detail screen for its id.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import adapter.item.ItemBase;

import android.content.Context;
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
import com.mitanor.market.databinding.ItemRvSimulatorHomeDailyChildBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeGridListBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import viewmodel.BaseVM;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 模拟器首页每日更新：日期 + 游戏，横向单行展示。
 */
public class ItemRvSimulatorHomeDailyList extends ItemBase<BaseVM<?>> {
    /**
     * Used only as the width divisor. The grid itself has one span, so this value sets how many
     * cards fit across the screen, not how many rows there are.
     */
    public static final int COLUMN_COUNT = 3;
    public static final int SINGLE_COLUMN = 1;
    public static final String DATE_PATTERN = "MM-dd";

    public final ObservableList<AppJsonSimulator> items = new ObservableArrayList<>();

    public ItemRvSimulatorHomeDailyList(List<AppJsonSimulator> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_grid_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeGridListBinding binding = (ItemRvSimulatorHomeGridListBinding) holder.getBinding();
        // One span in horizontal orientation gives a single row of cards that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(binding.rv.getContext(), SINGLE_COLUMN,
                GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and view cache sizes match the list size, so all cards can be prepared and
        // kept.
        layoutManager.setInitialPrefetchItemCount(items.size());
        int childWidth = calcItemWidth(binding.rv.getContext());

        binding.rv.setItemViewCacheSize(items.size());
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setLayoutManager(layoutManager);
        BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeDailyChildBinding, BaseVM<?>, AppJsonSimulator> adapter =
                new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_simulator_home_daily_child, items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeDailyChildBinding> holder, AppJsonSimulator item, int pos) {
                        super.onBindItemView(holder, item, pos);
                        // The width is forced only when layout params already exist.
                        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                        if (lp != null) {
                            lp.width = childWidth;
                            holder.itemView.setLayoutParams(lp);
                        }

                        ItemRvSimulatorHomeDailyChildBinding childBinding = holder.getBinding();
                        // An unset or non-positive creation time gives an empty date label.
                        childBinding.dateView.setText(formatCreatedAt(ItemRvSimulatorHomeDailyList.this, item.getCreatedAt()));
                        // Global debouncing stops repeated taps from opening the detail screen
                        // more than once.
                        ClickUtils.applyGlobalDebouncing(childBinding.rootLayout, view -> openDetail(item, view));
                    }

                    private void openDetail(AppJsonSimulator item, View view) {
                        SimulatorGameDetailActivity.start(item.getId());
                    }
                };
        binding.rv.setAdapter(adapter);
    }

    public static String formatCreatedAt(ItemRvSimulatorHomeDailyList item, long createdAt) {
        return item.formatDate(createdAt);
    }

    /**
     * Same formula as the collection list with a fixed divisor of 3. The result never drops below
     * SizeUtils.dp2px(80f).
     */
    public static int calcItemWidth(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sectionPadding = SizeUtils.dp2px(10f);
        int cellSpacing = SizeUtils.dp2px(10f);
        // Example with dp2px(10f) = 20 on a 720 px screen: (720 - 20) / 3 = 233, and 233 - 20 =
        // 213. That value is kept unless dp2px(80f) is larger.
        int itemWidth = (screenWidth - sectionPadding) / COLUMN_COUNT - cellSpacing;
        return Math.max(itemWidth, SizeUtils.dp2px(80f));
    }

    /**
     * Accepts seconds or milliseconds and returns an MM-dd string in the default locale and time
     * zone. Zero or negative input gives an empty string, and so does any formatting failure.
     */
    public final String formatDate(long createdAt) {
        if (createdAt <= 0) {
            return "";
        }

        try {
            // 秒级时间戳转为毫秒
            long millis = createdAt <= 100000000000L ? createdAt * 1000 : createdAt;
            // A new formatter is made on each call. SimpleDateFormat instances are not
            // thread-safe, so none is shared.
            SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
            return formatter.format(new Date(millis));
        } catch (Throwable t) {
            return "";
        }
    }
}
