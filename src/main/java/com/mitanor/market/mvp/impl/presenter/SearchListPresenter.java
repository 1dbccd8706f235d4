/*
 * Runs a paged keyword search and keeps a local history of searched keywords. page reads the
 * keywords field each time it builds a request, so setKeywords has to run before pages are loaded,
 * and a later call changes every page asked for after it. storeKeyword writes to the same
 * SearchHistoryDao table that SearchTabPresenter reads.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.ISearchListPresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.db.SearchHistoryDao;
import com.mitanor.market.storage.db.SearchHistoryDao_Table;
import com.mitanor.market.storage.http.Service;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;
import java.util.List;

import rx.Observable;

public class SearchListPresenter extends PagePresenter<IPageView<List<App>>, Paginate<AppJson>> implements ISearchListPresenter {
    /**
     * Null until setKeywords is called.
     */
    private String keywords;

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // The reply passes through Service.reportError tagged search_list before it reaches onData
        // or onAppendData.
        return Service.app.search(keywords, page, pageSize).map(data -> Service.reportError("search_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> appJsonPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appJsonPaginate) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
            // Both full and appended results call showContent here.
            getView().showContent();
        }
    }

    @Override
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public void storeKeyword(String keyword) {
        // Looks up the row whose keyword matches exactly, and querySingle gives null when there is
        // none.
        SearchHistoryDao span = SQLite
                .select()
                .from(SearchHistoryDao.class)
                .where(SearchHistoryDao_Table.keyword.eq(keyword)).querySingle();
        // A new keyword starts with num 1. A repeat, for example one stored with num 3, is updated
        // in place to num 4 and its time is reset to now, so repeated searches do not add rows.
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
