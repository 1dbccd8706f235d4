/*
 * Presenter for IFavView with a single load call that takes a pull-to-refresh flag.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.IFavView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IFavPresenter extends MvpPresenter<IFavView> {
    void loadList(boolean isPullToRefresh);
}
