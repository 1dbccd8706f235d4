/*
 * View-model base for screens that request a verification code by phone or email through the
 * repository's sendSmsCode or sendMailCode. sendCode picks the channel from the text in phone.
 * After a successful send, a one-second interval counts authCodeText down and then restores the
 * original label. The interval's Disposable is kept in one field, which stopCountdown and
 * onDestroy dispose.
 */
package com.mitanor.market.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.common.http.RxSchedulers;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import viewmodel.BaseVM;
public abstract class BaseAuthCodeVM<R extends LoginRegRepo> extends BaseVM<R> {

    public ObservableField<String> phone = new ObservableField<>(); //用户手机号或邮箱
    public ObservableField<String> authCode = new ObservableField<>(); //用户验证码
    public ObservableField<String> authCodeText = new ObservableField<>("获取验证码");
    /**
     * Holds the countdown subscription from the latest successful send, for stopCountdown and
     * onDestroy to dispose.
     */
    public Disposable disposable;

    /**
     * Validates the number before any request: each check passes its condition to showMessage with
     * prefix and status, and returns when showMessage returns true, so an empty or non-matching
     * number sends nothing.
     */
    public void sendSmsCode(String phone, String isNewUser, int prefix, int status) {
        if (showMessage(TextUtils.isEmpty(phone),
                "手机号不能为空！！", prefix, status)) return;
        if (showMessage(
                !RegexUtils.isMobileSimple(phone),
                "手机号不合法！！", prefix, status)) return;
        showLoading();
        //发送验证码
        repository.sendSmsCode(phone, isNewUser, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException baseException) {
                super.onError(baseException);
                // The loading state is cleared with a null message here, whereas sendEmailCode
                // passes the exception message.
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                // Only a successful response starts the countdown: intervalRange(0, 60, 0, 1,
                // SECONDS) emits 0 through 59, the first at once and then one per second;
                // updateCountdown shows 59 - l, so 59 down to 0, and completion restores the
                // label.
                if (response.isSuccess()) {
                    //获取 验证码成功 60 秒内 disable  再次获取功能
                    disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                            .compose(RxSchedulers.ioMainFlowableTransformer())
                            .doOnNext(this::updateCountdown)
                            .doOnComplete(this::resetCountdownText)
                            .subscribe();
                }
            }

            private void updateCountdown(Long l) throws Exception {
                authCodeText.set(String.valueOf(59 - l));
            }

            private void resetCountdownText() throws Exception {
                authCodeText.set("获取验证码");
            }
        });
    }

    // Stops the code countdown; the label reads "获取验证码" again.
    public void stopCountdown() {
        if (disposable != null) disposable.dispose();
        authCodeText.set("获取验证码");
    }

    public ObservableField<String> getPhone2() {
        return phone;
    }

    public ObservableField<String> getAuthCode() {
        return authCode;
    }

    public void setPhone(String accountVal) {
        phone.set(accountVal);
    }

    public void setAuthCode(String authCodeVal) {
        authCode.set(authCodeVal);
    }

    public void sendCode(String isNewUser, int prefix, int status) {
        // The mobile pattern is tried first, then email; a value matching neither goes to
        // showMessage with condition true and no code is sent.
        if (RegexUtils.isMobileSimple(phone.get())) {
            sendSmsCode(phone.get(), isNewUser, prefix, status);
        } else if (RegexUtils.isEmail(phone.get())) {
            sendEmailCode(phone.get(), isNewUser);
        } else {
            showMessage(true,
                    "请输入正确的手机号码或邮箱", prefix, status);
        }
    }

    public ObservableField<String> getAuthCodeText() {
        return authCodeText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //验证码计时disposable取消
        if (disposable != null) disposable.dispose();
    }

    /**
     * Resends to the number currently in phone, running the same validation as the first send.
     */
    public void resendSmsCode(String isNewUser, int prefix, int status) {
        sendSmsCode(phone.get(), isNewUser, prefix, status);
    }

    /**
     * Does no format check of its own; sendCode matches the email pattern before calling it.
     * Success also shows a toast and starts the same countdown as the SMS path.
     */
    public void sendEmailCode(String email, String isNewUser) {
        showLoading();
        repository.sendMailCode(email, isNewUser, new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException baseException) {
                super.onError(baseException);
                hideLoading(baseException.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    ToastHelper.showIfNotEmpty("验证码已发送至您的邮箱，请注意查看！");
                    //获取 验证码成功 60 秒内 disable  再次获取功能
                    disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                            .compose(RxSchedulers.ioMainFlowableTransformer())
                            .doOnNext(this::updateCountdown)
                            .doOnComplete(this::resetCountdownText)
                            .subscribe();
                }
            }

            private void updateCountdown(Long l) throws Exception {
                authCodeText.set(String.valueOf(59 - l));
            }

            private void resetCountdownText() throws Exception {
                authCodeText.set("获取验证码");
            }
        });
    }

}
