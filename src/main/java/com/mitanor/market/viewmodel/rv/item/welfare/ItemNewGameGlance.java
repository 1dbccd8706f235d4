/*
 * Renders one welfare-page section: a header with a title, a description and a visible "more"
 * link, above a horizontal strip of apps. Data arrives through updateWelfareItemInfo, which stores
 * the section info and appends its apps to the observable appJsons list. When the section is
 * bound, convert reads both of these to fill the header and builds a new horizontal adapter over
 * that same list. Tapping "more" opens NewGameScanActivity, and tapping an app opens its detail
 * page by id and type. updateWelfareItemInfo must run before convert, because convert reads
 * welfareItemInfo directly.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.NewGameScanActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

public class ItemNewGameGlance extends ItemBase {
    private WelfareItemInfo welfareItemInfo;
    /**
     * This list is shared between this item and each adapter that convert builds, and it is only
     * ever appended to.
     */
    private ObservableList<AppJson> appJsons = new ObservableArrayList<>();

    /**
     * Takes a View only so it fits a click-listener lambda; the view itself is never read.
     */
    public static void openNewGameScan(View view) {
        ActivityNavigator.startActivity(NewGameScanActivity.class);
    }

    public WelfareItemInfo getWelfareItemInfo() {
        return welfareItemInfo;
    }

    public ObservableList<AppJson> getAppJsons() {
        return appJsons;
    }

    /**
     * Appends without clearing, so rows from an earlier call stay ahead of the new ones.
     */
    public void addAppJsons(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareBinding itemWelfareBinding = ((ItemWelfareBinding) holder.getBinding());
        itemWelfareBinding.titleLayout.titleText.setText(welfareItemInfo.getTitle());
        itemWelfareBinding.titleLayout.summaryText.setText(welfareItemInfo.getDesc());

        //对条目标题的查看更多的处理
        itemWelfareBinding.titleLayout.moreText.setVisibility(View.VISIBLE);
        // Single debouncing ignores repeat taps on this one view within the debounce window, so a
        // double tap opens the scan screen once.
        ClickUtils.applySingleDebouncing(itemWelfareBinding.titleLayout.moreText, view -> ItemNewGameGlance.openNewGameScan(view));

        // A fresh horizontal layout manager and adapter are made on every bind, so a recycled
        // holder always shows this item's apps.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemWelfareBinding.recyclerView.setLayoutManager(layoutManager);
        itemWelfareBinding.recyclerView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //会多次添加 所以这里需要判断数量
        if (itemWelfareBinding.recyclerView.getItemDecorationCount() > 0) {
            itemWelfareBinding.recyclerView.removeItemDecorationAt(0);
        }
        itemWelfareBinding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        BaseRecylerViewBindingAdapter<ItemRvWelfareNewGameGlanceBinding, BaseVM, AppJson> rvAdapter = new BaseRecylerViewBindingAdapter<ItemRvWelfareNewGameGlanceBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_new_game_glance, appJsons, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareNewGameGlanceBinding> holderRv, AppJson info, int position) {
                super.onBindItemView(holderRv, info, position);
                final ItemRvWelfareNewGameGlanceBinding bindingRv = holderRv.getBinding();
                // Global debouncing shares one window across views, so a second tap on any row
                // right after the first is dropped.
                ClickUtils.applyGlobalDebouncing(bindingRv.gameLayout, v -> openAppDetail(info, v));
            }

            public static void openAppDetail(AppJson appInfo, View view) {
                NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
            }
        };
        itemWelfareBinding.recyclerView.setAdapter(rvAdapter);
    }

    /**
     * Call this with a non-null info before the section is bound. A second call replaces the
     * header info but adds its apps after the existing ones.
     */
    public void updateWelfareItemInfo(WelfareItemInfo welfareItemInfo) {
        this.welfareItemInfo = welfareItemInfo;
        addAppJsons(welfareItemInfo.getList());
    }
}
