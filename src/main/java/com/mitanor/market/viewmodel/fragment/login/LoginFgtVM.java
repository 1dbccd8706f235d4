/*
 * Backs the login screen's data binding: the account and password fields feed a password login,
 * and loginByThirdParty turns an OAuth result map into a request for the third-party login
 * endpoint. Both paths add the same device, version, channel and push-id fields. On success both
 * run the same sequence: store the user as JSON, carry a stored play-time value over under the
 * user id, notify the web page and bus listeners, save a login record, bind the push alias,
 * refresh client data, fetch unread status and finish; password login also fetches blacklist
 * flags. onLoginClick puts login behind the agreement checkbox.
 */
package com.mitanor.market.viewmodel.fragment.login;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;

import app.prefs.PrefFileNames;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.Triple;

import viewmodel.BaseVM;
public class LoginFgtVM extends BaseVM<LoginRegRepo> {
    /**
     * Two-way bound input; login reads whatever value it holds at click time.
     */
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * Current tab position, changed in this class only through moveTab.
     */
    public ObservableInt tabIndex = new ObservableInt();
    /**
     * Set only after a third-party login reply with code "11"; observers then receive the request
     * map that was sent.
     */
    public ObservableField<HashMap<String, String>> fieldErrors = new ObservableField<>();

    public ObservableField<String> getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account.set(account);
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public ObservableInt getTabIndex() {
        return tabIndex;
    }

