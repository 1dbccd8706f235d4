/*
 * Presenter for ILocalListView with one load call that takes no arguments; its view accepts lists
 * through setAppList.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.ILocalListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILocalListPresenter extends MvpPresenter<ILocalListView> {
    void loadAppList();
}
