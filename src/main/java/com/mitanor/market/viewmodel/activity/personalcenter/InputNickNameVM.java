/*
 * Drives the last step of phone registration. It holds the form fields the screen binds to and
 * checks the two password entries. It then sends the phone number, code, password and a set of app
 * and device details through the repository. On a successful response it stores the returned user
 * as JSON, announces the login on the event bus and records it. It then starts several follow-up
 * requests (refresh info, message status, ad report, blacklist) and closes the screen without
 * waiting for them. A failed response or an error only shows a message.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;

import app.account.LoginHelper;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.push.UmengManager;
import app.storage2.SpUtils;

import java.util.HashMap;
import java.util.HashSet;

import viewmodel.BaseVM;
public class InputNickNameVM extends BaseVM<LoginRegRepo> {

    public ObservableField<String> nickName = new ObservableField<>();

    /**
     * register requires both password fields to be non-empty and equal before it sends anything,
     * and only password goes into the request.
     */
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> passwordSure = new ObservableField<>();

    /**
     * Sent as the phone and code parameters; register does not check either one for emptiness.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> authCode = new ObservableField<>();

    public ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public void setPasswordSure(String passwordSure) {
        this.passwordSure.set(passwordSure);
    }

    public ObservableField<String> getPasswordSure() {
        return passwordSure;
    }

    public void setPhone(String phone) {
        this.phone.set(phone);
    }

    public ObservableField<String> getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode.set(authCode);
    }

    /**
     * 注册
     */
    public void register() {
        String password = this.password.get();
        String passwordSure = this.passwordSure.get();

        // Each check returns early when showMessage returns true for its condition, so the order
        // sets which message appears: empty password first, then empty confirmation, then a
        // mismatch.
        if (showMessage(TextUtils.isEmpty(password), "密码不能为空！！", 1, 4)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(passwordSure), "再次输入密码不能为空！！", 2, 4)) {
            return;
        }
        if (showMessage(!TextUtils.equals(password, passwordSure), "两次输入的密码不一致,请重新输入密码！！", 2, 4)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("phone", phone.get());
        params.put("code", authCode.get());
        params.put("password", password);

        params.put("version", AppHelper.getAppVersionName());
        params.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        params.put("brand", DeviceUtils.getManufacturer());
        // A blank model is replaced by a fixed placeholder text instead of being sent blank.
        params.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());

        // Settings.Global and Settings.Secure getString return null when the setting is absent,
        // and both values are put into the map as read.
        String phoneDeviceName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(),
                Settings.Global.DEVICE_NAME);
        String blueName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(),
                "bluetooth_name");

        params.put("phone_device_name", phoneDeviceName);
        params.put("bluetooth_name", blueName);

        params.put("serial", DeviceUtils.getUniqueDeviceId());
        // An empty channel falls back to the value appstore.
        params.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "appstore" : ChannelUtils.getChannel());
        params.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            params.put("serial", serial);
        }

        params.put("widevine", "");

        // oaid is added only when non-empty, so otherwise the key is absent rather than blank.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        // Loading is shown before the request; in the success branch hideLoading runs before the
        // follow-up requests start.
        showLoading();
        repository.registerByPhone(params, new ApiSubscriber<User>() {
            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    InputNickNameVM.this.showMessage("注册成功！");
                    User user = response.getData();
                    // The user is stored as JSON under userInfo, then posted under two bus tags
                    // around the login-record call, which receives the user and the value 4.
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    BusUtils.post("userIsLoginTag", user);
                    LoginHelper.getInstance().saveLoginRecord(user, 4);
                    BusUtils.post("auth_user_tag", user);

                    UmengManager.getInstance().addAlias2(String.valueOf(user.getUserId()));
                    hideLoading();
                    loadClientLocalRefreshInfo(user.getUserId());

                    // Posts a sticky badge flag that is true only when data is present and its
                    // message count is above zero, e.g. a count of 3 gives true, while a null body
                    // or 0 gives false; unsuccessful responses post nothing.
                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                        @Override
                        public void onData(BaseResponse<MsgStatus> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                MsgStatus msgStatus = response.getData();
                                BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
                            }
                        }
                    });
                    // No callback is passed, so the result of this report is not observed here.
                    repository.reportAdRegister();

                    repository.getBlackList(new ApiSubscriber<BlackBean>() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onData(BaseResponse<BlackBean> response) {
                            super.onData(response);
                            if (response.isSuccess()) {
                                BlackBean blackBean = response.getData();
                                if (blackBean != null) {
                                    // Keys get the user id prefix through %d_%s, so user 42 stores
                                    // 42_black_list and 42_in_black; the tips are stored as a set,
                                    // which drops duplicates and order.
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.getUserId(), "black_list"), blackBean.isBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.getUserId(), "in_black"), blackBean.isInBlack());
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackBean.getBlackTips()));
                                }
                            }
                        }

                        // Errors are ignored, which leaves any flags stored earlier unchanged.
                        @Override
                        public void onError(Throwable e) {
                        }
                    });

                    // finish runs right after the follow-ups are started, so their callbacks may
                    // arrive after the screen has closed.
                    InputNickNameVM.this.finish();
                } else {
                    // An unsuccessful response shows the server's message and keeps the screen
                    // open.
                    InputNickNameVM.this.showMessage(response.getMsg());
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Passes null instead of the exception's text.
                InputNickNameVM.this.showMessage(null);
            }
        });
    }

    /**
     * 获取客户端本地刷新信息，为空或出错时使用默认处理
     */
    public final void loadClientLocalRefreshInfo(int user_id) {
        // Non-null data replaces the local refresh data, while a null body or an error restores
        // the local cache, so each response leads to exactly one of the two BfUtils calls.
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {
            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> response) {
                super.onData(response);
                ClientLocalRefreshInfo refreshInfo = response.getData();
                if (null != refreshInfo) {
                    BfUtils.replaceLocalRefreshData(refreshInfo);
                } else {
                    BfUtils.restoreLocalCache();
                }
            }

            @Override
            public void onError(ApiException exception) {
                BfUtils.restoreLocalCache();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ObservableField<String> getNickName() {
        return nickName;
    }
}
