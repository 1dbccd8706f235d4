/*
 * Drives a registration screen: data-bound fields hold the phone or email, auth code and two
 * passwords, and register() checks them in order, builds a device and channel parameter map and
 * calls the repository. On success it stores the user and a play-time stamp, posts bus events,
 * loads refresh data, blacklist flags and message status, then closes the page. The LoginAtyVM
 * kept in childViewModels is shared state: onCreate clears its title and postLoginUser reads its
 * source, so it must exist before a successful registration. Agreement pages and a Baidu-channel
 * report are side entry points.
 */
package com.mitanor.market.viewmodel.fragment.login;

import baidu.BaiduIdHelper;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.account.LoginHelper;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.Triple;

/**
 * Auth code handling and the countdown come from BaseAuthCodeVM, which is typed to LoginRegRepo,
 * the source of every network call here.
 */
public class RegisterVM extends BaseAuthCodeVM<LoginRegRepo> {
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();

    /**
     * Starts at -1, so the first incrementTickCount call yields 0.
     */
    public ObservableInt tickCount = new ObservableInt(-1);

    public ObservableBoolean agreed = new ObservableBoolean(false);

    public ObservableBoolean getAgreed() {
        return agreed;
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(String pwdVal) {
        password.set(pwdVal);
    }

    public ObservableField<String> getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String pwdSureVal) {
        confirmPassword.set(pwdSureVal);
    }

    public ObservableInt getTickCount() {
        return tickCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The key "LoginAtyVM" equals LoginAtyVM.class.getSimpleName(), the key postLoginUser
        // uses, so both methods reach the same instance.
        LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get("LoginAtyVM");
        if (loginAtyVM != null && loginAtyVM.getTitle() != null) {
            loginAtyVM.getTitle().set("");
        }
    }

    public void onRegisterClick(CheckBox cb) {
        // An unchecked agreement box does not block registration. A dialog asks for consent, and
        // its confirm action ticks the box and then registers.
        if (!cb.isChecked()) {
            RegisterVM thiz = this;
            CommonDialogs.showCarrierAgreementDialog(ActivityNavigator.getCurrentActivity(),
                    "同意并注册", () -> {
                        thiz.clickAgreeAndRegister(cb);
                    });
        } else {
            register();
        }
    }

    private void clickAgreeAndRegister(CheckBox cb) {
        // performClick toggles the box to checked, so the UI matches the consent given in the
        // dialog before the request starts.
        cb.performClick();
        register();
    }

