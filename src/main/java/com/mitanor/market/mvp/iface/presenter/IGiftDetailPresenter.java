/*
 * Presenter for IGiftDetailView whose single entry point loads data for one int app id.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.IGiftDetailView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IGiftDetailPresenter extends MvpPresenter<IGiftDetailView> {
    void loadApp(int appId);
}
