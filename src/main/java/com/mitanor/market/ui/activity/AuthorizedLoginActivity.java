/*
 * Runs an authorization login screen that hands a user id and token back to its caller.
 * initImmersionBar picks the entry path. If the user agreement flag is set, it either shows the
 * toolbar (when login records or a logged-in user exist) or opens the login page. Otherwise it
 * launches SplashActivity for a result, optionally behind a confirm dialog. onAuthResult and
 * onViewReady lead to showLoginFragment; later screen changes arrive as auth_fragment_change_tag
 * bus events handled by switchFragment, and a valid auth_user_tag event ends the activity through
 * finishWithUser.
 */
package com.mitanor.market.ui.activity;

import app.account.LoginHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAuthorizedLoginBinding;
import com.mitanor.market.databinding.DialogExitScanBinding;
import com.mitanor.market.ui.fragment.auth.AccountLoginFragment;
import com.mitanor.market.ui.fragment.auth.AuthLoginFragment;
import com.mitanor.market.ui.fragment.auth.BaseSdkAuthLoginFragment;
import com.mitanor.market.ui.fragment.auth.LoginRecordFragment;
import com.mitanor.market.ui.fragment.auth.PhoneCodeLoginFragment;
import com.mitanor.market.ui.fragment.login.ForgetPwdFragment;
import com.mitanor.market.viewmodel.activity.auth.AuthVM;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import app.storage2.ToastHelper;

import app.prefs.PrefFileNames;

