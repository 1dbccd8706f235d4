/*
 * Turns web page URLs into direct media addresses. It loads each page in one of a fixed set of
 * WebViews created up front and injects a script that reports the address of playing video or
 * audio. submitRequest answers from a time-limited cache when it can; otherwise it queues the
 * request and indexes it by position, and dispatchNext binds queued requests to free WebViews. A
 * WebView's tag is the shared ownership marker: page-finish injects the script and arms a timeout,
 * the JS bridge ends in completeRequest, and load errors or timeouts go through retryOrFail.
 * Listeners are always called on the main thread.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频解析池：管理多个 WebView，避免每次解析都创建新实例
 * <p>
 * 解析池的作用：
 * - 避免重复创建销毁 WebView
 * - 控制并发解析请求数量
 * - 缓存解析结果
 * - 统一管理 WebView 生命周期
 */
public final class VideoParsePool {
    public static final String TAG = "VideoParsePool";

    public static final int DEFAULT_POOL_SIZE = 3;
    /**
     * The timer starts in onPageFinished, not at dispatch, so a slow page load does not count
     * toward these 15 seconds.
     */
    public static final long PARSE_TIMEOUT_MS = 15000; // 解析超时15秒
    /**
     * Counts reloads after the first load. With 2, a request gets at most three page loads
     * (retryCount 0, 1, 2) before onFailed.
     */
    public static final int MAX_RETRIES = 2;
    /**
     * 10 * 60 * 1000 = 600000 ms. Expiry is fixed when the entry is written, and a stale entry
     * stays in the map until it is overwritten or clearCache runs.
     */
    public static final long CACHE_TTL_MS = 10 * 60 * 1000; // 缓存10分钟

    /** 注入页面的媒体地址捕获脚本 */
    public static final String MEDIA_SCRIPT = "__bf_player__=new function(){var self=this;var _lastMediaSrc;function installEventHandler(media){function check(media){if(media.currentSrc&&media.currentSrc!==_lastMediaSrc){_lastMediaSrc=media.currentSrc;if(media.currentSrc.startsWith('blob:')){}else if(media.currentSrc.match(/^https?:\\/\\//g)){console.log('currentSrc: '+media.currentSrc);bfPlayer.onCallback(JSON.stringify({src:encodeURIComponent(media.currentSrc),id:'replace_this_use_app_video_id',}))}}}media._eventHandlerInstalled=true;if(media.played)check(media);media.addEventListener('play',function(){check(this)})}function setupMediaHandler(){var documents=[document];var iframeNodes=document.getElementsByTagName('iframe');for(var i=0;i<iframeNodes.length;++i){try{documents.push(iframeNodes[i].contentWindow.document)}catch(e){}}var mediaList=[];for(var i=0;i<documents.length;++i){var videoNodes=documents[i].getElementsByTagName('video');for(var j=0;j<videoNodes.length;++j){var video=videoNodes[j];if(!video._eventHandlerInstalled)mediaList.push(video)}var audioNodes=documents[i].getElementsByTagName('audio');for(var j=0;j<audioNodes.length;++j){var audio=audioNodes[j];if(!audio._eventHandlerInstalled)mediaList.push(audio)}var embedNodes=documents[i].getElementsByTagName('embed');for(var j=0;j<embedNodes.length;++j){var embed=embedNodes[j];if(!embed._used){embed._used=true;var message={'src':embed.src};window.webkit.messageHandlers.onCatch.postMessage(message)}}}for(var i=0;i<mediaList.length;++i){var media=mediaList[i];installEventHandler(media)}}var _intervalHandle;this.startUpdateHandler=function(){_intervalHandle=setInterval(function(){setupMediaHandler()},1000);if(typeof MediaSource!=undefined)MediaSource=undefined};this.stopUpdateHandler=function(){clearInterval(_intervalHandle)};this.pauseMedia=function(){var documents=[document];var iframeNodes=document.getElementsByTagName('iframe');for(var i=0;i<iframeNodes.length;++i){try{documents.push(iframeNodes[i].contentWindow.document)}catch(e){}}var mediaList=[];for(var i=0;i<documents.length;++i){var videoNodes=documents[i].getElementsByTagName('video');for(var j=0;j<videoNodes.length;++j)mediaList.push(videoNodes[j]);var audioNodes=documents[i].getElementsByTagName('audio');for(var j=0;j<audioNodes.length;++j)mediaList.push(audioNodes[j])}for(var i=0;i<mediaList.length;++i){var media=mediaList[i];media.pause()}};if(location.host==='m.weibo.cn'){document.getElementsByClassName('mwbv-play-button')[0].click()}self.startUpdateHandler()}";

