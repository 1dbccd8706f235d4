/*
 * Hosts two switchable welfare tabs: a native coupon list and a web page, shown in one container
 * under a radio group. The launch intent's "index" extra or uri query picks the starting tab,
 * stored as the view model's type, where 0 means the coupon tab. initView adds the coupon
 * fragment, wires the tab and link listeners, then checks the starting radio button. switchTab
 * then shows one fragment and hides the other. The web fragment is created lazily on first use.
 * Both fragments stay attached after creation, so each keeps its state across switches.
 */
package com.mitanor.market.ui.activity.onediscount;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUnlimitedCouponBinding;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.onediscount.Coupon648Fragment;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCouponVM;
import com.gyf.immersionbar.ImmersionBar;

public class UnlimitedCouponActivity extends BaseDownloadActivity<ActivityUnlimitedCouponBinding, UnlimitedCouponVM> {
    /**
     * Set in initView and also created in switchTab if still null; later switches only show or
     * hide it.
     */
    public Coupon648Fragment couponFragment;
    /**
     * Stays null until the recharge tab is first selected.
     */
    public WebviewFragment webviewFragment;
    /**
     * Optional launch data whose H5 url, when non-empty, replaces the default recharge page url.
     */
    public WelfareActivitie welfareActivity;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("normal_activity")) {
                welfareActivity = intent.getParcelableExtra("normal_activity");
            }
            // An empty or missing value maps to type 0; any other value is read with
            // Integer.parseInt, so "1" becomes type 1.
            if (intent.hasExtra("index")) {
                String tabIndex = intent.getStringExtra("index");
                viewModel.getType().set(TextUtils.isEmpty(tabIndex) ? 0 : Integer.parseInt(tabIndex));
            }
        }
        // A uri query "index" is read after the extra, so when both exist the uri value wins.
        Uri uri = intent.getData();
        if (uri != null) {
            String tabIndex = uri.getQueryParameter("index");
            viewModel.getType().set(TextUtils.isEmpty(tabIndex) ? 0 : Integer.parseInt(tabIndex));
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .titleBar(binding.tl)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.tl, "福利领取", R.drawable.ic_title_back_fixed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlimited_coupon;
    }

    @Override
    public int getTitleId() {
        return 198;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Added before the radio button is checked below, so the default branch of switchTab finds
        // it non-null and only shows it.
        couponFragment = new Coupon648Fragment();
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                .add(R.id.idFcvContent, couponFragment)
                .commitNowAllowingStateLoss();
        binding.rgContent.setOnCheckedChangeListener((group, checkedId) -> switchTab(group, checkedId));
        // Single debouncing ignores rapid repeated taps on either link, so one burst of taps opens
        // one page.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvReceiveRecord,
                binding.tvDescDetail
        }, view -> onViewClick(view));

        // Checking a button fires switchTab, which sets the text sizes and fragment visibility for
        // the starting tab; type 1 picks the recharge tab.
        if (viewModel.getType().get() == 0) {
            binding.rgContent.check(R.id.idRbUnlimited);
        } else {
            binding.rgContent.check(R.id.idRbRecharge);
        }
    }


    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.idTvDescDetail:
                // Both links need a signed-in user; without one the login page opens and nothing
                // else is started.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/activity/flow/flow.html");
                ActivityNavigator.startActivity(bundle, NoToolbarWebviewActivity.class);
                break;
            case R.id.idTvReceiveRecord:
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("webViewLoadUrl", "https://h5.market.example/apps/bean/exchange/records?type=1&isNight=1");
                bundle1.putString("webViewTitle", "示例应用中心");
                ActivityNavigator.startActivity(bundle1, WebviewActivity.class);
                break;
        }
    }


    @SuppressLint("NonConstantResourceId")
    private void switchTab(RadioGroup group, int checkId) {
        FragmentTransaction ft = hostActivity.getSupportFragmentManager().beginTransaction();
        switch (checkId) {
            // Every id other than the recharge button, including the unlimited button, lands here
            // and selects the coupon tab as type 0.
            default:
                viewModel.getType().set(0);
                // The selected tab's label is drawn at 17 and the other at 15.
                binding.rbUnlimited.setTextSize(17);
                binding.rbRecharge.setTextSize(15);
                ft.setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out);
                if (couponFragment == null) {
                    couponFragment = new Coupon648Fragment();
                    ft.add(R.id.idFcvContent, couponFragment).commitNowAllowingStateLoss();
                } else {
                    ft.show(couponFragment);
                    if (webviewFragment != null) {
                        ft.hide(webviewFragment);
                    }
                    ft.commitNowAllowingStateLoss();
                }
                break;
            case R.id.idRbRecharge:
                viewModel.getType().set(1);
                binding.rbUnlimited.setTextSize(15);
                binding.rbRecharge.setTextSize(17);
                // The animation pairs are mirrored from the coupon branch, so the two tabs slide
                // in opposite directions.
                ft.setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out, R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out);
                if (webviewFragment == null) {
                    webviewFragment = new WebviewFragment();
                    Bundle bundle = new Bundle();
                    String loadUrl = welfareActivity != null ? welfareActivity.getH5Url() : "";
                    // The fallback url appends the current time as "t", so each newly created
                    // fragment requests a distinct url.
                    bundle.putString("webViewLoadUrl", TextUtils.isEmpty(loadUrl) ? "https://h5.market.example/apps/welfare/task?type=2&title=1&go=free&t=" + System.currentTimeMillis() : loadUrl);
                    webviewFragment.setArguments(bundle);
                    ft.add(R.id.idFcvContent, webviewFragment);
                } else {
                    ft.show(webviewFragment);
                }
                if (null != couponFragment) {
                    ft.hide(couponFragment);
                }
                // Committed now, so the fragment change happens before the next tab switch runs.
                ft.commitNowAllowingStateLoss();
                break;
        }
    }
}
