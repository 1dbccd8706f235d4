/*
 * Builds and stores the list of available updates for installed apps, and keeps two
 * comma-separated preference sets: missed package names and missed app ids. fetchUpdates scans
 * installed packages through ApkManager, first shows the cached list, then sends the scan to
 * AppRePo and saves the server's reply as JSON under "SP_UPDATE_LIST". loadUpdateList rebuilds the
 * public lists from that JSON and splits entries into updateList or ignoredUpdates using the
 * missed app ids. checkSelfUpdate asks the same repository about this app's own package only.
 */
package com.mitanor.market.utils.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.PackgeInfo;
import com.mitanor.market.repository.source.AppRePo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback2.ResponseSubscriber;
import app.config3.CacheNames;
import callback.ResultCallback;
import device.DeviceIdUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApkManager2 {
    public final static String TAG_UPDATE = "Update";

    /**
     * Server entries for installed apps whose offered version code is higher than the installed
     * one and whose id is not in the missed app ids; loadUpdateList replaces this list each time
     * cached JSON exists.
     */
    public List<AppJson> updateList = new ArrayList<>();
    /**
     * Same test as updateList, but for entries whose id is in the missed app ids set.
     */
    public List<AppJson> ignoredUpdates = new ArrayList<>();
    /**
     * Every entry parsed from the cached JSON, including ones for apps that are not installed or
     * are already current.
     */
    public List<AppJson> cachedUpdates = new ArrayList<>();

    public static ApkManager2 instance;

    public ApkManager2() {
    }

    /**
     * Lazily creates the shared instance on first call; the public constructor still allows
     * separate instances.
     */
    public static ApkManager2 getInstance() {
        if (instance == null) {
            instance = new ApkManager2();
        }
        return instance;
    }

    /**
     * Reads a fresh set from preferences, adds the name and always writes it back, so a name
     * already present is stored unchanged.
     */
    public void addMissedPackage(String packge) {
        Set<String> set = getMissedPackages();
        if (!set.contains(packge)) {
            set.add(packge);
        }
        saveMissedPackages(set);
    }

    /**
     * Same read, add and write cycle as addMissedPackage, but for the integer ids that
     * loadUpdateList checks.
     */
    public void addMissedAppId(int appId) {
        Set<Integer> set = getMissedAppIds();
        if (!set.contains(appId)) {
            set.add(appId);
        }
        saveMissedAppIds(set);
    }

    /**
     * Does nothing, and never calls the consumer, unless the "local_installed_app_list" flag is
     * true. On success the consumer is called twice: once with the cached list and once after the
     * server reply is stored.
     */
    public void fetchUpdates(Context context, int isdebug, Consumer consumer) {
        boolean isOpen = SPUtils.getInstance(CacheNames.systemCacheName).getBoolean("local_installed_app_list", false);
        if (!isOpen) return;
        String sn = DeviceUtils.getUniqueDeviceId();
        String aid = DeviceIdUtil.getAndroidId(context);
        String imei = DeviceIdUtil.getImei();

        // These devices always request with isdebug set to 0
        if (TextUtils.equals(sn, "228ca9f2043ab3e4f8c29265874841083")
                || TextUtils.equals(imei, "c251a8023e00144e89a7c978f37a50380c373d3ba286887d2dc2828592ea35eb")
                || TextUtils.equals(aid, "5B595271A25B1BD55F7FB1AE3E6C3F7FFC98CFD4E20C93BC8582E6BBE99EAF53")) {
            isdebug = 0;
        } else if (TextUtils.equals(sn, "2ea6665b8df2d314b87db3b1b8a407356")
                || TextUtils.equals(imei, "521f99ac88bf30578aeff3e2566c1ce45992f78b7fe954055e7c3c0517779a43")
                || TextUtils.equals(aid, "42ded2fecafc3df2")) {
            isdebug = 0;
        }

        List<PackgeInfo> list = new ArrayList<>();
        PackageManager packageManager = Utils.getApp().getPackageManager();
        // The scan refreshes ApkManager's package map before it is read here and later in
        // loadUpdateList.
        ApkManager.getInstance().scanInstalledApps();
        for (Map.Entry<String, AppPackageInfo> entry : ApkManager.getInstance().packages.entrySet()) {
            PackgeInfo packgeInfo = new PackgeInfo();
            packgeInfo.packge = entry.getValue().packageInfo.packageName;
            packgeInfo.vercode = entry.getValue().packageInfo.versionCode;
            packgeInfo.vername = entry.getValue().packageInfo.versionName;
            packgeInfo.appname = entry.getValue().packageInfo.applicationInfo.loadLabel(packageManager).toString();
            list.add(packgeInfo);
        }
        // Runs before the request so the caller sees the last stored list at once, without waiting
        // for the network.
        refreshUpdates(context, consumer);
        AppRePo appRePo = new AppRePo();
        appRePo.getDetailsByPackagesV1(GsonUtils.toJson(list), getChannelName(), isdebug, new ResponseSubscriber<List<AppJson>>() {
            @Override
            public void showError(ApiException error) {
                error.printStackTrace();
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                // A failed response stores nothing, and the consumer is not called a second time.
                if (response.isSuccess()) {
                    List<AppJson> jsons = response.getData();
                    if (jsons == null) {
                        jsons = new ArrayList<>();
                    }
                    // Null data is saved as an empty JSON array, not skipped. loadUpdateList then
                    // parses zero entries and clears both lists instead of keeping old updates.
                    String json = GsonUtils.toJson(jsons);
                    SPUtils.getInstance(CacheNames.systemCacheName).put("SP_UPDATE_LIST", json);

                    loadUpdateList(context);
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
     * Sends one package record for this app and passes the first returned entry to the callback.
     * Errors and empty results pass null.
     */
    public void checkSelfUpdate(ResultCallback<AppJson> callback) {
        List<PackgeInfo> list = new ArrayList<>();
        PackgeInfo packgeInfo = new PackgeInfo();
        PackageManager packageManager = Utils.getApp().getPackageManager();

        String packgeName = Utils.getApp().getPackageName();
        if (TextUtils.isEmpty(packgeName)) {
            packgeName = "com.mitanor.market";
        }
        // These defaults are sent if the package cannot be found, so version -1 is lower than any
        // real version code.
        int verCode = -1;
        String verName = "";
        String appName = "";
        try {
            PackageInfo info = packageManager.getPackageInfo(packgeName, 0);
            verCode = info.versionCode;
            verName = info.versionName;
            appName = info.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default values
        }

        packgeInfo.packge = packgeName;
        packgeInfo.vercode = verCode;
        packgeInfo.vername = verName;
        packgeInfo.appname = appName;

        list.add(packgeInfo);

        AppRePo appRePo = new AppRePo();
        // Uses the non-V1 endpoint with isdebug fixed at 0, whatever the caller of fetchUpdates
        // used.
        appRePo.getDetailsByPackages(GsonUtils.toJson(list), getChannelName(), 0, new ResponseSubscriber<List<AppJson>>() {
            @Override
            public void showError(ApiException error) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                List<AppJson> datas = response.getData();
                if (datas != null && datas.size() > 0) {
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

    /**
     * Recomputes the lists from the stored JSON without any network call, then gives the consumer
     * a null value.
     */
    public final void refreshUpdates(Context context, Consumer consumer) {
        loadUpdateList(context);
        try {
            consumer.accept(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Filters the stored server list against the package map from the last scan, so call it after
     * scanInstalledApps for current results.
     */
    public void loadUpdateList(Context context) {
        List<String> packges = new ArrayList<String>();

        for (Map.Entry<String, AppPackageInfo> entry : ApkManager.getInstance().packages.entrySet())
            packges.add(entry.getKey());

        String json = SPUtils.getInstance(CacheNames.systemCacheName).getString("SP_UPDATE_LIST");
        // With nothing stored, the previous lists stay as they were and no "refreshUpdate" event
        // is posted.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        cachedUpdates = gson.fromJson(json,
                new TypeToken<List<AppJson>>() {
                }.getType());
        ignoredUpdates = new ArrayList<>();
        updateList = new ArrayList<>();
        Set<Integer> missedAppIds = getMissedAppIds();
        for (AppJson aja : cachedUpdates) {
            // Example: an entry with vercode 12 for an installed package at versionCode 10
            // qualifies. It goes to ignoredUpdates if its id is in the missed set, and to
            // updateList otherwise. An equal version, or a package that is not installed, drops
            // the entry.
            if (packges.contains(aja.getPackge()) && aja.getVercode() > ApkManager.getInstance().getPackageInfo2(aja.getPackge()).versionCode) {
                if (missedAppIds.contains(aja.getId())) {
                    ignoredUpdates.add(aja);
                } else {
                    updateList.add(aja);
                }
            }
        }

        // Posted after both lists are rebuilt, so subscribers read the new contents.
        BusUtils.post("refreshUpdate");
    }

    /**
     * Reads the "UMENG_CHANNEL" meta-data value from this app's manifest. Any exception, such as
     * absent meta-data, is caught and gives null.
     */
    public final String getChannelName() {
        try {
            ApplicationInfo applicationInfo = MyApp.getInstance2().getPackageManager().getApplicationInfo(MyApp.getInstance2().getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Set<String> getMissedPackages() {
        String pkgs = SPUtils.getInstance(CacheNames.systemCacheName).getString("miss_packge", "");
        if (TextUtils.isEmpty(pkgs)) {
            Set<String> sets = new HashSet<>();
            return sets;
        } else {
            // Stored as a comma-joined string, so "a,b" gives {a, b}, and duplicate names collapse
            // in the set.
            String[] keys = TextUtils.split(pkgs, ",");
            HashSet<String> strings = new HashSet<>(keys.length);
            Collections.addAll(strings, keys);
            return strings;
        }
    }

    public Set<Integer> getMissedAppIds() {
        String appids = SPUtils.getInstance(CacheNames.systemCacheName).getString("miss_app_ids", "");
        if (TextUtils.isEmpty(appids)) {
            Set<Integer> sets = new HashSet<>();
            return sets;
        } else {
            String[] arr = TextUtils.split(appids, ",");
            Set<Integer> ids = new HashSet<>(arr.length);
            for (int i = 0; i < arr.length; i++) {
                // Each piece is parsed back to an Integer. The string is written only by
                // saveMissedAppIds from integers, for example {3, 7} as "3,7".
                ids.add(Integer.valueOf(arr[i]));
            }

            return ids;
        }
    }

    /**
     * Like addMissedPackage, it always writes the set back, even if the name was not there.
     */
    public void removeMissedPackage(String packge) {
        Set<String> set = getMissedPackages();
        if (set.contains(packge)) {
            set.remove(packge);
        }
        saveMissedPackages(set);
    }

    public void removeMissedAppId(int appId) {
        Set<Integer> set = getMissedAppIds();
        if (set.contains(appId)) {
            set.remove(appId);
        }
        saveMissedAppIds(set);
    }

    /**
     * HashSet order is not fixed, so the saved string's order can change between writes. Readers
     * treat it as a set only.
     */
    public void saveMissedPackages(Set<String> set) {
        String join = TextUtils.join(",", set);
        SPUtils.getInstance(CacheNames.systemCacheName).put("miss_packge", join);
    }

    public void saveMissedAppIds(Set<Integer> set) {
        String join = TextUtils.join(",", set);
        SPUtils.getInstance(CacheNames.systemCacheName).put("miss_app_ids", join);
    }
}
