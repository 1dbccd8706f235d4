/*
 * View type that extends IListView without adding methods and serves as the view of
 * IDevListPresenter.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.mvp.iface.view.applist.IListView;

public interface IDevListView extends IListView {

}
