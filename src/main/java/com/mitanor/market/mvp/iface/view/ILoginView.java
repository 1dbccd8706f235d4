/*
 * View callbacks for login and for code sending, each pair made of a success method and an
 * int-coded error method.
 */
package com.mitanor.market.mvp.iface.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ILoginView extends MvpView {
    void onLoginSuccess();

    void onLoginError(int code);

    void onSendCodeSuccess();

    void onSendCodeError(int code);
}
