/*
 * Binds the paged loading contract of IPagePresenter to INetGameTabView and adds no methods of its
 * own.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.INetGameTabView;

public interface INetGameTabPresenter extends IPagePresenter<INetGameTabView> {
}
