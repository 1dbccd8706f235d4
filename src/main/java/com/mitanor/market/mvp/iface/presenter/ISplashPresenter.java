/*
 * Presenter for ISplashView with one initUser call; its view has initSuccess and onHttpError
 * callbacks.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.ISplashView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ISplashPresenter extends MvpPresenter<ISplashView> {

    void initUser();
}
