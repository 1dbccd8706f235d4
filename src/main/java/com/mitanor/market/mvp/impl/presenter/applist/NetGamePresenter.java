/*
 * Base class for paged list presenters whose screen also shows an advert list. Subclasses supply
 * page, onData and onAppendData, while loadAdvertNetgames fetches adverts for a page id on an io
 * thread and delivers them on the main thread. It caches the adverts under a key chosen by page
 * id, and GoodPresenter reads them back from AD_GOODS.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import android.text.TextUtils;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.mvp.iface.presenter.applist.INetGamePresenter;
import com.mitanor.market.mvp.iface.view.applist.INetGameView;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Page;
import com.mitanor.market.storage.http.Service;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 带联机游戏广告的列表 Presenter 基类
 *
 * @param <M> pojo
 */
public abstract class NetGamePresenter<M extends Page>
        extends PagePresenter<INetGameView, M>
        implements INetGamePresenter {
    @Override
    public void loadAdvertNetgames(String pageId) {
        // map follows observeOn, so reportError and the subscriber both run on the main thread.
        Service.app.advertNetgame(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> Service.reportError("advert_netgame_list", data))
                .subscribe(data -> {
                    // 按页面缓存广告数据
                    if (TextUtils.isEmpty(pageId)) {
                        // A null or empty pageId caches to AD_NEWS, and "RecommendFm", "GoodFm"
                        // and "StarFm" each have their own key. Any other id caches nothing but
                        // still updates the view. Caching happens before data.code is checked.
                        Cache.getInstance().putValue(Cache.Key.AD_NEWS, data.data);
                    } else if (TextUtils.equals(pageId, "RecommendFm")) {
                        Cache.getInstance().putValue(Cache.Key.AD_RECOMMEND, data.data);
                    } else if (TextUtils.equals(pageId, "GoodFm")) {
                        Cache.getInstance().putValue(Cache.Key.AD_GOODS, data.data);
                    } else if (TextUtils.equals(pageId, "StarFm")) {
                        Cache.getInstance().putValue(Cache.Key.AD_STAR, data.data);
                    }
                    if (null != getView()) {
                        // Only code 1 reaches the view, through a raw List cast. Other codes are
                        // logged, though their data was already cached above.
                        if (data.code == 1) {
                            getView().setAdvertNetgame(Fsm.getInstance().json2Fsm((List) data.data));
                        } else {
                            Logger.e("http error: advert_netgame_list. code:%d", Integer.valueOf(data.code));
                        }
                    }
                }, throwable -> {
                    // A failed request is only logged: the view and the cache are left unchanged.
                    Logger.e("http error: advert_netgame_list:%s", throwable.toString());
                });
    }
}
