/*
 * Supplies the recommended-apps list to a paged presenter. page() requests indexRecommend with the
 * inherited pageSize and passes the response through Service.reportError under the recommend_list
 * tag. onData shows the first page's results, converted by Fsm.json2Fsm, plus any adverts cached
 * under AD_RECOMMEND. onAppendData adds the results of a later page.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.applist.INetGamePresenter;
import com.mitanor.market.mvp.iface.view.applist.INetGameView;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import java.util.List;

import rx.Observable;

public class RecommendPresenter extends NetGamePresenter<Paginate<AppJson>> implements INetGamePresenter {
    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        return Service.app.indexRecommend(page, pageSize)
                .map(data -> Service.reportError("recommend_list", data));
    }

    @Override
    protected void onData(Paginate<AppJson> data, boolean pullToRefresh) {
        if(getView()!=null){
            getView().setData(Fsm.getInstance().json2Fsm(data.results));
            getView().showContent();

            // Adverts appear only if something has already stored them under AD_RECOMMEND; no
            // request for them is made here.
            List<AppJson> adData = (List<AppJson>) Cache.getInstance().getValue(Cache.Key.AD_RECOMMEND);
            if(adData!=null){
                getView().setAdvertNetgame(Fsm.getInstance().json2Fsm(adData));
            }
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> data) {
        if(getView()!=null){
            getView().appendData(Fsm.getInstance().json2Fsm(data.results));
        }
    }
}
