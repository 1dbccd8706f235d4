/*
 * Pages through gift cards for a generic page view. page requests one page of cards. onData sets
 * and shows the first results, and onAppendData appends later ones. Both skip updates when no view
 * is attached.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.iface.presenter.IGiftListPresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import java.util.List;

import rx.Observable;

/**
 * 礼包列表
 */
public class GiftListPresenter extends PagePresenter<IPageView<List<Card>>, Paginate<Card>> implements IGiftListPresenter {
    @Override
    protected Observable<Paginate<Card>> page(int page) {
        // Responses pass through Service.reportError tagged search_list.
        return Service.app.appCardList(page, pageSize)
                .map(data -> Service.reportError("search_list", data));
    }

    @Override
    protected void onData(Paginate<Card> cardPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(cardPaginate.results);
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<Card> cardPaginate) {
        // Cards are passed as-is, and showContent is called again after appending, unlike in the
        // developer list.
        if (isViewAttached()) {
            getView().appendData(cardPaginate.results);
            getView().showContent();
        }
    }
}
