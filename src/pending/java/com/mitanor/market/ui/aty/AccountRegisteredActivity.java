/*
 * Runs the phone registration screen: the user enters a phone number, asks for an SMS code, fills
 * in the code and a password twice, accepts the agreement and submits. Typing in the phone field
 * enables the send-code button only for numbers accepted by isValidPhone. Both the send-code
 * request and the register call show a blocking LoadingDialog that the matching success or error
 * callback closes. A successful registration opens MainActivity and finishes this screen, and two
 * links open the user agreement and the login screen.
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

import unnamed.AccountRegisteredBinding;
import unnamed.UserManager;
import unnamed.LoadingDialog;
import unnamed.BaseActivity;
import com.mitanor.market.utils.ViewUtils;
import unnamed.RxUtils;
import viewmodel.BaseVM;
import com.mitanor.market.data.core.AppUtils;
import unnamed.StatusBarUtils;

public class AccountRegisteredActivity extends BaseActivity<BaseVM, AccountRegisteredBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this, true);
        setContentView(R.layout.activity_account_registered);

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
                // Re-evaluated after every edit, so the button tracks the full current text: for
                // example, 1381234567 (ten digits) leaves it disabled, and typing one more digit
                // enables it.
                binding.sendCodeButton.setEnabled(isValidPhone(s.toString()));
            }
        });

        binding.agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), UserAgreementActivity.class);
                // The flag lets the start work from the view's context, which need not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        });

        binding.loginButton.setOnClickListener(this::onLoginClick);

        binding.loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountRegisteredActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike a successful registration, leaving for the login screen does not call
                // finish on this screen.
                startActivity(intent);
            }
        });

        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
    }

    private void onLoginClick(View v) {
        // Repeated taps inside the fast-click window are dropped before anything else runs,
        // including the analytics event.
        if (AppUtils.isFastClick()) {
            return;
        }

        // The event is sent before validation, so attempts that fail one of the checks below are
        // still counted.
        Map<String, String> event = new HashMap<>();
        event.put("button", "login");
        MobclickAgent.onEvent(v.getContext(), "login", event);

        String phone = binding.phoneInput.getText().toString();

        // Checks run in order and stop at the first failure, showing only that field's message;
        // values are used as typed, with no trimming.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this, "手机号不能为空");
            return;
        }
        String code = binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(this, "验证码不能为空");
            return;
        }
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            AppUtils.showToast(this, "密码不能为空");
            return;
        }
        // Password and confirmation must match exactly, character for character.
        if (!password.equals(binding.confirmPasswordInput.getText().toString())) {
            AppUtils.showToast(this, "密码不一致，请重新设置密码。");
            return;
        }

        if (!binding.agreeCheckBox.isChecked()) {
            AppUtils.showToast(this, "请阅读并同意用户协议");
            return;
        }

        // The dialog appears only after every check passes, so none of the early returns above has
        // to dismiss it; onLoginSuccess or onLoginError closes it once register reports back.
        LoadingDialog.show(this, false);

        UserManager
                .getInstance()
                .register(phone, code, password, this::onLoginSuccess, this::onLoginError);
    }

    private void onSendCodeClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }

        // Here the dialog is shown before the phone check, so the empty-phone branch must dismiss
        // it itself.
        LoadingDialog.show(this, false);

        // The cast relies on the clicked view being the send-code button, which is a TextView.
        ViewUtils.hideKeyboard((TextView) view);

        // Only emptiness is checked here; the format check lives in the text watcher that enables
        // this button.
        String phone = binding.phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this, "手机号不能为空");
            LoadingDialog.dismiss();
            return;
        }

        // The response is unwrapped by Http.getData and tied to this activity's lifecycle.
        // Connection and unknown-host failures share one message, timeouts get another, and any
        // other error shows its own message after a fixed prefix.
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
                        },
                        () -> {
                            // Completion also dismisses the dialog, so it closes even if no item
                            // reaches onSendCodeSuccess.
                            LoadingDialog.dismiss();
                        });
    }

    private void onSendCodeSuccess(Object object) {
        AppUtils.showToast(this, "发送成功");
        LoadingDialog.dismiss();
    }

    // 11-digit mobile number starting with 13 to 18
    public boolean isValidPhone(String phone) {
        // matches requires the whole string to fit, so 13800138000 passes, while a leading +86,
        // spaces or a twelfth digit fail.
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

    public void onLoginError(Throwable throwable) {
        LoadingDialog.dismiss();
        // The throwable's message is shown as-is, without the network-type mapping used for the
        // send-code call.
        AppUtils.showToast(this, throwable.getMessage());
    }
}
