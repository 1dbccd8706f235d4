/*
 * Drives phone login, verification-code sending and third-party OAuth login for the login view.
 * Each request runs on the io scheduler and its result arrives on the Android main thread. A
 * response code of 1 counts as success, and any other code is handed to the view; a network or
 * conversion error reaches the view as code 0. On a successful login, setupUser stores the
 * returned user before the view is told. Every view call is skipped when no view is attached.
 */
package com.mitanor.market.mvp.impl.presenter;

import android.os.Build;

import com.mitanor.market.Mitanor;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.domain.model.UserModel;
import com.mitanor.market.mvp.iface.presenter.ILoginPresenter;
import com.mitanor.market.mvp.iface.view.ILoginView;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.Sp;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @see ILoginPresenter
 * @see ILoginView
 */
public class LoginPresenter extends MvpBasePresenter<ILoginView> implements ILoginPresenter {

    @Override
    public void login(final String phone, String code) {
        // The version name and code are read from the app context. They are sent with the device's
        // brand, model, serial, install channel and default locale country and language, e.g.
        // country "US" and language "en".
        int versionCode = Phone.getVersionCode(Mitanor.context);
        String versionName = Phone.getVersionName(Mitanor.context);
        Service.app.phoneLogin(phone, code, Build.BRAND, Build.MODEL, Build.SERIAL,
                Service.getChannel(Mitanor.context),
                Locale.getDefault().getCountry(),
                Locale.getDefault().getLanguage(), versionName, versionCode)
                .map(userData -> Service.reportError("phoneLogin", userData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Any code other than 1 goes straight to the view, and no user is stored.
                    if(data.code != 1){
                        if (getView() != null) {
                            getView().onLoginError(data.code);
                        }
                    } else {
                        // The user is set up even if the view has detached in the meantime, so a
                        // login that finishes in the background still leaves the user stored.
                        setupUser(data.data);
                        if (getView() != null) {
                            if (data.code == 1) {
                                getView().onLoginSuccess();
                            } else {
                                getView().onLoginError(data.code);
                            }
                        }
                    }
                }, throwable -> {
                    // Transport or conversion failures are logged and reported to the view as code
                    // 0.
                    Logger.e("http error:%s", throwable.toString());
                    if (getView() != null) {
                        getView().onLoginError(0);
                    }
                });

    }

    @Override
    public void send(String phone) {
        // Unlike the login calls, the send-code response is not passed through
        // Service.reportError. Here code 1 means the code was sent.
        Service.app
                .sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (getView() != null) {
                        if (data.code == 1) {
                            getView().onSendCodeSuccess();
                        } else {
                            getView().onSendCodeError(data.code);
                        }
                    }
                }, throwable -> {
                    Logger.e("http error:%s", throwable.toString());
                    if (getView() != null) {
                        getView().onSendCodeError(0);
                    }
                });
    }

    @Override
    public void appOauthLogin(int from, String token, String openId, String unionId, String name, String icon) {
        // Follows the same path as phone login: code 1 stores the user and reports success, while
        // other codes and failures go to onLoginError.
        Service.app.appOauthLogin(from, openId, token, unionId, name, icon)
                .map(data -> Service.reportError("oauth", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if(data.code != 1){
                        if (getView() != null) {
                            getView().onLoginError(data.code);
                        }
                    } else {
                        setupUser(data.data);
                        if (getView() != null) {
                            if (data.code == 1) {
                                getView().onLoginSuccess();
                            } else {
                                getView().onLoginError(data.code);
                            }
                        }
                    }

                }, throwable -> {
                    Logger.e("http error:%s", throwable.toString());
                    if (getView() != null) {
                        getView().onLoginError(0);
                    }
                });
    }

    /**
     * Mitanor.user is assigned first so that Service.setUser receives the new model. The user is
     * also saved as JSON under "user"/"info".
     */
    private void setupUser(InfoJson.User user) {
        Mitanor.user = new UserModel(user);
        Sp.setString("user", "info", new Gson().toJson(user));
        Service.setUser(Mitanor.user);
    }
}