    /**
     * The application context, taken in the constructor, is what every pooled WebView is built
     * with.
     */
    public final Context context;
    /**
     * Filled once by fillPool. A WebView's tag holds the ParseRequest it is serving, or null when
     * it is free.
     */
    public final List<WebView> webViews = new ArrayList<>();
    /**
     * Requests waiting for a free WebView. dispatchNext skips any entry that is no longer the one
     * mapped in activeRequests.
     */
    public final Queue<ParseRequest> pendingQueue = new ArrayDeque<>();
    /**
     * Keyed by the source page URL; each value holds the parsed media URL and its expiry.
     */
    public final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();
    /**
     * Keyed by position and holds both queued and loading requests, so each position has at most
     * one request in flight.
     */
    public final Map<Integer, ParseRequest> activeRequests = new ConcurrentHashMap<>();
    /**
     * Listener callbacks, timeout timers and bridge results all run through this main-looper
     * handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ParseListener parseListener;
    /**
     * Always positive: zero or a negative argument becomes DEFAULT_POOL_SIZE.
     */
    public final int poolSize;

    /**
     * 解析结果缓存条目
     */
    public static class CacheEntry {
        public String url;
        /**
         * Absolute time in epoch milliseconds, not a duration.
         */
        public long expiry;

        public CacheEntry(String url, long expiry) {
            this.url = url;
            this.expiry = expiry;
        }

        /**
         * Valid strictly before expiry; at the exact expiry millisecond the entry already counts
         * as stale.
         */
        public boolean isValid() {
            return System.currentTimeMillis() < expiry;
        }
    }

    /**
     * 解析请求
     */
    public static class ParseRequest {
        public String url;
        public int videoId;
        public int position;
        /**
         * Reloads already done; retryOrFail compares it with MAX_RETRIES.
         */
        public int retryCount = 0;
        /**
         * Set once the request ends. Timeouts and completeRequest check it, so a late timer or a
         * duplicate callback does nothing.
         */
        public AtomicBoolean finished = new AtomicBoolean(false);
        public long createdAt;

        public ParseRequest(String url, int pos, int videoId) {
            this.url = url;
            this.position = pos;
            this.videoId = videoId;
            this.createdAt = System.currentTimeMillis();
        }
    }

    /**
     * Both methods are invoked through mainHandler.post, so they run on the main thread.
     */
    public interface ParseListener {
        /** 解析成功回调 */
        void onParsed(int position, String videoUrl);

        /** 解析失败回调 */
        void onFailed(int position, String sourceUrl, String error);
    }

    public interface PoolListener {
        /** 等待队列为空 */
        void onIdle();

        /** 请求被分发 */
        void onDispatched();
    }

    public PoolListener poolListener;

    // ====== 公开 API ======

    public VideoParsePool(Context context) {
        this(context, DEFAULT_POOL_SIZE);
    }

    public VideoParsePool(Context context, int poolSize) {
        this.context = context.getApplicationContext();
        // For example, new VideoParsePool(ctx, 0) or (ctx, -1) builds 3 WebViews.
        this.poolSize = poolSize <= 0 ? DEFAULT_POOL_SIZE : poolSize;
        // All WebViews are created here, so construction must happen on the main thread as Android
        // requires for WebView.
        fillPool();
    }

    public void setParseListener(ParseListener listener) {
        this.parseListener = listener;
    }

    public void setPoolListener(PoolListener listener) {
        this.poolListener = listener;
    }

