/*
 * Presenter for IUninstallView, an LCE view of BpkInfo lists, with one load call that takes a
 * pull-to-refresh flag.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.IUninstallView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IUninstallPresenter extends MvpPresenter<IUninstallView> {
    void loadList(boolean isPullToRefresh);
}
