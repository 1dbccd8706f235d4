/*
 * Binds one app entry to a coupon list row: a download button, category labels, a title label and
 * a row click that opens the app detail page. The title-width step is posted so it runs after the
 * row is measured, and the download helper is stored as the root view's tag.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareActivityInfiniteCouponBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import viewmodel.BaseVM;

public class ItemRvWelfareActivityInfiniteCoupon extends BaseItemMineMultItem<BaseVM> {

    /**
     * Holds the bound app; convert reads it with get() and needs it to hold a value.
     */
    public ObservableField<AppJson> appJson;

    public ItemRvWelfareActivityInfiniteCoupon() {
        appJson = new ObservableField<>();
    }

    public ItemRvWelfareActivityInfiniteCoupon(AppJson appJson) {
        this.appJson = new ObservableField<>(appJson);
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_welfare_activity_infinite_coupon;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvWelfareActivityInfiniteCouponBinding binding = (ItemRvWelfareActivityInfiniteCouponBinding) holder.getBinding();

        ItemDownloadHelper helper = new ItemDownloadHelper();
        AppJson json = appJson.get();
        helper.bind(binding.downloadButton, json);
        ViewUtils.setupGameLabels(appJson.get().getCategories(), binding.gameLabel);
        ViewUtils.setLabel(binding.appTitleText, json.getTitle(), json.getTitleColor());
        // Posted so the measured widths that adjustTitleWidth reads are set; read right away, they
        // could still be zero.
        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, json));
        binding.getRoot().setTag(helper);
        // Global debouncing drops rapid repeat taps before the detail page opens with the app's id
        // and type.
        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(json, view));
    }

    private static void openAppDetail(AppJson appJson, View view) {
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }

    /**
     * Caps the app name at the end-space width minus the title label width: 300 px of space and an
     * 80 px label give a 220 px limit. An empty title counts as 0 px, so the name may use all 300
     * px.
     */
    private static void adjustTitleWidth(ItemRvWelfareActivityInfiniteCouponBinding binding, AppJson appJson) {
        int titleWidth = binding.appTitleText.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(appJson.getTitle())) {
            titleWidth = 0;
        }
        binding.appNameText.setMaxWidth(binding.titleEndSpace.getMeasuredWidth() - titleWidth);
    }
}
