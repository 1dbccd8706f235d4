/*
 * Loads pages of hot developers through Service.app.hotDev and hands their DevJson lists to the
 * view. Each response passes through Service.reportError with the "hot_dev" tag. PagePresenter
 * drives the paging: onData replaces the view's list and shows content, and onAppendData adds a
 * later page to the end.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.DevJson;
import com.mitanor.market.mvp.iface.presenter.IHotDevPresenter;
import com.mitanor.market.mvp.iface.view.IHotDevView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

/**
 * @see IHotDevPresenter
 * @see IHotDevView
 */
public class HotDevPresenter extends PagePresenter<IHotDevView, Paginate<DevJson>> implements IHotDevPresenter {
    @Override
    protected Observable<Paginate<DevJson>> page(int pageNo) {
        return Service.app
                .hotDev(pageNo, pageSize)
                .map(data -> Service.reportError("hot_dev", data));
    }

    @Override
    protected void onData(Paginate<DevJson> jsonPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            // Each developer's apps go through Fsm.json2Fsm before the view gets the DevJson list
            // itself. Observable.from with no scheduler emits on this thread, so this finishes
            // before setData.
            Observable.from(jsonPaginate.results)
                    .map(devJson -> Fsm.getInstance().json2Fsm(devJson.apps))
                    .subscribe();
            getView().setData(jsonPaginate.results);
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<DevJson> jsonPaginate) {
        if (isViewAttached()) {
            Observable.from(jsonPaginate.results)
                    .map(devJson -> Fsm.getInstance().json2Fsm(devJson.apps))
                    .subscribe();
            getView().appendData(jsonPaginate.results);
        }
    }
}
