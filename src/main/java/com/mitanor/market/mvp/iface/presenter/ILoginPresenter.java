/*
 * Presenter for ILoginView with three entry points: login by account and password, a send call
 * taking a phone number, and OAuth login from an int type, open id, token, name, profile and
 * scope; the view has success and int-coded error callbacks for login and for code sending.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.ILoginView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILoginPresenter extends MvpPresenter<ILoginView> {

    void login(String account, String pass);

    void send(String phone);

    void appOauthLogin(int type, String openId, String token,
                       String name, String profile, String scope);
}
