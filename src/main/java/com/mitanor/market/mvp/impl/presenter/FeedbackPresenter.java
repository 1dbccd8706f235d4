/*
 * Pages through feedback entries and posts new ones. page builds a one-page request. onData
 * replaces and shows the list, and onAppendData adds the entries unchanged as FeedbackJson.
 * addFeedback sends the content on the io scheduler and reports back on the main thread through
 * feedbackSuccess or feedbackFail.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.mvp.iface.presenter.IFeedbackPresenter;
import com.mitanor.market.mvp.iface.view.app.IFeedbackView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 留言
 */
public class FeedbackPresenter extends PagePresenter<IFeedbackView, Paginate<FeedbackJson>> implements IFeedbackPresenter {
    @Override
    protected Observable<Paginate<FeedbackJson>> page(int page) {
        // page and pageSize go straight to the service, and the response is passed through
        // Service.reportError tagged feedback.
        return Service.app.appFeedbackList(page, pageSize)
                .map(data -> Service.reportError("feedback", data));
    }

    @Override
    protected void onData(Paginate<FeedbackJson> feedbackJsonPaginate, boolean pullToRefresh) {
        // Unlike the app-list presenters, results reach the view without any conversion.
        if (getView() != null) {
            getView().setData(feedbackJsonPaginate.results);
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<FeedbackJson> feedbackJsonPaginate) {
        if (getView() != null) {
            getView().appendData(feedbackJsonPaginate.results);
        }
    }

    @Override
    public void addFeedback(String content) {
        Service.app.appFeedbackAdd(content)
                .map(data -> Service.reportError("feedback/add", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A response code of 1 hands the created entry to the view; any other code is
                    // forwarded as the failure code, so a reply with code 0 calls feedbackFail(0).
                    if (data.code == 1) {
                        if (getView() != null) {
                            getView().feedbackSuccess(data.data);
                        }
                    } else {
                        if (getView() != null) {
                            getView().feedbackFail(data.code);
                        }
                    }
                }, throwable -> {
                    // Network failures are logged and reported to the view as a failure.
                    Logger.e("http致命错误,发送留言失败:%s", throwable.toString());
                    if (getView() != null) {
                        // Here -1 stands for a thrown error rather than a code returned by the
                        // server.
                        getView().feedbackFail(-1);
                    }
                });
    }
}
