/*
 * Loads a developer's apps page by page for a developer list view. page builds the request for one
 * page. onData replaces the view's list and shows it, while onAppendData adds to that list. Both
 * convert the JSON results to app objects and do nothing when no view is attached.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.IDevListPresenter;
import com.mitanor.market.mvp.iface.view.IDevListView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

/**
 * 开发商列表
 */

public class DevlistPresenter extends PagePresenter<IDevListView, Paginate<AppJson>> implements IDevListPresenter {

    /**
     * Developer name, fixed at construction and sent with every page request.
     */
    private final String DEV_NAME;

    public DevlistPresenter(String devName) {
        super();
        DEV_NAME = devName;
    }

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // pageSize comes from the base class, and each response passes through Service.reportError
        // tagged company_list before subscribers see it.
        return Service.app.devList(DEV_NAME, page, pageSize)
                .map(data -> Service.reportError("company_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> appJsonPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            // Results are converted from AppJson to app objects before the view gets them.
            getView().setData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appJsonPaginate) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
        }
    }
}
