/*
 * Login screen fragment offering account and password login, QQ and WeChat authorization, and
 * links to phone login, registration and password recovery. Saved preferences prefill the account
 * fields when the save checkbox is on. Platform logins hand control to PlatformLoginListener,
 * which writes token, userId, name, unionId and avatar into this fragment's package-visible fields
 * before logging in through UserManager. Both login paths end in onLoginSuccess, which returns
 * RESULT_OK to the host activity, or in onLoginError, which for the "请先绑定帐号" message opens
 * BindAccountFragment with the stored platform data.
 */
package com.mitanor.market.ui.fm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.AccountRegisteredFragment;
import com.mitanor.market.ui.aty.BindAccountFragment;
import com.mitanor.market.ui.aty.ModifyPasswordActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import tac.android.base.fm.BaseFragment;

import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import com.mitanor.market.databinding.FragmentAccountLoginBinding;
import unnamed.PreferenceHelper;
import unnamed.DensityUtils;
import unnamed.ActivityViewModel;
import unnamed.UserManager;

public class AccountLoginFragment extends BaseFragment<ActivityViewModel, FragmentAccountLoginBinding> {
    /**
     * 是否需要初始化
     */
    private boolean initialized = true;

    /**
     * Set by authorizePlatform and read by onLoginError when it opens the bind screen.
     */
    private int platformType;
    /**
     * These fields are written by PlatformLoginListener after authorization and stay null until a
     * platform authorization completes.
     */
    String token;
    String userId;
    String name;
    String unionId;
    String avatar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.fragment_account_login);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (initialized) {
            bindViewModel(2, new ActivityViewModel());
            // On API 19 and later the app bar is padded by the status bar height, so its content
            // starts below the status bar.
            if (Build.VERSION.SDK_INT >= 19) {
                int h = DensityUtils.getStatusBarHeight(getContext());
                binding.appBar.setPadding(0, h, 0, 0);
            }
            initView();
            initialized = false;
        }
    }

    private void initView() {
        // The save option defaults to true, so on first launch the checkbox is checked and the
        // fields are filled with the empty defaults.
        boolean saveAccount = PreferenceHelper.get("SP_SAVE_ACCOUNT", true);
        if (saveAccount) {
            binding.accountEdit.setText(PreferenceHelper.get("SP_ACCOUNT", ""));
            binding.passwordEdit.setText(PreferenceHelper.get("SP_PASSWORD", ""));
            binding.saveAccountCheck.setChecked(true);
        } else {
            binding.saveAccountCheck.setChecked(false);
        }

        // 保存登录账号
        binding.saveAccountCheck.setOnClickListener(this::onSaveAccountChanged);

        // 返回按钮
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 忘记密码
        binding.forgotPasswordText.setOnClickListener(this::onForgotPasswordClick);
        // 登录按钮
        binding.loginButton.setOnClickListener(this::onLoginClick);

        // 手机登录
        binding.phoneLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the phone login screen into the login container and adds the transaction
                // to the back stack, so pressing back returns here.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                        .addToBackStack(null)
                        .replace(R.id.login_fragment_container, new PhoneLoginFragment())
                        .commit();
            }
        });

        // 立即注册
        binding.registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                        .addToBackStack(null)
                        .replace(R.id.login_fragment_container, new AccountRegisteredFragment())
                        .commit();
            }
        });

        // 微信登录
        binding.wechatLoginButton.setOnClickListener(this::onWeixinLoginClick);

        // QQ登录
        binding.qqLoginButton.setOnClickListener(this::onQqLoginClick);
    }

    private void onSaveAccountChanged(View view) {
        // Only the preference flag is written here; the account and password themselves are stored
        // when login is pressed.
        PreferenceHelper.setBoolean("SP_SAVE_ACCOUNT", binding.saveAccountCheck.isChecked());
    }

    // 忘记密码
    private void onForgotPasswordClick(View view) {
        Intent intent = new Intent(getContext(), ModifyPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "找回密码");
        startActivity(intent);
    }

    // 使用账号密码登录按钮
    private void onLoginClick(View view) {
        // The fast-click guard drops repeated taps before the analytics event or the request.
        if (ClickGuard2.isFastClick()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("button", "login");
        MobclickAgent.onEvent(view.getContext(), "login", map);

        // The loading dialog is shown before validation, so each early return must dismiss it.
        DingDialogHelper.showLoading(getContext(), false);
        String account = binding.accountEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ClickGuard2.showToast(getContext(), "手机号或帐号不能为空");
            DingDialogHelper.dismissLoading();
            return;
        }
        String password = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ClickGuard2.showToast(getContext(), "密码不能为空");
            DingDialogHelper.dismissLoading();
            return;
        }

        // 保存账户信息
        if (binding.saveAccountCheck.isChecked()) {
            PreferenceHelper.set("SP_ACCOUNT", binding.accountEdit.getText().toString());
            PreferenceHelper.set("SP_PASSWORD", binding.passwordEdit.getText().toString());
        }

        // The result comes back through onLoginSuccess or onLoginError.
        UserManager.getInstance().login(account, password
                , this::onLoginSuccess
                , this::onLoginError);
    }

    // 微信登录
    private void onWeixinLoginClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("button", "weixin");
        MobclickAgent.onEvent(view.getContext(), "login", map);

        loginWithPlatform(2);
    }

    // QQ登录
    private void onQqLoginClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("button", "qq");
        MobclickAgent.onEvent(view.getContext(), "login", map);

        loginWithPlatform(1);
    }

    /**
     * 登录
     *
     * @param type 平台类型，1 为 QQ，2 为微信
     */
    public void loginWithPlatform(int type) {
        // Any type other than 1 or 2 does nothing.
        switch (type) {
            case 1:
                authorizePlatform(1, QQ.NAME);
                break;
            case 2:
                authorizePlatform(2, Wechat.NAME);
                break;
        }
    }

    // 授权登录
    private void authorizePlatform(int platformType, String platformName) {
        // Stored on the fragment for the bind screen; the listener gets its own copy to decide
        // whether to read the WeChat unionid.
        this.platformType = platformType;
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformLoginListener(this, platformType));

        platform.authorize();
    }

    // 登录成功
    public void onLoginSuccess() {
        DingDialogHelper.dismissLoading();
        ClickGuard2.showToast(getContext(), "登录成功");
        // RESULT_OK is set on the host activity before it finishes, so whoever started it for a
        // result sees success.
        getActivity().setResult(FragmentActivity.RESULT_OK);
        getActivity().finish();
    }

    // 登录失败
    public void onLoginError(Throwable error) {
        DingDialogHelper.dismissLoading();
        // Only the bind-account message navigates. The error text is shown as a toast in every
        // case, including after that navigation.
        if (error.getMessage().equals("请先绑定帐号")) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out)
                    .addToBackStack(null)
                    .replace(R.id.login_fragment_container, BindAccountFragment.newInstance(platformType, unionId, token, userId, name, avatar))
                    .commit();
        }
        ClickGuard2.showToast(getContext(), error.getMessage());
    }
}
