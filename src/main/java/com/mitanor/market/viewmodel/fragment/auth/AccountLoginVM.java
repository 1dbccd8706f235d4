/*
 * Backs a password login form. login checks the two bound fields and builds a request map of
 * credentials plus app, device, channel and push identifiers. On success it stores the user,
 * records a play start time, broadcasts the login and saves a login record. It then starts three
 * follow-up requests: local refresh data, unread-message status and blacklist flags.
 */
package com.mitanor.market.viewmodel.fragment.auth;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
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

import app.storage2.SpUtils;

import app.prefs.PrefFileNames;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.HashSet;

import viewmodel.BaseVM;

public class AccountLoginVM extends BaseVM<LoginRegRepo> {

    /**
     * Bound to the account input; login reads it once at the start.
     */
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    public void setPassword(String password) {
        this.password.set(password);
    }

    public void setAccount(String account) {
        this.account.set(account);
    }

    /**
     * On an error, or a response with no data, the local cache is restored. Otherwise the server's
     * refresh data replaces it. The uid argument plays no part in the request.
     */
    public final void fetchLocalRefreshInfo(int uid) {
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {
            @Override
            public void onError(ApiException e) {
                BfUtils.restoreLocalCache();
            }

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> data) {
                super.onData(data);
                ClientLocalRefreshInfo refreshInfo = data.getData();
                if (refreshInfo != null) {
                    BfUtils.replaceLocalRefreshData(refreshInfo);
                } else {
                    BfUtils.restoreLocalCache();
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(ResultCallback<User> callback) {
        // Snapshot of both inputs, so edits made after this point do not change the request being
        // built.
        String account = this.account.get();
        String pwd = this.password.get();
        // A true result from showMessage stops the login before the loading indicator or any
        // request, so an empty account or password never reaches the server.
        if (showMessage(TextUtils.isEmpty(account), "请输入账号号、ID、邮箱或手机号码",
                0, 2)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(pwd), "请输入密码！！", 1, 2)) {
            return;
        }

        showLoading();

        HashMap<String, String> param = new HashMap<>();
        param.put("phone", account);
        param.put("password", pwd);

        // 附加版本、设备与渠道信息
        param.put("version", AppHelper.getAppVersionName());
        param.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        param.put("brand", DeviceUtils.getManufacturer());
        // An empty model name is replaced with a placeholder rather than sent blank.
        param.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());

        // Either system setting may be absent and give null. The map still takes the key with a
        // null value.
        String phoneDeviceName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), "device_name");
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        param.put("phone_device_name", phoneDeviceName);
        param.put("bluetooth_name", bluetoothName);

        param.put("serial", DeviceUtils.getUniqueDeviceId());
        // With no channel configured, "mitanor" is sent.
        param.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
        param.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));

        // The serial key was already set above. This second put only overwrites it with a
        // non-empty id.
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            param.put("serial", serial);
        }

        param.put("widevine", "");

        // oaid is added only when non-empty, so the key is simply missing when the push SDK has
        // none.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            param.put("oaid", oaid);
        }

        repository.passwordLogin(param, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
            }

            @Override
            public void onData(BaseResponse<User> data) {
                super.onData(data);
                // A response that arrives but reports failure shows the server's message, or a
                // generic one when that message is empty.
                if (!data.isSuccess()) {
                    showMessage(true, TextUtils.isEmpty(data.getMsg()) ? "登录失败" : data.getMsg(), 1, 2);
                    showToast(null);
                } else {
                    User user = data.getData();
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    showToast("授权成功！");

                    // Play start time defaults to now. A stored positive
                    // "user_not_login_play_time" replaces it: stored 1000 gives 1000, stored -1
                    // keeps the current time. The key is then cleared either way, and the result
                    // is saved under the user id as key.
                    long nowTime = System.currentTimeMillis();
                    if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                        long time = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                        if (time > 0) {
                            nowTime = time;
                        }
                        SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                    }
                    SpUtils.getInstance().putLong(String.valueOf(user.getUserId()), nowTime);

                    // Announces the login on the bus, carrying the User object to subscribers.
                    BusUtils.post("userIsLoginTag", user);

                    BfUtils.saveUserInfoToProvider(user);
                    LoginHelper.getInstance().saveLoginRecord(user, 3);

                    // The callback is optional, and a null one is skipped.
                    if (callback != null) {
                        callback.onResult(user);
                    }

                    UmengManager.getInstance().addAlias2(String.valueOf(user.getUserId()));

                    // Loading ends once local state is written. The requests below run in the
                    // background and do not hold it.
                    hideLoading();
                    // 登录完成后拉取本地刷新信息
                    fetchLocalRefreshInfo(user.getUserId());
                    // Posts a sticky badge flag: true only when the status has a message count
                    // above zero, false for a null status. A failed response posts nothing.
                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                        @Override
                        public void onData(BaseResponse<MsgStatus> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                MsgStatus msgStatus = data.getData();
                                int count = 0;
                                if (msgStatus != null) {
                                    count = msgStatus.getMsgCount();
                                }
                                BusUtils.postSticky("bfBadgeRefreshTagSticky", count > 0);
                            }
                        }
                    });
                    // 用户已经登录，刷新黑名单
                    repository.getBlackList(new ApiSubscriber<BlackBean>() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onData(BaseResponse<BlackBean> data) {
                            super.onData(data);
                            // Both flags are stored per user, for example user 42 gets
                            // "42_black_list" and "42_in_black". The tips set is stored under one
                            // shared key.
                            if (data.isSuccess()) {
                                BlackBean blackBean = data.getData();
                                if (blackBean != null) {
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                            .put(String.format("%d_%s", user.getUserId(), "black_list"),
                                                    blackBean.isBlack());

                                    SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                            .put(String.format("%d_%s", user.getUserId(), "in_black"),
                                                    blackBean.isInBlack());

                                    SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                            .put("black_tips", new HashSet<>(blackBean.getBlackTips()));
                                }
                            }
                        }

                        // Blacklist errors are swallowed, so an earlier stored flag is kept.
                        @Override
                        public void onError(Throwable t) {
                        }
                    });
                }
            }
        });
    }

    public ObservableField<String> getAccount() {
        return account;
    }

    public ObservableField<String> getPassword() {
        return password;
    }
}
