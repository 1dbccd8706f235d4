/*
 * Sets up the app's user at startup, either by registering a guest or by logging in a stored one.
 * initUser reads the saved user JSON from Sp and calls reg when there is none, otherwise login.
 * Both requests run on the io scheduler and deliver on the main thread. A reply with code 1 goes
 * through setupUser, which sets Mitanor.user, saves the user to Sp and passes it to Service,
 * before the view gets initSuccess. Failures reach the view through onHttpError, except that a
 * login stream error still ends in initSuccess.
 */
package com.mitanor.market.mvp.impl.presenter;

import android.os.Build;

import com.mitanor.market.Mitanor;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.domain.model.UserModel;
import com.mitanor.market.mvp.iface.presenter.ISplashPresenter;
import com.mitanor.market.mvp.iface.view.ISplashView;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.Sp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends MvpBasePresenter<ISplashView> implements ISplashPresenter {
    @Override
    public void initUser() {
        InfoJson.User user = getLocalUser();
        if (user == null) {
            reg();
        } else {
            login(user);
        }
    }

    /*获取本地保存的用户*/
    private InfoJson.User getLocalUser() {
        InfoJson.User user = null;
        try {
            com.google.gson.Gson gson = new Gson();
            // A JsonSyntaxException leaves user null, so corrupt stored data is treated the same
            // as no saved user and leads to registration.
            user = gson.fromJson(Sp.getString("user", "info"), InfoJson.User.class);
        } catch (JsonSyntaxException ignored) {
        }
        return user;
    }

    /*注册*/
    private void reg() {
        // The version code and name are sent together with the device brand, model, serial,
        // channel and the locale's country and language.
        int vCode = Phone.getVersionCode(Mitanor.context);
        String vName = Phone.getVersionName(Mitanor.context);

        Service.app
                .guestReg(
                        Build.BRAND,
                        Build.MODEL,
                        Build.SERIAL,
                        Service.getChannel(Mitanor.context),
                        Locale.getDefault().getCountry(),
                        Locale.getDefault().getLanguage(),
                        vName, vCode)
                .map(data -> Service.reportError("reg", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            // code 1 means success. The user is set up before the view is told, so
                            // Mitanor.user is in place when initSuccess runs.
                            if (data.code == 1) {
                                setupUser(data.data);
                                if (isViewAttached()) {
                                    getView().initSuccess();
                                }
                            } else {
                                Logger.e("创建用户失败.品牌:%s,型号:%s,序列号:%s", Build.BRAND, Build.MODEL, Build.SERIAL);
                                httpError(new Throwable("服务器错误,请稍后再试"));
                            }
                        },
                        throwable -> {
                            // A code other than 1 and a stream error both show the view the same
                            // generic server error, and no user is saved.
                            Logger.e("发生致命错误,用户创建失败:%s", throwable.toString());
                            httpError(new Throwable("服务器错误,请稍后再试"));
                        });
    }

    private void login(InfoJson.User user) {
        int vCode = Phone.getVersionCode(Mitanor.context);
        String vName = Phone.getVersionName(Mitanor.context);

        // Sends the same device details as reg, plus the stored userId and token.
        Service.app
                .login(user.userId, user.token, Build.BRAND, Build.MODEL, Build.SERIAL, Service.getChannel(Mitanor.context), Locale.getDefault().getCountry(), Locale.getDefault().getLanguage(), vName, vCode)
                .map(data -> Service.reportError("login", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (data.code == 1) {
                                setupUser(data.data);
                                if (isViewAttached()) {
                                    getView().initSuccess();
                                }
                            } else {
                                // A code other than 1 skips setupUser and reports an error to the
                                // view.
                                Logger.e("登陆失败:%d", data.code);
                                httpError(new Throwable("服务器错误,请稍后再试"));
                            }
                        },
                        throwable -> {
                            // Unlike reg, a stream error here still gives the view initSuccess,
                            // and setupUser has not run, so this call has not set Mitanor.user.
                            if (isViewAttached()) {
                                getView().initSuccess();
                            }
                        });
    }

    //配置用户
    private void setupUser(InfoJson.User user) {
        // Mitanor.user is set before Service.setUser receives it. Saving the JSON means the next
        // initUser call logs in instead of registering.
        Mitanor.user = new UserModel(user);
        com.google.gson.Gson gson = new Gson();

        Sp.setString("user", "info", gson.toJson(user));
        Service.setUser(Mitanor.user);
    }

    /**
     * Does nothing when no view is attached.
     */
    private void httpError(Throwable e) {
        if (isViewAttached()) {
            getView().onHttpError(e);
        }
    }
}
