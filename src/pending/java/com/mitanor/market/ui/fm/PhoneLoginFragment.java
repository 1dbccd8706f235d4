/*
 * Phone-number login screen. The user enters a phone number, requests an SMS code and then logs in
 * with the number and code. The send-code button is enabled only while the number passes
 * isValidPhone. Login itself goes through UserManager.loginByPhone, which calls back
 * onLoginSuccess, which closes the host activity, or onLoginError. Each action shows a blocking
 * loading dialog first, so every exit path, including each validation failure and error, has to
 * dismiss it.
 */
package com.mitanor.market.ui.fm;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import tac.android.base.fm.BaseFragment;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import com.mitanor.market.databinding.FragmentPhoneLoginBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.RxSchedulers;
import unnamed.DensityUtils;
import unnamed.StatusBarHelper;
import unnamed.UserManager;

/**
 * 手机登录界面
 */

public class PhoneLoginFragment extends BaseFragment<ActivityViewModel, FragmentPhoneLoginBinding> {

    /**
     * Cleared after the first setup, so listeners and the view model are bound once per fragment
     * instance.
     */
    private boolean initialized = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the status bar to its light style for this screen before the layout is set.
        StatusBarHelper.setLightStatusBar(getActivity(), true);

        setContentView(R.layout.fragment_phone_login);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (initialized) {
            bindViewModel(2, new ActivityViewModel());
            if (Build.VERSION.SDK_INT >= 19) {
                int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
                binding.layoutTitle.setPadding(0, statusBarHeight, 0, 0);
            }
            init();
            initialized = false;
        }
    }

    private void init() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment back stack and does not finish the activity.
                getFragmentManager().popBackStack();
            }
        });

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is re-checked on every edit. For example, "1381234567" (10 digits)
                // disables it, and one more digit enables it.
                binding.btnSendCode.setEnabled(isValidPhone(s.toString()));
            }
        });

        binding.btnLogin.setOnClickListener(view -> onLoginClick(view));
        binding.btnSendCode.setOnClickListener(view -> onSendCodeClick(view));
    }

    private void onLoginClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        // 友盟统计
        Map<String, String> stats = new HashMap<>();
        stats.put("button", "login");

        // A "login" analytics event with button=login is sent on every debounced tap, before the
        // input is validated.
        MobclickAgent.onEvent(view.getContext(), "login", stats);

        // The loading dialog is shown before validation, so each early return below dismisses it
        // again.
        DingDialogHelper.showLoading(getContext(), false);
        String inputPhone = binding.editPhone.getText().toString();
        if (TextUtils.isEmpty(inputPhone)) {
            ClickGuard2.showToast(getContext(), "手机号不能为空");
            DingDialogHelper.dismissLoading();
            return;
        }

        String inputCode = binding.editCode.getText().toString();
        if (TextUtils.isEmpty(inputCode)) {
            ClickGuard2.showToast(getContext(), "验证码不能为空");
            DingDialogHelper.dismissLoading();
            return;
        }

        // The loading dialog stays up until one of the two callbacks dismisses it.
        UserManager.getInstance().loginByPhone(inputPhone, inputCode, this::onLoginSuccess, this::onLoginError);
    }

    private void onSendCodeClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        DingDialogHelper.showLoading(getContext(), false);
        // The tapped view is cast to TextView for the keyboard call, so the send-code button must
        // be a TextView or a subclass of one.
        KeyboardUtils.hideSoftInput((TextView) view);

        String inputPhone = binding.editPhone.getText().toString();
        if (TextUtils.isEmpty(inputPhone)) {
            ClickGuard2.showToast(getContext(), "手机号不能为空");
            DingDialogHelper.dismissLoading();
            return;
        }
        // The response is unwrapped with Http::getData, and bindToLifecycle ties the request to
        // this fragment's lifecycle. Connection and unknown-host failures, timeouts and other
        // errors each get their own toast.
        Http.app.appSendCode(inputPhone, "1")
                .map(Http::getData)
                .compose(RxSchedulers.applySchedulers(bindToLifecycle()))
                .subscribe(
                        s -> onCodeSent(s),
                        e -> {
                            DingDialogHelper.dismissLoading();
                            if (e instanceof ConnectException || e instanceof
                                    UnknownHostException) {
                                ClickGuard2.showToast(getContext(), "你的网络异常，请稍后再试");
                            } else if (e instanceof SocketTimeoutException) {
                                ClickGuard2.showToast(getContext(), "网络不给力，请稍后再试");
                            } else {
                                ClickGuard2.showToast(getContext(), "获取验证码失败" + e.getMessage());
                            }
                        }
                );
    }

    private void onCodeSent(Object data) {
        ClickGuard2.showToast(getContext(), "发送成功");
        DingDialogHelper.dismissLoading();
    }

    /**
     * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
     * "13812345678" passes, and "12812345678" fails on its second digit.
     */
    public boolean isValidPhone(String phone) {
        if (phone.matches("1[3456789][0-9]{9}")) {
            return true;
        } else {
            return false;
        }
    }

    public void onLoginSuccess() {
        DingDialogHelper.dismissLoading();
        ClickGuard2.showToast(getContext(), "登录成功");
        // Finishing the host activity closes the whole login flow, not just this fragment.
        getActivity().finish();
    }

    /**
     * The exception message is shown as-is, so the text comes from whatever UserManager passes in.
     */
    public void onLoginError(Throwable e) {
        DingDialogHelper.dismissLoading();
        ClickGuard2.showToast(getContext(), e.getMessage());
    }

}
