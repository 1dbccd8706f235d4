/*
 * Binds or changes the user's phone number through an SMS code. The phone_type extra that launch
 * sets decides the submit call: "1" uses accountModifyPhone and "2" uses userBindPhone, and the
 * same value goes to appSendCode. The send-code button is enabled only while the phone field
 * passes isValidPhone. Submit checks that both fields are non-empty and shows a loading dialog. On
 * success the result handlers store the number in UserManager, save it and post
 * EventUser.BindPhoneOk. Each result handler closes the screen whether or not the server accepted
 * the number.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.data.http.data.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.BandPhoneBinding;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.RxSchedulers;
import unnamed.StatusBarHelper;
import unnamed.UserManager;

/**
 * 绑定手机
 */
public class BandPhoneActivity extends BaseActivity<ActivityViewModel, BandPhoneBinding> {
    private String phoneType;

    public static void launch(Context context, String phoneType) {
        final Intent intent = new Intent(context, BandPhoneActivity.class);
        // Read back in init as phoneType. A value other than "1" or "2" sends no submit request.
        intent.putExtra("phone_type", phoneType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
        setContentView(R.layout.activity_band_phone);
        init();
    }

    private void init() {
        setAppBarView(binding.appBar);

        binding.backButton.setOnClickListener(this::onBackClicked);

        phoneType = getIntent().getStringExtra("phone_type");

        //绑定手机号
        binding.submitButton.setOnClickListener(this::onSubmitClicked);

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so the button follows the current text. Before
                // the first edit it keeps the state the layout gives it.
                binding.sendCodeButton.setEnabled(isValidPhone(s.toString()));
            }
        });

        binding.sendCodeButton.setOnClickListener(this::onSendCodeClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSubmitClicked(View view) {
        // Taps that ClickGuard2 counts as too quick are ignored, so one tap sends one request.
        if (ClickGuard2.isFastClick()) return;

        // Each early return below dismisses the dialog shown here before leaving.
        DingDialogHelper.show(this, false);
        final String phone = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ClickGuard2.showToast(this, "手机号不能为空");
            DingDialogHelper.dismiss();
            return;
        }
        final String code = binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ClickGuard2.showToast(this, "验证码不能为空");
            DingDialogHelper.dismiss();
            return;
        }

        DingDialogHelper.show(this, false);
        // "1" and "2" pick different endpoints, and userBindPhone takes the code first and the
        // phone second, the reverse of accountModifyPhone. Any other value sends nothing.
        if (phoneType.equals("1")) {
            Http.app
                    .accountModifyPhone(phone, code)
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(byResponse -> handleBindCodeResult(phone, byResponse),
                            throwable -> {
                                DingDialogHelper.dismiss();
                                // Connection and DNS failures give one network message and
                                // timeouts give another. Any other error shows the exception's own
                                // message.
                                if (throwable instanceof ConnectException
                                        || throwable instanceof UnknownHostException) {
                                    ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
                                } else if (throwable instanceof SocketTimeoutException)
                                    ClickGuard2.showToast(this, "网络不给力，请稍后再试");
                                else
                                    ClickGuard2.showToast(this, throwable.getMessage());
                            });
        } else if (phoneType.equals("2")) {
            Http.app.userBindPhone(code, phone)
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(response -> handleBindResponse(phone, response),
                            throwable -> {
                                DingDialogHelper.dismiss();
                                if (throwable instanceof ConnectException
                                        || throwable instanceof UnknownHostException) {
                                    ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
                                } else if (throwable instanceof SocketTimeoutException)
                                    ClickGuard2.showToast(this, "网络不给力，请稍后再试");
                                else
                                    ClickGuard2.showToast(this, throwable.getMessage());
                            });
        }
    }

    private void handleBindCodeResult(String phone, Code code) {
        // Code 1 means success: the number is written to the cached user before saveUser persists
        // it, and then BindPhoneOk notifies subscribers. Any other code only shows the server
        // message.
        if (code.code == 1) {
            UserManager.getInstance().user.phone = phone;
            DingDialogHelper.dismiss();
            UserManager.getInstance().saveUser();
            ClickGuard2.showToast(this, code.msg);
            EventBus.getDefault().post(new EventUser.BindPhoneOk());
        } else {
            DingDialogHelper.dismiss();
            ClickGuard2.showToast(this, code.msg);
        }
        // Runs on both outcomes, so a rejected code also closes the screen.
        finish();
    }

    private void handleBindResponse(String phone, Response response) {
        if (response.code == 1) {
            UserManager.getInstance().user.phone = phone;
            DingDialogHelper.dismiss();
            UserManager.getInstance().saveUser();
            // Unlike handleBindCodeResult, the success toast here is fixed text, not the server
            // message.
            ClickGuard2.showToast(this, "绑定成功！");
            EventBus.getDefault().post(new EventUser.BindPhoneOk());
        } else {
            DingDialogHelper.dismiss();
            ClickGuard2.showToast(this, response.msg);
        }
        finish();
    }

    private void onSendCodeClicked(View view) {
        if (ClickGuard2.isFastClick()) return;

        DingDialogHelper.show(this, false);
        // sendCodeButton is the only view given this listener, and the cast requires it to be a
        // TextView.
        KeyboardUtils.hideSoftInput((TextView) view);
        final String phone = binding.phoneInput.getText().toString();
        // Only emptiness is checked here. The number's format is enforced by the enabled state
        // that the text watcher sets.
        if (TextUtils.isEmpty(phone)) {
            ClickGuard2.showToast(this, "手机号不能为空");
            DingDialogHelper.dismiss();
            return;
        }
        // phoneType is sent along with the number. Http::getData unwraps the response before
        // onCodeSent, which ignores the value.
        Http.app.appSendCode(phone, phoneType)
                .map(Http::getData)
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(code -> onCodeSent(code),
                        error -> onCodeError(error));
    }

    private void onCodeSent(Object code) {
        ClickGuard2.showToast(this, "发送成功");
        DingDialogHelper.dismiss();
    }

    private void onCodeError(Throwable error) {
        DingDialogHelper.dismiss();
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
        } else if (error instanceof SocketTimeoutException)
            ClickGuard2.showToast(this, "网络不给力，请稍后再试");
        else
            ClickGuard2.showToast(this, "获取验证码失败" + error.getMessage());
    }

    public boolean isValidPhone(String account) {
        // matches needs the whole string to fit: a 1, a digit from 3 to 9, then nine more digits,
        // 11 in all. "13812345678" passes. "12812345678" fails at the second digit, and
        // "+8613812345678" fails because of its prefix.
        return account.matches("1[3456789][0-9]{9}");
    }
}