public class AuthorizedLoginActivity extends BaseActivity<ActivityAuthorizedLoginBinding, AuthVM> {
    public int loginType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorized_login;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // A null intent or missing extra leaves loginType at 0, as does calling getLoginType
        // before this method has run.
        Intent intent = getIntent();
        if (intent != null) {
            loginType = intent.getIntExtra("login_type", 0);
        }

        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            // A session counts as present when there is at least one login record or the current
            // user id is above 0; onViewReady and onAuthResult apply the same test.
            if (viewModel.getLoginRecords().size() > 0 || (null != viewModel.getUser() && null != viewModel.getUser().get() && viewModel.getUser().get().getUserId() > 0)) {
                setupToolbarWithTitle(binding.toolbarBinding.toolbar, "授权登录", R.drawable.ic_title_back);
                binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
            } else {
                LoginHelper.getInstance().initLoginPage();
            }
        } else {
            // AndroidX only allows registerForActivityResult before the activity is started, so
            // this method must keep running during creation. The launcher is shared with the
            // dialog handler.
            ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAuthResult(result));
            // When is_first_show_only_scan is true, a non-cancelable dialog must be answered
            // before SplashActivity is launched. OK clears the flag, so later entries skip
            // straight to the launch.
            if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("is_first_show_only_scan", false)) {
                DialogExitScanBinding dialogExitScanBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                        R.layout.dialog_exit_scan, null, false);
                MaterialDialog dialog = new MaterialDialog(hostActivity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                dialog.setContentView(dialogExitScanBinding.getRoot());
                // Single debouncing keeps a fast double tap from dismissing twice or launching
                // SplashActivity twice.
                ClickUtils.applySingleDebouncing(new View[]{
                                dialogExitScanBinding.idTvCancel,
                                dialogExitScanBinding.idTvOk
                        },
                        v -> onExitDialogClick(dialog, resultLauncher, v));
                dialog.show();
            } else {
                Intent intent1 = new Intent(hostActivity, SplashActivity.class);
                intent1.putExtra("login_source", 1);
                resultLauncher.launch(intent1);
            }
        }
    }

    private void onExitDialogClick(MaterialDialog dialog, ActivityResultLauncher<Intent> resultLauncher, View v) {
        dialog.dismiss();
        // Any click other than OK counts as cancel: authorization fails and the activity closes
        // without setting a result.
        if (v.getId() == R.id.idTvOk) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).remove("is_first_show_only_scan");
            Intent intent1 = new Intent(hostActivity, SplashActivity.class);
            intent1.putExtra("login_source", 1);
            resultLauncher.launch(intent1);
        } else {
            ToastHelper.showCenter("授权失败");
            finish();
        }
    }

    private void onAuthResult(ActivityResult result) {
        // Any result code but RESULT_OK, including returning from SplashActivity by Back, fails
        // the authorization.
        if (result.getResultCode() == RESULT_OK) {
            // Example: no records and a user id of 0 opens the login page, while one record, or a
            // user id of 42, shows a login fragment.
            if (viewModel.getLoginRecords().size() == 0) {
                if (viewModel.getUser() == null || viewModel.getUser().get() == null || viewModel.getUser().get().getUserId() <= 0) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    showLoginFragment();
                }
            } else {
                showLoginFragment();
            }
        } else {
            ToastHelper.showCenter("授权失败");
            finish();
        }
    }

    /**
     * The toolbar arrow routes through onBackPressed, so it follows the same handleBack rules as
     * the system Back key.
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Shows the login fragment at once when a session exists; with no session it waits for
        // onAuthResult or the login page.
        if (viewModel.getLoginRecords().size() > 0 || (null != viewModel.getUser() && null != viewModel.getUser().get() && viewModel.getUser().get().getUserId() > 0)) {
            showLoginFragment();
        }
    }

    @BusUtils.Bus(tag = "auth_user_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void authUser(User user) {
        // Only a null user or an id of exactly 0 fails here; every other id is passed on to the
        // caller.
        if (user == null || user.getUserId() == 0) {
            ToastHelper.showCenter("授权失败");
            finish();
            return;
        }
        finishWithUser(user);
    }

    public final void handleBack() {
        Fragment topFragment = FragmentUtils.getTopShow(hostActivity.getSupportFragmentManager());
        // From the phone-code or password screens, Back returns to the login history and carries
        // the entered phone; from any other screen it finishes the host activity.
        if (topFragment instanceof PhoneCodeLoginFragment || topFragment instanceof AccountLoginFragment) {
            BaseSdkAuthLoginFragment fragment = (BaseSdkAuthLoginFragment) topFragment;
            // 跳转登录历史
            BusUtils.post("auth_fragment_change_tag", new Pair<>(1, fragment.getUserPhone()));
        } else {
            hostActivity.finish();
        }
    }

    public final void showLoginFragment() {
        // The share SDK is set to require authorization when fetching user info, before either
        // fragment is shown.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);

        UMShareAPI.get(hostActivity).setShareConfig(config);
        // No logged-in user (null holder, null user or id at most 0) shows the login history;
        // otherwise the authorize screen is shown.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null || viewModel.getUser().get().getUserId() <= 0) {
            viewModel.getTitle().set("登录历史");
            // commitAllowingStateLoss is used because this also runs from onViewReady, after state
            // may be saved, where commit() would throw IllegalStateException.
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.idFcvContent, new LoginRecordFragment())
                    .commitAllowingStateLoss();
        } else {
            viewModel.getTitle().set("授权登录");
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.idFcvContent, new AuthLoginFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 切换 Fragment
     */
    @BusUtils.Bus(tag = "auth_fragment_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void switchFragment(Pair<Integer, String> pair) {
        // A null pair is ignored, leaving the current fragment and title.
        if (pair == null) {
            return;
        }
        Fragment fragment = null;
        String title = "授权登录";
        // Example: (2, "") opens the phone-code screen with no arguments, and (1, "x") opens the
        // login history with user_phone "x". An unknown key such as 0 opens the authorize screen
        // with the default title.
        switch (pair.first) {
            case 1:
                fragment = new LoginRecordFragment();
                title = "登录历史";
                break;
            case 2:
                fragment = new PhoneCodeLoginFragment();
                title = "手机验证码登录";
                break;
            case 3:
                fragment = new AccountLoginFragment();
                title = "账户密码登录";
                break;
            case 4:
                fragment = new ForgetPwdFragment();
                title = "重置密码";
                break;
            default:
                fragment = new AuthLoginFragment();
                break;
        }
        viewModel.getTitle().set(title);
        if (!TextUtils.isEmpty(pair.second)) {
            final Bundle bundle = new Bundle();
            bundle.putString("user_phone", pair.second);
            fragment.setArguments(bundle);
        }
        hostActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.idFcvContent, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The superclass handler is never called; handleBack alone chooses between switching
        // screens and finishing.
        handleBack();
    }

    public int getLoginType() {
        return loginType;
    }

    public final void finishWithUser(@NonNull User user) {
        Intent intent = new Intent();
        intent.putExtra("USER", String.valueOf(user.getUserId()));
        intent.putExtra("TOKEN", user.getToken());
        // The result code is 200, not RESULT_OK, so callers must check for 200; USER holds the id
        // as a decimal string.
        setResult(200, intent);
        finish();
    }
}
