/*
 * Keeps a process-wide, in-memory index of apps by id in three SparseArrays: in progress,
 * updatable and history. The singleton registers itself on the default EventBus when it is
 * created. Its Downloading, Installed and Removed handlers move entries between the arrays under
 * the instance lock, then post RefreshDownloadTask with the in-progress count along with
 * RefLocalList. fetchDB loads the stored AppDao rows, links installed packages to their ids, asks
 * the server for app data by id list, and sorts the returned apps into the arrays by FSM state.
 */
package com.mitanor.market.storage.db;

import android.text.TextUtils;
import android.util.SparseArray;

import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.http.Service;
import com.mitanor.market.util.PackerNg;
import com.mitanor.market.util.Sp;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalAppDB {
    /**
     * The eager singleton registers with EventBus in its constructor, so events start arriving as
     * soon as the class loads.
     */
    private final static LocalAppDB instance = new LocalAppDB();

    public List<BpkInfo> bpks = new ArrayList<>();

    /**
     * Each array is keyed by json.id, so it holds at most one App per id.
     */
    private final SparseArray<App> installingApps = new SparseArray<>();
    private final SparseArray<App> updateApps = new SparseArray<>();
    private final SparseArray<App> historyApps = new SparseArray<>();

    private LocalAppDB() {
        EventBus.getDefault().register(this);
    }

    /**
     * Index 0 picks installing, 1 picks update, and any other value picks history; for example, 7
     * returns history. The copy follows SparseArray's ascending key order. It returns null, not an
     * empty list, when the array is empty, and it takes no lock.
     */
    public List<App> map2List(int arrayIndex) {
        SparseArray<App> arr;
        switch (arrayIndex) {
            case 0:
                arr = installingApps;
                break;
            case 1:
                arr = updateApps;
                break;
            default:
                arr = historyApps;
        }
        List<App> list = null;
        if (arr != null && arr.size() > 0) {
            list = new ArrayList<>(arr.size());
            for (int i = 0; i < arr.size(); i++) {
                App app = arr.valueAt(i);
                list.add(app);
            }
        }
        return list;
    }

    public static LocalAppDB getInstance() {
        return instance;
    }

    /**
     * The handler runs on a background thread, and synchronized serializes it with the other
     * handlers and with fetchDB's locked block.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void newDownloadTask(EventApp.Downloading event) {
        App app = installingApps.get(event.app.json.id);
        // A repeated Downloading event for a tracked id keeps the existing App and posts nothing.
        if (app == null) {
            //新下载
            installingApps.put(event.app.json.id, event.app);
            //发送任务数更新事件
            EventBus.getDefault().post(new EventApp.RefreshDownloadTask(installingApps.size()));
            EventBus.getDefault().post(new EventApp.RefLocalList());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void installedTask(EventApp.Installed event) {
        // The in-progress entry is always dropped, but the count and list events go out only when
        // the id is newly added to history.
        installingApps.delete(event.app.json.id);
        App app = historyApps.get(event.app.json.id);
        if (app == null) {
            historyApps.put(event.app.json.id, event.app);
            EventBus.getDefault().post(new EventApp.RefreshDownloadTask(installingApps.size()));
            EventBus.getDefault().post(new EventApp.RefLocalList());
        }
        // File.delete on the parent directory succeeds only if the directory is already empty.
        if (Sp.getBool("setting", "installed_auto_remove")) {
            File file = new File(event.app.getDao().getLocalFile());
            file.delete();
            file = new File(event.app.getDao().getLocalFile());
            file.getParentFile().delete();
        }
        // For zip packages, the extracted apk and its extraction directory are removed whatever
        // the auto-remove setting says.
        if (event.app.getDao().getExt().equals("zip")) {
            File file = new File(event.app.getDao().getApk());
            file.delete();
            PackerNg.Helper.deleteDir(new File(event.app.getDao().getExtractDir()));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void removedTask(EventApp.Removed event) {
        // The id is dropped from installing and history and its stored dao deleted; updateApps
        // keeps any entry.
        installingApps.delete(event.app.json.id);
        historyApps.delete(event.app.json.id);
        event.app.getDao().delete();
        EventBus.getDefault().post(new EventApp.RefreshDownloadTask(installingApps.size()));
        EventBus.getDefault().post(new EventApp.RefLocalList());
    }

    /**
     * 从本地数据库读取appdao,通过fsm读取网络信息并转为App对象
     */
    public void fetchDB() {
        List<AppDao> appDaos = SQLite.select()
                .from(AppDao.class)
                .queryList();
        if (appDaos != null && appDaos.size() != 0) {
            List<String> ids = new ArrayList<>(appDaos.size());
            for (AppDao appDao : appDaos) {
                // Links an installed package's BpkInfo to the stored app id.
                BpkInfo bpk = ApkManager.getInstance().getPackage(appDao.getPackge());
                if (bpk != null)
                    bpk.appId = appDao.getId();

                // Only ids that Fsm does not already hold are requested, and apps Fsm already
                // holds are not placed in any array here.
                App app = Fsm.getInstance().getApp(appDao.getId());
                if (app == null) {
                    ids.add(String.valueOf(appDao.getId()));
                }
            }
            if (ids.size() >= 0) {
                // The ids are sent comma-joined; for example, ids 12 and 40 become "12,40".
                Service.app.idList(TextUtils.join(",", ids))
                        .map(jsonObj -> Service.reportError("id_list", jsonObj))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(obj -> {
                            if (obj.code == 1) {
                                List<App> list = Fsm.getInstance().json2Fsm((List) obj.data);
                                // The callback runs on the main thread while the event handlers
                                // run on background threads, so the same lock guards the arrays.
                                synchronized (this) {
                                    for (App app : list) {
                                        // State 6 goes to update, 5 to history, 0 is not tracked,
                                        // and any other state goes to installing; state 3, for
                                        // example, lands in installing. No RefLocalList is posted
                                        // afterwards.
                                        if (app.getDao().getFsmState() == 6) {
                                            updateApps.put(app.json.id, app);
                                        } else if (app.getDao().getFsmState() == 5) {
                                            historyApps.put(app.json.id, app);
                                        } else if (app.getDao().getFsmState() != 0) {
                                            installingApps.put(app.json.id, app);
                                        }
                                    }
                                }
                            } else {
                                // A non-1 code is only logged, and the arrays are left unchanged.
                                Logger.e("根据appid获取app数据失败,code:%d", obj.code);
                            }
                        }, throwable -> {
                            Logger.e("根据appid获取app数据失败 error:%s", throwable.toString());
                        });
            }
        }
    }
}
