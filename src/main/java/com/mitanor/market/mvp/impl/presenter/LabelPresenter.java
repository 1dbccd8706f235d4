/*
 * Lists, one page at a time, the apps that carry the label given at construction, using
 * Service.app.labelList with the label, page number and pageSize. Each page's AppJson results are
 * converted with Fsm.json2Fsm before they reach the view. A first or refreshed page replaces the
 * list and a later page is appended; both then show content.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.ILabelPresenter;
import com.mitanor.market.mvp.iface.view.ILabelView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

/**
 * @see ILabelPresenter
 * @see ILabelView
 */
public class LabelPresenter extends PagePresenter<ILabelView, Paginate<AppJson>> implements ILabelPresenter {
    /**
     * Sent with every page request, so all pages loaded by one presenter share the same label.
     */
    private final String label;

    public LabelPresenter(String label) {
        super();
        this.label = label;
    }

    @Override
    protected Observable<Paginate<AppJson>> page(int pageNo) {
        return Service.app
                .labelList(label, pageNo, pageSize)
                .map(data -> Service.reportError("label_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> jsonPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(Fsm.getInstance().json2Fsm(jsonPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> jsonPaginate) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(jsonPaginate.results));
            getView().showContent();
        }
    }
}
