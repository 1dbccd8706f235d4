/*
 * Loads pages of the good-app list from Service.app.indexGood and passes each response through
 * Service.reportError with the tag "good_list". The converted results then go to the view. A full
 * load also shows any advert list that loadAdvertNetgames stored under AD_GOODS, so adverts appear
 * here only if that fetch succeeded earlier.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.applist.INetGamePresenter;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import java.util.List;

import rx.Observable;

public class GoodPresenter extends NetGamePresenter<Paginate<AppJson>> implements INetGamePresenter {
    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        return Service.app.indexGood(page, pageSize)
                .map(data -> Service.reportError("good_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> appJsonPaginate, boolean pullToRefresh) {
        if (null != getView()) {
            getView().setData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
            getView().showContent();

            // The cast is unchecked. The value is what loadAdvertNetgames cached for pageId
            // "GoodFm", and the null check below skips the adverts when nothing is returned.
            List<AppJson> jsons = (List<AppJson>) Cache.getInstance().getValue(Cache.Key.AD_GOODS);
            if (jsons != null) {
                getView().setAdvertNetgame(Fsm.getInstance().json2Fsm(jsons));
            }
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appJsonPaginate) {
        if (null != getView()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appJsonPaginate.results));
        }
    }
}