    public final void register() {
        // Reads the phone through super, which is the base class's field and not the one declared
        // in this class.
        String phoneStr = super.phone.get();
        String codeStr = authCode.get();
        String passwordStr = password.get();
        String confirmPasswordStr = confirmPassword.get();
        // Checks run in a fixed order: empty account, then phone-or-email format, code, password,
        // confirmation, and finally equality. The first failing check shows its message and
        // returns.
        if (showMessage(TextUtils.isEmpty(phoneStr), "手机号或邮箱不能为空！！", 0, 5))
            return;

        // The value passes if it is either a simple mobile number or an email. For example, an
        // email address fails the mobile check but passes isEmail.
        if (!RegexUtils.isMobileSimple(phoneStr) && !RegexUtils.isEmail(phoneStr)) {
            ToastHelper.showIfNotEmpty("手机号码或邮箱有误，请重新输入");
            return;
        }

        if (showMessage(TextUtils.isEmpty(codeStr), "验证码不能为空！！", 1, 5))
            return;

        if (showMessage(TextUtils.isEmpty(passwordStr), "密码不能为空！！", 2, 5))
            return;

        if (showMessage(TextUtils.isEmpty(confirmPasswordStr), "再次输入密码不能为空！！", 3, 5))
            return;

        if (showMessage(!TextUtils.equals(passwordStr, confirmPasswordStr), "两次输入的密码不一致,请重新输入密码！！", 3, 5))
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneStr);
        params.put("code", codeStr);
        params.put("password", passwordStr);
        params.put("version", AppHelper.getAppVersionName());
        params.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        params.put("brand", DeviceUtils.getManufacturer());
        // An empty model name falls back to a fixed placeholder, so "device" is always sent with a
        // value.
        params.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ?
                "未知" : DeviceUtils.getModel());

        // These system settings can be absent; HashMap accepts the resulting null values.
        String phone_device_name = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), "device_name");
        String blue_device_name = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        params.put("phone_device_name", phone_device_name);
        params.put("bluetooth_name", blue_device_name);

        params.put("serial", DeviceUtils.getUniqueDeviceId());
        // Devices without a channel report "market".
        params.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "market" : ChannelUtils.getChannel());
        params.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        // "serial" was already put above. It is written again only when non-empty, so an empty ID
        // leaves the earlier entry in place.
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            params.put("serial", serial);
        }
        params.put("widevine", "");

        // oaid is optional and is added only when the push manager has a non-empty value.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }

        showLoading();
        repository.registerByAccount(params, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Network failures show the exception text. Server-side rejections take the else
                // branch below and show the response message instead.
                showMessage(e.toString());
            }

            @Override
            public void onData(BaseResponse<User> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    showMessage("注册成功！");
                    User loginUser = data.getData();
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(loginUser));
                    // A positive pre-login play time replaces the current time. For example, a
                    // stored 0 or -1 keeps now. The stored entry is then removed, and the chosen
                    // value is saved under the user ID as the key.
                    long subTime = System.currentTimeMillis();
                    if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                        long time = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                        if (time > 0) {
                            subTime = time;
                        }
                        SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                    }
                    SpUtils.getInstance().putLong(String.valueOf(loginUser.getUserId()), subTime);
                    // Runs before the bus events and finish(), because it reads LoginAtyVM
                    // while the page is still open.
                    postLoginUser(loginUser);
                    BusUtils.post("userIsLoginTag", loginUser);
                    BfUtils.saveUserInfoToProvider(loginUser);

                    LoginHelper.getInstance().saveLoginRecord(loginUser, 5);

                    BusUtils.post("auth_user_tag", loginUser);
                    UmengManager.getInstance().addAlias2(String.valueOf(loginUser.getUserId()));
                    stopCountdown();
                    loadLocalRefreshInfo(loginUser.getUserId());
                    // The blacklist, status and ad report requests are all started before
                    // finish(). Their callbacks write only to shared preferences and the bus, not
                    // to the page.
                    repository.getBlackList(new ApiSubscriber<BlackBean>() {

                        @Override
                        @SuppressLint("DefaultLocale")
                        public void onData(BaseResponse<BlackBean> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                BlackBean blackBean = data.getData();
                                if (blackBean != null) {
                                    // Keys are prefixed by user ID; user 42 gives "42_black_list"
                                    // and "42_in_black". The tips list is stored as a set, so
                                    // duplicate tips collapse.
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", loginUser.getUserId(), "black_list"), blackBean.isBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", loginUser.getUserId(), "in_black"), blackBean.isInBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackBean.getBlackTips()));
                                }
                            }
                        }

                        // Blacklist failures are ignored, and existing flags stay as they were.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });

                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                        @Override
                        public void onData(BaseResponse<MsgStatus> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                MsgStatus status = data.getData();
                                // A sticky post, so subscribers registered later still get it. A
                                // null status or a zero count yields false.
                                BusUtils.postSticky("bfBadgeRefreshTagSticky", status != null && status.getMsgCount() > 0);
                            }
                        }
                    });

                    repository.reportAdRegister();
                    finish();
                } else {
                    showMessage(data.getMsg());
                }
            }
        });
    }

    /**
     * Either the server's refresh data replaces the local copy, or, on error or null data, the
     * cached copy is restored. Some state is therefore always applied.
     */
    public final void loadLocalRefreshInfo(int userId) {
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {

            @Override
            public void onError(ApiException e) {
                BfUtils.restoreLocalCache();
            }

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> data) {
                super.onData(data);
                ClientLocalRefreshInfo localRefreshInfo = data.getData();
                if (localRefreshInfo != null) {
                    BfUtils.replaceLocalRefreshData(localRefreshInfo);
                } else {
                    BfUtils.restoreLocalCache();
                }
            }
        });
    }

    /**
     * 打开协议页
     *
     * @param index 0-隐私 1-协议
     */
    public void openAgreement(int index) {
        // Index 1 opens the user agreement; 0 and any other value open the privacy policy.
        Bundle data = new Bundle();
        data.putString("webViewLoadUrl", index == 1 ? "https://www.market.example/agreement/agreement.html" :
                "https://www.market.example/agreement/privacy.html");
        data.putString("webViewTitle", index == 1 ? "用户协议" : "隐私政策");
        startActivity(WebviewActivity.class, data);
    }

    public final void postLoginUser(User user) {
        // The result is dereferenced without a check, so this must only run while the login
        // activity's view model is registered.
        LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get(LoginAtyVM.class.getSimpleName());
        String action;
        // Pages opened from h5 get their own login method back as the action; all other sources
        // get "cb_get_user_info".
        if (TextUtils.equals(loginAtyVM.getSource(), "h5")) {
            action = loginAtyVM.getLoginMethod();
        } else {
            action = "cb_get_user_info";
        }
        BusUtils.post("webAtyBusTag", new Triple<>("h5_go_login", action, user));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 向百度发送注册记录（渠道为百度才发送通知，反之不发）
     */
    public void reportBaiduRegister(Context context, int userId) {
        // Any channel other than "baidu", including a null one, returns without a request.
        if (!TextUtils.equals(ChannelUtils.getChannel(), "baidu")) {
            return;
        }
        // A plain ApiSubscriber is passed, so the response gets only the base class's default
        // handling.
        repository.getBdNotice(BaiduIdHelper.getBaiduId(context), "register", String.valueOf(userId), new ApiSubscriber<>());
    }

    public void incrementTickCount() {
        tickCount.set(tickCount.get() + 1);
    }
}