    /**
     * 提交解析请求
     *
     * @param url      视频源链接
     * @param position 播放位置
     * @param videoId  视频ID
     */
    public void submitRequest(String url, int position, int videoId) {
        // videoId is written into the injected script and matched back from its callback, so a
        // zero id is refused along with a null URL.
        if (url == null || videoId == 0) {
            Log.e(TAG, "Invalid parameters: url or videoId is null");
            return;
        }

        // 检查缓存
        CacheEntry cached = cache.get(url);
        // A cache hit skips the queue entirely, and through deliverResult it also ends any request
        // already active at this position.
        if (cached != null && cached.isValid()) {
            Log.d(TAG, "Using cached result for: " + url);
            deliverResult(position, cached.url);
            return;
        }

        // 检查是否已在池中（去重）
        if (activeRequests.containsKey(position)) {
            Log.d(TAG, "Request already active for position: " + position);
            return;
        }

        // 加入队列
        ParseRequest request = new ParseRequest(url, position, videoId);
        pendingQueue.offer(request);
        // Queue and map are both updated before dispatch, because dispatchNext only binds queued
        // entries that are still the mapped request.
        activeRequests.put(position, request);

        Log.d(TAG, "Request submitted for position: " + position
            + ", URL: " + url + ", videoId: " + videoId);

        dispatchNext();
    }

    /**
     * 取消指定位置的请求（例如离开视图）
     */
    public void cancelRequest(int position) {
        // Removing the map entry first is enough to make dispatchNext skip this request even if it
        // were still queued.
        ParseRequest request = activeRequests.remove(position);
        if (request != null) {
            pendingQueue.remove(request);

            // 如果 WebView 正在处理，停止加载
            for (WebView wv : webViews) {
                // ParseRequest does not override equals, so this is an identity check against the
                // bound request.
                if (request.equals(wv.getTag())) {
                    wv.stopLoading();
                    // A null tag frees the view and makes a pending timeout for this request find
                    // no owner and do nothing; a later bridge callback from this view is also
                    // rejected.
                    wv.setTag(null);
                    Log.d(TAG, "Request canceled for position: " + position);
                }
            }
            dispatchNext();
        }
    }

    /**
     * 获取活跃请求数
     */
    public int getActiveCount() {
        // Counts queued and loading requests together, because activeRequests holds both.
        return activeRequests.size();
    }

    /**
     * 获取等待队列大小
     */
    public int getPendingCount() {
        return pendingQueue.size();
    }

