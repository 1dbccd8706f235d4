/*
 * Generic base for paged presenters: loadAppList takes a pull-to-refresh flag, appendAppList takes
 * no arguments, and hasNextPage returns a boolean that callers can check before appending.
 */
package com.mitanor.market.mvp.iface.presenter.applist;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IPagePresenter<V extends MvpView> extends MvpPresenter<V> {
    void loadAppList(boolean isPullToRefresh);

    void appendAppList();

    boolean hasNextPage();
}
