/*
 * Presenter for ISearchTabView that loads history keywords, which the view receives as
 * SearchHistoryDao entries, and stores single keywords.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.ISearchTabView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ISearchTabPresenter extends MvpPresenter<ISearchTabView> {
    void loadHistoryKeywords();

    void storeKeyword(String keyword);
}
