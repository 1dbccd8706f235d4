/*
 * Paged presenter for IListView that also exposes a SubscribeManage.UIList through getNotify and
 * takes language and size selections as strings.
 */
package com.mitanor.market.mvp.iface.presenter.applist;

import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.mvp.iface.view.applist.IListView;

public interface IListPresenter extends IPagePresenter<IListView> {
    SubscribeManage.UIList getNotify();

    void selectAppLanguage(String LanguageId);

    void selectAppSize(String size);
}
