/*
 * Loads one app's comments page by page through PagePresenter's hooks. Each page is requested from
 * Service.app and routed through Service.reportError under "comment_list". The first page replaces
 * the view's list and shows the content. Later pages are appended without changing which state the
 * view shows.
 */
package com.mitanor.market.mvp.impl.presenter.app;

import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.mvp.iface.presenter.app.IAppCommentPresenter;
import com.mitanor.market.mvp.iface.view.app.IAppCommentView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class AppCommentPresenter extends PagePresenter<IAppCommentView, Paginate<CommentJson>>
        implements IAppCommentPresenter {
    private int appId;

    public AppCommentPresenter(int appId) {
        this.appId = appId;
        // Overrides the inherited page size, so each request asks for 10 comments.
        this.pageSize = 10;
    }

    @Override
    protected Observable<Paginate<CommentJson>> page(int page) {
        return Service.app.comments(appId, page, pageSize)
                .map(data -> Service.reportError("comment_list", data));
    }

    @Override
    protected void onData(Paginate<CommentJson> commentJsonPaginate, boolean pullToRefresh) {
        // A null view means the presenter was detached before the response arrived, so the page is
        // dropped.
        if (getView() != null) {
            getView().setData(commentJsonPaginate.results);
            getView().showContent();
        }

    }

    @Override
    protected void onAppendData(Paginate<CommentJson> commentJsonPaginate) {
        if (getView() != null) {
            getView().appendData(commentJsonPaginate.results);
        }
    }
}
