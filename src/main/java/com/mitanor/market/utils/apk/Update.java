/*
 * Keeps the list of available updates for installed apps, plus persisted sets of ignored app ids
 * and unmatched package names. checkUpdate collects each installed package's name, version and
 * label and sends them as JSON to the repository. On success it stores the returned list in shared
 * preferences under SP_UPDATE_LIST, and loadCachedUpdates rebuilds updateList and
 * ignoredUpdateList from that cache against the installed packages, then posts refreshUpdate on
 * the bus. Ignored ids and unmatched packages live as comma-joined strings in the same preferences
 * file; each add or remove reads, changes and rewrites the whole set. fetchSelfUpdate asks the
 * server about this app's own package alone.
 */
package com.mitanor.market.utils.apk;

import app.util.core.PermissionUtils2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.simulator.ResultCallback;
import app.prefs.PrefFileNames;
import app.push.UmengManager;
import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.PackgeInfo;
import com.mitanor.market.repository.source.AppRePo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Update {

    /**
     * Created lazily on the first getInstance call, with no locking around the check.
     */
    public static Update instance;

    public static Update getInstance() {
        if (null == instance) {
            instance = new Update();
        }
        return instance;
    }

    /**
     * updateList holds newer versions whose id is not ignored, ignoredUpdateList those whose id is
     * ignored, and cachedList the full server list last parsed; loadCachedUpdates replaces all
     * three objects, so references taken earlier keep the old contents.
     */
    public List<AppJson> updateList, ignoredUpdateList, cachedList;

    public static final String TAG = "Update";

    public Update() {
        updateList = new ArrayList<>();
        ignoredUpdateList = new ArrayList<>();
        cachedList = new ArrayList<>();
    }

    /**
     * Does nothing unless the local_installed_app_list preference is true and the installed-apps
     * permission is granted. Otherwise it first reports from the existing cache through
     * finishCheck, so consumer runs right away, then queries the server asynchronously; on a
     * successful response it overwrites the cache, rebuilds the lists and calls consumer a second
     * time. Errors are only printed, leaving the earlier cache and lists in place.
     */
    public void checkUpdate(final Context context, int archive, final Consumer consumer) {
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("local_installed_app_list", false)) {
            return;
        }

        //检查读取已安装应用列表的权限
        if (!PermissionUtils2.hasPermission(context, "com.android.permission.GET_INSTALLED_APPS")) {
            return;
        }

        String fid = DeviceUtils.getUniqueDeviceId();
        String oaid_associate = UmengManager.getInstance().getOaid();
        // 以下指定设备的 archive 置为 0
        String EMULATOR_ID = "228ca9f2043ab3e4f8c29265874841083";
        String EMULATOR_OAID = "5B595271A25B1BD55F7FB1AE3E6C3F7FFC98CFD4E20C93BC8582E6BBE99EAF53";
        String TEST_DEVICE_ANDROID_ID = "2ea6665b8df2d314b87db3b1b8a407356";
        String TEST_DEVICE_OAID = "42ded2fecafc3df2";
        // When either the device id or the OAID equals one of the fixed constants above, the
        // archive value sent to the server becomes 0 whatever the caller passed.
        if (TextUtils.equals(fid, EMULATOR_ID) || TextUtils.equals(oaid_associate, EMULATOR_OAID)
                || TextUtils.equals(fid, TEST_DEVICE_ANDROID_ID) || TextUtils.equals(oaid_associate, TEST_DEVICE_OAID)) {
            archive = 0;
        }
        List<PackgeInfo> list = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        // Refreshes ApkManager's packages map before it is read here; loadCachedUpdates reads the
        // same map later to decide which cached entries are still installed.
        ApkManager.getInstance().loadInstalledPackages();
        for (Map.Entry<String, BpkInfo> item : ApkManager.getInstance().packages.entrySet()) {
            final PackageInfo tmpPkgInfo = item.getValue().info;

            final PackgeInfo pkfInfo = new PackgeInfo();

            pkfInfo.packge = tmpPkgInfo.packageName;
            pkfInfo.vercode = tmpPkgInfo.versionCode;
            pkfInfo.vername = tmpPkgInfo.versionName;
            pkfInfo.appname = tmpPkgInfo.applicationInfo.loadLabel(pm).toString();
            list.add(pkfInfo);
        }
        finishCheck(context, consumer);
        //异步获取最新版本
        new AppRePo().getAppsByPackagesV1(GsonUtils.toJson(list), getChannel(), archive
                , new ApiSubscriber<List<AppJson>>() {
                    @Override
                    public void onError(ApiException baseException) {
                        baseException.printStackTrace();
                    }

                    @Override
                    public void onData(BaseResponse<List<AppJson>> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            List<AppJson> data = response.getData();
                            // A successful response with null data is stored as an empty JSON
                            // array, which empties both update lists on the following load.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            String json = GsonUtils.toJson(data);

                            // The cache must be written before loadCachedUpdates runs, because
                            // that method reads the list back from preferences rather than using
                            // data directly.
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_UPDATE_LIST", json);
                            loadCachedUpdates(context);
                            if (consumer != null) {
                                try {
                                    consumer.accept(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 存储未匹配到的包名
     */
    public void addMissPackage(String packgeInfo) {
        // Loads the whole set, adds the name, and rewrites the preference even when the name was
        // already present.
        Set<String> missPackages = getMissPackages();
        if (!missPackages.contains(packgeInfo)) {
            missPackages.add(packgeInfo);
        }
        saveMissPackages(missPackages);
    }

    /**
     * 删除未匹配到的包名
     */
    public void removeMissPackage(String packgeInfo) {
        Set<String> missPackages = getMissPackages();
        if (missPackages.contains(packgeInfo)) {
            missPackages.remove(packgeInfo);
        }
        saveMissPackages(missPackages);
    }

    /**
     * Stored as one comma-joined string in set iteration order, e.g. {a.b, c.d} becomes a.b,c.d;
     * an empty set writes an empty string, which getMissPackages reads back as an empty set.
     */
    public void saveMissPackages(Set<String> missPackages) {
        String join = TextUtils.join(",", missPackages);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("miss_packge", join);
    }

    /**
     * Rebuilds the update lists from the current cache and then calls consumer; any exception from
     * accept, including one from a null consumer, is printed rather than thrown.
     */
    public final void finishCheck(Context context, Consumer consumer) {
        loadCachedUpdates(context);

        try {
            consumer.accept(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without touching the lists or posting an event when no cache is stored. Otherwise a
     * cached entry is kept only if its package is installed and its vercode is strictly greater
     * than the installed versionCode, e.g. installed 10 with cached 12 is an update while cached
     * 10 is skipped. Kept entries go to ignoredUpdateList when their id is ignored and to
     * updateList otherwise.
     */
    public void loadCachedUpdates(Context context) {
        List<String> installedPackes = new ArrayList<>();
        for (Map.Entry<String, BpkInfo> item : ApkManager.getInstance().packages.entrySet()) {
            installedPackes.add(item.getKey());
        }

        String cachedAjax = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("SP_UPDATE_LIST");

        if (TextUtils.isEmpty(cachedAjax)) {
            return;
        }

        cachedList = new Gson().fromJson(cachedAjax, new TypeToken<List<AppJson>>() {
        }.getType());
        // Assigning new lists instead of clearing leaves any lists handed out earlier unchanged.
        ignoredUpdateList = new ArrayList<>();
        updateList = new ArrayList<>();
        Set<Integer> missAppIds = getMissAppIds();
        for (AppJson entry : cachedList) {
            if (!installedPackes.contains(entry.getPackge())) {
                continue;
            }
            if (entry.getVercode() <= ApkManager.getInstance().getPackageInfo2(entry.getPackge()).versionCode) {
                continue;
            }

            if (missAppIds.contains(entry.getId())) {
                ignoredUpdateList.add(entry);
            } else {
                updateList.add(entry);
            }
        }
        BusUtils.post("refreshUpdate");
    }

    /**
     * Parses the comma-joined miss_app_ids preference into integers, e.g. 3,17 gives {3, 17}; a
     * missing or empty value gives an empty set, and Integer.valueOf throws NumberFormatException
     * on a non-numeric piece.
     */
    public Set<Integer> getMissAppIds() {
        String missIds = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("miss_app_ids", "");
        if (TextUtils.isEmpty(missIds)) {
            return new HashSet<>();
        }

        String[] split = TextUtils.split(missIds, ",");
        Set<Integer> ids = new HashSet<Integer>(split.length);
        for (int i = 0; i < split.length; i++) {
            ids.add(Integer.valueOf(split[i]));
        }

        return ids;
    }

    /**
     * 存储忽略的appId
     */
    public void addMissAppId(int id) {
        // An id added here moves its entry from updateList to ignoredUpdateList only when
        // loadCachedUpdates runs again.
        Set<Integer> missAppIds = getMissAppIds();
        if (!missAppIds.contains(id)) {
            missAppIds.add(id);
        }
        saveMissAppIds(missAppIds);
    }

    /**
     * 删除忽略的appId
     */
    public void removeMissAppId(int id) {
        Set<Integer> missAppIds = getMissAppIds();
        // The int is boxed to Integer, so Set.remove(Object) removes the matching element.
        if (missAppIds.contains(id)) {
            missAppIds.remove(id);
        }
        saveMissAppIds(missAppIds);
    }

    /**
     * TextUtils.join uses each Integer's toString, giving the comma format that getMissAppIds
     * parses.
     */
    public void saveMissAppIds(Set<Integer> missImapIds) {
        String join = TextUtils.join(",", missImapIds);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("miss_app_ids", join);
    }

    public Set<String> getMissPackages() {
        String missPackages = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("miss_packge", "");
        if (TextUtils.isEmpty(missPackages)) {
            return new HashSet<>();
        }

        // Splits the stored string on commas back into a set, the inverse of saveMissPackages.
        String[] split = TextUtils.split(missPackages, ",");
        Set<String> packages = new HashSet<>(split.length);
        Collections.addAll(packages, split);
        return packages;
    }

    /**
     * Reads the UMENG_CHANNEL entry from this app's manifest meta-data; the result is null when
     * the entry is absent and also when the lookup throws, including when the application has no
     * meta-data bundle.
     */
    public final String getChannel() {
        String channel = null;

        try {
            PackageManager pm = MyApp.getInstance().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(MyApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = ai.metaData;
            channel = metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return channel;
    }

    /**
     * Sends a one-element list describing the running package, with archive fixed at 0, and passes
     * the first returned AppJson to callback, or null on error or empty data. If the package
     * lookup fails, the version code goes out as -1 with empty name and label.
     */
    public void fetchSelfUpdate(final ResultCallback<AppJson> callback) {
        final List<PackgeInfo> list = new ArrayList<>();
        final PackgeInfo pkfInfo = new PackgeInfo();
        PackageManager pm = Utils.getApp().getPackageManager();
        int versionCode = -1;
        String versionName = "";
        String appName = "";

        String packageName = Utils.getApp().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            // Falls back to the fixed package name when the app reports an empty one.
            packageName = "com.mitanor.market";
        }
        try {
            PackageInfo tmpPkgInfo = pm.getPackageInfo(packageName, 0);
            versionCode = tmpPkgInfo.versionCode;
            versionName = tmpPkgInfo.versionName;
            appName = tmpPkgInfo.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }

        pkfInfo.packge = packageName;
        pkfInfo.vercode = versionCode;
        pkfInfo.vername = versionName;
        pkfInfo.appname = appName;
        list.add(pkfInfo);

        new AppRePo().getAppsByPackages(GsonUtils.toJson(list), getChannel(), 0
                , new ApiSubscriber<List<AppJson>>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "onErrorImpl: " + e.getMessage());
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onData(BaseResponse<List<AppJson>> response) {
                        super.onData(response);
                        List<AppJson> data = response.getData();
                        // Unlike checkUpdate, isSuccess is not checked here; any non-empty data is
                        // used.
                        if (data != null && data.size() > 0) {
                            AppJson appJson = response.getData().get(0);
                            if (callback != null) {
                                callback.onResult(appJson);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        }
                    }
                });
    }
}