    /**
     * 获取缓存大小
     */
    public int getCacheSize() {
        return cache.size();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * 销毁池（释放所有WebView）
     */
    public void destroy() {
        pendingQueue.clear();
        activeRequests.clear();

        // Tags are cleared before each view is destroyed, so findViewFor and the bridge no longer
        // see a request bound to these views.
        for (WebView wv : webViews) {
            wv.stopLoading();
            wv.setTag(null);
            wv.destroy();
        }
        webViews.clear();
    }

    // ====== 内部实现 ======

    public final void fillPool() {
        for (int i = 0; i < poolSize; i++) {
            WebView webView = createWebView();
            webViews.add(webView);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final WebView createWebView() {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();

        // JS、存储、媒体与视口相关设置
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media start without a tap; the injected script only reports a source once the
        // element is playing or fires its play event.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        JsBridge bridge = new JsBridge();
        bridge.owner = webView;
        // Each view gets its own bridge whose owner is that view, so a callback is checked against
        // that view's request. The name must match the bfPlayer object the script calls.
        webView.addJavascriptInterface(bridge, "bfPlayer");
        webView.setWebViewClient(createWebViewClient(webView));

        // 从 UA 中去掉 Chrome 版本标识
        String ua = settings.getUserAgentString();
        if (ua != null) {
            // Drops the token starting with the literal prefix in the pattern, up to and including
            // the next space or the end of the string; for example 'A Chrome/1.2 B' becomes 'A B'.
            ua = ua.replaceAll("Chrome\\/.*?(?: |$)", "");
            settings.setUserAgentString(ua);
        }

        return webView;
    }

    public final WebViewClient createWebViewClient(WebView webView) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A null tag means the request was cancelled or finished before the page
                // completed, so nothing is injected.
                ParseRequest request = (ParseRequest) view.getTag();
                if (request == null) return;

                Log.d(TAG, "Page loaded: " + url + " for position: " + request.position);

                // 注入解析脚本
                String mediaHandler = MEDIA_SCRIPT.replace(
                    "replace_this_use_app_video_id", String.valueOf(request.videoId));
                // This runs again after every reload, and each run arms a fresh timeout. The id
                // placeholder becomes the request's videoId, so the callback can name its request.
                view.evaluateJavascript(mediaHandler, null);

                // 设置超时检测
                scheduleParseTimeout(request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                ParseRequest pRequest = (ParseRequest) view.getTag();
                // Only main-frame failures retry; failed subresources such as images are ignored.
                if (pRequest != null && request.isForMainFrame()) {
                    retryOrFail(view, pRequest, "HTTP Error: " + error.getErrorCode());
                }
            }
        };
    }

    public final void dispatchNext() {
        // Idle is reported whenever the queue is empty, even while bound requests are still
        // loading.
        if (pendingQueue.isEmpty()) {
            notifyIdle();
            return;
        }

        for (WebView webView : webViews) {
            // Keeps polling for this free view until it binds a live request (the tag is then
            // non-null) or the queue runs dry.
            while (webView.getTag() == null && !pendingQueue.isEmpty()) {
                ParseRequest request = pendingQueue.poll();
                // Identity comparison: a cancelled request, or one replaced at the same position,
                // is discarded here.
                if (activeRequests.get(request.position) != request) {
                    continue; // 已被取消
                }

                // The tag is set before loadUrl so onPageFinished and onReceivedError can find the
                // request.
                webView.setTag(request); // 标记占用
                webView.loadUrl(request.url);
                Log.d(TAG, "Dispatching request for position: " + request.position);
                notifyDispatched();
            }
        }
    }

    public final void deliverResult(int position, String parsedUrl) {
        // The lookup can come back null, for example on a cache hit with nothing active; the
        // listener is notified either way.
        ParseRequest request = activeRequests.remove(position);
        if (request != null) {
            finishRequest(request);
        }

        if (parseListener != null) {
            mainHandler.post(() -> parseListener.onParsed(position, parsedUrl));
        }
    }

    public final void reportFailure(int position, String sourceUrl, String error) {
        ParseRequest request = activeRequests.remove(position);
        if (request != null) {
            finishRequest(request);
        }

        if (parseListener != null) {
            mainHandler.post(() -> parseListener.onFailed(position, sourceUrl, error));
        }
    }

    public final void finishRequest(ParseRequest request) {
        // Safe to repeat: setting finished again and removing an absent key change nothing.
        // Callers do the dispatching.
        request.finished.set(true);
        activeRequests.remove(request.position);

        // 释放WebView占用
        WebView webView = findViewFor(request);
        if (webView != null) {
            webView.setTag(null);
        }
    }

    public final void retryOrFail(WebView webView, ParseRequest request, String error) {
        Log.w(TAG, "Parse failed for " + request.url + ": " + error);

        if (request.retryCount < MAX_RETRIES) {
            request.retryCount++;
            Log.d(TAG, "Retrying (" + request.retryCount + "/" + MAX_RETRIES
                + ") for position: " + request.position);
            // Reloading on the same view keeps its tag, so the request keeps its slot, and the
            // next page-finish arms a new timeout.
            webView.loadUrl(request.url);
        } else {
            // The view is freed before the failure is reported, and dispatchNext then gives it to
            // the next queued request.
            finishRequest(request);
            reportFailure(request.position, request.url, "Max retries exceeded");
            dispatchNext();
        }
    }

    public final void scheduleParseTimeout(ParseRequest request) {
        // The timer captures the request itself, not the view, so it re-checks ownership when it
        // fires 15 seconds later.
        mainHandler.postDelayed(() -> {
            WebView webView = findViewFor(request);
            // 没有 WebView 持有该请求时，说明它已被取消
            if (!request.finished.get() && webView != null) {
                Log.w(TAG, "Parse timeout for position: " + request.position);
                retryOrFail(webView, request, "Parse timeout");
            }
        }, PARSE_TIMEOUT_MS);
    }

    /**
     * Linear scan over the pool, which has only poolSize entries.
     */
    public final WebView findViewFor(ParseRequest request) {
        for (WebView wv : webViews) {
            if (request.equals(wv.getTag())) {
                return wv;
            }
        }
        return null;
    }

    /**
     * Iteration order of ConcurrentHashMap values is unspecified; if several positions share a
     * videoId, any one of them may be returned.
     */
    public final ParseRequest findByVideoId(int videoId) {
        for (ParseRequest request : activeRequests.values()) {
            if (request.videoId == videoId) {
                return request;
            }
        }
        return null;
    }

    public final void notifyIdle() {
        // The listener is read into a local once, so the null check and the post use the same
        // object.
        PoolListener listener = poolListener;
        if (listener != null) {
            mainHandler.post(listener::onIdle);
        }
    }

    public final void notifyDispatched() {
        PoolListener listener = poolListener;
        if (listener != null) {
            mainHandler.post(listener::onDispatched);
        }
    }

    // ====== JS 桥接 ======

    public class JsBridge {
        /**
         * Set once in createWebView to the view this bridge is attached to.
         */
        private WebView owner;

        @JavascriptInterface
        public void onCallback(String jsonResult) {
            // Called on a WebView background thread, not the main thread.
            Log.d(TAG, "JS callback received: " + jsonResult);
            try {
                ParseResult result = ParseResult.parse(jsonResult);
                if (result != null && result.url != null) {
                    // The script URL-encodes currentSrc, which keeps quotes out of the value for
                    // ParseResult.parse; it is decoded here.
                    String decodedUrl = URLDecoder.decode(result.url, "UTF-8");
                    // JS 回调不在主线程，WebView 操作需切回主线程
                    mainHandler.post(() -> {
                        // 只接受当前 WebView 正在处理的请求的结果
                        Object tag = owner != null ? owner.getTag() : null;
                        if (tag instanceof ParseRequest
                            && ((ParseRequest) tag).videoId == result.videoId) {
                            // completeRequest first looks for a request bound to a view, so the
                            // one this owner holds is preferred.
                            completeRequest(result.videoId, decodedUrl);
                        } else {
                            Log.w(TAG, "Callback videoId does not match WebView request: "
                                + result.videoId);
                        }
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "Error processing JS callback", e);
            }
        }
    }

    /**
     * Only requests currently bound to a WebView are considered, which ignores stale entries that
     * are merely queued.
     */
    private ParseRequest findBoundByVideoId(int videoId) {
        for (WebView wv : webViews) {
            Object tag = wv.getTag();
            if (tag instanceof ParseRequest && ((ParseRequest) tag).videoId == videoId) {
                return (ParseRequest) tag;
            }
        }
        return null;
    }

    public final void completeRequest(int videoId, String parsedUrl) {
        ParseRequest request = findBoundByVideoId(videoId);
        if (request == null) {
            // Falls back to any active request with this id, including one not yet dispatched.
            request = findByVideoId(videoId);
        }
        // The finished flag makes sure a second callback or a late timeout cannot deliver or retry
        // the same request twice.
        if (request != null && !request.finished.get()) {
            request.finished.set(true);

            // 释放WebView占用
            WebView webView = findViewFor(request);
            if (webView != null) {
                webView.setTag(null);
            }

            // 写入缓存
            cache.put(request.url, new CacheEntry(parsedUrl, System.currentTimeMillis() + CACHE_TTL_MS));

            deliverResult(request.position, parsedUrl);
            // The view was freed above, so the next queued request can take it right away.
            dispatchNext(); // 派发下一个请求
        } else {
            Log.w(TAG, "No active request found for videoId: " + videoId);
        }
    }

    // ====== 数据类 ======

    /**
     * 解析结果
     */
    public static class ParseResult {
        public String url;
        public int videoId;

        /**
         * Fixed-key substring scan of the script's output. For {"src":"a%2Fb","id":"42"}, the src
         * key sits at index 1 and has 7 characters, so the value starts at index 8 and runs to the
         * next quote, giving "a%2Fb"; the id value "42" becomes 42.
         */
        public static ParseResult parse(String json) {
            try {
                int startSrc = json.indexOf("\"src\":\"") + 7;
                int endSrc = json.indexOf("\"", startSrc);
                String url = json.substring(startSrc, endSrc);

                int startId = json.indexOf("\"id\":\"") + 6;
                int endId = json.indexOf("\"", startId);
                String idStr = json.substring(startId, endId);

                ParseResult result = new ParseResult();
                result.url = url;
                result.videoId = Integer.parseInt(idStr);
                return result;
            } catch (Exception e) {
                // Any failure, such as an id that is not a number, returns null, and onCallback
                // ignores a null result.
                return null;
            }
        }
    }
}
