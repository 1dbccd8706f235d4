/*
 * Fetches ad lists and mini-game listings from one HTTP host and keeps the latest results in a
 * process-wide singleton. loadAdList is the core path: it checks the user-agreement preference,
 * then answers from a five-minute in-memory cache keyed by scene and allow list, or joins an
 * in-flight request for the same key, or otherwise posts to bid/fetch and hands the parsed list to
 * notifyAdList, which caches it and wakes every waiter. start runs once: it issues the scene
 * requests through requestAdScenes and arms a main-looper timer that clears the cache and repeats
 * them every five minutes while the app is in the foreground. The mini-game methods build a shared
 * head of device and network fields, post to separate endpoints and answer through callbacks,
 * which for network results run on OkHttp's worker threads.
 */
package ads.recommend;

import app.simulator.ResultCallback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.HomeRecommendAdInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.OperatorUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;

import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.push.UmengManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告管理器
 * 单例模式，负责广告列表请求、缓存与自动刷新
 */
public class AdManager {

    public static final String LOG_TAG = "zxAdLog";

    /**
     * Delegates to the holder class, so the instance is created only when InstanceHolder is first
     * initialized.
     */
    public static AdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder once under its class-init lock, so every caller of
         * getInstance receives this same object.
         */
        public static final AdManager INSTANCE = new AdManager();

        public static AdManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Created lazily by getHttpClient and then shared by every request method in this class; it
     * stays null until the first request.
     */
    public static OkHttpClient httpClient;
    /**
     * The ad host, read at each request. The start or a test may set it (e.g. to a server on
     * 127.0.0.1); it ends with "/".
     */
    public static String baseUrl = "https://zx.20130123.com/";
    /**
     * 5 * 60 * 1000 = 300000 ms; getCachedAdList treats an entry older than this as missing, which
     * sends loadAdList back to the network.
     */
    public static final long CACHE_TTL_MS = 5 * 60 * 1000L;
    /**
     * This is also the delay before the first timer run after startRefresh, so at start the only
     * immediate fetch is the direct requestAdScenes call in start.
     */
    public static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000L; // 5 分钟自动刷新
    /**
     * Preference key under which getUserAgent saves the WebView user agent, so later processes
     * read it back instead of asking WebView again.
     */
    public static final String USER_AGENT_KEY = "KEY_WEBVIEW_USER_AGENT";
    public int refreshSeq = 1;
    /**
     * start flips this with compareAndSet, so only the first call arms the timer and issues
     * requests.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    // 入参去重缓存（key = scene + '|' + allowList）
    public static final Map<String, CachedAdList> adCache = new HashMap<>();
    // 进行中的请求：记录在飞 + 等待者（key 同上）
    public static final Map<String, List<ResultCallback<List<AdGameInfo>>>> pendingCallbacks = new HashMap<>();
    /**
     * Volatile so the unlocked fast-path read in getUserAgent sees a value written by another
     * thread inside the lock.
     */
    public static volatile String userAgent;
    // 标记当前进程是否已尝试获取过 UA（无论成功还是失败），防止重复读取
    public static volatile boolean userAgentRequested = false;
    // 刷新相关
    public Handler refreshHandler;
    /**
     * Replaced by each home-scene callback from requestAdScenes, including with null when the
     * request fails, returns nothing or the agreement is missing.
     */
    public List<AdGameInfo> homeAdGameList;
    /**
     * Replaced by each software-scene callback from requestAdScenes, with the same null cases as
     * homeAdGameList.
     */
    public List<AdGameInfo> softwareSceneAdGames;
    /**
     * Set only when the first ad returned for scene 4 carries the configured package name;
     * otherwise it keeps its previous value.
     */
    public HomeRecommendAdInfo homeRecommendAdInfo;

