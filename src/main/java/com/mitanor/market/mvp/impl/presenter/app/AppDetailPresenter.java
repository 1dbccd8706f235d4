/*
 * Drives the app detail screen for the App held in the app field. loadAppDetail fetches details
 * for app.json.id and stores them in app.detail. getFsmApp replaces app with an App that Fsm
 * builds from an id lookup. Both methods run the request on the io scheduler, deliver results on
 * the Android main thread, and toggle the view's loading indicator. loadAppDetail calls getView()
 * immediately, so the view must already be attached.
 */
package com.mitanor.market.mvp.impl.presenter.app;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.mvp.iface.presenter.app.IAppDetailPresenter;
import com.mitanor.market.mvp.iface.view.app.IAppDetailView;
import com.mitanor.market.storage.http.Service;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppDetailPresenter extends MvpBasePresenter<IAppDetailView> implements IAppDetailPresenter {
    /**
     * Both methods share this field. Because getFsmApp overwrites it, a later loadAppDetail
     * requests the replaced app's id.
     */
    private App app;

    public AppDetailPresenter(App app) {
        this.app = app;
    }

    @Override
    public void loadAppDetail() {
        getView().isShowLoading(true);
        Service.app.appDetail(app.json.id, 4, 4)
                .map(data -> Service.reportError("app_detail_ids", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        // Only code 1 counts as success. Any other code leaves app.detail
                        // unchanged and logs the app id and code. The loading indicator is hidden
                        // in both cases.
                        if (data.code == 1) {
                            app.detail = data.data;
                            getView().refDetailView();
                        } else {
                            Logger.e("获取app详细错误.uri:%s,appid:%d,状态码:%d", "/app", app.json.id, data.code);
                        }
                        getView().isShowLoading(false);
                    }
                }, throwable -> {
                    // On a request error the indicator is hidden before the error is logged with
                    // the app id.
                    if (getView() != null) {
                        getView().isShowLoading(false);
                        Logger.e("获取app详细错误.uri:%s,appid:%d,错误信息:%s", "/app", app.json.id, throwable.toString());
                    }
                });
    }

    @Override
    public void getFsmApp(int id) {
        if (isViewAttached()) {
            getView().isShowLoading(true);
            Service.app.idList(String.valueOf(id))
                    .map(data -> Service.reportError("id_list", data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if (isViewAttached()) {
                            if (data.code == 1) {
                                // subList(0, 1) keeps only the first entry, so data.data must hold
                                // at least one item. The first App of the converted list becomes
                                // the new app.
                                this.app = Fsm.getInstance().json2Fsm(data.data.subList(0, 1)).get(0);
                                getView().getFsmBack(true);
                            } else {
                                // A non-1 code hides the loading indicator without calling
                                // getFsmBack. On success this method does not turn the indicator
                                // off.
                                getView().isShowLoading(false);
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            // A failure reports getFsmBack(false) and then hides the indicator.
                            getView().getFsmBack(false);
                            getView().isShowLoading(false);

                        }
                    });
        }
    }
}
