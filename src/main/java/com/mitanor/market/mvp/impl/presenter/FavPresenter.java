/*
 * Fetches the user's favourite apps on each call and shows them in a load-content-error view. The
 * loading state is shown first. The request then runs on the io scheduler and its result is
 * delivered on the Android main thread. There the view is checked again, because it may have
 * detached in the meantime.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.mvp.iface.presenter.IFavPresenter;
import com.mitanor.market.mvp.iface.view.IFavView;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.http.Service;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加载收藏游戏列表
 */
public class FavPresenter extends MvpBasePresenter<IFavView> implements IFavPresenter {
    @Override

    public void loadList(final boolean pullToRefresh) {
        // Only the loading state needs an attached view; the request still starts without one.
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        Service.app.myFavList()
                .map(data -> Service.reportError("fav_list", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (getView() != null) {
                                // Code 1 counts as success; any other code is shown to the user as
                                // having no favourites rather than as a network failure.
                                if (data.code == 1) {
                                    getView().setData(Fsm.getInstance().json2Fsm(data.data));
                                    getView().showContent();
                                } else {
                                    Logger.e("获取收藏列表为空");
                                    getView().showError(new Throwable("您还未收藏任何游戏"), pullToRefresh);
                                }
                            }
                        },
                        throwable -> {
                            // Errors are logged with their detail, but the view gets only a
                            // generic network message, keeping the pullToRefresh flag from the
                            // call.
                            Logger.e("获取收藏列表失败:%s", throwable.toString());
                            if (getView() != null) {
                                getView().showError(new Throwable("网络连接错误！"), pullToRefresh);
                            }
                        });

    }

}
