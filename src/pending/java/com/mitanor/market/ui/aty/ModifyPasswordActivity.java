/*
 * Lets a user reset the account password after phone verification. The phone field's text watcher
 * enables the send-code button only for a number that passes isValidPhone. The send-code button
 * requests a code through Http.app.appSendCode. The submit button checks the four fields in order
 * and then calls accountModifyPassword. Each network call first shows a blocking DingDialogHelper
 * dialog, and every success, failure and early-exit path after that dismisses it; a successful
 * reset closes the activity.
 */
package com.mitanor.market.ui.aty;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityChangePasswordBinding;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import app.util.PreferenceHelper;
import com.mitanor.common.http.RxSchedulers;
import unnamed.StatusBarHelper;

/**
 * Class: 修改密码 <br>
 */
public class ModifyPasswordActivity extends BaseActivity<ActivityViewModel, ActivityChangePasswordBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);

        setContentView(R.layout.activity_change_password);

        initTopBar();
        init();
    }

    private void initTopBar() {
        setAppBarView(binding.appBar);
        binding.btnBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        // The screen title comes from the caller's "title" extra; with no such extra the title is
        // left blank.
        String title = getIntent().getStringExtra("title");
        binding.txtTitle.setText(title);

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so the send-code button is enabled only while the
                // whole field is a valid number; deleting one digit of an 11-digit number disables
                // it again.
                boolean enabled = isValidPhone(s.toString());
                binding.btnSendCode.setEnabled(enabled);
            }
        });

        binding.btnSubmit.setOnClickListener(this::resetPassword);

        binding.btnSendCode.setOnClickListener(this::sendVerifyCode);
    }

    private void resetPassword(View v) {
        // A tap that isFastClick reports as repeated returns here, before any analytics event or
        // request.
        if (ClickGuard2.isFastClick()) return;

        // 登录埋点
        Map<String, String> map = new HashMap<String, String>();
        // The analytics event is recorded on each accepted tap before validation, so attempts that
        // fail the field checks are counted too.
        map.put("button", "login");
        MobclickAgent.onEvent(v.getContext(), "login", map);

        String number = binding.editPhone.getText().toString();
        // Fields are checked in screen order and only the first problem is shown; here the phone
        // is only tested for emptiness, not run through isValidPhone.
        if (TextUtils.isEmpty(number)) {
            ClickGuard2.showToast(this, "手机号不能为空");
            return;
        }

        String code = binding.editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ClickGuard2.showToast(this, "验证码不能为空");
            return;
        }

        String password = binding.editPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ClickGuard2.showToast(this, "密码不能为空");
            return;
        }

        String confirmPassword = binding.editConfirmPassword.getText().toString();
        // The confirmation must equal the password exactly; an empty confirmation fails here
        // because the password is already known to be non-empty.
        if (!password.equals(confirmPassword)) {
            ClickGuard2.showToast(this, "密码不一致，请重新设置密码。");
            return;
        }

        // The dialog is shown only after every check passes, so the early returns above need no
        // dismiss; both result paths below dismiss it.
        DingDialogHelper.show(this, false);
        Http.app
            .accountModifyPassword(number, code, password)
            .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
            .subscribe(result -> onResetPasswordResult(password, result), e -> {
                DingDialogHelper.dismiss();
                // Refused connections and DNS failures share one network message, timeouts get
                // another, and any other error has its own message appended.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
                } else if (e instanceof SocketTimeoutException) {
                    ClickGuard2.showToast(this, "网络不给力，请稍后再试");
                } else {
                    ClickGuard2.showToast(this, "获取验证码失败" + e.getMessage());
                }
            });
    }

    private void onResetPasswordResult(String password, Code result) {
        // A code of 1 means success; any other code dismisses the dialog and shows the server's
        // msg instead.
        if (result.code == 1) {
            ClickGuard2.showToast(this, "密码重置成功");
            // Before finishing, the password field is set to what PreferenceHelper.get returns for
            // key SP_PASSWORD, with the new password as the second argument.
            binding.editPassword.setText(PreferenceHelper.get("SP_PASSWORD", password));
            DingDialogHelper.dismiss();
            finish();
        } else {
            DingDialogHelper.dismiss();
            ClickGuard2.showToast(this, result.msg);
        }
    }

    private void sendVerifyCode(View v) {
        if (ClickGuard2.isFastClick()) return;
        // Unlike resetPassword, this shows the dialog before the phone check, so the empty-phone
        // exit below must dismiss it itself.
        DingDialogHelper.show(this, false);
        // The cast assumes the clicked view is a TextView.
        KeyboardUtils.hideSoftInput((TextView) v);

        String phone = binding.editPhone.getText().toString();
        // Only emptiness is checked here; a non-empty number is sent as typed.
        if (TextUtils.isEmpty(phone)) {
            ClickGuard2.showToast(this, "手机号不能为空");
            DingDialogHelper.dismiss();
            return;
        }

        // The value passed on to onSendCodeSuccess is not used there; success only shows a toast
        // and dismisses the dialog.
        Http.app
            .appSendCode(phone, "1")
            .map(Http::getData)
            .compose(RxSchedulers.withLifecycle(bindToLifecycle()))
            .subscribe(data -> onSendCodeSuccess(data), e -> {
                onSendCodeError(e);
            });
    }

    private void onSendCodeSuccess(Object data) {
        ClickGuard2.showToast(this, "发送成功");
        DingDialogHelper.dismiss();
    }

    private void onSendCodeError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            ClickGuard2.showToast(this, "网络不给力，请稍后再试");
        } else {
            ClickGuard2.showToast(this, "获取验证码失败" + e.getMessage());
        }
    }

    public boolean isValidPhone(String phone) {
        // String.matches needs the whole input to match: 11 digits, the first 1 and the second 3
        // to 9. For example 13000000000 passes, while 12000000000 (second digit 2) and any
        // 12-digit string fail.
        String regex = "1[3456789][0-9]{9}";
        return phone.matches(regex);
    }
}
