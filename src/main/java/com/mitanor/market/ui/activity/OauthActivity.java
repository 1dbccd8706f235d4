/*
 * Reads a user id, token and buy flag from the launching intent, then sets up the loginSure button
 * according to whether the view model holds a user. refresh runs in initView and again on each
 * userIsLogined event, replacing the debounced click handler each time. The static accessors let
 * OauthCallback set resultOk, read isBuy and reach the binding after the SDK login answers.
 * Leaving the screen returns code 100 or 102 depending on resultOk, plus bean count and user id
 * when a user with a positive id is loaded.
 */
package com.mitanor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOauthBinding;
import com.mitanor.market.viewmodel.activity.OauthVM;

import app.account.LoginHelper;

/**
 * 登录授权
 */
public class OauthActivity extends BaseActivity<ActivityOauthBinding, OauthVM> {

    public Intent launchIntent;
    public String userId;
    public String token;
    public User user;
    /**
     * Boxed flag filled from ISBUY with false as default; OauthCallback reads it through isBuy to
     * decide whether to open the exchange page.
     */
    public Boolean isBuy;
    /**
     * Set to true only by OauthCallback after a successful response; onBackPressed uses it to pick
     * the result code.
     */
    public boolean resultOk;

    /**
     * Returns the stored value so the caller can use it inline.
     */
    public static boolean setResultOk(OauthActivity activity, boolean resultOk) {
        activity.resultOk = resultOk;
        return resultOk;
    }

    public static Boolean isBuy(OauthActivity activity) {
        return activity.isBuy;
    }

    public static ViewDataBinding getBinding(OauthActivity activity) {
        return activity.binding;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void navigateToLogin(View v) {
        LoginHelper.getInstance().initLoginPage();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        launchIntent = getIntent();
        // Missing extras leave userId and token null, and onConfirmClick then skips the SDK login.
        if (launchIntent != null) {
            userId = launchIntent.getStringExtra("USER");
            token = launchIntent.getStringExtra("TOKEN");
            isBuy = launchIntent.getBooleanExtra("ISBUY", false);
        }
    }

    @Override
    public void initImmersionBar() {
        // 返回
        setupToolbarWithTitle(binding.includeToolbar.toolbar,
                "", R.drawable.ic_title_back);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onConfirmClick(View v) {
        // user is non-null here because refresh attaches this listener only after assigning user.
        if (binding.loginSure.getText().toString().equals("")) {
            Intent intent = new Intent();
            intent.putExtra("GoldenBeanNum", user.getJinCount());
            setResult(100, intent);
            finish();
            return;
        }

        // Both credentials must be present, otherwise the tap does nothing and no loading
        // indicator is shown.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            showLoading();
            // OauthCallback ends the loading state through showSuccess on both data and error.
            viewModel.loginWithSdk(
                    userId,
                    token, new OauthCallback(this)
            );
        }
    }

    @Override
    public int getTitleId() {
        binding.setVm(viewModel);
        return 198;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oauth;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Sets the first click behaviour; later login events rerun refresh through userIsLogined.
        refresh();
    }

    public void refresh() {
        if (viewModel.getUser().get() == null) {
            binding.loginSure.setText("");
            // A static reference, so this handler needs no activity instance and only opens the
            // login page.
            ClickUtils.applyGlobalDebouncing(binding.loginSure, OauthActivity::navigateToLogin);
            binding.txtUserName.setText("*********");
        } else {
            user = viewModel.getUser().get();
            binding.loginSure.setText("");
            ClickUtils.applyGlobalDebouncing(binding.loginSure, this::onConfirmClick);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Extras are added only for a loaded user with a positive id, otherwise the returned
        // intent carries none.
        if (user != null && user.getUserId() > 0) {
            intent.putExtra("GoldenBeanNum", user.getJinCount());//金豆
            intent.putExtra("mitanorUserId", user.getUserId());
        }
        if (resultOk) {
            setResult(100, intent); // 授权登录
        } else {
            setResult(102, intent); // 取消
        }
        finish();
    }

    @Override
    public void userIsLogined(User sUser) {
        super.userIsLogined(sUser);
        // Replaces the handler on loginSure so the next tap confirms instead of opening login.
        refresh();
    }
}
