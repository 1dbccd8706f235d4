/*
 * Reads and writes the local search history for the search tab. loadHistoryKeywords queries the
 * SearchHistoryDao table on the calling thread and hands the rows to the view. storeKeyword
 * inserts a keyword's row or bumps an existing one, with the same logic SearchListPresenter uses.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.mvp.iface.presenter.ISearchTabPresenter;
import com.mitanor.market.mvp.iface.view.ISearchTabView;
import com.mitanor.market.storage.db.SearchHistoryDao;
import com.mitanor.market.storage.db.SearchHistoryDao_Table;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;
import java.util.List;

public class SearchTabPresenter extends MvpBasePresenter<ISearchTabView> implements ISearchTabPresenter {
    /*加载历史搜索关键字*/
    @Override
    public void loadHistoryKeywords() {
        // Returns at most 10 rows with the newest time first, so a keyword searched again moves to
        // the front because storeKeyword resets its time.
        List<SearchHistoryDao> list = SQLite
                .select()
                .from(SearchHistoryDao.class)
                .limit(10)
                .orderBy(SearchHistoryDao_Table.time, false)
                .queryList();
        // The query runs even when no view is attached, and its result is then discarded.
        if (isViewAttached()) {
            getView().setHistoryKeywords(list);
        }
    }

    /*保存搜索关键字*/
    @Override
    public void storeKeyword(String keyword) {
        SearchHistoryDao span = SQLite
                .select()
                .from(SearchHistoryDao.class)
                .where(SearchHistoryDao_Table.keyword.eq(keyword)).querySingle();
        // For example, a keyword's first search stores num 1, and two more searches leave one row
        // with num 3.
        if (span == null) {
            span = new SearchHistoryDao();
            span.keyword = keyword;
            span.time = new Date();
            span.num = 1;
            span.insert();
        } else {
            span.time = new Date();
            span.num = span.num + 1;
            span.update();
        }
    }
}
