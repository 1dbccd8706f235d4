/*
 * Lists the vouchers of one app and lets a signed-in user claim them. onCreate2 reads the app id,
 * package name and display name from the intent. initData sets up the list over
 * viewModel.getCoupons() and asks the view model to load coupons for that id. A tap on a row's
 * button checks sign-in, then checks that the package is installed, then either claims the coupon
 * through confirmGift or, when it can no longer be claimed, opens the installed app. initView
 * builds the SrlCommonPart that initData configures, so it must run first.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.LoginHelper;
import viewmodel.BaseVM;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppDetailWefareBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvAppCouponsBinding;
import com.mitanor.market.repository.entry.AppCouponsInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailWefareVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

/**
 * @Description: 应用详情之代金券
 */
public class AppCouponsActivity extends BaseActivity<ActivityAppDetailWefareBinding, AppDetailWefareVM> {

    public int appId;
    public String appName;
    public String appPackage;

    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appId = bundle.getInt("appId");
            // Read under the key "app_packge". Both strings stay null when absent, and a null name
            // appears as the text null in each row's hint.
            appPackage = bundle.getString("app_packge");
            appName = bundle.getString("app_name");
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.srlBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlBinding.tvNoData.setText("暂无代金券");
        // Refresh and load-more are both disabled, so the list shows only what loadCoupons
        // returns.
        srlCommonPart.setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppCouponsBinding, BaseVM, AppCouponsInfo>(R.layout.item_rv_app_coupons, viewModel.getCoupons(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppCouponsBinding> holder, AppCouponsInfo appCouponsInfo, int position) {
                        super.onBindItemView(holder, appCouponsInfo, position);
                        ItemRvAppCouponsBinding itemBinding = holder.getBinding();
                        // Every row carries the same hint built from appName, because all coupons
                        // on this screen belong to one app.
                        itemBinding.couponsHintView.setText("仅限【" + appName + "】使用");
                        String moneyText = appCouponsInfo.getMoney_text();
                        SpannableString mSpannableString = new SpannableString(moneyText);
                        // Passing true as the second argument makes 26 a dp size, scaled to the
                        // screen.
                        AbsoluteSizeSpan mSizeSpan = new AbsoluteSizeSpan(26, true);
                        // The span runs from index 1 to the end, so the first character keeps the
                        // default size: for a money_text of "$50" only "50" is enlarged.
                        // money_text must hold at least one character for this range to be valid.
                        mSpannableString.setSpan(mSizeSpan, 1, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        itemBinding.moneyView.setText(mSpannableString);
                        ClickUtils.applyGlobalDebouncing(itemBinding.receiveBtnView, view -> {
                            onExchangeClick(appCouponsInfo, position, view);
                        });
                    }

                    private void onExchangeClick(AppCouponsInfo appCouponsInfo, int position, View view) {
                        // A signed-out user is sent to the login page and nothing else happens, so
                        // the tap has to be repeated after signing in.
                        if (AppCouponsActivity.this.viewModel.getUser() == null || AppCouponsActivity.this.viewModel.getUser().get() == null) {
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        }
                        // Claiming and opening both need the app on the device, so this check
                        // comes before either branch.
                        boolean isInstalled = AppUtils.isAppInstalled(appPackage);
                        if (!isInstalled) {
                            ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
                            return;
                        }
                        // An exchangeable coupon is claimed through the view model, with loading
                        // shown until its answer. A coupon that is no longer exchangeable opens
                        // the installed app instead.
                        if (appCouponsInfo.isCan_exchange()) {
                            AppCouponsActivity.this.showLoading();
                            // The callback given to confirmGift runs markExchanged with the
                            // position captured when the row was bound.
                            AppCouponsActivity.this.viewModel.confirmGift(appCouponsInfo.getId(), o -> markExchanged(appCouponsInfo, position, o));
                        } else {
                            ApkManager.getInstance().openApp(view.getContext(), appPackage);
                        }
                    }

                    private void markExchanged(AppCouponsInfo appCouponsInfo, int position, Object o) {
                        // Clearing can_exchange and redrawing the row sends the next tap down the
                        // open-app branch instead of claiming again.
                        appCouponsInfo.setCan_exchange(false);
                        notifyItemChanged(position);
                    }

                })
                .attachBinding(binding.srlBinding);

        // Loading is shown before loadCoupons so the screen is covered until the first result
        // arrives.
        showLoading();
        viewModel.loadCoupons(appId);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "代金券", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean refreshing) {
                super.onRefreshingChanged(refreshing);
                if (refreshing) {
                    // Here binding is the part's own binding, cast to the shared list layout type.
                    // The first decoration is removed so that a refresh swaps the spacer rather
                    // than adding another.
                    if (((IncludeSrlCommonBinding) binding).rvList.getItemDecorationCount() > 0) {
                        ((IncludeSrlCommonBinding) binding).rvList.removeItemDecorationAt(0);
                    }
                    ((IncludeSrlCommonBinding) binding).rvList.addItemDecoration(new WonderfulSetDecoration(
                            null,
                            SizeUtils.dp2px(15.0F),
                            ContextCompat.getColor(context, R.color.grey_F8),
                            0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                // The same swap runs on full load and gives a 15 dp grey gap, about 30 px at
                // density 2.0.
                if (((IncludeSrlCommonBinding) binding).rvList.getItemDecorationCount() > 0) {
                    ((IncludeSrlCommonBinding) binding).rvList.removeItemDecorationAt(0);
                }
                ((IncludeSrlCommonBinding) binding).rvList.addItemDecoration(new WonderfulSetDecoration(
                        null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.grey_F8),
                        0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Binds both layout variables to the view model as a side effect before returning the
        // title id.
        binding.setWefareVm(viewModel);
        binding.setSrlVm(viewModel);
        return 77;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail_wefare;
    }
}
