/*
 * Works out which installed apps have newer versions on the server. checkAppsUpdate collects the
 * package, version code and version name of each installed app and posts them as JSON with the
 * channel. It saves the reply, and filterUpdateFromLocal then rebuilds the update lists from that
 * saved copy; a failed request falls back to the last saved list. filterUpdateFromLocal puts each
 * saved entry that is installed and has a higher server vercode into updatingApps, or into
 * ignoreApps when its package is in the skip set, and then posts a refresh event.
 * checkMitanorUpdate runs the same query for com.mitanor.market alone and hands the newer detail,
 * or null, to its consumer.
 */
package com.mitanor.market.data.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mitanor.market.Mitanor;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.json.AppDetailJson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApkInfo;
import unnamed.ApkInstaller;
import unnamed.Consumer;
import unnamed.GsonUtils;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

public class Update {
    /**
     * Record for one package, sent to the server as JSON and filled from the installed
     * PackageInfo.
     */
    public class PackgeInfo {
        public String packge;
        public String vername;
        public int vercode;
    }

    /**
     * Newer apps whose package is not in the skip set; rebuilt by filterUpdateFromLocal.
     */
    public List<AppDetailJson> updatingApps = new ArrayList<>();
    /**
     * Newer apps whose package is in the skip set.
     */
    public List<AppDetailJson> ignoreApps = new ArrayList<>();
    /**
     * Every entry of the saved server list as last parsed, whether installed or newer or not.
     */
    public List<AppDetailJson> updateApps = new ArrayList<>();

    public static Update INSTANCE;
    /**
     * Creates the shared instance on the first call and returns that same instance afterward.
     */
    public static Update getInstance(){
        if(INSTANCE == null){
            INSTANCE = new Update();
        }
        return INSTANCE;
    }

    /**
     * 查询所有已安装应用的更新信息，保存到本地后重新过滤
     */
    public void checkAppsUpdate(Context context, Consumer consumer) {
        List<String> packges = new ArrayList<>();
        List<PackgeInfo> packgeInfos = new ArrayList<>();
        // refresh runs first so the loop sees the current set of installed apps.
        ApkInstaller.getInstance().refresh();
        for(Map.Entry<String, ApkInfo> entry : ApkInstaller.getInstance().apkInfos.entrySet()){
            packges.add(entry.getKey());
            PackgeInfo packgeInfo = new PackgeInfo();
            packgeInfo.packge = entry.getValue().packageInfo.packageName;
            packgeInfo.vercode = entry.getValue().packageInfo.versionCode;
            packgeInfo.vername = entry.getValue().packageInfo.versionName;
            packgeInfos.add(packgeInfo);
        }

        // Without a client the method returns before sending any request, and consumer is never
        // called.
        if(StaticHttp.app == null){
            return;
        }

        StaticHttp.app.appQueryDetailByPackges(GsonUtils.getGson().toJson(packgeInfos), getChannel())
                .map(Http::getData)
                .b(IoScheduler.get())
                .a(MainScheduler.get())
                .subscribe((List<AppDetailJson> json) -> {
                    // keep update
                    Sp.keepUpdateList(context, json);
                    // The reply is saved first because filterUpdateFromLocal reads the list back
                    // from storage, not from json.
                    filterUpdateFromLocal(context);
                    if(consumer != null){
                        // consumer always receives null here; the results live in the update
                        // lists.
                        consumer.call(null);
                    }
                }, (Throwable e) -> {
                    // On failure the last saved list is filtered again, and consumer is not
                    // called.
                    filterUpdateFromLocal(context);
                }, () -> {

                });
    }

    /**
     * mitanor 获取最新版本信息，当 vercode 大于当前版本则返回版本信息
     */
    public void checkMitanorUpdate(Consumer consumer){
        // Returns with no callback when com.mitanor.market is not among the installed apps.
        ApkInfo mitanor = ApkInstaller.getInstance().apkInfos.get("com.mitanor.market");
        if(mitanor == null){
            return;
        }
        List<PackgeInfo> packgeInfos = new ArrayList<>();
        PackgeInfo packgeInfo = new PackgeInfo();
        packgeInfo.packge = mitanor.packageInfo.packageName;
        packgeInfo.vercode = mitanor.packageInfo.versionCode;
        packgeInfo.vername = mitanor.packageInfo.versionName;
        packgeInfos.add(packgeInfo);
        StaticHttp.app.appQueryDetailByPackges(GsonUtils.getGson().toJson(packgeInfos), getChannel())
                .map(Http::getData)
                .b(IoScheduler.get())
                .a(MainScheduler.get())
                .subscribe((List<AppDetailJson> json) -> {
                    // An empty reply returns without calling consumer.
                    if(json.size() <= 0){
                        return;
                    }
                    AppDetailJson detail = json.get(0);
                    PackageInfo current = ApkInstaller.getInstance().getPackageInfo(detail.packge);
                    // Example: a server vercode of 120 against an installed 118 stores the detail
                    // in AppManage and passes it on; 118 or lower passes null.
                    if(detail.vercode > current.versionCode){
                        AppManage.getInstance().setApp(detail);
                        consumer.call(detail);
                        return;
                    }
                    consumer.call(null);
                }, (Throwable e) -> {
                    // An error also passes null, so consumer sees the same result as when no
                    // update exists.
                    consumer.call(null);
                }, () -> {

                });
    }

    public void filterUpdateFromLocal(Context context){
        // 获取本地缓存更新
        List<String> pkgs = new ArrayList<>();
        // Refreshes the installed set so packages removed since the last query are left out.
        ApkInstaller.getInstance().refresh();
        for(Map.Entry<String, ApkInfo> entry : ApkInstaller.getInstance().apkInfos.entrySet()){
            pkgs.add(entry.getKey());
        }
        // With no saved list the method returns early: all three lists keep their previous
        // contents and no refresh event is posted.
        String localData = Sp.getUpdateList(context);
        if(TextUtils.isEmpty(localData)){
            return;
        }
        // Replaces updateApps with the whole saved list; the other two lists start empty and are
        // refilled below.
        updateApps = GsonUtils.getGson().fromJson(localData, new TypeToken<List<AppDetailJson>>(){}.getType());
        ignoreApps = new ArrayList<>();
        updatingApps = new ArrayList<>();
        Set<String> pkgsIgnore = Sp.getMissUpdateApk();
        for(AppDetailJson app : updateApps){
            if(pkgs.contains(app.packge)){
                PackageInfo local = ApkInstaller.getInstance().getPackageInfo(app.packge);
                // Example: saved vercode 12 with installed 10 goes to ignoreApps if the package is
                // in the skip set, and to updatingApps otherwise; saved vercode 10 goes to
                // neither.
                if(app.vercode > local.versionCode){
                    if(pkgsIgnore.contains(app.packge)){
                        ignoreApps.add(app);
                    }else{
                        updatingApps.add(app);
                    }
                }
            }
        }
        // Listeners get the event only after all three lists are fully rebuilt.
        EventBus.getDefault().post(new EventApp.RefreshUpdate());
    }

    /**
     * Reads the channel value from the app's manifest meta-data; any exception during the lookup
     * makes it return null.
     */
    private String getChannel(){
        try {
            ApplicationInfo appInfo = Mitanor.getContext().getPackageManager()
                    .getApplicationInfo(Mitanor.getContext().getPackageName(), PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("UMENG_CHANNEL");
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
