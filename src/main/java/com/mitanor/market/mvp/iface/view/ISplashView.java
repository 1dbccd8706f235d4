package com.mitanor.market.mvp.iface.view;

/**
 * IHttpView that adds one initSuccess callback; ISplashPresenter uses it as its view.
 */
public interface ISplashView extends IHttpView {

    void initSuccess();
}
