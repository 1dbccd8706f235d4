/*
 * Pages through one app's gift cards, ten per request, using PagePresenter's hooks. Each page is
 * fetched from Service.app and passed through Service.reportError under "app_card_list".
 */
package com.mitanor.market.mvp.impl.presenter.app;

import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.iface.presenter.app.IAppGiftPresenter;
import com.mitanor.market.mvp.iface.view.app.IAppGiftView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class AppGiftPresenter extends PagePresenter<IAppGiftView, Paginate<Card>> implements IAppGiftPresenter {
    private int appId;

    public AppGiftPresenter(int appId) {
        this.appId = appId;
        // Replaces the inherited page size with 10.
        this.pageSize = 10;
    }

    @Override
    protected Observable<Paginate<Card>> page(int page) {
        return Service.app.appGameCardList(appId, page, pageSize)
                .map(data->Service.reportError("app_card_list",data));
    }

    @Override
    protected void onData(Paginate<Card> paginate, boolean pullToRefresh) {
        // Responses that arrive after detach are ignored. Otherwise the first page replaces the
        // list and switches the view to content.
        if (getView() != null) {
            getView().setData(paginate.results);
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<Card> paginate) {
        // Later pages are only appended, and the view's shown state is not changed here.
        if (getView() != null) {
            getView().appendData(paginate.results);
        }
    }
}
