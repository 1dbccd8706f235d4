/*
 * Runs the phone login screen: the user enters a phone number, requests an SMS code and logs in
 * with the number and code. The phone field's watcher enables the send-code button only for
 * numbers accepted by isValidPhone. Both the code request and the login show a blocking
 * LoadingDialog, which the failing check or the success or error callback dismisses. A successful
 * login opens MainActivity and finishes this screen, while a failure shows the error message and
 * leaves the form in place.
 */
package com.mitanor.market.ui.aty;

import android.content.Intent;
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

import unnamed.PhoneLoginBinding;
import unnamed.UserManager;
import unnamed.LoadingDialog;
import unnamed.BaseActivity;
import com.mitanor.market.utils.ViewUtils;
import unnamed.RxUtils;
import viewmodel.BaseVM;
import com.mitanor.market.data.core.AppUtils;
import unnamed.StatusBarUtils;

public class PhoneLoginActivity extends BaseActivity<BaseVM, PhoneLoginBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this, true);
        setContentView(R.layout.activity_phone_login);

        initAppBar();

        init();
    }

    private void initAppBar() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    private void init() {

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; for example, 1391234567 leaves the button disabled until
                // an eleventh digit is typed.
                binding.sendCodeButton.setEnabled(isValidPhone(s.toString()));
            }
        });

        binding.loginButton.setOnClickListener(this::onLoginClick);

        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
    }

    private void onLoginClick(View v) {
        // Taps inside the fast-click window return before the event is logged or the dialog is
        // shown.
        if (AppUtils.isFastClick()) {
            return;
        }

        // Logged before validation, so attempts with an empty field are still counted.
        Map<String, String> event = new HashMap<>();
        event.put("button", "login");
        MobclickAgent.onEvent(v.getContext(), "login", event);

        // The dialog is shown before validation here, so each failing check below must dismiss it
        // before returning.
        LoadingDialog.show(this, false);

        String phone = binding.phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this, "手机号不能为空");
            LoadingDialog.dismiss();
            return;
        }
        String code = binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(this, "验证码不能为空");
            LoadingDialog.dismiss();
            return;
        }

        // Only emptiness of the phone and code is checked before the request; onLoginSuccess or
        // onLoginError closes the dialog.
        UserManager.getInstance().login(phone, code, this::onLoginSuccess, this::onLoginError);
    }

    private void onSendCodeClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }

        // Shown before the phone check, so the empty-phone branch dismisses it itself.
        LoadingDialog.show(this, false);

        // The cast relies on the clicked view being the send-code button, which is a TextView.
        ViewUtils.hideKeyboard((TextView) view);

        String phone = binding.phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this, "手机号不能为空");
            LoadingDialog.dismiss();
            return;
        }

        // The error handler maps connection and unknown-host failures to one message and timeouts
        // to another. There is no completion handler, so the dialog is closed by onSendCodeSuccess
        // or by the error path.
        Http.app
                .appSendCode(phone, "1")
                .map(Http::getData)
                .compose(RxUtils.withLifecycle(this.bindToLifecycle()))
                .subscribe(
                        (o) -> onSendCodeSuccess(o),
                        (e) -> {
                            LoadingDialog.dismiss();
                            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                AppUtils.showToast(this, "你的网络异常，请稍后再试");
                            } else if (e instanceof SocketTimeoutException) {
                                AppUtils.showToast(this, "网络不给力，请稍后再试");
                            } else {
                                AppUtils.showToast(this, "获取验证码失败" + e.getMessage());
                            }
                        });
    }

    private void onSendCodeSuccess(Object object) {
        AppUtils.showToast(this, "发送成功");
        LoadingDialog.dismiss();
    }

    // 11-digit mobile number starting with 13 to 18
    public boolean isValidPhone(String phone) {
        // matches needs the whole string to fit, so 15912345678 passes, while 19912345678 or a
        // number with spaces fails.
        return phone.matches("1[345678][0-9]{9}");
    }

    /**
     * Opens MainActivity and finishes this screen, so this screen is removed from the back stack
     * after success.
     */
    public void onLoginSuccess() {
        LoadingDialog.dismiss();
        AppUtils.showToast(this, "登录成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The throwable's message is shown as-is, with no mapping by network error type.
     */
    public void onLoginError(Throwable throwable) {
        LoadingDialog.dismiss();
        AppUtils.showToast(this, throwable.getMessage());
    }

}
