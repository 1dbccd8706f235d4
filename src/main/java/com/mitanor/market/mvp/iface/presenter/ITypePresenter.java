/*
 * Paged presenter for ITypeView that adds setSubChangeType, an int setting next to the paging
 * calls.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.ITypeView;

public interface ITypePresenter extends IPagePresenter<ITypeView> {
    void setSubChangeType(int changedType);
}
