/*
 * Shows a horizontally scrolling single-row list of apps inside one home-screen row. The
 * constructors copy the given items into an observable list, and `itemType` picks how the row is
 * drawn. On each bind, `convert` configures the nested list. It attaches a child adapter only for
 * one type value: that adapter builds each cell's title from name and title, and tapping a cell
 * opens the app detail page.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountAppListHorBinding;
import com.mitanor.market.databinding.ItemRvHomeNewAppWeekBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * 描述：首页一折横向列表多个item
 * <p>
 */
public class ItemRvHomeDiscountAppListHor<T> extends BaseItemMineMultItem {
    public int itemType;
    /**
     * Null after the no-argument constructor; `convert` reads its size, so a list must be set
     * first.
     */
    public ObservableList<T> items;

    public ItemRvHomeDiscountAppListHor() {

    }

    public ItemRvHomeDiscountAppListHor(List<T> items) {
        (this.items = new ObservableArrayList<>()).addAll(items);
    }

    public ItemRvHomeDiscountAppListHor(List<T> items, int noticeType) {
        (this.items = new ObservableArrayList<>()).addAll(items);
        itemType = noticeType;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * 设置item类型
     *
     * @param type type
     */
    public void setItemType(int type) {
        itemType = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_app_list_hor;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeDiscountAppListHorBinding binding = (ItemRvHomeDiscountAppListHorBinding) holder.getBinding();
        // Unlike the grid row, a new layout manager is created on every bind, replacing any
        // previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Prefetch and view cache cover the full list, so all cells can be kept built while the
        // row scrolls.
        layoutManager.setInitialPrefetchItemCount(items.size());
        binding.rvNewGameList.setLayoutManager(layoutManager);
        binding.rvNewGameList.setItemViewCacheSize(items.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // Only type 1006 gets an adapter here. For any other value the nested list keeps whatever
        // adapter it already had, or none.
        if (itemType == 1006) {
            // The raw cast means every element must be an `AppJsonOfficial` for binding to
            // succeed.
            binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeNewAppWeekBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_home_new_app_week, (ObservableList) items, true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvHomeNewAppWeekBinding> holder, AppJsonOfficial appJson, int position) {
                    super.onBindItemView(holder, appJson, position);
                    ItemRvHomeNewAppWeekBinding binding = holder.getBinding();

                    String name = appJson.getName();
                    String title = appJson.getTitle();
                    // The name is always shown; the title is appended only when it is non-empty.
                    SpannableString ss = new SpannableString(name + ((TextUtils.isEmpty(title) || title == null) ? "" : title));
                    int end = ss.length();
                    // Only the appended title part, from the end of the name to the end of the
                    // text, is set to 11 sp. For example, name "Abc" plus title "Xy" spans
                    // characters 3 to 5.
                    ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(11f)), name.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.appTitleText.setText(ss);
                    ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(appJson, view));
                }

                public static void openAppDetail(AppJsonOfficial data, View v) {
                    NewAppDetailActivity.launch(data.getId(), data.getType());
                }
            });
        }
    }
}
