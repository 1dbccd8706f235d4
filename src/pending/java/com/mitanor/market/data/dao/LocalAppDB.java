package com.mitanor.market.data.dao;

import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.http.StaticHttp;
import com.mitanor.market.data.json.AppJson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FileUtils;
import com.mitanor.common.http.RxSchedulers;

/**
 * 安装缓存管理
 */
public class LocalAppDB {
    /**
     * Keys for map2List. Only DOWNLOADING, INSTALLING and READING have their own map; UPDATE,
     * HISTORY, DOWNLOAD and any other value all return the history map.
     */
    public final static int APP_MAPS_DOWNLOADING = 0;
    public final static int APP_MAPS_UPDATE = 1;
    public final static int APP_MAPS_HISTORY = 2;
    public final static int APP_MAPS_INSTALLING = 3;
    public final static int APP_MAPS_READING = 4;
    public final static int APP_MAPS_DOWNLOAD = 5;

    /**
     * Created eagerly, and the constructor registers with EventBus, so the subscriber methods
     * below receive events once the class is loaded.
     */
    private final static LocalAppDB instance = new LocalAppDB();

    private LocalAppDB() {
        EventBus.getDefault().register(this);
    }

    public static LocalAppDB getInstance() {
        return instance;
    }

    //! 安装中列表
    private final SparseArray<AppJson> installingApps = new SparseArray<>();
    //!正在阅读
    private final SparseArray<AppJson> readingApps = new SparseArray<>();
    //! 安装完成
    private final SparseArray<AppJson> historyApps = new SparseArray<>();

    /**
     * Each SparseArray is keyed by the app json id; putting the same id again replaces the entry,
     * so an app appears at most once per map.
     */
    private final SparseArray<AppJson> downloadingApps = new SparseArray<>();
    //!下载中的app列表
    private final List<AppJson> downloadApps = new ArrayList<>();

    //!安装中的数量
    public int installingNum() {
        return installingApps.size();
    }

    //!所有下载中的app列表
    public List<AppJson> getDownloadApps() {
        // Returns null instead of an empty list, so callers must check for null. The live list is
        // returned, not a copy.
        if (downloadApps != null && downloadApps.size() > 0) return downloadApps;
        else return null;
    }

    /**
     * Builds a fresh list in ascending id order, not in add_time order, and returns null when the
     * chosen map is empty.
     */
    public List<AppJson> map2List(int type) {
        SparseArray<AppJson> app;
        switch (type) {
            case APP_MAPS_DOWNLOADING:
                app = downloadingApps;
                break;
            case APP_MAPS_INSTALLING:
                app = installingApps;
                break;
            case APP_MAPS_READING:
                app = readingApps;
                break;
            default:
                app = historyApps;
                break;
        }
        if (app != null && app.size() > 0) {
            List<AppJson> installing = new ArrayList<>(app.size());
            for (int i = 0; i < app.size(); i++)
                installing.add(app.valueAt(i));
            return installing;
        }
        return null;
    }

    //!从数据库初始化所有app
    public void fetchDB() {
        // Everything is cleared before reloading; downloadApps is a plain list and would collect
        // duplicates across repeated calls.
        historyApps.clear();
        installingApps.clear();
        downloadingApps.clear();
        readingApps.clear();

        downloadApps.clear();
        List<AppDao> appDaos;
        try {
            // Newest first by add_time, and downloadApps keeps that order. A query failure is
            // handled the same way as an empty table.
            appDaos = SQLite.select().from(AppDao.class).orderBy(AppDao_Table.add_time, false).queryList();
        } catch (SQLiteException e) {
            appDaos = null;
            e.printStackTrace();
        }
        // Listeners are still notified when there is nothing stored, and no network request is
        // made in that case.
        if (appDaos == null || appDaos.size() == 0) {
            EventBus.getDefault().post(new EventApp.RefedLocalList());
            return;
        }
        List<String> ids = new ArrayList<>(appDaos.size());
        for (AppDao dao : appDaos) {
            // The cached App is reused when present; otherwise one is built from the stored row.
            App app = AppManage.getInstance().getAppById(String.valueOf(dao.id));
            if (app == null) {
                app = AppManage.getInstance().setApp(dao.getJson());
            }

            // The id is added before the state check, so rows skipped with state 1 are still sent
            // in the network query.
            ids.add(String.valueOf(dao.id));
            int state = app.checkState();
            // 3: 已安装, 1: 跳过, 8: 阅读中, 2: 安装中, 其他: 下载中
            if (state == 3) historyApps.put(app.json.id, app.json);
            else if (state == 1) continue;
            else if (state == 8) {
                readingApps.put(app.json.id, app.json);
                downloadApps.add(app.json);
            } else if (state == 2) {
                installingApps.put(app.json.id, app.json);
                downloadApps.add(app.json);
            } else {
                //!下载中
                downloadingApps.put(app.json.id, app.json);
                downloadApps.add(app.json);
            }
        }

        EventBus.getDefault().post(new EventApp.RefedLocalList());

        // ids holds one entry per stored row, in the same newest-first order.
        checkNet(ids);
    }

