/*
 * Binds the paged loading contract of IPagePresenter to ILabelView and adds no methods.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.ILabelView;

public interface ILabelPresenter extends IPagePresenter<ILabelView> {
}
