/*
 * Asks the server which installed packages have newer versions and keeps what it returns.
 * checkAppsUpdate collects every package tracked by ApkManager that is not on the skip list,
 * sending known app ids and bare package names as two comma-joined strings. Its reply becomes App
 * objects, and the ones flagged as updatable replace updateApps. checkMitanorUpdate sends the same
 * request for this market's own package and hands the first updatable App, or null, to its
 * callback. Both requests run on the io scheduler and deliver results on the main thread.
 */
package com.mitanor.market.storage;

import android.text.TextUtils;

import com.mitanor.market.Mitanor;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.Sp;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Update {

    public static Update INSTANCE = null;

    /**
     * Holds only apps whose dao reports isUpdate, and stays empty until a checkAppsUpdate call
     * succeeds.
     */
    public List<App> updateApps = new ArrayList<>();

    public static Update getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Update();
        }
        return INSTANCE;
    }

    public void checkAppsUpdate(Action1 nextAction) {
        List<Integer> updateIds = new ArrayList<>();
        List<String> updatePackges = new ArrayList<>();
        Set<String> missPackges = Sp.getMissUpdateApk();
        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
            // 过滤此列表的应用
            if (!missPackges.contains(entry.getKey())) {
                // An appId of 0 means no server id is known, so the package name is sent instead;
                // packages a (id 7), b (id 0) and c (id 9) give ids "7,9" and packages "b".
                if (entry.getValue().appId == 0) {
                    updatePackges.add(entry.getKey());
                } else {
                    updateIds.add(entry.getValue().appId);
                }
            }
        }

        String ids = TextUtils.join(",", updateIds);
        String packges = TextUtils.join(",", updatePackges);

        Service.app.update(ids, packges, Service.getChannel(Mitanor.context))
                .map((Data data) -> Service.reportError("update", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Data data = (Data) o;
                    if (data.code == 1) {
                        List<App> apps = Fsm.getInstance().json2Fsm((List) data.data);
                        // A new list is assigned rather than the old one cleared, so a list
                        // reference taken earlier keeps the previous result.
                        this.updateApps = new ArrayList<>(apps.size());
                        for (App app : apps) {
                            if (app.getDao().isUpdate()) {
                                this.updateApps.add(app);
                            }
                        }

                        // The callback gets null and must read updateApps; it is not called on
                        // error codes or request failures.
                        if (nextAction != null) {
                            nextAction.call(null);
                        }
                    } else {
                        Logger.e("获取更新列表错误.错误码:%d", data.code);
                    }
                }, obj -> Logger.e("获取更新列表错误:%s", ((Throwable) obj).toString()));
    }

    public void checkMitanorUpdate(final Action1 nextAction) {
        // No ids are sent, only this app's own package name, so the reply covers just the market
        // itself.
        Service.app.update("", Mitanor.context.getPackageName(), Service.getChannel(Mitanor.context))
                .map((Data data) -> Service.reportError("update", data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Data data = (Data) o;
                    if (data.code == 1) {
                        List<App> apps = Fsm.getInstance().json2Fsm((List) data.data);
                        // Pass the first app with an update, or null when there is none
                        for (App app : apps) {
                            // Stops at the first updatable app, so any later matches in the reply
                            // are ignored.
                            if (app.getDao().isUpdate() && nextAction != null) {
                                nextAction.call(app);
                                return;
                            }
                        }
                        nextAction.call(null);
                    } else {
                        // Error codes and request failures also pass null, so the callback cannot
                        // tell "no update" from a failed check.
                        nextAction.call(null);
                    }
                }, obj -> {
                    nextAction.call(null);
                    Logger.e("获取更新列表错误:%s", ((Throwable) obj).toString());
                });
    }
}
