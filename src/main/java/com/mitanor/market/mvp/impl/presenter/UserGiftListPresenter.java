/*
 * Loads the current user's gift cards page by page through PagePresenter's page, onData and
 * onAppendData hooks. Each page is fetched from Service.app using the inherited pageSize and
 * passed through Service.reportError under the "user/card_list" tag.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.iface.presenter.IUserGiftListPresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import java.util.List;

import rx.Observable;

public class UserGiftListPresenter extends PagePresenter<IPageView<List<Card>>, Paginate<Card>>
        implements IUserGiftListPresenter {
    @Override
    protected Observable<Paginate<Card>> page(int page) {
        // The page number comes from PagePresenter, and the map keeps the Paginate<Card> type that
        // the base class expects.
        return Service.app.appUserCardList(page, pageSize).map(data -> Service.reportError("user/card_list", data));
    }

    @Override
    protected void onData(Paginate<Card> cardPaginate, boolean pullToRefresh) {
        // Results that arrive after the view is detached are dropped. Otherwise the page replaces
        // the list, whatever pullToRefresh is.
        if (isViewAttached()) {
            getView().setData(cardPaginate.results);
            getView().showContent();
        }
    }


    @Override
    protected void onAppendData(Paginate<Card> cardPaginate) {
        // Appended pages also call showContent, so the content state is shown after every page.
        if (isViewAttached()) {
            getView().appendData(cardPaginate.results);
            getView().showContent();
        }
    }
}
