/*
 * One presenter serves twelve list screens, chosen by the type passed to the constructor. page
 * uses type to pick the endpoint and its first argument, and getNotify maps the same type to a
 * SubscribeManage.UIList constant. The size and language filters set through selectAppSize and
 * selectAppLanguage are read on each page request, so they affect the next page loaded, not data
 * already shown. Results go through Fsm.json2Fsm before reaching the view: onData replaces the
 * list and onAppendData appends to it.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.applist.IListPresenter;
import com.mitanor.market.mvp.iface.view.applist.IListView;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class ListPresenter extends PagePresenter<IListView, Paginate<AppJson>>
        implements IListPresenter {
    /**
     * Types 1–3 call rankList, 4–6 crackList, 7–9 bigList and 10–12 netgame. Any other value makes
     * both page and getNotify return null.
     */
    private int type;
    /**
     * The defaults "0" and "" are sent unchanged until a selector is called. The netgame types
     * 10–12 never send size or language.
     */
    private String size = "0";
    private String language = "";

    public ListPresenter(int type) {
        this.type = type;
    }

    @Override
    public void selectAppSize(String size) {
        this.size = size;
    }

    @Override
    public void selectAppLanguage(String language) {
        this.language = language;
    }

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // Stays null when type matches no case, and that null is returned to the caller as is.
        Observable<Paginate<AppJson>> observable = null;
        switch (type) {
            // The first argument does not follow case order here: type 1 sends 1, type 2 sends 0,
            // type 3 sends 2. In getNotify, argument 0 pairs with the New constants, 1 with Week
            // and 2 with UserLike, the same as in the crack and big groups.
            case 1:
                observable = Service.app.rankList(1, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("rank_list", data));
                break;
            case 2:
                observable = Service.app.rankList(0, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("rank_list", data));
                break;
            case 3:
                observable = Service.app.rankList(2, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("rank_list", data));
                break;
            // Crack and big lists send 0, 1, 2 in case order. For example, type 5 calls
            // crackList(1, …) and pairs with CrackWeek in getNotify.
            case 4:
                observable = Service.app.crackList(0, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("crack_list", data));
                break;
            case 5:
                observable = Service.app.crackList(1, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("crack_list", data));
                break;
            case 6:
                observable = Service.app.crackList(2, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("crack_list", data));
                break;
            case 7:
                observable = Service.app.bigList(0, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("big_list", data));
                break;
            case 8:
                observable = Service.app.bigList(1, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("big_list", data));
                break;
            case 9:
                observable = Service.app.bigList(2, language, size, page, pageSize);
                observable = observable.map(data -> Service.reportError("big_list", data));
                break;
            // Netgame lists take 1, 2 or 3 plus paging only, and all three share the error tag
            // "netgame".
            case 10:
                observable = Service.app.netgame(1, page, pageSize);
                observable = observable.map(data -> Service.reportError("netgame", data));
                break;
            case 11:
                observable = Service.app.netgame(2, page, pageSize);
                observable = observable.map(data -> Service.reportError("netgame", data));
                break;
            case 12:
                observable = Service.app.netgame(3, page, pageSize);
                observable = observable.map(data -> Service.reportError("netgame", data));
                break;
            default:
                break;
        }
        return observable;
    }

    @Override
    protected void onData(Paginate<AppJson> appPaginate, boolean pullToRefresh) {
        // Uses isViewAttached rather than the null check GoodPresenter uses, so a detached view
        // simply drops the page.
        if (isViewAttached()) {
            getView().setData(Fsm.getInstance().json2Fsm(appPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appPaginate) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appPaginate.results));
        }
    }

    @Override
    public SubscribeManage.UIList getNotify() {
        SubscribeManage.UIList notify = null;
        switch (type) {
            case 1:
                notify = SubscribeManage.UIList.RankWeek;
                break;
            case 2:
                notify = SubscribeManage.UIList.RankNew;
                break;
            case 3:
                notify = SubscribeManage.UIList.RankUserLike;
                break;
            case 4:
                notify = SubscribeManage.UIList.CrackNew;
                break;
            case 5:
                notify = SubscribeManage.UIList.CrackWeek;
                break;
            case 6:
                notify = SubscribeManage.UIList.CrackUserLike;
                break;
            case 7:
                notify = SubscribeManage.UIList.BigNew;
                break;
            case 8:
                notify = SubscribeManage.UIList.BigWeek;
                break;
            case 9:
                notify = SubscribeManage.UIList.BigUserLike;
                break;
            case 10:
                notify = SubscribeManage.UIList.OnlineRecommend;
                break;
            case 11:
                notify = SubscribeManage.UIList.OnlineNew;
                break;
            case 12:
                notify = SubscribeManage.UIList.OnlineRank;
                break;
            default:
                break;
        }
        return notify;
    }
}