    /**
     * Adds index and count to the old position and subtracts its remainder modulo count, so the
     * result is a multiple of count plus index. For example, old 5, index 1 and count 3 give 5 + 1
     * + 3 - 2 = 7. A count of zero throws ArithmeticException from the modulo.
     */
    public void moveTab(int index, int count) {
        int oldIndex = tabIndex.get();
        tabIndex.set(oldIndex + index + count - (oldIndex % count));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ObservableField<HashMap<String, String>> getFieldErrors() {
        return fieldErrors;
    }

    /**
     * 第三方登录
     */
    public void loginByThirdParty(SHARE_MEDIA type, Map<String, String> map) {
        // Built from the OAuth result, which supplies the keys unionid, accessToken, openid, name
        // and iconurl; union_id is sent only when unionid is non-empty.
        HashMap<String, String> req = new HashMap<>();
        String unionId = map.get("unionid");
        if (!TextUtils.isEmpty(unionId)) {
            req.put("union_id", unionId);
        }
        // A one-element array so the lambda at the end can capture it; the value is 1 for every
        // platform but WEIXIN, which sends 2.
        final int[] platform = {1};
        if (type == SHARE_MEDIA.WEIXIN) {
            platform[0] = 2;
        }
        req.put("version", AppHelper.getAppVersionName());
        req.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        req.put("brand", DeviceUtils.getManufacturer());
        req.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        // Both names come from system settings and may be null; they are put into the map exactly
        // as returned.
        String phoneDeviceName = Settings.Global.getString(MyApp.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME);
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), "bluetooth_name");
        req.put("phone_device_name", phoneDeviceName);
        req.put("bluetooth_name", bluetoothName);
        req.put("serial", DeviceUtils.getUniqueDeviceId());
        // An empty channel falls back to "mitanor".
        req.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
        req.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        req.put("platform", String.valueOf(platform[0]));
        req.put("access_token", map.get("accessToken"));
        req.put("openid", map.get("openid"));
        // A missing name or avatar URL is sent as the placeholder "未知" rather than left out.
        req.put("name", TextUtils.isEmpty(map.get("name")) ? "未知" : map.get("name"));
        req.put("avatar", TextUtils.isEmpty(map.get("iconurl")) ? "未知" : map.get("iconurl"));
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            req.put("serial", serial);
        }
        req.put("widevine", "");
        // The push SDK's oaid is sent only when non-empty, so the key is absent otherwise.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            req.put("oaid", oaid);
        }

        // The request is issued from the main thread, and platform[0] is read there after the
        // WEIXIN check has already run.
        ThreadUtils.runOnUiThread(() -> postThirdPartyLogin(req, platform[0]));
    }

    /**
     * 发送登录消息给h5页面
     */
    public final void sendLoginToWeb(final User data) {
        // The activity view model is looked up in childViewModels by its simple class name; its
        // source and login method decide what the web page is told.
        LoginAtyVM asVM = (LoginAtyVM) childViewModels.get(LoginAtyVM.class.getSimpleName());
        //是否是h5引起的登录
        final boolean isH5 = TextUtils.equals(asVM.getSource(), "h5");
        // For a login started by the h5 page, that page's own login method becomes the key; any
        // other source uses cb_get_user_info.
        final String key = isH5 ? asVM.getLoginMethod() : "cb_get_user_info";
        // The event carries the fixed action h5_go_login, the chosen key and the user, and goes to
        // listeners on webAtyBusTag.
        BusUtils.post("webAtyBusTag", new Triple<>("h5_go_login", key, data));
    }

    /**
     * platform is the value stored in the login record; password login uses 3 in the same place.
     */
    private void postThirdPartyLogin(HashMap<String, String> req, int platform) {
        repository.oauthLogin(req, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException err) {
                super.onError(err);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    final User data = response.getData();
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(data));
                    showMessage("登录成功！");
                    // Defaults to now; a positive value saved under user_not_login_play_time
                    // replaces it, so time counted before login is kept. A saved value of -1 or 0
                    // leaves the current time in place.
                    long userNotLoginPlayTime = System.currentTimeMillis();
                    if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                        long savedPlayTime = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                        if (savedPlayTime > 0L) {
                            userNotLoginPlayTime = savedPlayTime;
                        }
                        SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                    }
                    // The play-time value is keyed by the bare user id as a string; for example,
                    // user 42 writes key "42".
                    SpUtils.getInstance().putLong(String.valueOf(data.getUserId()), userNotLoginPlayTime);
                    // The web page and bus listeners are told before the login record and push
                    // alias are saved, and all of these run before finish.
                    sendLoginToWeb(data);
                    BusUtils.post("userIsLoginTag", data);
                    BfUtils.saveUserInfoToProvider(data);
                    LoginHelper.getInstance().saveLoginRecord(data, platform);
                    BusUtils.post("auth_user_tag", data);
                    //账号ID别名(友盟)
                    UmengManager.getInstance().bindAlias(String.valueOf(data.getUserId()));
                    hideLoading();
                    // Refresh data and unread status are requested asynchronously; finish is
                    // called without waiting for their replies.
                    loadClientRefreshInfo(data.getUserId());
                    repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                                   @Override
                                   public void onData(BaseResponse<MsgStatus> response) {
                                       super.onData(response);
                                       if (response.isSuccess()) {
                                           MsgStatus data = response.getData();
                                           // Posted sticky so a badge listener registered later
                                           // still gets it; the value is true only when the status
                                           // has a message count above zero.
                                           BusUtils.postSticky("bfBadgeRefreshTagSticky", data != null && data.getMsgCount() > 0);
                                       }
                                   }
                               });
                    finish();
                } else {
                    // A server message is shown when present; an empty one falls back to "登录失败".
                    showMessage(true, TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg(), 1,
                            2);
                    showMessage(null);
                    if (response.getCode()
                                .equals("11")) {
                        fieldErrors.set(req);
                    }
                }
            }
        });
    }

    /**
     * performClick toggles the unticked box as a user tap would, so the checkbox shows agreement
     * before login sends the request.
     */
    private void agreeAndLogin(CheckBox cb) {
        cb.performClick();
        login();
    }

    /**
     * Reads both fields, stops at the first empty one, then shows loading and builds the request
     * before calling the repository.
     */
    public final void login() {
        String phone = account.get();
        String pwd = password.get();
        // The emptiness test is passed to showMessage with the prompt, and login returns when that
        // call returns true, so the password is checked only after the account passes.
        if (showMessage(TextUtils.isEmpty(phone), "请输入账号号、ID、邮箱或手机号码", 0, 2)) {
            return;
        }

        if (showMessage(TextUtils.isEmpty(pwd), "请输入密码！！", 1, 2)) {
            return;
        }

        // Loading starts only once both inputs pass; the success branch calls hideLoading after
        // the bus posts.
        showLoading();
        HashMap<String, String> req = new HashMap<>();
        req.put("phone", phone);
        req.put("password", pwd);
        req.put("version", AppHelper.getAppVersionName());
        req.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        req.put("brand", DeviceUtils.getManufacturer());
        req.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        String phoneDeviceName = Settings.Global.getString(MyApp.getInstance().getContentResolver(), Settings.Global.DEVICE_NAME);
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance().getContentResolver(), "bluetooth_name");
        req.put("phone_device_name", phoneDeviceName);
        req.put("bluetooth_name", bluetoothName);
        req.put("serial", DeviceUtils.getUniqueDeviceId());
        req.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "mitanor" : ChannelUtils.getChannel());
        req.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));

        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            req.put("serial", serial);
        }
        req.put("widevine", "");
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            req.put("oaid", oaid);
        }
        repository.passwordLogin(req,
                new ApiSubscriber<User>() {
                    @Override
                    public void onError(ApiException err) {
                        super.onError(err);
                        showMessage(null);
                    }

                    @Override
                    public void onData(BaseResponse<User> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            User data = response.getData();
                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(data));
                            showMessage("登录成功！");
                            long userNotLoginPlayTime = System.currentTimeMillis();
                            if (SpUtils.getInstance().contains("user_not_login_play_time")) {
                                long savedPlayTime = SpUtils.getInstance().getLongOr("user_not_login_play_time", -1L);
                                if (savedPlayTime > 0L) {
                                    userNotLoginPlayTime = savedPlayTime;
                                }
                                SpUtils.getInstance().clearBoolean("user_not_login_play_time");
                            }
                            SpUtils.getInstance().putLong(String.valueOf(data.getUserId()), userNotLoginPlayTime);
                            sendLoginToWeb(data);
                            BusUtils.post("userIsLoginTag", data);
                            BfUtils.saveUserInfoToProvider(data);
                            // 3 marks a password login in the stored record, beside 1 and 2 from
                            // the third-party path.
                            LoginHelper.getInstance().saveLoginRecord(data, 3);
                            BusUtils.post("auth_user_tag", data);
                            //账号ID别名（友盟）
                            UmengManager.getInstance().bindAlias(String.valueOf(data.getUserId()));
                            hideLoading();
                            loadClientRefreshInfo(data.getUserId());
                            repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                                           @Override
                                           public void onData(BaseResponse<MsgStatus> response) {
                                               super.onData(response);
                                               if (response.isSuccess()) {
                                                   MsgStatus data = response.getData();
                                                   BusUtils.postSticky("bfBadgeRefreshTagSticky",
                                                           data != null && data.getMsgCount() > 0);
                                               }
                                           }
                                       });
                            // Only the password path does this: blacklist flags are stored in the
                            // system preference file under per-user keys.
                            repository.getBlackList(new ApiSubscriber<BlackBean>() {
                                           @SuppressLint("DefaultLocale")
                                           @Override
                                           public void onData(BaseResponse<BlackBean> response) {
                                               super.onData(response);
                                               if (response.isSuccess()) {
                                                   BlackBean blackBean = response.getData();
                                                   if (blackBean != null) {
                                                       // Keys join the user id and a suffix with an
                                                       // underscore; for example, user 42 gives
                                                       // 42_black_list and 42_in_black. black_tips has no
                                                       // user prefix and holds a new set built from the
                                                       // tips.
                                                       SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                                 .put(String.format("%d_%s",
                                                                                    data.getUserId(),
                                                                                    "black_list"),
                                                                      blackBean.isBlack());
                                                       SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                                 .put(String.format("%d_%s",
                                                                                    data.getUserId(),
                                                                                    "in_black"),
                                                                      blackBean.isInBlack());
                                                       SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                                 .put("black_tips",
                                                                             new HashSet<>(blackBean.getBlackTips()));
                                                   }
                                               }
                                           }

                                           // A failed fetch writes nothing, so any flags stored
                                           // earlier for this user stay as they were.
                                           @Override
                                           public void onError(Throwable throwable) {

                                           }
                                       });
                            finish();
                        } else {
                            showMessage(true, TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg(), 1,
                                    2);
                            showMessage(null);
                        }
                    }
                });
    }

    /**
     * If the request fails or the reply has no data, the local cache is restored; otherwise the
     * received info replaces the local refresh data.
     */
    public final void loadClientRefreshInfo(int userId) {
        repository.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {
            @Override
            public void onError(ApiException err) {
                BfUtils.restoreLocalCache();
            }

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> response) {
                super.onData(response);
                ClientLocalRefreshInfo data = response.getData();
                if (data != null) {
                    BfUtils.replaceLocalRefreshData(data);
                } else {
                    BfUtils.restoreLocalCache();
                }
            }
        });
    }

    /**
     * 密码登录
     */
    public void onLoginClick(CheckBox cb) {
        // An unticked agreement box shows the agreement dialog instead of logging in; the dialog's
        // confirm action runs agreeAndLogin.
        if (!cb.isChecked()) {
            CommonDialogs.showCarrierAgreementDialog(ActivityNavigator.getCurrentActivity(),
                    "同意并登录",
                    () -> agreeAndLogin(cb));
        } else {
            login();
        }
    }
}
