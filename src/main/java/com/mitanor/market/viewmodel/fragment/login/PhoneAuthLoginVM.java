/*
 * Runs phone-number and verification-code login. The click handler enforces the agreement
 * checkbox, then doLogin validates the input, builds a map of app and device details and sends it
 * through the repository. On success it caches the returned user, stores a play-time timestamp
 * under the user id and broadcasts the user on several bus tags. It then starts follow-up requests
 * for refresh data, message status and the blacklist, and finishes the screen. A response code of
 * "-1000" instead passes the phone and code on to the nickname screen; phone, authCode and
 * stopCountdown are inherited.
 */
package com.mitanor.market.viewmodel.fragment.login;

import app.account.LoginHelper;
import app.push.UmengManager;
import app.storage2.SpUtils;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CheckBox;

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
import com.mitanor.market.ui.activity.personalcenter.InputNickNameActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.Triple;

public class PhoneAuthLoginVM extends BaseAuthCodeVM<LoginRegRepo> {

    @Override
    public void onCreate() {
        super.onCreate();
        // The parent activity VM is looked up under its simple class name, and the title is
        // cleared only when that VM is registered.
        LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get("LoginAtyVM");
        if (loginAtyVM != null) {
            loginAtyVM.getTitle().set("");
        }
    }

    public void onLoginClick(CheckBox checkBox) {
        // An unchecked box first shows the carrier agreement dialog, whose confirm action ticks
        // the box and then logs in, so this handler reaches doLogin only with the box checked or
        // after confirming.
        if (!checkBox.isChecked()) {
            CommonDialogs.showCarrierAgreementDialog(ActivityNavigator.getCurrentActivity(), "同意并登录", () -> agreeAndLogin(checkBox));
        } else {
            doLogin();
        }
    }

    private void agreeAndLogin(final CheckBox checkBox) {
        // performClick toggles the box through its normal click path, so its listeners see the
        // change before login starts.
        checkBox.performClick();
        doLogin();
    }

