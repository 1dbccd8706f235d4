/*
 * Fills one app row with a download progress button, a title label, game properties and a click
 * that opens the app detail screen. convert takes the app from appInfo, binds a new download
 * helper to dpbGame, sets the labels, and posts adjustTitleWidth to sTitleEnd so it runs once
 * layout has measured the views. appInfo must be set first, because convert reads the app's fields
 * directly.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadMidBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeBtCouponDownloadMid extends BaseItemMineMultItem {
    public ObservableField<AppJsonOfficial> appInfo = new ObservableField<>();

    public static void openDetail(AppJsonOfficial app, View view) {
        NewAppDetailActivity.launch(app.getId(), app.getType());
    }

    public static void adjustTitleWidth(ItemRvHomeBtCouponDownloadMidBinding binding, AppJsonOfficial app) {
        int titleWidth = binding.tvAppTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(app.getTitle())) {
            titleWidth = 0;
        }
        // The name may use the spacer's width less the title's width: 260 and 60 give 200. When
        // the title text is empty, its measured width is ignored and the cap is 260.
        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - titleWidth);
    }

    public ObservableField<AppJsonOfficial> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJsonOfficial app) {
        this.appInfo.set(app);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_bt_coupon_download_mid;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeBtCouponDownloadMidBinding binding = (ItemRvHomeBtCouponDownloadMidBinding) holder.getBinding();
        AppJsonOfficial app = appInfo.get();
        // 下载管理器
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.dpbGame, app);
        binding.getRoot().setTag(downloadHelper);

        ViewUtils.setLabelWithSizes(binding.tvAppTitle, app.getTitle(), app.getTitleColor(), 12, 12);

        binding.sTitleEnd.post(() -> adjustTitleWidth(binding, app));
        ViewUtils.setupGameProperties(app.getProperties(), binding.includeGameProperties);

        // Single debouncing on clRoot ignores repeat taps on this row within the debounce window,
        // so one tap launches the detail screen once.
        ClickUtils.applySingleDebouncing(binding.clRoot, v -> openDetail(app, v));
    }

    public ItemRvHomeBtCouponDownloadMid() {
    }

    public ItemRvHomeBtCouponDownloadMid(AppJsonOfficial appInfo) {
        this.appInfo.set(appInfo);
    }
}
