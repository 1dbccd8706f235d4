/*
 * Validates a phone number and SMS code, sends them with app and device details to the phone-login
 * endpoint, and on success stores the user and starts several follow-up requests. A successful
 * login saves the user as JSON and moves any recorded not-logged-in play time onto a key named by
 * the user id. It then posts a login bus event, saves a login record and invokes the caller's
 * callback. After that it fetches local refresh data, the message badge status and the blacklist
 * flags. A response code of -1000 opens the nickname screen with the entered phone and code
 * instead.
 */
package com.mitanor.market.viewmodel.fragment.auth;

import app.account.LoginHelper;
import app.push.UmengManager;
import app.simulator.ResultCallback;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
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
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

import java.util.HashMap;
import java.util.HashSet;

public class PhoneCodeLoginVM extends BaseAuthCodeVM<LoginRegRepo> {

    /**
     * Requests ClientLocalRefreshInfo from the repository. A non-null payload replaces the local
     * refresh data, while a request error or a null payload restores the local cache instead. The
     * userId argument is not passed to the request.
     */
    public final void loadLocalRefreshInfo(int userId) {
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {

            @Override
            public void onError(ApiException exception) {
                // 服务器拉取数据失败 可以注册监听
                BfUtils.restoreLocalCache();
            }

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> data) {
                super.onData(data);
                ClientLocalRefreshInfo clientLocalRefreshInfo = data.getData();
                if (clientLocalRefreshInfo != null) {
                    BfUtils.replaceLocalRefreshData(clientLocalRefreshInfo);
                } else {
                    // 服务器拉取数据失败 可以注册监听
                    BfUtils.restoreLocalCache();
                }
            }
        });
    }

    /**
     * loginCallback may be null, and it is called only on a successful response, after the user
     * has been saved and the login record written.
     */
    public void loginWithPhone(ResultCallback<User> loginCallback) {
        String userPhone = phone.get();
        String userAuthCode = authCode.get();
        // The checks run in this order: empty phone, malformed phone, empty code. When showMessage
        // reports true, the method returns before any request is built. The third argument is 0
        // for the phone messages and 1 for the code message.
        if (showMessage(TextUtils.isEmpty(userPhone), "手机号不能为空！！", 0, 2)) {
            return;
        }
        if (showMessage(!RegexUtils.isMobileSimple(userPhone), "手机号不合法！！", 0, 2)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(userAuthCode), "验证码不能为空！！", 1, 2)) {
            return;
        }

        // 手机登录
        // 参数
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", userPhone);
        params.put("code", userAuthCode);
        params.put("version", AppHelper.getAppVersionName());
        params.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        params.put("brand", DeviceUtils.getManufacturer());
        // An empty model is sent as the fixed placeholder text rather than as an empty value.
        params.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());

        // Settings.getString returns null when the setting is absent, and that null is put into
        // the map as is.
        String phoneName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), "device_name");
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        params.put("phone_device_name", phoneName);
        params.put("bluetooth_name", bluetoothName);
        params.put("serial", DeviceUtils.getUniqueDeviceId());

        String channel = ChannelUtils.getChannel();
        // When no channel is set, "mitanor" is sent.
        params.put("channel", TextUtils.isEmpty(channel) ? "mitanor" : channel);
        params.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode())); // 系统版本号

        // The unique device id is read a second time and replaces serial only when it is
        // non-empty, so an empty id keeps the value put earlier.
        String serialNo = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serialNo)) {
            params.put("serial", serialNo);
        }

        params.put("widevine", "");

        // The oaid key is left out of the request entirely when the push manager has no id.
        String oaidV = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaidV)) {
            params.put("oaid", oaidV);
        }

        // Loading is shown here and hidden on every response path: with null on an error or a
        // failed response, and with a success text on success.
        showLoading();
        repository.newPhoneLogin(params, new ApiSubscriber<User>() {

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<User> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    hideLoading("授权成功！");
                    User user = data.getData();
                    // 持久化保存用户信息
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));

                    // 迁移未登录时长到当前登录用户
                    long finalTime = System.currentTimeMillis();
                    // Worked example: a stored not-logged-in time of 1200 is positive, so 1200 is
                    // written under the user-id key. A stored value of 0 or -1, or no key at all,
                    // writes the current time in milliseconds instead. Whenever the key exists, it
                    // is then passed to clearBoolean.
                    if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                        // 存在未登录时长
                        long time = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                        if (time > 0) {
                            finalTime = time;
                        }
                        SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                    }
                    // The key is the user id as a string, so user 42 is stored under "42".
                    SpUtils.getInstance().putLong(String.valueOf(user.getUserId()), finalTime);

                    // userIsLoginTag 对应登录成功
                    BusUtils.post("userIsLoginTag", user);

                    BfUtils.saveUserInfoToProvider(user);

                    LoginHelper.getInstance().saveLoginRecord(user, 4);
                    if (loginCallback != null) {
                        loginCallback.onResult(user);
                    }

                    UmengManager.getInstance().addAlias2(String.valueOf(user.getUserId()));

                    // The code countdown is stopped only once login has succeeded.
                    stopCountdown();

                    loadLocalRefreshInfo(user.getUserId());

                    // 请求 个人中心消息Badge
                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                        @Override
                        public void onData(BaseResponse<MsgStatus> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                MsgStatus msgStatus = data.getData();
                                // Posts true only when a status is present and its count is above
                                // zero; a null status posts false. The event is sticky, so
                                // subscribers that register later still receive it.
                                BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
                            }
                        }
                    });

                    // 更新黑名单
                    repository.getBlackList(new ApiSubscriber<BlackBean>() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void onData(BaseResponse<BlackBean> baseResponse) {
                            super.onData(baseResponse);
                            if (baseResponse.isSuccess()) {
                                BlackBean blackBean = baseResponse.getData();
                                if (blackBean != null) {
                                    // The keys are prefixed with the user id, so user 42 gets
                                    // 42_black_list and 42_in_black, while black_tips has one key
                                    // for all users. The tips are copied into a HashSet because
                                    // the preference store takes a Set.
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.getUserId(), "black_list"), blackBean.isBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.getUserId(), "in_black"), blackBean.isInBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackBean.getBlackTips()));
                                }
                            }
                        }

                        // Errors are ignored, so any previously stored blacklist values stay in
                        // place.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
                } else {
                    hideLoading(null);
                    // A -1000 response code sends the phone and code on to InputNickNameActivity.
                    // Any other failure shows the server message, or a default text when the
                    // message is empty.
                    if (TextUtils.equals(data.getCode(), "-1000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_phone", userPhone);
                        bundle.putString("user_phone_code", userAuthCode);
                        startActivity(InputNickNameActivity.class, bundle);
                    } else {
                        showMessage(true, TextUtils.isEmpty(data.getMsg()) ? "登录失败" : data.getMsg(), 1, 2);
                    }
                }
            }
        });
    }
}
