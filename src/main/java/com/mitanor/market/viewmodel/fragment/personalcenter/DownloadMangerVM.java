/*
 * Builds the download manager list from Aria's stored download tasks. loadDownloads works on a
 * single background thread. It parses each task's stored JSON into an AppJson, or an
 * AppJsonMultiVer for file downloads, and collects malformed tasks for deletion. It re-checks
 * completed APK tasks against the installed version, then groups the entries by state. Each group
 * is sorted by task id, highest first, and the groups are joined in a fixed order. On the main
 * thread the result fills items and posts an ad-visibility flag taken from the first entry. It
 * then reports 1, or 0 when empty, to the optional callback.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import app.download.DownloadUtils;
import app.simulator.ResultCallback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadMangerVM extends SrlCommonVM {
    /**
     * Receives 0 when the list comes back empty and 1 when it has entries; it is called only from
     * the success path.
     */
    public ResultCallback<Integer> callback;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadDownloads();
    }

    public void setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
    }

    public void loadDownloads() {
        try {
            // executeBySingle runs tasks on one shared thread, so repeated loadDownloads calls are
            // processed one after another rather than in parallel.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<Pair<AppJson, Long>>>() {
                @Override
                public List<Pair<AppJson, Long>> doInBackground() {
                    List<DownloadEntity> list;
                    try {
                        // Any exception from Aria is turned into an empty list, which onSuccess
                        // then treats as the empty state.
                        list = Aria.download(this).getTaskList();
                    } catch (Exception e) {
                        return new ArrayList<>();
                    }
                    if (list == null || list.size() == 0) {
                        return new ArrayList<>();
                    }

                    Pair<AppJson, Long> entity;

                    List<Pair<AppJson, Long>> newList = new ArrayList<>();
                    List<Pair<AppJson, Long>> downloadings = new ArrayList<>();

                    List<Pair<AppJson, Long>> updating = new ArrayList<>();
                    List<Pair<AppJson, Long>> update = new ArrayList<>();

                    // Tasks gathered here have their files deleted after the loop, on a separate
                    // IO task.
                    List<DownloadEntity> removeList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        DownloadEntity downloadEntity = list.get(i);

                        // A task is treated as broken when its id is negative or it has no stored
                        // JSON or no URL; such tasks are scheduled for deletion rather than shown.
                        boolean wrong = downloadEntity.getId() < 0;
                        wrong = wrong || TextUtils.isEmpty(downloadEntity.getStr());
                        wrong = wrong || TextUtils.isEmpty(downloadEntity.getUrl());

                        if (wrong) {
                            removeList.add(downloadEntity);
                            continue;
                        }

                        String jsonStr = downloadEntity.getStr();
                        AppJson bean;
                        // The flag is matched both as plain JSON and in its URL-encoded form. A
                        // string containing "isFileDownload":true, is parsed as AppJsonMultiVer;
                        // any other string is parsed as AppJson.
                        if (jsonStr.contains("\"isFileDownload\":true,") || jsonStr.contains("%22isFileDownload%22%3Atrue%2C")) {
                            if (TextUtils.isEmpty(jsonStr)) {
                                removeList.add(downloadEntity);
                                continue;
                            }
                            try {
                                // A parse failure schedules the task for deletion and moves on, so
                                // one bad entry does not abort the whole list.
                                bean = GsonUtils.fromJson(jsonStr, AppJsonMultiVer.class);
                            } catch (Exception e) {
                                removeList.add(downloadEntity);
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(jsonStr)) {
                                removeList.add(downloadEntity);
                                continue;
                            }
                            try {
                                bean = GsonUtils.fromJson(jsonStr, AppJson.class);
                            } catch (Exception e) {
                                removeList.add(downloadEntity);
                                continue;
                            }
                            // reserved apps are only listed once they can be downloaded
                            if (downloadEntity.getState() == 9 || downloadEntity.getState() == 12) {
                                // Tasks in states 9 or 12 are skipped unless all four checks pass;
                                // skipped tasks are neither listed nor deleted.
                                if (bean == null) {
                                    continue;
                                }
                                if (!bean.isReservation()) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(bean.getDownloadUrl())) {
                                    continue;
                                }
                                if (bean.getIsReservationDown() != 1) {
                                    continue;
                                }
                            }
                        }
                        // A null parse result skips the task without scheduling its deletion.
                        if (bean == null) {
                            continue;
                        }

                        if (downloadEntity.getState() == DownloadEntity.STATE_COMPLETE || downloadEntity.getState() == DownloadEntity.STATE_COMPLETE) {
                            // Only completed tasks whose package yields a non-negative version
                            // code from AppHelper are reclassified; otherwise the state stays as
                            // Aria reported it.
                            int versionInhouse = AppHelper.getVersionCodeByPackage(bean.getPackge());
                            if (versionInhouse >= 0) {
                                // Expected location is
                                // <downloadPath>/Apk/<package>/<name>_<fileId>.<ext>. For example,
                                // package com.x, name Foo, fileId 7 and ext apk give
                                // .../Apk/com.x/Foo_7.apk.
                                final String savePathInhouse = MyApp.getInstance2().getDownloadPath() + File.separator + "Apk" + File.separator + bean.getPackge() + File.separator + bean.getName() + "_" + bean.getFileId() + "." + bean.getExt();
                                // At the expected path, the state changes only when the package
                                // was updated after the download completed. At any other path it
                                // changes at once. Either way it becomes 10 if the downloaded
                                // version code is higher than the installed one and 11 otherwise;
                                // downloaded 5 over installed 4 gives 10, and 5 over 5 gives 11.
                                if (TextUtils.equals(savePathInhouse, downloadEntity.getFilePath())) {
                                    try {
                                        // If the package manager cannot find the package, the
                                        // NameNotFoundException is swallowed and the state stays
                                        // unchanged.
                                        PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(bean.getPackge(), 0);
                                        if (packageInfo.lastUpdateTime > downloadEntity.getCompleteTime()) {
                                            if (bean.getVercode() > versionInhouse) {
                                                downloadEntity.setState(10);
                                            } else {
                                                downloadEntity.setState(11);
                                            }
                                        }
                                    } catch (PackageManager.NameNotFoundException ignored) {
                                    }
                                } else {
                                    if (bean.getVercode() > versionInhouse) {
                                        downloadEntity.setState(10);
                                    } else {
                                        downloadEntity.setState(11);
                                    }
                                }
                            }
                        }

                        // STATE_COMPLETE and 14 go to updating, STATE_RUNNING to downloadings, and
                        // 11 to update. Every other state, including 10, goes to newList.
                        switch (downloadEntity.getState()) {
                            case DownloadEntity.STATE_COMPLETE:
                            case 14:
                                entity = new Pair<>(bean, downloadEntity.getId());
                                updating.add(entity);
                                break;
                            case DownloadEntity.STATE_RUNNING:
                                entity = new Pair<>(bean, downloadEntity.getId());
                                downloadings.add(entity);
                                break;
                            case 11:
                                // State-11 entries for app id 10301 or for this app's own package
                                // are deleted instead of listed.
                                if (bean.getId() == 10301 || TextUtils.equals(bean.getPackge(), MyApp.getInstance2().getApplicationContext().getPackageName())) {
                                    removeList.add(downloadEntity);
                                    break;
                                }
                                entity = new Pair<>(bean, downloadEntity.getId());
                                update.add(entity);
                                break;
                            default:
                                entity = new Pair<>(bean, downloadEntity.getId());
                                newList.add(entity);
                                break;
                        }
                    }
                    // Each group is ordered by task id, highest first; ids 3, 8 and 5 come out as
                    // 8, 5 and 3.
                    Collections.sort(downloadings, (o1, o2) -> Long.compare(o2.second, o1.second));
                    Collections.sort(newList, (o1, o2) -> Long.compare(o2.second, o1.second));
                    Collections.sort(updating, (o1, o2) -> Long.compare(o2.second, o1.second));
                    Collections.sort(update, (o1, o2) -> Long.compare(o2.second, o1.second));
                    // Final order is running tasks, then the remaining states, then STATE_COMPLETE
                    // and 14, then 11; inserting at index 0 places the running tasks ahead of
                    // newList's own entries.
                    newList.addAll(0, downloadings);
                    newList.addAll(updating);
                    newList.addAll(update);
                    if (removeList.size() > 0) {
                        // Deletion runs as its own IO task, so the list is returned without
                        // waiting and may reach onSuccess before the files are gone.
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() throws Throwable {
                                for (int i = 0; i < removeList.size(); i++) {
                                    DownloadUtils.deleteDownloadFile(this, removeList.get(i));
                                }

                                return null;
                            }

                            @Override
                            public void onSuccess(Object o) {

                            }
                        });
                    }
                    return newList;
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    showMessage(null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    showMessage(null);
                }

                @Override
                public void onSuccess(List<Pair<AppJson, Long>> ds) {
                    // ThreadUtils delivers this callback on the main thread, so the observable
                    // fields are updated there.
                    showMessage(null);
                    int size = ds.size();
                    if (size == 0) {
                        handleEmptyResponse();
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    } else {
                        showEmpty.set(false);
                        hasData.set(true);
                        // Mode 100 replaces the shown items; any other mode appends the new
                        // entries after them.
                        if (mode == 100) {
                            if (items.size() > 0) {
                                items.clear();
                            }
                        }
                        items.addAll(ds);

                        // Only the first entry is checked, which is a running task whenever one
                        // exists, given the ordering above.
                        Pair<AppJson, Long> entity = ds.get(0);

                        AppJson appJson = entity.first;

                        if (null != appJson) {

                            AbsEntity aria = ResourceCache.getInstance().getAppDownload(appJson.getId());

                            if (null != aria) {
                                int ariaState = aria.getState();

                                boolean isNeedToShow = true;
                                // The flag is false when the cached download state is
                                // STATE_COMPLETE, 14 or 11, and true for any other state; nothing
                                // is posted when the cache holds no entry for the app.
                                if (ariaState == DownloadEntity.STATE_COMPLETE || ariaState == 14 || ariaState == 11) {
                                    isNeedToShow = false;
                                }

                                BusUtils.post("app_download_load_ad_tag", isNeedToShow);
                            }
                        }

                        requestNextPage();
                        if (callback != null) {
                            callback.onResult(1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only a failure while submitting the task; errors inside the
            // background work arrive through onFail instead.
            showMessage(null);
        }
    }
}
