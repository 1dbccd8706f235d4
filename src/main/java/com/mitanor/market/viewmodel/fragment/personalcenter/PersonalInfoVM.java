/*
 * Backs the personal-info screen. It keeps the signed-in user's profile in observable fields,
 * sends edits (birthday, gender, avatar, QQ/WeChat binding and unbinding) to the login repository,
 * and opens related screens. Every successful change is written back to the shared user observable
 * and saved as JSON under the "userInfo" preference key, which checkLogin later reads to decide
 * whether a user is signed in. Profile refreshes run one after another: a login request carrying
 * device details, then a blacklist request whose flags are saved per user id in the system
 * preference file. Bus events tell other screens and web pages when the user changes.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import app.account.LoginHelper;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.push.UmengManager;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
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
import com.mitanor.market.repository.entry.UserWxQQ;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.login.ForgetPwdActivity;
import com.mitanor.market.ui.activity.personalcenter.BindPhoneActivity;
import com.mitanor.market.ui.activity.personalcenter.BindingAccountActivity;
import com.mitanor.market.ui.activity.personalcenter.EditNickNameActivity;
import com.mitanor.market.ui.activity.personalcenter.EditPhoneActivity;
import com.mitanor.market.ui.activity.personalcenter.EditProfileActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.Triple;

import viewmodel.BaseVM;
public class PersonalInfoVM extends BaseVM<LoginRegRepo> {

    /**
     * Set through setSource; when it equals "h5", the bind and avatar callbacks post jsCallback to
     * the web page instead of the default "cb_get_user_info".
     */
    public String source;
    public String jsCallback;
    /**
     * Profile snapshot under the keys nick, birthday, sex, remark and path. Empty text becomes "",
     * while birthday and sex go through String.valueOf, so a null birthday is stored as "null".
     */
    public HashMap<String , String> infoMap;
    /**
     * Sex 0 sets this flag and sex 1 sets femaleFlag. Any other value leaves both false.
     */
    public ObservableBoolean maleFlag;
    public ObservableBoolean femaleFlag;
    public ObservableField<String> birthday;
    public ObservableField<UserWxQQ> thirdPartyAccount;

    public ObservableField<String> avatar;

    /**
     * Running total kept by adjustCounter.
     */
    public ObservableInt scrollCounter;

    /**
     * Fills the fields from the cached user first so the screen can draw at once. It then sends a
     * login request that replaces those values with the server's copy.
     */
    public PersonalInfoVM() {
        // getUser() comes from BaseVM. The code reads the user without a null check, so a cached
        // user must exist before this view model is built.
        User user = getUser().get();
        infoMap = new HashMap<>();
        infoMap.put("nick", TextUtils.isEmpty(user.getName()) ? "" : user.getName());
        infoMap.put("birthday", String.valueOf(user.getBirthday()));
        infoMap.put("sex", String.valueOf(user.getSex()));
        infoMap.put("remark", TextUtils.isEmpty(user.getRemark()) ? "" : user.getRemark());
        infoMap.put("path", TextUtils.isEmpty(user.getAvatar()) ? "" : user.getAvatar());
        maleFlag = new ObservableBoolean(user.getSex() == 0);
        femaleFlag = new ObservableBoolean(user.getSex() == 1);
        birthday = new ObservableField<>(user.getBirthday());
        thirdPartyAccount = new ObservableField<>();
        avatar = new ObservableField<>(TextUtils.isEmpty(user.getAvatar()) ? "" : user.getAvatar());

        scrollCounter = new ObservableInt();

        // Device and app details sent with the login request. refreshUserInfo builds the same map.
        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("version", AppHelper.getAppVersionName());
        reqMap.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        reqMap.put("brand", DeviceUtils.getManufacturer());
        // Falls back to the literal placeholder when the model string is empty. refreshUserInfo
        // sends the raw model without this fallback.
        reqMap.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        reqMap.put("serial", DeviceUtils.getUniqueDeviceId());
        // Uses the fixed default channel name whenever ChannelUtils returns an empty channel.
        reqMap.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "acme" : ChannelUtils.getChannel());
        // 获取手机名称
        String deviceName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), Settings.Global.DEVICE_NAME);
        // 获取蓝牙名称
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        // Either setting may be missing on a device, in which case the map holds null for that
        // key.
        reqMap.put("phone_device_name", deviceName);
        reqMap.put("bluetooth_name", bluetoothName);
        reqMap.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));

        // Uses the same "serial" key as above. It is written again only when the id is non-empty,
        // so the map still holds one serial entry.
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            reqMap.put("serial", serial);
        }
        // Always sent, as an empty value.
        reqMap.put("widevine", "");
        // The oaid key is added only when the push manager reports a non-empty id.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            reqMap.put("oaid", oaid);
        }

        // On success the server's user replaces the snapshot. Failures do nothing here beyond what
        // ApiSubscriber does by default.
        repository.login(reqMap,
                new ApiSubscriber<User>() {
                    @Override
                    public void onData(BaseResponse<User> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            User userNew = response.getData();

                            // A new map replaces the reference rather than clearing the old one,
                            // so anyone holding the earlier map keeps the stale values.
                            infoMap = new HashMap<>();
                            infoMap.put("nick", TextUtils.isEmpty(userNew.getName()) ? "" : userNew.getName());
                            infoMap.put("birthday", String.valueOf(userNew.getBirthday()));
                            infoMap.put("sex", String.valueOf(userNew.getSex()));
                            infoMap.put("remark", TextUtils.isEmpty(userNew.getRemark()) ? "" : userNew.getRemark());
                            infoMap.put("path", TextUtils.isEmpty(userNew.getAvatar()) ? "" : userNew.getAvatar());
                            maleFlag.set(userNew.getSex() == 0);
                            femaleFlag.set(userNew.getSex() == 1);
                            birthday.set(userNew.getBirthday());
                            // Unlike the constructor, an empty avatar is stored as is rather than
                            // turned into "".
                            avatar.set(userNew.getAvatar());

                            // Tells subscribers of "userIsLoginTag" that fresh user data is
                            // available. This happens before the blacklist request returns.
                            BusUtils.post("userIsLoginTag", userNew);

                            // Runs only after a successful login, because the preference keys need
                            // the returned user's id.
                            repository.getBlackList(new ApiSubscriber<BlackBean>() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onData(BaseResponse<BlackBean> response) {
                                    super.onData(response);
                                    if (response.isSuccess()) {
                                        BlackBean blackResp = response.getData();
                                        if (blackResp != null) {
                                            // Keys combine the user id and a suffix, for example
                                            // user id 42 gives "42_black_list" and "42_in_black".
                                            // The flags therefore stay separate for each account
                                            // on the device.
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(String.format("%d_%s", userNew.getUserId(), "black_list"), blackResp.isBlack());
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(String.format("%d_%s", userNew.getUserId(), "in_black"), blackResp.isInBlack());
                                            // The tips are saved under one key shared by all
                                            // users. Copying them into a HashSet drops duplicates
                                            // and any order.
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(
                                                            "black_tips", new HashSet<>(blackResp.getBlackTips())
                                                    );
                                        }
                                    }
                                }

                                // Blacklist failures are ignored, so the preferences keep whatever
                                // values they held before.
                                @Override
                                public void onError(Throwable t) {

                                }
                            });
                        }
                    }
                }
        );
    }

    public ObservableField<UserWxQQ> getThirdPartyAccount() {
        return thirdPartyAccount;
    }


    /**
     * Changes only the local flag. The server is updated through updateGender.
     */
    public void setMale(Boolean male) {
        maleFlag.set(male);
    }

    /**
     * On success, clears the QQ-bound flag on the shared user, notifies observers and saves the
     * JSON so the cached login state matches. The loading indicator is hidden on both paths, and
     * the server message is shown on a response.
     */
    public void unbindQq() {
        repository.unbindQq(
                new ApiSubscriber<Object>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        hideLoading(response.getMsg());
                        if (response.isSuccess()) {
                            User user = getUser().get();
                            user.setBindOauthQq(false);
                            getUser().set(user);
                            getUser().notifyChange();

                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                        }
                    }
                }
        );
    }

    public ObservableBoolean getMaleFlagValue() {
        return maleFlag;
    }

    /**
     * The account name can be set only once. An empty user name opens the binding screen;
     * otherwise a toast says the account is already set and cannot be changed.
     */
    public void onBindAccountClick() {
        if (checkLogin()) {
            return;
        }
        if (TextUtils.isEmpty(user.get().getUserName()))
            startActivity(BindingAccountActivity.class);
        else
            ToastHelper.showIfNotEmpty(
                    "您已设置过账号，账号设置后不可修改");

    }

    /**
     * Fills thirdPartyAccount with the bound QQ/WeChat names. bindThirdParty later edits this
     * object in place, so this call needs to succeed before a bind completes.
     */
    public void loadThirdPartyAccount() {
        repository.getBindOauth(
                new ApiSubscriber<UserWxQQ>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<UserWxQQ> response) {
                        super.onData(response);
                        hideLoading(null);
                        if (response.isSuccess()) {
                            thirdPartyAccount.set(response.getData());
                        }
                    }
                });
    }

    public void onEditProfileClick() {
        startActivity(EditProfileActivity.class);
    }

    /**
     * Users without a phone number go to the bind-phone screen, and users with one go to the
     * edit-phone screen.
     */
    public void onPhoneClick() {
        if (checkLogin()) {
            return;
        }
        User obj = user.get();
        // checkLogin has already returned true for a null user, so this check holds on the path
        // that reaches it.
        Objects.requireNonNull(obj);
        User user = obj;
        startActivity(TextUtils.isEmpty(user.getPhone()) ? BindPhoneActivity.class :
                EditPhoneActivity.class);
    }

    public void onEditNickNameClick() {
        startActivity(EditNickNameActivity.class);
    }

    public ObservableBoolean getFemaleFlagValue() {
        return femaleFlag;
    }

    /**
     * Sends the new birthday string. Only after the server accepts it is the same string saved
     * into the shared user and its JSON cache. Both failure paths show the error text as a toast.
     */
    public void updateBirthday(String birStr) {
        repository.updateBirthday(birStr,
                new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastHelper.showIfNotEmpty(e.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            User user = getUser().get();
                            user.setBirthday(birStr);
                            getUser().set(user);
                            getUser().notifyChange();

                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                        } else
                            ToastHelper.showIfNotEmpty(response.getMsg());

                    }
                });
    }

    public ObservableInt getScrollCounter() {
        return scrollCounter;
    }

    /**
     * Sends the bind request through bindByPlatform. On success it marks the platform as bound and
     * copies the display name from the OAuth token map. type is 1 for QQ and 2 for WeChat, as
     * chosen in bindOauth.
     */
    private void bindThirdParty(int type, HashMap<String , String> reqMap, Map<String , String> tokenMap) {
        bindByPlatform(type, reqMap, new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading("绑定成功！");
                    User mUserInfo = user.get();
                    UserWxQQ thirdPartyAcc = thirdPartyAccount.get();
                    // Any type other than 1 or 2 changes no flag. bindByPlatform also sends no
                    // request for such a type, so this callback is never reached.
                    switch (type) {
                        case 1: //qq类型
                            mUserInfo.setBindOauthQq(true);
                            thirdPartyAcc.setQqName(tokenMap.get("name"));
                            break;
                        case 2: //微信类型
                            mUserInfo.setBindOauthWx(true);
                            thirdPartyAcc.setWxName(tokenMap.get("name"));
                            break;
                    }
                    // Both observables are set and then explicitly notified because they hold the
                    // same mutated objects; set alone may not fire for an unchanged reference.
                    user.set(mUserInfo);
                    user.notifyChange();

                    thirdPartyAccount.set(thirdPartyAcc);
                    thirdPartyAccount.notifyChange();

                    // Tells an open web page about the updated profile: the action name, the
                    // callback name (jsCallback when the source is "h5", otherwise
                    // "cb_get_user_info") and the user.
                    BusUtils.post("webAtyBusTag", new Triple<>("improve_user_information",
                            TextUtils.equals(source, "h5") ? jsCallback : "cb_get_user_info", mUserInfo));

                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(mUserInfo));
                } else {
                    // Failure shows the server message, or a login-failed text when that message
                    // is empty.
                    hideLoading(null);
                    showMessage(true, TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg(),
                            1, 2);
                }
            }
        });
    }

    /**
     * Routes type 1 to the QQ bind endpoint and type 2 to the WeChat one. Any other type makes no
     * request, so the subscriber is never called.
     */
    public final void bindByPlatform(int type, HashMap<String , String> reqMap, ApiSubscriber<Object> stringBaseHttpFlowable) {
        switch (type) {
            case 1:
                repository.crossBindQq(reqMap, stringBaseHttpFlowable);
                break;
            case 2:
                repository.crossBindWx(reqMap, stringBaseHttpFlowable);
                break;
        }
    }

    /**
     * Adds productNum and then pads up to the next multiple of wholeOnScreenNum above the current
     * value. Example: current 7, whole 5, product 3 gives remainder 2 and 3+7+5-2 = 13. When the
     * current value is already a multiple, a full page is still added: current 10 gives 3+10+5 =
     * 18. A wholeOnScreenNum of 0 throws ArithmeticException.
     */
    public void adjustCounter(int productNum, int wholeOnScreenNum) {
        // 在当前值上加 productNum，并补齐到 wholeOnScreenNum 的下一个整数倍
        int currentNum = scrollCounter.get();
        int remainder = currentNum % wholeOnScreenNum;
        int finalNum = productNum + currentNum + wholeOnScreenNum - remainder;
        scrollCounter.set(finalNum);
    }

    /**
     * Opens the topic named after the user's device name, and only when a cached user exists.
     */
    public void openTopicDetail() {
        if (user != null
                && user.get() != null) {
            TopicDetailActivity.startByTopicName(user.get().getDeviceName());
        }
    }

    public ObservableField<String> getAvatarObservable() {
        return avatar;
    }

    public ObservableField<String> getBirthdayObservable() {
        return birthday;
    }

    /**
     * Sends the gender code. On success the two flags follow the same rule as the constructor (0
     * male, 1 female, anything else neither), and "bfMineRefreshTag" asks the profile summary to
     * reload.
     */
    public void updateGender(int gen) {
        repository.updateSex(gen,
                new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Shows the error message without calling the superclass handler.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        hideLoading(response.getMsg());
                        if (response.isSuccess()) {
                            BusUtils.post("bfMineRefreshTag");
                            maleFlag.set(gen == 0);
                            femaleFlag.set(gen == 1);
                        }
                    }
                });
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    /**
     * Opens the address-list web page in WebviewActivity, and only when a user is cached.
     */
    public void openAddress() {
        if (user != null
                && user.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "https://h5.app.example/apps/mall/address/list");
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }

    /**
     * Opens password recovery only for signed-in users. Otherwise checkLogin has already shown the
     * login page.
     */
    public void onForgetPwdClick() {
        if (checkLogin()) {
            return;
        }
        startActivity(ForgetPwdActivity.class);
    }

    public void setFemale(Boolean female) {
        femaleFlag.set(female);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Sends the same device-detail login request as the constructor. On success it only saves the
     * user JSON and posts the bus event, leaving this view model's observables untouched, and then
     * refreshes the blacklist preferences the same way.
     */
    public void refreshUserInfo() {
        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("version", AppHelper.getAppVersionName());
        reqMap.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        reqMap.put("brand", DeviceUtils.getManufacturer());
        // The model is sent as returned, without the placeholder the constructor uses.
        reqMap.put("device", DeviceUtils.getModel());
        reqMap.put("serial", DeviceUtils.getUniqueDeviceId());
        reqMap.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "acme" : ChannelUtils.getChannel());
        // 获取手机名称
        String deviceName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), Settings.Global.DEVICE_NAME);
        // 获取蓝牙名称
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        reqMap.put("phone_device_name", deviceName);
        reqMap.put("bluetooth_name", bluetoothName);
        reqMap.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));

        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            reqMap.put("serial", serial);
        }
        reqMap.put("widevine", "");
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            reqMap.put("oaid", oaid);
        }
        repository.login(reqMap,
                new ApiSubscriber<User>() {
                    @Override
                    public void onData(BaseResponse<User> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            User userNew = response.getData();
                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(userNew));
                            BusUtils.post("userIsLoginTag", userNew);

                            repository.getBlackList(new ApiSubscriber<BlackBean>() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onData(BaseResponse<BlackBean> response) {
                                    super.onData(response);
                                    if (response.isSuccess()) {
                                        BlackBean blackResp = response.getData();
                                        if (blackResp != null) {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(String.format("%d_%s", userNew.getUserId(), "black_list"), blackResp.isBlack());
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(String.format("%d_%s", userNew.getUserId(), "in_black"), blackResp.isInBlack());
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                                    .put(
                                                            "black_tips", new HashSet<>(blackResp.getBlackTips())
                                                    );
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {

                                }
                            });
                        }
                    }
                });



    }

    /**
     * Mirrors unbindQq for WeChat: it clears the WeChat-bound flag, notifies observers and saves
     * the cached JSON.
     */
    public void unbindWx() {
        repository.unbindWx(
                new ApiSubscriber<Object>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        hideLoading(response.getMsg());
                        if (response.isSuccess()) {
                            User user = getUser().get();
                            user.setBindOauthWx(false);
                            getUser().set(user);
                            getUser().notifyChange();

                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                        }
                    }
                }
        );
    }

    /**
     * Turns a social-login token map into bind request fields. WEIXIN maps to type 2, and every
     * other platform, QQ included, maps to type 1.
     */
    public void bindOauth(SHARE_MEDIA platform, Map<String, String> tokenMap) {
        HashMap<String , String> reqMap = new HashMap<>();
        String unionId = tokenMap.get("unionid");
        // union_id is included only when the token map carries a non-empty unionid.
        if (!TextUtils.isEmpty(unionId)) {
            reqMap.put("union_id", unionId);
        }
        int self_type = platform == SHARE_MEDIA.WEIXIN ? 2 : 1;
        reqMap.put("access_token", tokenMap.get("access_token"));
        reqMap.put("openid", tokenMap.get("openid"));
        reqMap.put("name", tokenMap.get("name"));
        // The platform's "iconurl" entry is sent under the "avatar" field.
        reqMap.put("avatar", tokenMap.get("iconurl"));
        // Runs on the UI thread because the callback updates observables and hides the loading
        // view, while the token map may arrive on another thread.
        ThreadUtils.runOnUiThread(() -> bindThirdParty(self_type, reqMap, tokenMap));
    }

    /**
     * Opens the real-name verification web page, and only when a user is cached.
     */
    public void openRealName() {
        if (user != null
                && user.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "https://h5.app.example/apps/auth/realname");
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }

    /**
     * Uploads the file and, on success, replaces the whole shared user with the returned one. A
     * response missing fields therefore overwrites the local copy.
     */
    public void uploadAvatar(File file) {
        repository.uploadHeadImg(file,
                new ApiSubscriber<User>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading(null);
                    }

                    @Override
                    public void onData(BaseResponse<User> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            hideLoading("头像上传成功");

                            User mUser = response.getData();
                            user.set(mUser);

                            // Saving happens before notifyChange, so observers that reread the
                            // cached JSON see the new avatar.
                            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(mUser));

                            user.notifyChange();

                            // Refreshes the profile summary, tells login-state subscribers about
                            // the new user and, like bindThirdParty, informs any open web page.
                            BusUtils.post("bfMineRefreshTag");
                            BusUtils.post("userIsLoginTag", mUser);
                            BusUtils.post("webAtyBusTag", new Triple<>("improve_user_information",
                                    TextUtils.equals(source, "h5") ? jsCallback : "cb_get_user_info", mUser));
                        } else {
                            hideLoading(null);
                            showMessage(true, TextUtils.isEmpty(response.getMsg()) ? "头像上传失败" : response.getMsg(),
                                    1, 2);
                        }

                    }
                });
    }

    // 未登录时打开登录页并返回 true
    public final boolean checkLogin() {
        // A user counts as signed out when either the saved "userInfo" JSON is empty or the
        // in-memory user is missing, so both must be present for a click to go ahead.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))
                || user == null
                || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Changes only the displayed birthday. The server update is done by updateBirthday.
     */
    public void setBirthday(String birthday) {
        this.birthday.set(birthday);
    }
}