    /**
     * The null check is unlocked, and the first caller's client is kept for the process; later
     * changes here reach only clients built after the field is cleared.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> log2(LOG_TAG, "OkHttp: " + message));
            // Level NONE makes the logging interceptor emit nothing; proceedWithLogging still sees
            // each request's IOException.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(AdManager::proceedWithLogging)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Interceptor that only observes failures: it passes the request on unchanged and logs the URL
     * when the call throws.
     */
    public static Response proceedWithLogging(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            log2(LOG_TAG, "请求异常 " + request.url() + " -> " + e);
            // Rethrowing keeps OkHttp's normal failure path, so the call's onFailure still runs.
            throw e;
        }
    }

    // ---- 自动刷新实现 ----
    public void startRefresh() {
        // A non-null handler means the timer is already armed; returning keeps a single chain of
        // delayed posts.
        if (refreshHandler != null) return;
        // Bound to the main looper, so every timer run, foreground check included, happens on the
        // UI thread.
        refreshHandler = new Handler(Looper.getMainLooper());
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
        log2(LOG_TAG, "广告自动刷新已启动，间隔 " + (REFRESH_INTERVAL_MS / 60000) + " 分钟");
    }

    /**
     * Removing the pending post and nulling the handler together ends the chain: a run that still
     * starts sees null at its first check and does not repost.
     */
    public void stopRefresh() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
    }

    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops the chain once stopRefresh has cleared the handler.
            if (refreshHandler == null) return;
            try {
                // A background run is skipped but the repost below still happens, so checking
                // resumes when the app returns to the foreground.
                if (AppUtils.isAppForeground()) {
                    log2(LOG_TAG, "广告自动刷新触发" );
                    refreshAds();
                } else {
                    log2(LOG_TAG, "App 在后台，跳过本次广告刷新");
                }
            } catch (Exception ignored) {
            }

            // Reposted outside the try, so an exception from refreshAds does not end the refresh
            // cycle.
            refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    /**
     * Clears every cached list under the same lock loadAdList uses, so the following
     * requestAdScenes calls miss the cache; requests already in flight keep their waiters and
     * refill the cache when they finish.
     */
    public void refreshAds() {
        synchronized (pendingCallbacks) {
            adCache.clear();
        }
        requestAdScenes();
    }

    /**
     * Pairs a fetched list with the wall-clock time it was stored; getCachedAdList compares that
     * time against CACHE_TTL_MS.
     */
    public static final class CachedAdList {
        public final List<AdGameInfo> data;
        public final long timeMillis;

        public CachedAdList(List<AdGameInfo> data, long time) {
            this.data = data; this.timeMillis = time;
        }
    }

    /**
     * Double-checked lookup done at most once per process: the saved preference is tried first,
     * then WebView, with the http.agent system property as fallback, and userAgentRequested stays
     * true even when the result is empty, so later calls never retry.
     */
    public static String getUserAgent() {
        if (userAgent != null) return userAgent;
        synchronized (AdManager.class) {
            if (userAgent != null) return userAgent; // double-check
            // Reached only when an earlier lookup left the field null, for example when
            // getDefaultUserAgent returned null; callers then get "" rather than another attempt.
            if (userAgentRequested) return userAgent == null ? "" : userAgent; // 已尝试过（可能失败）直接返回当前缓存
            userAgentRequested = true; // 标记已尝试，避免重复触发耗时操作
            // 1. 读缓存
            String cached = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                    .getString(USER_AGENT_KEY, "");
            if (!TextUtils.isEmpty(cached)) {
                userAgent = cached;
                return userAgent;
            }
            // 2. 从 WebView 获取，失败时降级为 http.agent
            boolean success = false;
            try {
                userAgent = WebSettings.getDefaultUserAgent(MyApp.getInstance2().getApplicationContext());
                success = true;
            } catch (Throwable t) {
                log2(LOG_TAG, "getDefaultUserAgent 失败, 本次降级为 http.agent: " + t.getMessage());
                userAgent = System.getProperty("http.agent", "");
            }
            // Only a WebView value is saved; the http.agent fallback lives for this process only,
            // so the next process tries WebView again.
            if (success && !TextUtils.isEmpty(userAgent)) {
                SPUtils.getInstance(PrefFileNames.systemPrefsName)
                        .put(USER_AGENT_KEY, userAgent, true);
            }
            return userAgent == null ? "" : userAgent;
        }
    }

    /**
     * Two hex characters per byte, e.g. "0aff" gives {0x0a, -1} because 255 wraps to -1 in the
     * byte cast; odd length throws IllegalArgumentException and a non-hex character makes parseInt
     * throw NumberFormatException.
     */
    public final byte[] hexToBytes(String hex) {
        int len = hex.length();
        if (len % 2 != 0) throw new IllegalArgumentException("Invalid hex string");
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return data;
    }

    /**
     * Removes the waiter list and stores the result in one locked step, so a loadAdList call for
     * the same key afterwards finds either the fresh cache entry or no pending entry and starts a
     * new request.
     */
    public static void notifyAdList(String key, List<AdGameInfo> result) {
        List<ResultCallback<List<AdGameInfo>>> waiters;
        synchronized (pendingCallbacks) {
            waiters = pendingCallbacks.remove(key);
            // Null or empty results are not cached, so the next request for this key goes back to
            // the network.
            if (result != null && !result.isEmpty()) {
                adCache.put(key, new CachedAdList(result, System.currentTimeMillis()));
            }
        }
        log2(LOG_TAG, "广告列表请求结束 key=" + key + " size=" + (result == null ? 0 : result.size()) + " 等待者=" + (waiters == null ? 0 : waiters.size()));
        // Callbacks run after the lock is released, so a slow callback does not block other
        // threads calling loadAdList.
        if (waiters == null) return;
        for (ResultCallback<List<AdGameInfo>> cb : waiters) {
            // Every waiter receives the same list instance, or null when the request failed.
            if (cb != null) cb.onResult(result);
        }
    }

    /**
     * Builds a download record for an ad; the id is derived from the apk md5 (md5Hex of its text,
     * parsed back to bytes, CRC32, absolute value) and used for both id and fileId, so the same
     * apk md5 always yields the same id.
     */
    public AppJsonMultiVer convertToAppVersion(AdGameInfo adGameInfo) {
        if (adGameInfo == null) return null;
        AppJsonMultiVer result = new AppJsonMultiVer();
        result.setFileDownload(true);
        String md5 = Md5Utils.md5Hex(adGameInfo.getAppInfo().getApkMd5().getBytes());
        int id = apkMd5ToCrc(md5);
        id = Math.abs(id);
        result.setId(id);
        result.setName(adGameInfo.getAppInfo().getName());
        result.setLogo(adGameInfo.getIcon());
        result.setType(11);
        result.setAdGameInfo(adGameInfo);
        result.setDownloadUrl(adGameInfo.getApkUrl());
        result.setExt("apk");
        result.setNoDown(1);
        result.setFileId(id);
        result.setMd5(adGameInfo.getApkMd5());
        String versionCode = adGameInfo.getAppInfo().getVersionCode();
        result.setPackge(adGameInfo.getAppInfo().getPackageName());
        result.setVersion(adGameInfo.getAppInfo().getVersion());
        try {
            // A non-numeric or null version code such as "1.2" makes parseInt throw
            // NumberFormatException, and the version code becomes 0.
            int vc = Integer.parseInt(versionCode);
            result.setVercode(vc);
        } catch (Exception ignored) {
            result.setVercode(0);
        }
        result.setBytes(adGameInfo.getAppInfo().getApkSize());
        result.setAdGameInfo(adGameInfo);
        return result;
    }

    /**
     * Example: scene 4 with ["a.b","c.d"] gives "4|a.b,c.d"; a null and an empty allow list both
     * give "4|", so they share one cache entry.
     */
    public static String buildCacheKey(int scene, List<String> allowList) {
        return scene + "|" + (allowList == null ? "" : TextUtils.join(",", allowList));
    }

    /**
     * Slides a window of threshold characters over shortName and checks each in longName; e.g.
     * "abcdef" and "xxcdeyy" with threshold 3 try "abc", "bcd", then "cde", which is found, so
     * true.
     */
    public static boolean hasCommonSubstring(String shortName, String longName, int threshold) {
        int len1 = shortName.length();
        int len2 = longName.length();
        // A string shorter than the threshold cannot hold a window, so the answer is false without
        // searching.
        if (len1 < threshold || len2 < threshold) return false;

        for (int i = 0; i <= len1 - threshold; i++) {
            String sub = shortName.substring(i, i + threshold);
            if (longName.contains(sub)) {
                return true;
            }
        }
        return false;
    }

    // 广告 id 的 UTF-8 字节做 CRC32
    public int adIdToCrc(String adId) {
        // CRC32.getValue returns the unsigned 32-bit value in a long; the int cast keeps the low
        // 32 bits, so values of 2^31 or more come out negative.
        CRC32 crc32 = new CRC32();
        crc32.update(adId.getBytes(StandardCharsets.UTF_8));
        return (int) crc32.getValue();
    }

    /**
     * Same CRC32-to-int cast as adIdToCrc, but over the bytes parsed from the hex string, so
     * odd-length or non-hex input throws from hexToBytes.
     */
    public int apkMd5ToCrc(String apkMd5) {
        byte[] src = hexToBytes(apkMd5);
        CRC32 crc32 = new CRC32();
        crc32.update(src);
        int hashId = (int) crc32.getValue();
        return hashId;
    }

    public java.util.List<AdGameInfo> getHomeAdGameList() {
        return homeAdGameList;
    }

    /**
     * 请求各广告场景的广告列表
     */
    public final void requestAdScenes() {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        // Without a config no scene is requested and the stored lists keep their values.
        if (bfConfig == null) return;
        // Both scene lists go through loadAdList, so they share its cache, dedup and agreement
        // check.
        loadAdList(null, bfConfig.getZxScene(), new ResultCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> result) {
                AdManager.this.setHomeAdGameList(result);
            }
        });
        loadAdList(null, bfConfig.getZxSoftwareScene(), new ResultCallback<List<AdGameInfo>>() {
            @Override
            public void onResult(List<AdGameInfo> result) {
                AdManager.this.setSoftwareSceneAdGames(result);
            }
        });
        //应用首页推荐广告位
        HomeRecommendAdInfo homeRecommendAdInfo = bfConfig.getHomeRecommendAdInfos();
        if (homeRecommendAdInfo != null) {
            // The key becomes "4|" plus the package name, kept apart from the plain scene keys
            // above.
            List<String> allowList = new ArrayList<>();
            String packageName = homeRecommendAdInfo.getPackageName();
            allowList.add(packageName);
            loadAdList(allowList, 4, new ResultCallback<List<AdGameInfo>>() {
                @Override
                public void onResult(List<AdGameInfo> result) {
                    //注入广告内容
                    if (result != null && result.size() > 0) {
                        AdGameInfo adGameInfo = result.get(0); //只取第一个
                        // Accepts the server's first ad only when its package equals the
                        // configured one; any other package leaves the home recommend slot
                        // unchanged.
                        if (TextUtils.equals(packageName, adGameInfo.getAppInfo().getPackageName())) {
                            homeRecommendAdInfo.setAdGameInfo(adGameInfo);
                            AdManager.this.setHomeRecommendAdInfo(homeRecommendAdInfo);
                        }
                    }
                }
            });

        }
    }

    public void setHomeAdGameList(List<AdGameInfo> homeAdGameList) {
        this.homeAdGameList = homeAdGameList;
    }

    public List<AdGameInfo> getSoftwareSceneAdGames() {
        return softwareSceneAdGames;
    }

    public void setSoftwareSceneAdGames(List<AdGameInfo> searchAdSoftwareSceneGameList) {
        this.softwareSceneAdGames = searchAdSoftwareSceneGameList;
    }

    public void start() {
        // 确保只执行一次
        if (!started.compareAndSet(false, true)) {
            return;
        }
        // The timer is armed before the immediate fetch, so its first run comes one interval after
        // start.
        startRefresh();
        requestAdScenes();
    }

    /**
     * The callback may run synchronously on the caller's thread, for a missing agreement or a
     * cache hit, or later on an OkHttp thread after a network reply; it receives null for every
     * failure.
     */
    public void loadAdList(List<String> allowList, int scene, ResultCallback<List<AdGameInfo>> callback) {
        boolean userAgree = SPUtils
                .getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("key_user_agreement"  , false);
        // Without the agreement flag it answers null without touching the cache, the pending map
        // or the network.
        if(!userAgree) {
            if (callback != null) callback.onResult(null);
            return;
        }
        // 组 key
        String key = buildCacheKey(scene, allowList);
        final List<ResultCallback<List<AdGameInfo>>> reuse;
        // Cache check and pending registration happen under one lock, so two callers with the same
        // key at once produce a single network request.
        synchronized (pendingCallbacks) {
            // 命中缓存直接返回
            List<AdGameInfo> cached = getCachedAdList(key);
            if (cached != null) {
                log2(LOG_TAG, "广告列表命中缓存，不发请求 key=" + key);
                if (callback != null) callback.onResult(cached);
                return; // 不需要发起网络
            }
            // 若已有进行中请求，加入等待队列并直接返回
            List<ResultCallback<List<AdGameInfo>>> waiters = pendingCallbacks.get(key);
            if (waiters != null) { // 已有在飞请求
                log2(LOG_TAG, "广告列表已有同 key 请求在飞，挂起等待 key=" + key);
                // A null callback simply is not queued; the request already in flight is
                // unaffected.
                if (callback != null) waiters.add(callback);
                return;
            } else {
                // 首个请求者：占位 + 加入自己回调
                reuse = new ArrayList<>();
                if (callback != null) reuse.add(callback);
                // This map entry marks the request as in flight until notifyAdList removes it,
                // which each completion path of the call below ends in.
                pendingCallbacks.put(key, reuse);
            }
        }
        log2(LOG_TAG, "广告列表真正发请求 key=" + key);
        BfConfig bf = BfUtils.loadBfConfig();
        Map<String, Object> json = new HashMap<>();
        json.put("busid", bf.getZxBusid());
        json.put("scene", scene);
        json.put("count", 10);
        Map<String, Object> device = new HashMap<>();
        device.put("oaid", UmengManager.getInstance().getOaid());
        device.put("brand", DeviceUtils.getManufacturer());
        device.put("model", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        device.put("osv", android.os.Build.VERSION.RELEASE);
        device.put("os", 2);
        // allow_list is sent only when non-empty, matching buildCacheKey, which gives null and
        // empty lists the same key.
        if (allowList != null && allowList.size() > 0) {
            json.put("allow_list", allowList);
        }
        json.put("device", device);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "bid/fetch")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                notifyAdList(key, null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx reply closes the body and wakes the waiters with null.
                if (!response.isSuccessful()) {
                    response.close();
                    notifyAdList(key, null);
                    return;
                }
                try {
                    // string() reads the whole body and closes it, so the success path needs no
                    // separate close.
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        JSONArray bidList = jsonObject.getJSONArray("bidList");
                        List<AdGameInfo> list = new ArrayList<>();
                        for (int i = 0; i < bidList.length(); i++) {
                            // Each bidList element is re-serialized and mapped by Gson into
                            // AdGameInfo.
                            AdGameInfo adGameInfo = GsonUtils.fromJson(bidList.getJSONObject(i).toString(), AdGameInfo.class);
                            list.add(adGameInfo);
                        }
                        notifyAdList(key, list);
                    } else {
                        notifyAdList(key, null);
                    }
                } catch (JSONException | IOException | RuntimeException e) {
                    notifyAdList(key, null);
                }
            }
        });
    }

    /**
     * Unlike loadAdList this has no agreement check, cache or dedup; it returns the first bid
     * whose app name matches the query, else the first bid, else null.
     */
    public void searchAd(String appName, ResultCallback<AdGameInfo> callback) {
        BfConfig bf = BfUtils.loadBfConfig();
        Map<String, Object> json = new HashMap<>();
        json.put("busid", bf.getZxBusid());
        json.put("scene", bf.getZxSearchScene());
        json.put("count", 10);
        Map<String, Object> device = new HashMap<>();
        device.put("oaid", UmengManager.getInstance().getOaid());
        device.put("brand", DeviceUtils.getManufacturer());
        device.put("model", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        device.put("osv", android.os.Build.VERSION.RELEASE);
        device.put("os", 2);
        json.put("device", device);
        json.put("query", appName);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "bid/fetch")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            JSONArray bidList = jsonObject.getJSONArray("bidList");
                            List<AdGameInfo> adGameInfo = new ArrayList<>();
                            for (int i = 0; i < bidList.length(); i++) {
                                JSONObject jsonbg = bidList.getJSONObject(i);
                                AdGameInfo tempAdGameInfo = GsonUtils.fromJson(jsonbg.toString(), AdGameInfo.class);
                                // Example: an ad named "Master Chess Pro" against the query "Chess
                                // Master" fails both containment tests but shares "Mas", so
                                // namesMatch is true.
                                boolean isrelated = namesMatch(tempAdGameInfo.getAppInfo().getName(), appName);
                                if (isrelated) {
                                    callback.onResult(tempAdGameInfo);
                                    return;
                                }
                                adGameInfo.add(tempAdGameInfo);
                            }
                            // The list holds only non-matching bids, so this falls back to the
                            // first bid returned.
                            if (adGameInfo.size() > 0) {
                                callback.onResult(adGameInfo.get(0));
                            } else {
                                callback.onResult(null);
                            }
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        callback.onResult(null);
                    }
                } else {
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * The tracking GET is enqueued before the event check, so "show" events still reach the URL;
     * only events other than "show" are also reported through AppRePo.
     */
    public void trackAdEvent(String url, String adId, String eventType, String packageName, String appName) {
        OkHttpClient client = getHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // 可选: 解析返回, 目前忽略
                response.close();
            }
        });
        // For "show" the method ends after the tracking call, with no AppRePo report.
        if(TextUtils.equals(eventType, "show")) return;
        AppRePo appRePo = new AppRePo();
        appRePo.reportAdEvent(adId, eventType, packageName, appName , new ApiSubscriber<>());
    }

    /**
     * Requires a config with a non-empty busi appid, otherwise answers null at once; asks for one
     * game id and returns the parsed appInfoList when errcode is 0, null otherwise.
     */
    public void fetchMiniGameInfo(String gameId , ResultCallback<List<ChoicenessMiniGameInfo>> callback) {
        BfConfig bf = BfUtils.loadBfConfig();
        if(bf == null || TextUtils.isEmpty(bf.getWxBusiAppid())) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", UmengManager.getInstance().getOaid());
        head.put("manufacturer", android.os.Build.BRAND);
        head.put("model", android.os.Build.MODEL);
        head.put("ua",getUserAgent());
        // Any network type not listed, including no network, falls to the default value.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                head.put("netType", 1); // 1: WIFI
                break;
            case NETWORK_4G:
                head.put("netType", 4); // 4: 4G
                break;
            case NETWORK_5G:
                head.put("netType", 7); // 7: 5G
                break;
            default:
                head.put("netType", 0); // 0: 其他
                break;
        }

        String operator = OperatorUtils.getOperatorName(MyApp.getInstance2().getApplicationContext());
        // The operator name must equal one of the three strings exactly; any other value, empty
        // included, maps to 0.
        switch (operator) {
            case "中国移动":
                head.put("carrierCode",  1); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国联通":
                head.put("carrierCode",  2); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国电信":
                head.put("carrierCode",  3); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            default:
                head.put("carrierCode", 0); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
        }

        List<String> appIDLists = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        // The list carries only the single requested id.
        appIDLists.add(gameId);
        body.put("appIDList", appIDLists);
        json.put("head", head);
        json.put("body", body);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "dlwxgame/api/getgameinfolist")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // Any non-zero errcode answers null, as does a missing errcode, through
                        // the JSONException catch.
                        int ret = jsonObject.getInt("errcode");
                        if (ret == 0) {
                            JSONArray bidList = jsonObject.getJSONArray("appInfoList");
                            List<ChoicenessMiniGameInfo> infoList = new ArrayList<>();
                            for (int i = 0; i < bidList.length(); i++) {
                                JSONObject jsonbg = bidList.getJSONObject(i);
                                ChoicenessMiniGameInfo tempAdGameInfo = GsonUtils.fromJson(jsonbg.toString(), ChoicenessMiniGameInfo.class);
                                infoList.add(tempAdGameInfo);
                            }
                            callback.onResult(infoList);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        callback.onResult(null);
                    }
                } else {
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Returns null for a missing, null or empty entry, or one older than CACHE_TTL_MS; stale
     * entries stay in the map until notifyAdList overwrites them or refreshAds clears them.
     */
    public static List<AdGameInfo> getCachedAdList(String key) {
        CachedAdList cached = adCache.get(key);
        if (cached == null || cached.data == null || cached.data.isEmpty()) return null;
        long now = System.currentTimeMillis();
        // Example: stored at 1,000,000 ms, a read at 1,300,000 has age 300000, not greater than
        // the TTL, so it still hits; at 1,300,001 it misses.
        if (now - cached.timeMillis > CACHE_TTL_MS) {
            return null; // 过期
        }
        return cached.data;
    }

    /**
     * Two nulls match, one null does not; otherwise either name containing the other matches, and
     * failing that a shared run of 3 characters, e.g. "abcd" and "xbcdx" share "bcd".
     */
    public boolean namesMatch(String shortName, String longName) {
        if (shortName == null && longName == null) return true;
        if (shortName == null || longName == null) return false;

        if (shortName.contains(longName)) return true;
        if (longName.contains(shortName)) return true;

        return hasCommonSubstring(shortName, longName, 3);
    }

    /**
     * Same head and response handling as fetchMiniGameInfo, with a page of 10 entries at the given
     * page index; no agreement check is made.
     */
    public void fetchEditorRecommend(int page, ResultCallback<List<ChoicenessMiniGameInfo>> callback) {
        BfConfig bf = BfUtils.loadBfConfig();
        if(bf == null || TextUtils.isEmpty(bf.getWxBusiAppid())) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", UmengManager.getInstance().getOaid());
        head.put("manufacturer", android.os.Build.BRAND);
        head.put("model", android.os.Build.MODEL);
        head.put("ua",getUserAgent());
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                head.put("netType", 1); // 1: WIFI
                break;
            case NETWORK_4G:
                head.put("netType", 4); // 4: 4G
                break;
            case NETWORK_5G:
                head.put("netType", 7); // 7: 5G
                break;
            default:
                head.put("netType", 0); // 0: 其他
                break;
        }

        String operator = OperatorUtils.getOperatorName(MyApp.getInstance2().getApplicationContext());
        switch (operator) {
            case "中国移动":
                head.put("carrierCode",  1); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国联通":
                head.put("carrierCode",  2); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国电信":
                head.put("carrierCode",  3); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            default:
                head.put("carrierCode", 0); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
        }

        Map<String, Object> body = new HashMap<>();
        body.put("pageSize", 10);
        body.put("page", page);
        json.put("head", head);
        json.put("body", body);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "dlwxgame/api/geteditorrecommend")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int ret = jsonObject.getInt("errcode");
                        if (ret == 0) {
                            JSONArray bidList = jsonObject.getJSONArray("appInfoList");
                            List<ChoicenessMiniGameInfo> infoList = new ArrayList<>();
                            for (int i = 0; i < bidList.length(); i++) {
                                JSONObject jsonbg = bidList.getJSONObject(i);
                                ChoicenessMiniGameInfo tempAdGameInfo = GsonUtils.fromJson(jsonbg.toString(), ChoicenessMiniGameInfo.class);
                                infoList.add(tempAdGameInfo);
                            }
                            callback.onResult(infoList);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        callback.onResult(null);
                    }
                } else {
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Checks the agreement flag before the config, then always asks for page 0 of 10 entries.
     */
    public void fetchUserRecommend(ResultCallback<List<ChoicenessMiniGameInfo>> callback) {
        boolean userAgree = SPUtils
                .getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("key_user_agreement"  , false);
        if(!userAgree) {
            if (callback != null) callback.onResult(null);
            return;
        }
        BfConfig bf = BfUtils.loadBfConfig();
        if(bf == null || TextUtils.isEmpty(bf.getWxBusiAppid())) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", UmengManager.getInstance().getOaid());
        head.put("manufacturer", android.os.Build.BRAND);
        head.put("model", android.os.Build.MODEL);
        head.put("ua",getUserAgent());
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                head.put("netType", 1); // 1: WIFI
                break;
            case NETWORK_4G:
                head.put("netType", 4); // 4: 4G
                break;
            case NETWORK_5G:
                head.put("netType", 7); // 7: 5G
                break;
            default:
                head.put("netType", 0); // 0: 其他
                break;
        }

        String operator = OperatorUtils.getOperatorName(MyApp.getInstance2().getApplicationContext());
        switch (operator) {
            case "中国移动":
                head.put("carrierCode",  1); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国联通":
                head.put("carrierCode",  2); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国电信":
                head.put("carrierCode",  3); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            default:
                head.put("carrierCode", 0); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
        }

        Map<String, Object> body = new HashMap<>();
        body.put("pageSize", 10);
        body.put("page", 0);
        json.put("head", head);
        json.put("body", body);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "dlwxgame/api/getuserrecommend")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int ret = jsonObject.getInt("errcode");
                        if (ret == 0) {
                            JSONArray bidList = jsonObject.getJSONArray("appInfoList");
                            List<ChoicenessMiniGameInfo> infoList = new ArrayList<>();
                            for (int i = 0; i < bidList.length(); i++) {
                                JSONObject jsonbg = bidList.getJSONObject(i);
                                ChoicenessMiniGameInfo tempAdGameInfo = GsonUtils.fromJson(jsonbg.toString(), ChoicenessMiniGameInfo.class);
                                infoList.add(tempAdGameInfo);
                            }
                            callback.onResult(infoList);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        callback.onResult(null);
                    }
                } else {
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Sends one appList entry per item, each with the current Unix time in seconds and both
     * positions 0; the reply is parsed only to read errcode and the result is discarded.
     */
    public void reportExposure(List<ChoicenessMiniGameInfo> modelList) {
        BfConfig bf = BfUtils.loadBfConfig();
        if(bf == null || TextUtils.isEmpty(bf.getWxBusiAppid())) {
            return;
        }
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", UmengManager.getInstance().getOaid());
        head.put("manufacturer", android.os.Build.BRAND);
        head.put("model", android.os.Build.MODEL);
        head.put("ua",getUserAgent());
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                head.put("netType", 1); // 1: WIFI
                break;
            case NETWORK_4G:
                head.put("netType", 4); // 4: 4G
                break;
            case NETWORK_5G:
                head.put("netType", 7); // 7: 5G
                break;
            default:
                head.put("netType", 0); // 0: 其他
                break;
        }

        String operator = OperatorUtils.getOperatorName(MyApp.getInstance2().getApplicationContext());
        switch (operator) {
            case "中国移动":
                head.put("carrierCode",  1); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国联通":
                head.put("carrierCode",  2); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国电信":
                head.put("carrierCode",  3); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            default:
                head.put("carrierCode", 0); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
        }

        List<Map<String, Object>> appList = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        for (ChoicenessMiniGameInfo info : modelList) {
            Map<String, Object> app = new HashMap<>();
            app.put("appID", info.getAppID());
            // Milliseconds divided by 1000 in long arithmetic, e.g. 1,234,567 ms becomes 1234.
            app.put("operateTime", System.currentTimeMillis()/1000);
            app.put("recommendID", info.getRecommendID());
            app.put("posCard", 0);
            app.put("posInCard", 0);
            appList.add(app);
        }
        body.put("appList", appList);
        json.put("head", head);
        json.put("body", body);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "dlwxgame/api/reportexposure")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        jsonObject.getInt("errcode");
                    } catch (JSONException e) {
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Launches the mini program first, then reports the click with a single-entry appList built
     * like those in reportExposure; the report's outcome is not used.
     */
    public void reportClick(ChoicenessMiniGameInfo gameInfo) {
        MiniGameAppInfo appInfo = new MiniGameAppInfo();
        appInfo.setType(3);
        appInfo.setUserName(gameInfo.getUserName());
        appInfo.setAppId(gameInfo.getAppID());
        appInfo.setPath(gameInfo.getWechatAppPath());
        appInfo.setExtData(gameInfo.getExtData());
        appInfo.setName(gameInfo.getAppName());
        WxMiniProgramHelper.getInstance().launchMiniProgram(appInfo);
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", UmengManager.getInstance().getOaid());
        head.put("manufacturer", android.os.Build.BRAND);
        head.put("model", android.os.Build.MODEL);
        head.put("ua",getUserAgent());
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                head.put("netType", 1); // 1: WIFI
                break;
            case NETWORK_4G:
                head.put("netType", 4); // 4: 4G
                break;
            case NETWORK_5G:
                head.put("netType", 7); // 7: 5G
                break;
            default:
                head.put("netType", 0); // 0: 其他
                break;
        }

        String operator = OperatorUtils.getOperatorName(MyApp.getInstance2().getApplicationContext());
        switch (operator) {
            case "中国移动":
                head.put("carrierCode",  1); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国联通":
                head.put("carrierCode",  2); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            case "中国电信":
                head.put("carrierCode",  3); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
            default:
                head.put("carrierCode", 0); // 0: 未知, 1: 中国移动, 2: 中国联通, 3: 中国电信
                break;
        }

        List<Map<String, Object>> appList = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> app = new HashMap<>();
        app.put("appID", gameInfo.getAppID());
        app.put("operateTime", System.currentTimeMillis()/1000);
        app.put("recommendID", gameInfo.getRecommendID());
        app.put("posCard", 0);
        app.put("posInCard", 0);
        appList.add(app);
        body.put("appList", appList);
        json.put("head", head);
        json.put("body", body);
        OkHttpClient client = getHttpClient();
        String jsonStr = GsonUtils.toJson(json);
        Request request = new Request.Builder()
                .url(baseUrl + "dlwxgame/api/reportclick")
                .post(RequestBody.create(jsonStr, MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        jsonObject.getInt("errcode");
                    } catch (JSONException e) {
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    public HomeRecommendAdInfo getHomeRecommendAdInfo() {
        return homeRecommendAdInfo;
    }

    public void setHomeRecommendAdInfo(HomeRecommendAdInfo homeRecommendAdInfo) {
        this.homeRecommendAdInfo = homeRecommendAdInfo;
    }

    // 日志输出已关闭
    public static void log2(String tag, String msg) {
    }
}
