/*
 * Paged presenter that delivers pages as a List of App to a generic IPageView; setKeywords and
 * storeKeyword each take a keyword string alongside the inherited paging calls.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

public interface ISearchListPresenter extends IPagePresenter<IPageView<List<App>>> {
    void setKeywords(String keywords);

    void storeKeyword(String keywords);
}