    /**
     * A request error or a null payload both fall back to restoring the local cache, so every
     * completed response takes one of the two BfUtils paths; userId is not used in the request.
     */
    public final void loadLocalRefreshInfo(int userId) {
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {
            @Override
            public void onError(ApiException exception) {
                BfUtils.restoreLocalCache();
            }

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> response) {
                super.onData(response);
                final ClientLocalRefreshInfo info = response.getData();
                if (info != null) {
                    BfUtils.replaceLocalRefreshData(info);
                } else {
                    BfUtils.restoreLocalCache();
                }
            }
        });
    }

    public final void postUserInfoToWeb(User user) {
        final LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get(LoginAtyVM.class.getSimpleName());
        // Posts the event name, a callback name and the user as one Triple; the activity VM's
        // login method is the callback only when the source is "h5", otherwise "cb_get_user_info"
        // is sent.
        BusUtils.post("webAtyBusTag", new Triple<>(
                "h5_go_login", TextUtils.equals(loginAtyVM.getSource(), "h5") ? loginAtyVM.getLoginMethod() : "cb_get_user_info", user));
    }

    public void openAgreementPage(int index) {
        Bundle bundle = new Bundle();
        // index 1 selects the user agreement page and its title; every other value opens the
        // privacy page.
        bundle.putString("webViewLoadUrl", index == 1 ? "https://www.market.example/agreement/agreement.html" : "https://www.market.example/agreement/privacy.html");
        bundle.putString("webViewTitle",
                index == 1 ? "\u7528\u6237\u534f\u8bae" : "\u9690\u79c1\u653f\u7b56");
        startActivity(WebviewActivity.class, bundle);
    }

    public final void doLogin() {
        final String phoneStr = phone.get();
        final String authCodeStr = authCode.get();
        // The three checks run in order and each showMessage result acts as a guard, so the first
        // check that returns true ends the login before any request is built.
        if (showMessage(TextUtils.isEmpty(phoneStr), "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01\uff01", 0, 2))
            return;
        if (showMessage(!RegexUtils.isMobileSimple(phoneStr), "\u624b\u673a\u53f7\u4e0d\u5408\u6cd5\uff01\uff01", 0, 2))
            return;
        if (showMessage(TextUtils.isEmpty(authCodeStr), "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01\uff01", 1, 2))
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneStr);
        map.put("code", authCodeStr);
        map.put("version", AppHelper.getAppVersionName());
        map.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        map.put("brand", DeviceUtils.getManufacturer());
        // An empty model name is replaced with a fixed placeholder string.
        map.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ?
                "\u672a\u77e5" : DeviceUtils.getModel());
        // Either settings read returns null when the value is not set; HashMap accepts null
        // values, so both keys are still sent.
        String name1 = Settings.Global.getString(MyApp.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME);
        String name2 = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), "bluetooth_name");
        map.put("phone_device_name", name1);
        map.put("bluetooth_name", name2);
        map.put("serial", DeviceUtils.getUniqueDeviceId());
        // An empty channel is sent as "appstore".
        map.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "appstore" : ChannelUtils.getChannel());
        map.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            map.put("serial", serial);
        }
        map.put("widevine", "");
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }
        // The countdown is stopped before the request is sent.
        stopCountdown();
        repository.newPhoneLogin(map, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // After the base error handling, showMessage is called with null.
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("\u767b\u5f55\u6210\u529f\uff01");
                    User data = response.getData();
                    // The whole user object is cached as JSON under "userInfo".
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(data));
                    long playTime = System.currentTimeMillis();
                    // 优先使用未登录时记录的时间
                    if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                        playTime = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                        if (playTime <= 0) {
                            playTime = System.currentTimeMillis();
                        }
                        SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                    }
                    // The timestamp is keyed by the user id as a string, so user 42 is written
                    // under "42".
                    SpUtils.getInstance().putLong(String.valueOf(data.getUserId()), playTime);
                    postUserInfoToWeb(data);
                    BusUtils.post("userIsLoginTag", data);
                    BfUtils.saveUserInfoToProvider(data);
                    // 保存登录记录
                    LoginHelper.getInstance().saveLoginRecord(data, 4);
                    BusUtils.post("auth_user_tag", data);

                    UmengManager.getInstance().addAlias2(String.valueOf(data.getUserId()));
                    stopCountdown();
                    // 获取服务器数据
                    loadLocalRefreshInfo(data.getUserId());
                    // 刷新状态
                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                        @Override
                        public void onData(BaseResponse<MsgStatus> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                MsgStatus status = response.getData();
                                boolean refreshMsg = status != null && status.getMsgCount() > 0;
                                BusUtils.postSticky("bfBadgeRefreshTagSticky", refreshMsg);
                            }
                        }
                    });
                    // 获取用户黑名单
                    repository.getBlackList(new ApiSubscriber<BlackBean>() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void onData(BaseResponse<BlackBean> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                final BlackBean blackBean = response.getData();
                                if (blackBean != null) {
                                    final SPUtils cache = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                                    // Keys join the user id and a suffix, so user 42 gets
                                    // "42_black_list" and "42_in_black"; the tips go into a
                                    // HashSet, so duplicate tips collapse. A null BlackBean writes
                                    // nothing.
                                    cache.put(String.format("%d_%s", data.getUserId(), "black_list"),
                                            blackBean.isBlack());
                                    cache.put(String.format("%d_%s", data.getUserId(), "in_black"),
                                            blackBean.isInBlack());
                                    cache.put("black_tips", new HashSet<String>(blackBean.getBlackTips()));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                    });

                    // The screen finishes right after the follow-up requests start, without
                    // waiting for them; their callbacks use the user captured from the login
                    // response.
                    finish();

                } else {
                    showMessage(null);
                    // Code "-1000" opens the nickname screen with the phone and code so the flow
                    // can continue there, and this screen finishes.
                    if (TextUtils.equals(response.getCode(), "-1000")) {
                        // 跳转到完善信息界面
                        Bundle bundle = new Bundle();
                        bundle.putString("user_phone", phoneStr);
                        bundle.putString("user_phone_code", authCodeStr);
                        startActivity(InputNickNameActivity.class, bundle);
                        finish();
                    } else {
                        // Any other failure shows the server message, or a fixed fallback text
                        // when that message is empty.
                        showMessage(true, TextUtils.isEmpty(response.getMsg()) ?
                                "\u767b\u5f55\u5931\u8d25" : response.getMsg(), 1, 2);
                    }
                }
            }
        });
    }
}
