/*
 * Paged presenter for ISoftView that adds setSubChangeType, an int setting held alongside the
 * inherited paging calls, and also lists MvpPresenter directly.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.ISoftView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ISoftToolPresenter extends IPagePresenter<ISoftView>, MvpPresenter<ISoftView> {
    void setSubChangeType(int subChangeType);
}