    //更新网络数据
    private void checkNet(List<String> ids) {
        // ids are joined with commas, for example [12, 40] becomes "12,40".
        StaticHttp.app
                .appQueryDetailByIds(TextUtils.join(",", ids))
                .d(response -> {
                    // Any code other than 1 keeps the lists built by fetchDB.
                    if (response.code != 1) return null;
                    synchronized (this) {
                    // On success the lists are rebuilt only from response.data; a stored app that
                    // is missing from the response drops out of every list.
                    historyApps.clear();
                    installingApps.clear();
                    downloadingApps.clear();
                    readingApps.clear();

                    downloadApps.clear();
                    // Same state classification as fetchDB; the two loops must be kept in step.
                    for (AppJson json : response.data) {
                        App app = AppManage.getInstance().setApp(json);
                        int state = app.checkState();
                        if (state == 3)
                            historyApps.put(app.json.id, app.json);
                        else if (state == 1) continue;
                        else if (state == 8) {
                            readingApps.put(app.json.id, app.json);
                            downloadApps.add(app.json);
                        } else if (state == 2) {
                            installingApps.put(app.json.id, app.json);
                            downloadApps.add(app.json);
                        } else {
                            downloadingApps.put(app.json.id, app.json);
                            downloadApps.add(app.json);
                        }
                    }
                    }
                    return response.data;
                })
                .a(RxSchedulers.io())
                .a(appJsonS -> {
                }, Throwable::printStackTrace, () -> {
                });
    }

    //!新下载任务事件
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void newDownloadTask(EventApp.Downloading event) {
        // A Downloading event for an id already in downloadingApps is ignored, and no events are
        // posted for it.
        if (downloadingApps.get(event.app.id) == null) {
            downloadingApps.put(event.app.id, event.app);

            // Moving the app out of installing and history keeps it from appearing in two maps at
            // once.
            installingApps.delete(event.app.id);//从安装列表移除
            historyApps.delete(event.app.id);//从已安装列表移除
            EventBus.getDefault().post(new EventApp.RefreshDownloadTask(downloadingApps.size()));
            EventBus.getDefault().post(new EventApp.RefLocalList());
        }
    }

    //!新安装成功任务事件
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void installedTask(EventApp.Installed event) {
        try {
            App app = AppManage.getInstance().getAppById(String.valueOf(event.app.id));
            // Removed from installing and downloading even when it is already in history.
            installingApps.delete(event.app.id);
            downloadingApps.delete(event.app.id);
            // The refresh events are posted only the first time an app enters history.
            if (historyApps.get(event.app.id) == null) {
                historyApps.put(event.app.id, event.app);

                EventBus.getDefault().post(new EventApp.RefreshDownloadTask(installingApps.size()));
                EventBus.getDefault().post(new EventApp.RefLocalList());
            }

            // For zip downloads, the package file and the extract directory are deleted after
            // install.
            if (app.dlInfo.getExt().equals("zip")) {
                //----删除安装包文件-----
                new File(AppManage.getInstance().getAppById(String.valueOf(event.app.id)).dlInfo.getApk()).delete();
                //----删除解压文件-----
                FileUtils.deleteDir(new File(AppManage.getInstance().getAppById(String.valueOf(event.app.id)).dlInfo.getExtractDir()));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //!取消安装任务事件
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void removedTask(EventApp.Removed remove) {
        installingApps.delete(remove.app.id);
        historyApps.delete(remove.app.id);
        downloadingApps.delete(remove.app.id);
        readingApps.delete(remove.app.id);
        int id = remove.app.id;
        for (int i = downloadApps.size() - 1; i >= 0; i--)
            if (downloadApps.get(i).id == id) downloadApps.remove(i);

        // The maps are updated first; the database row is deleted asynchronously afterwards.
        AppManage.getInstance().getAppById(String.valueOf(remove.app.id)).dao.async().delete();
        EventBus.getDefault().post(new EventApp.RefreshDownloadTask(installingApps.size()));
        EventBus.getDefault().post(new EventApp.RefLocalList());
    }
}
