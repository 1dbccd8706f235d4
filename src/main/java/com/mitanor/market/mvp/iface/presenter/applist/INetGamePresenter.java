/*
 * Paged presenter for INetGameView that adds loadAdvertNetgames, keyed by a string id.
 */
package com.mitanor.market.mvp.iface.presenter.applist;

import com.mitanor.market.mvp.iface.view.applist.INetGameView;

public interface INetGamePresenter extends IPagePresenter<INetGameView> {
    void loadAdvertNetgames(String id);
}
