/*
 * Gift detail screen: onViewReady takes an AppGift from the "app_detail_gift" extra, hands it to
 * the view model and wires a debounced redeem button. Redeeming opens the login page when the view
 * model holds no gift. Otherwise it requests the gift code by id and sn, but only if the gift's
 * app package is installed, and shows a toast if it is not.
 */
package com.mitanor.market.ui.activity.appDetail;

import app.account.LoginHelper;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityGiftDetailBinding;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.viewmodel.activity.appDetail.GiftDetailVM;

import app.storage2.ToastHelper;

/**
 * <p>
 * 文件描述：<礼包详情>
 */
public class GiftDetailActivity extends BaseActivity<ActivityGiftDetailBinding, GiftDetailVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    private void redeemGift(AppGift appGift, View view) {
        if (viewModel.getAppGift() == null || viewModel.getAppGift().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        boolean isAppInstall = AppUtils.isAppInstalled(appGift.getApp().getPackge());
        if (isAppInstall) {
            showLoading();
            //只有app安装后才可兑换礼品
            viewModel.receiveGiftCode(appGift.getId(), appGift.getSn());
        } else {
            ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Bundle bundle = getIntent().getExtras();
        // Without extras, no gift is set and the redeem button gets no listener.
        if (bundle == null) {
            return;
        }
        AppGift appGift = bundle.getParcelable("app_detail_gift");
        viewModel.setAppGift(appGift);
        //领取礼包
        ClickUtils.applyGlobalDebouncing(binding.receiveGift, v -> redeemGift(appGift, v));
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "礼包详情", R.drawable.ic_title_back);
    }
}
