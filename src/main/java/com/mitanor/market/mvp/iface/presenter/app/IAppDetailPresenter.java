/*
 * Presenter for IAppDetailView with loadAppDetail, which takes no arguments, and getFsmApp, which
 * takes an int package id.
 */
package com.mitanor.market.mvp.iface.presenter.app;

import com.mitanor.market.mvp.iface.view.app.IAppDetailView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IAppDetailPresenter extends MvpPresenter<IAppDetailView> {
    void loadAppDetail();

    void getFsmApp(int packageId);
}
