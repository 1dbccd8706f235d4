/*
 * Sets a custom username, and optionally a password, for the logged-in account. submitAccount
 * first requires a login, then validates the fields in order, builds a request map and sends it
 * through the repository. On success it posts the bfMineRefreshTag event and closes the screen.
 * The password fields are required and sent only when the held user reports isPassword.
 * updateStrength keeps a running score in pwdStrength.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import app.account.LoginHelper;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.login.LoginRegRepo;

import app.storage2.SpUtils;

import java.util.HashMap;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class BindingAccountVM extends BaseVM<LoginRegRepo> {

    /**
     * A running score that only updateStrength changes.
     */
    public ObservableInt pwdStrength = new ObservableInt();
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password= new ObservableField<>();
    public ObservableField<String> confirmPwd = new ObservableField<>();

    public String method, source;

    public ObservableField<String> getConfirmPwd() {
        return confirmPwd;
    }

    public ObservableField<String> getUsername() {
        return username;
    }

    public void updateStrength(int strength, int totalType) {
        int count = pwdStrength.get();
        // Subtracts count mod totalType, then adds strength and totalType. For example, count 5,
        // strength 2 and totalType 3 give 5 + 2 + 3 - 2 = 8. A totalType of zero throws
        // ArithmeticException on the modulo.
        pwdStrength.set(count + strength + totalType - (count % totalType));
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setConfirmPwd(String mPwdSureVal) {
        confirmPwd.set(mPwdSureVal);
    }

    public void setPassword(String mPwdVal) {
        password.set(mPwdVal);
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableInt getPwdStrength() {
        return pwdStrength;
    }

    /**
     * 检查登录，未登录时打开登录页
     *
     * @return 未登录时返回 true
     */
    public final boolean checkLogin() {
        // The user counts as logged out if the stored userInfo string is empty, or the user holder
        // or its value is null. The preference check runs first, so an empty userInfo opens the
        // login page even when a user object is held.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo")) ||
                user == null ||
                user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }


    public void submitAccount() {
        if (checkLogin()) return;
        String username = this.username.get();
        String password = this.password.get();
        String confirmPwd = this.confirmPwd.get();
        HashMap<String, String> params = new HashMap<>();


        if (showMessage(TextUtils.isEmpty(username), "请输入自定义账号！！", 0, 4)) {
            return;
        }
        params.put("username", username);

        // The password and confirmation are checked and sent only when isPassword is true;
        // otherwise the request carries only the username.
        if (user.get().isPassword()) {
            if (showMessage(TextUtils.isEmpty(password), "请输入密码！！", 2, 4)) {
                return;
            }
            if (showMessage(TextUtils.isEmpty(confirmPwd), "请在此输入密码！！", 3, 4)) {
                return;
            }
            // TextUtils.equals compares contents, and both values are already known to be
            // non-empty at this point.
            if (showMessage(!TextUtils.equals(password, confirmPwd), "两次输入的密码不一致,请重新输入密码！！", 3, 4)) {
                return;
            }
            params.put("password", password);
            params.put("repass", confirmPwd);
        }

        showLoading();
        this.repository.bindUsername(params, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(exception.toString());
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    hideLoading("设置成功！");
                    BusUtils.post("bfMineRefreshTag");
                    // The stored pwd is overwritten only if one was already saved, so no password
                    // is written for users who never stored one.
                    if (!TextUtils.isEmpty(SpUtils.getInstance().getString("pwd"))) {
                        SpUtils.getInstance().putString("pwd", password);
                    }
                    finish();
                } else {
                    hideLoading(data.getMsg());
                }
            }
        });
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
