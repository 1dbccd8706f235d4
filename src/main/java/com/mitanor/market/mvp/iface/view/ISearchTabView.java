/*
 * IHttpView that receives the search history as a list of SearchHistoryDao entries.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.storage.db.SearchHistoryDao;

import java.util.List;

public interface ISearchTabView extends IHttpView {
    void setHistoryKeywords(List<SearchHistoryDao> keywords);
}
