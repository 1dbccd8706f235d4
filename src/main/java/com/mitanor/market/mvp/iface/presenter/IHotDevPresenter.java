/*
 * Binds the paged loading contract of IPagePresenter to IHotDevView and adds no methods.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.IHotDevView;

public interface IHotDevPresenter extends IPagePresenter<IHotDevView> {
}
