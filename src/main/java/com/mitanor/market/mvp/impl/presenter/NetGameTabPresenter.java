/*
 * Loads apps of one fixed type from the server, page by page, and shows them in a tab view. page
 * builds the request for one page, onData replaces the view's data and onAppendData adds to it,
 * and both convert the results with Fsm.json2Fsm first.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.INetGameTabPresenter;
import com.mitanor.market.mvp.iface.view.INetGameTabView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class NetGameTabPresenter extends PagePresenter<INetGameTabView, Paginate<AppJson>> implements INetGameTabPresenter {
    /*联网单机类型id*/
    private final int netGameTypeId = 40;

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // Requests pageSize items of type 40 at the given page, and the reply passes through
        // Service.reportError tagged type_list.
        return Service.app
                .typeList(netGameTypeId, page, pageSize)
                .map(data -> Service.reportError("type_list", data));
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
            // Unlike onData, appending a page does not call showContent.
            getView().appendData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
        }
    }
}
