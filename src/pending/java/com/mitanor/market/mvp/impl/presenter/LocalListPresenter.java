/*
 * Gives the view one of several local app lists, chosen by the type set at construction. Type 2
 * and the default read LocalAppDB lists synchronously. Type 3 shows the apps that Update currently
 * holds as updatable. Type 4 asks the server for details of packages whose updates were ignored;
 * only this path is asynchronous, and its result arrives on the main thread.
 */
package com.mitanor.market.mvp.impl.presenter;

import android.text.TextUtils;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.mvp.iface.presenter.ILocalListPresenter;
import com.mitanor.market.mvp.iface.view.ILocalListView;
import com.mitanor.market.storage.Update;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.db.LocalAppDB;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.Sp;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 本机应用列表
 */
public class LocalListPresenter extends MvpBasePresenter<ILocalListView> implements ILocalListPresenter {

    private int type;

    public LocalListPresenter(int type) {
        super();
        this.type = type;
    }

    @Override
    public void loadAppList() {
        List<App> list;
        // Type 2 reads LocalAppDB list 2, and any type other than 2, 3 or 4 reads list 0. Types 3
        // and 4 set the view themselves and return early.
        switch (type) {
            case 2:
                list = LocalAppDB.getInstance().map2List(2);
                break;
            case 3://loadUpdate
                updateList();
                return;
            case 4://missUpdate
                missUpdateList();
                return;
            default:
                list = LocalAppDB.getInstance().map2List(0);
                break;
        }
        if (isViewAttached()) {
            getView().setAppList(list);
        }
    }

    private void missUpdateList() {
        // Only ignored packages that ApkManager still has in its packages map are kept, then
        // joined with commas, e.g. "a.b,c.d". If nothing matches, an empty string is sent.
        Set<String> missPackges = Sp.getMissUpdateApk();
        List<String> miss = new ArrayList<>(missPackges.size());
        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
            if (missPackges.contains(entry.getKey())) {
                miss.add(entry.getKey());
            }
        }
        String missApks = TextUtils.join(",", miss);

        Service.app
                .packgeList(missApks)
                .map(data -> Service.reportError("packge_list", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        if (data.code == 1) {
                            getView().setAppList(Fsm.getInstance().json2Fsm(data.data));
                            // The update check runs only after a successful response while the
                            // view is attached. Failures are just logged, and the view is left
                            // unchanged.
                            Update.getInstance().checkAppsUpdate(null);
                        } else {
                            Logger.e("获取忽略更新列表错误.状态码:%d", data.code);
                        }
                    }
                }, throwable -> Logger.e("获取忽略更新列表错误:%s", throwable.toString()));
    }

    private void updateList() {
        if (isViewAttached()) {
            getView().setAppList(Update.getInstance().updateApps);
        }
    }


}
