/*
 * Presenter for INewView that declares the same three paging calls as IPagePresenter without
 * extending it, plus loadAdvertNetgames, which takes no arguments.
 */
package com.mitanor.market.mvp.iface.presenter.applist;

import com.mitanor.market.mvp.iface.view.applist.INewView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface INewPresenter extends MvpPresenter<INewView> {
    void loadAppList(boolean isPullToRefresh);

    void appendAppList();

    boolean hasNextPage();

    void loadAdvertNetgames();
}
