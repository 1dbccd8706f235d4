/*
 * Extension of IListView with no methods; INetGameTabPresenter uses it as its view.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.mvp.iface.view.applist.IListView;

public interface INetGameTabView extends IListView {
}
