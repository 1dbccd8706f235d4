/*
 * Binds an existing phone-and-password account using a parameter map given through setBindParams.
 * bind validates both fields, writes them into that map and dispatches by its platform value
 * through bindByPlatform. On success it persists and broadcasts the user, then closes the screen.
 * advanceIndex separately tracks where the formatted phone input next needs a space.
 */
package com.mitanor.market.viewmodel.fragment.login;

import app.account.LoginHelper;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;

import app.storage2.SpUtils;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

import viewmodel.BaseVM;
public class BindAccountVM extends BaseVM<LoginRegRepo> {

    //手机号码、密码
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableInt index = new ObservableInt();//手机号第一次加空格的位置
    public HashMap<String, String> bindParams;//绑定参数

    public ObservableInt getIndex() {
        return index;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    /**
     * 插入空格
     */
    public void advanceIndex(int start, int length) {
        //重新设置空格位置
        int indexCur = index.get();
        // indexCur + length - indexCur % length is the next multiple of length strictly above
        // indexCur, and start is added on top: with start 0 and length 4, index 0 becomes 4 and 5
        // becomes 8; with start 3, index 0 becomes 7.
        index.set(start + indexCur + length - indexCur % length);
    }

    public void setPassword(String password) {
        this.password.set(password);
    }

    public void setAccount(String account) {
        this.account.set(account);
    }

    public void setBindParams(HashMap<String, String> bindParams) {
        this.bindParams = bindParams;
    }

    public ObservableField<String> getAccount() {
        return account;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When no host view model is registered under "LoginAtyVM", the title stays unchanged.
        LoginAtyVM loginAtyVM = (LoginAtyVM) childViewModels.get("LoginAtyVM");
        if (loginAtyVM != null) {
            loginAtyVM.getTitle().set("绑定已有账号");
        }
    }

    /**
     * 绑定
     */
    public void bind() {
        String account = this.account.get();
        String password = this.password.get();
        // Checks run in order and stop at the first failure; the phone checks pass 0 and the
        // password check passes 1 to showMessage.
        if (showMessage(TextUtils.isEmpty(account), "手机号不能为空！！", 0, 2)) {
            return;
        }
        if (showMessage(!RegexUtils.isMobileSimple(account), "手机号不合法！！", 0, 2)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(password), "密码不能为空！！", 1, 2)) {
            return;
        }
        if (bindParams == null) {
            showToast("入参异常，请联系客服人员！！");
            return;
        }
        showLoading();
        // The map given to setBindParams is kept by reference, so these entries go into the
        // caller's own map and overwrite any earlier phone or password.
        bindParams.put("phone", account);
        bindParams.put("password", password);

        // platform must be a numeric string in the map; parseInt throws NumberFormatException when
        // it is missing or not a number.
        int platform = Integer.parseInt(bindParams.get("platform"));
        bindByPlatform(platform, new ApiSubscriber<User>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    User user = response.getData();
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    hideLoading("绑定成功！");
                    BusUtils.post("userIsLoginTag", user);
                    BfUtils.saveUserInfoToProvider(user);

                    LoginHelper.getInstance().saveLoginRecord(user,platform);
                    BusUtils.post("auth_user_tag", user);
                    finish();
                } else {
                    hideLoading(null);
                    // An empty server message falls back to "绑定失败", shown against index 1.
                    showMessage(true, TextUtils.isEmpty(response.getMsg()) ? "绑定失败" : response.getMsg(), 1, 2);
                }
            }
        });
    }

    public final void bindByPlatform(int platform, ApiSubscriber<User> subscriber) {
        // Only 1 and 2 send a request; any other value returns without calling the repository, so
        // neither subscriber callback runs.
        switch (platform) {
            case 1:
                repository.bindQq(bindParams, subscriber);
                break;
            case 2:
                repository.bindWx(bindParams, subscriber);
                break;
            default:
                break;
        }
    }
}
