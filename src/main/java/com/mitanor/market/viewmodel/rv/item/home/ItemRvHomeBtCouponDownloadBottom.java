/*
 * Binds one app entry into a row with a download button, a colored title label, game properties
 * and a tap target that opens the app's detail screen. convert reads the app from appInfo,
 * attaches a new download helper, fills the labels, then posts adjustTitleWidth so the name cap
 * uses widths measured after layout. appInfo must hold an app before convert runs, since the app
 * is used without a null check.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadBottomBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeBtCouponDownloadBottom extends BaseItemMineMultItem {
    public ObservableField<AppJsonOfficial> appInfo = new ObservableField<>();

    public static void openDetail(AppJsonOfficial app, View view) {
        NewAppDetailActivity.launch(app.getId(), app.getType());
    }

    /**
     * Caps the name at the end spacer's measured width minus the title label's width: a 300 px
     * spacer and an 80 px title give 220. An empty title counts as 0 even if the label still
     * measures wider, so the cap is then 300.
     */
    public static void adjustTitleWidth(ItemRvHomeBtCouponDownloadBottomBinding binding, AppJsonOfficial app) {
        int titleWidth = binding.appTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(app.getTitle())) {
            titleWidth = 0;
        }
        binding.appName.setMaxWidth(binding.titleEndSpace.getMeasuredWidth() - titleWidth);
    }

    public ObservableField<AppJsonOfficial> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJsonOfficial app) {
        this.appInfo.set(app);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_bt_coupon_download_bottom;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeBtCouponDownloadBottomBinding binding = (ItemRvHomeBtCouponDownloadBottomBinding) holder.getBinding();
        AppJsonOfficial app = appInfo.get();
        // 下载管理器
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.downloadButton, app);
        // Replaces any helper that a recycled root kept from an earlier bind.
        binding.getRoot().setTag(downloadHelper);

        ViewUtils.setLabelWithSizes(binding.appTitle, app.getTitle(), app.getTitleColor(), 12, 12);

        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, app));
        ViewUtils.setupGameProperties(app.getProperties(), binding.gamePropertiesBinding);

        ClickUtils.applySingleDebouncing(binding.rootLayout, v -> openDetail(app, v));
    }

    public ItemRvHomeBtCouponDownloadBottom() {
    }

    public ItemRvHomeBtCouponDownloadBottom(AppJsonOfficial appInfo) {
        this.appInfo.set(appInfo);
    }
}
