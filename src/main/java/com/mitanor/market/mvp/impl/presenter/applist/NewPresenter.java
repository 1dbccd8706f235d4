/*
 * Presents the newest-apps list, loaded page by page through Service.app.indexNew, together with
 * an advert list from advertNetgame. Every request subscribes on the io scheduler and handles its
 * result on the Android main thread, where the presenter updates its INewView. curDate and total
 * are shared by loadAppList, appendAppList and hasNextPage. The first-page load sets both from the
 * response, and each append advances curDate, sends it, then takes the server's values. The advert
 * response is also kept in Cache under AD_NEWS, so a list load that finishes later can still show
 * it.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.domain.json.DateAppListJson;
import com.mitanor.market.domain.model.DateAppListModel;
import com.mitanor.market.mvp.iface.presenter.applist.INewPresenter;
import com.mitanor.market.mvp.iface.view.applist.INewView;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.storage.http.StateCode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPresenter extends MvpBasePresenter<INewView> implements INewPresenter {

    /**
     * Paging cursor sent to indexNew; after each successful response it holds the server's
     * listJson.date rather than a locally counted value.
     */
    private int curDate = 0; //当前分页页码
    /**
     * Compared directly against curDate in hasNextPage; while it is 0 and curDate starts at 0,
     * hasNextPage is false.
     */
    private int total  = 0;  //总页数


    @Override
    public void loadAdvertNetgames() {
        // Passes null as the request argument; reportError is mapped after observeOn, so it runs
        // on the main thread here.
        Service.app.advertNetgame(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> Service.reportError("advert_netgame_list", data))
                .subscribe(netGames -> {
                            // A response that arrives after the view detached is dropped, and the
                            // cache write below is skipped with it.
                            if (isViewAttached()) {
                                if (netGames.code == 1) {
                                    // Cached before the view call so a later loadAppList can
                                    // reapply the adverts without another request; only code 1
                                    // responses are cached.
                                    Cache.getInstance().putValue(Cache.Key.AD_NEWS, netGames.data);
                                    // netGames.data is cast to a raw List before Fsm.json2Fsm
                                    // converts it for the view.
                                    getView().setAdvertNetgame(Fsm.getInstance().json2Fsm((List) netGames.data));
                                } else {
                                    // Non-1 codes are only logged; the view is not told about
                                    // them.
                                    Logger.e("http error: advert_netgame_list. code:%d", netGames.code);
                                }
                            }
                        }
                        , throwable -> Logger.e("http error: advert_netgame_list.%s", throwable.toString())
                );
    }

    /**
     * 第一页
     */
    @Override
    public void loadAppList(final boolean pullToRefresh) {
        // The loading indicator is shown before the request, and only if a view is attached at
        // that moment.
        if (isViewAttached()) getView().showLoading(pullToRefresh);
        // The first page is always requested as 0, whatever curDate currently holds.
        Service.app.indexNew(0)
                .map(data -> Service.reportError("new_list", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataJson -> {
                            if (getView() != null) {
                                if (dataJson.code == 1) {
                                    DateAppListJson listJson = dataJson.data;
                                    // A total of 0 shows the empty state and clears total.
                                    if(listJson.total == 0){
                                        total = 0;
                                        getView().emptyList();
                                    } else {
                                        // A non-empty first page replaces both cursor values with
                                        // the server's, so a refresh restarts paging from
                                        // listJson.date.
                                        total = listJson.total;
                                        curDate = listJson.date;
                                        getView().setData(new DateAppListModel(listJson));
                                        getView().showContent();

                                        @SuppressWarnings("unchecked")
                                        List<AppJson> adData = (List<AppJson>)Cache.getInstance().getValue(Cache.Key.AD_NEWS);
                                        if(adData!=null){
                                            getView().setAdvertNetgame(Fsm.getInstance().json2Fsm(adData));
                                        }

                                        //分页, 加载所有数据
                                        if(!hasNextPage()){
                                            // Example: total 3 with date 3 gives 3 < 3 false, so
                                            // the view is told at once that all data is loaded.
                                            getView().pageAllLoad();
                                        }
                                    }
                                } else {
                                    // StateCode.infoBase turns the response code into the message
                                    // of the error shown.
                                    getView().showError(new Throwable(StateCode.infoBase(dataJson.code))
                                            , pullToRefresh);
                                }
                            }
                        }
                        , throwable -> {
                            // Network or mapping failures go to the same error display as a non-1
                            // code.
                            if (getView() != null) getView().showError(throwable, pullToRefresh);
                        }
                );
    }

    @Override
    public void appendAppList() {
        // nextPage advances curDate before the request is sent, and the response then replaces it
        // with listJson.date. A failed request moves it back.
        final int prevDate = curDate;
        // Example: curDate 2 sends 3; a success then sets curDate to whatever date the response
        // carries.
        Service.app.indexNew(nextPage())
                .map(data -> Service.reportError("new_list", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataJson -> {
                            if (null != getView()) {
                                if (dataJson.code == 1) {
                                    DateAppListJson listJson = dataJson.data;
                                    // total is refreshed on every successful append, so
                                    // hasNextPage uses the latest server count.
                                    total = listJson.total;
                                    curDate = listJson.date;
                                    getView().appendData(new DateAppListModel(listJson));

                                    //分页, 加载所有数据
                                    if(!hasNextPage()){
                                        getView().pageAllLoad();
                                    }
                                } else {
                                    // Restoring prevDate makes the next append request the same
                                    // value again.
                                    curDate = prevDate;
                                    getView().showLoadError(new Throwable(StateCode.infoBase(dataJson.code)));
                                }
                            }
                        }
                        , throwable -> {
                            // Transport errors restore the cursor but are only logged; the view
                            // gets no load-error call here.
                            curDate = prevDate;
                            Logger.e("http error: %s", throwable.toString());
                        }
                );
    }

    @Override
    public boolean hasNextPage() {
        // Example: curDate 4 and total 5 give true; curDate 5 gives false.
        return curDate < totalPage();
    }

    /**
     * Returns total as is, with no division by a page size.
     */
    public int totalPage() {
        return total;
    }

    /**
     * Pre-increments, so the stored cursor and the returned value are the same, with no upper
     * bound check.
     */
    public int nextPage() {
        return ++curDate;
    }
}
