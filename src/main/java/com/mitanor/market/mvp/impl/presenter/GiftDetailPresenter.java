/*
 * Fetches a single app by id for a gift detail view and keeps it in a field. loadApp shows loading
 * and requests on the io scheduler. On the main thread it stores the first result and calls
 * getFsmBack(true), while thrown errors call getFsmBack(false) and hide loading.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.IGiftDetailPresenter;
import com.mitanor.market.mvp.iface.view.IGiftDetailView;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.http.Service;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼包详情
 */
public class GiftDetailPresenter extends MvpBasePresenter<IGiftDetailView> implements IGiftDetailPresenter {
    /**
     * Holds the app from the latest successful loadApp; null before one succeeds.
     */
    private App app;

    @Override
    public void loadApp(int id) {
        // With no attached view, nothing is requested at all.
        if (isViewAttached()) {
            getView().isShowLoading(true);
            Service.app.idList(String.valueOf(id))
                    .map(data -> Service.reportError("id_list", data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if (isViewAttached()) {
                            if (data.code == 1) {
                                // Only the first returned entry is converted, so a reply with
                                // three entries yields just its first app.
                                app = Fsm.getInstance().json2Fsm(data.data.subList(0, 1)).get(0);
                                getView().getFsmBack(true);
                            } else {
                                // A non-success code hides loading without calling getFsmBack, so
                                // the view gets no result callback in this case.
                                getView().isShowLoading(false);
                            }
                        }
                    }, throwable -> {
                        // Both callbacks are made, so the view learns of the failure and stops its
                        // loading state.
                        if (getView() != null) {
                            getView().getFsmBack(false);
                            getView().isShowLoading(false);
                        }
                    });
        }
    }
}
