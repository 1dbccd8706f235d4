package com.mitanor.market.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.mitanor.base.base.BaseApp;
import com.mitanor.market.bean.DeviceInfo;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.AppPermissionsInfo;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.AriaInitHelper;
import com.mitanor.market.utils.LaunchSessionManager;
import com.mitanor.market.utils.PreferenceHelper;
import com.mitanor.market.utils.UseTimeDataManager;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.ApkReceiver;
import com.mitanor.market.utils.ActivityLifecycleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The market's Application. BaseApp sets up paths, preferences, night mode, LoadSir and the
 * database; this class adds the market's own start-up work and keeps what the start loads for
 * the whole process (simulator cores, user levels, country flag, storage token, ...).
 * The accessors with several names (getInstance2, getApp, getBaseDir, getRootPath, ...) are the
 * names the callers use for one and the same value.
 */
public class MyApp extends BaseApp {
    public static MyApp instance;

    /**
     * Default simulator core of each core type, filled by the core list requests.
     */
    public final Map<String, AppJsonSimulator.SimulatorCoreBean> simulatorCoreHashMap =
            Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Signature MD5s of the builds this market hands out. SplashActivity fills it at start.
     */
    public final List<String> signatureList = new CopyOnWriteArrayList<>();
    /**
     * Package names of common apps, read from assets/common_packages.json at start.
     */
    public final List<String> whiteList = new CopyOnWriteArrayList<>();
    /**
     * "appId_fileId" keys of the downloads now being installed.
     */
    public final Set<String> installingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Ids of the community pages and dialogs that are resumed just now.
     */
    public final List<String> resumedPageIds = new CopyOnWriteArrayList<>();
    /**
     * App ids whose activity notice was already shown in this process.
     */
    public final List<Integer> noticeIds = new ArrayList<>();
    /**
     * User ids whose birthday welfare was already shown in this process.
     */
    public final List<Integer> ids = new ArrayList<>();
    public SparseArray<BfConfig.UserLevelBean> userLevels = new SparseArray<>();
    public BaiduBosInfo bosInfo;
    public DeviceInfo deviceInfo;
    public HashMap<String, AppPermissionsInfo> permissionsMap;
    /**
     * Whether the request comes from a Chinese IP, which makes real-name checks apply. Set from
     * the country request at start; until then the checks apply.
     */
    public boolean ipIsCn = true;

    public static final VideoProxy videoProxy = new VideoProxy();

    /**
     * Gives the address a video player loads. No caching proxy library is served, so players
     * stream the address as given.
     */
    public static class VideoProxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static MyApp getInstance2() {
        return instance;
    }

    public static MyApp getAppInstance() {
        return instance;
    }

    public static MyApp getApp() {
        return instance;
    }

    public static MyApp get() {
        return instance;
    }

    public static MyApp getContextObject() {
        return instance;
    }

    public static Context b() {
        return instance;
    }

    public static VideoProxy getImageLoader() {
        return videoProxy;
    }

    public static VideoProxy getProxy() {
        return videoProxy;
    }

    public static VideoProxy getVideoProxy() {
        return videoProxy;
    }

    @Override
    public void onCreate() {
        // Set first, so anything BaseApp starts can already reach the instance.
        instance = this;
        super.onCreate();
        ApkManager.setContext(this);
        PreferenceHelper.getInstance().initDefault(this);
        // the user's settings file ("userInfo" and play times) that the web bridge and other app.util readers share with SpUtils
        app.util.PreferenceHelper.getInstance().init(app.prefs.PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        // the simulator settings file (SimulatorConfig, key configs) every process reads through SharedPrefsManager
        com.mitanor.market.utils.SharedPrefsManager.getInstance().setApplication(this);
        UseTimeDataManager.getInstance().init(this);
        com.mitanor.market.simulator.util.SimulatorCoreDataManager.INSTANCE.init(this);
        com.mitanor.market.simulator.util.BiosDataManager.INSTANCE.init(this);
        com.mitanor.market.simulator.util.SimulatorIpsCache.INSTANCE.init(this);
        AriaInitHelper.init(this);
        LaunchSessionManager.initialize(this);
        // apps installed and removed while the market runs: one ApkReceiver for every screen (detail buttons, the
        // app-management tabs) turns the download buttons to open/download and reports the install
        IntentFilter packages = new IntentFilter();
        packages.addDataScheme("package");
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(new ApkReceiver(), packages);
        // share codes copied to the clipboard ("bfw#user#code") are offered for exchange when a screen resumes
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper.createCallbacks((activity, bundle) -> {
        }));
    }

    public Map<String, AppJsonSimulator.SimulatorCoreBean> getSimulatorCores() {
        return simulatorCoreHashMap;
    }

    public List<String> getDirList() {
        return signatureList;
    }

    public List<String> getSignatureList() {
        return signatureList;
    }

    public List<String> getTrustedSignatures() {
        return signatureList;
    }

    public List<String> getSignatures() {
        return signatureList;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    public Set<String> getSynchronizedStrings() {
        return installingKeys;
    }

    public Set<String> getInstallingApps() {
        return installingKeys;
    }

    public Set<String> getInstallingTasks() {
        return installingKeys;
    }

    public Set<String> getMultiVerKeys() {
        return installingKeys;
    }

    public List<String> getCommunityActivityList() {
        return resumedPageIds;
    }

    public List<String> getResumedPageIds() {
        return resumedPageIds;
    }

    public List<Integer> getNoticeIds() {
        return noticeIds;
    }

    public List<Integer> getLevelIds() {
        return noticeIds;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public SparseArray<BfConfig.UserLevelBean> getUserLevels() {
        return userLevels;
    }

    public SparseArray<BfConfig.UserLevelBean> getAppUserLevel() {
        return userLevels;
    }

    public void setUserLevels(SparseArray<BfConfig.UserLevelBean> userLevels) {
        this.userLevels = userLevels;
    }

    public BaiduBosInfo getBosInfo() {
        return bosInfo;
    }

    public void setBosInfo(BaiduBosInfo bosInfo) {
        this.bosInfo = bosInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public HashMap<String, AppPermissionsInfo> getPermissionsMap() {
        return permissionsMap;
    }

    public void setPermissionsMap(HashMap<String, AppPermissionsInfo> permissionsMap) {
        this.permissionsMap = permissionsMap;
    }

    public boolean isIpIsCn() {
        return ipIsCn;
    }

    public void setIpIsCn(boolean ipIsCn) {
        this.ipIsCn = ipIsCn;
    }

    public boolean isRealNameRequired() {
        return ipIsCn;
    }

    public boolean isOverseas() {
        return !ipIsCn;
    }

    public boolean isDarkMode() {
        return isNightMode();
    }

    public boolean isDarkTheme() {
        return isNightMode();
    }

    public boolean isLightTheme() {
        return !isNightMode();
    }

    /**
     * Root of the simulator files: the paths the servers give (fileDir, filePath) are appended
     * to it as they are.
     */
    public String getBaseDir() {
        return cachePath;
    }

    public String getRootPath() {
        return cachePath;
    }

    public String getStoragePath() {
        return cachePath;
    }

    public String getFilesRoot() {
        return cachePath;
    }

    public String getDownloadDir() {
        return downloadPath;
    }

    public String getDownloadRootPath() {
        return downloadPath;
    }
}
