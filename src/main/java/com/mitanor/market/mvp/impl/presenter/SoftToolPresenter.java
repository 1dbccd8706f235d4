/*
 * Loads the app list for one soft category, page by page, and shows it in the view. The category
 * comes from setSubChangeType and is read on every page request, so it should be set before
 * loading starts. Each result is converted by Fsm.json2Fsm and then set on the view or appended to
 * it.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.ISoftToolPresenter;
import com.mitanor.market.mvp.iface.view.ISoftView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class SoftToolPresenter extends PagePresenter<ISoftView, Paginate<AppJson>> implements ISoftToolPresenter {
    /*分类子类型*/
    private int softId;

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // The reply passes through Service.reportError tagged soft_list.
        return Service.app
                .softList(softId, page, pageSize)
                .map(data -> Service.reportError("soft_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> appPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(Fsm.getInstance().json2Fsm(appPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appJson) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appJson.results));
            // Appended pages call showContent as well.
            getView().showContent();
        }
    }

    @Override
    public void setSubChangeType(int softId) {
        this.softId = softId;
    }
}
