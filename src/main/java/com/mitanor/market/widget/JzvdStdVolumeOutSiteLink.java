/*
 * Loads an outside web page in a hidden WebView, injects a script that watches the page's video
 * and audio elements, and plays the http(s) source it reports in the Jzvd player. playVideo stores
 * webUrl, postsId and autoPlay, clears videoUrl and loads the page. The WebViewClient injects the
 * script when the page starts and, when it finishes, schedules HideRunnable to re-inject once a
 * second until a source arrives or LOAD_TIMEOUT_MS passes. MyJavascriptInterface accepts only
 * reports whose id equals postsId, stores the decoded src in videoUrl and, on the handler's
 * thread, passes a proxy URL to setUp and may start playback. An empty videoUrl is the shared
 * signal that discovery is still running; the remaining overrides adapt the control layout, the
 * shared mute setting and the remaining-time label.
 */
package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.utils.VideoScrollHelper;
import com.google.gson.reflect.TypeToken;

import cn.jzvd.JZDataSource;
import app.data.MediaUtils;
import app.storage2.NetworkUtils2;
import app.prefs.PrefFileNames;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;

public class JzvdStdVolumeOutSiteLink extends BaseJzvdStd {

    public static final String TAG = JzvdStdVolumeOutSiteLink.class.getSimpleName();
    /**
     * Polling ends in the error state once more than this many milliseconds have passed since
     * onPageFinished last set loadStartTime.
     */
    public static final long LOAD_TIMEOUT_MS = 10000L;
    public ImageView volumeView;
    public WebView webView;

    public ImageView startView;
    public FrameLayout surfaceContainer;
    public TextView durationText;

    /**
     * Built with no Looper argument, so it runs its tasks on the looper of the thread that creates
     * the view; the bridge posts onto it so view work leaves the JavaScript callback thread.
     */
    public final Handler handler = new Handler();

    /**
     * Created on the first onPageFinished and then reused, so removeCallbacks in stopAndHide and
     * onDetachedFromWindow target the same instance that was posted.
     */
    public Runnable hideTask;
    /**
     * Stays empty while the page is searched; the bridge fills it, and playVideo and reset clear
     * it again.
     */
    public String videoUrl;
    public String webUrl;
    public String videoTitle;
    /**
     * Written into the injected script as its id and compared with each callback, so a report that
     * carries any other id is dropped.
     */
    public String postsId;
    /**
     * Zero means no poll is running; stopAndHide writes zero and onPageFinished writes the current
     * time.
     */
    public long loadStartTime;
    /**
     * Last total duration passed to onProgress; zero until the first progress call.
     */
    public long duration;

    /**
     * 是否自动播放
     */
    public boolean autoPlay;

    public JzvdStdVolumeOutSiteLink(Context context) {
        super(context);
    }

    public JzvdStdVolumeOutSiteLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One polling tick, which has three outcomes: a known source stops polling, a timeout enters
     * the error state, and otherwise the script is injected again and the tick reposts itself.
     * Example: the page finishes at time 0, so ticks run near 1000, 2000 … ms; the tick near 11000
     * ms is the first where the elapsed time exceeds 10000, so about ten re-injections happen
     * before the error.
     */
    public class HideRunnable implements Runnable {

        @Override
        public void run() {
            if (!TextUtils.isEmpty(videoUrl)) {
                stopAndHide();

                return;
            }
            if (System.currentTimeMillis() - loadStartTime > LOAD_TIMEOUT_MS) { //超时处理
                stopAndHide();

                // screen is set to 0 on the outer view before onStateError runs.
                JzvdStdVolumeOutSiteLink.this.screen = 0;

                JzvdStdVolumeOutSiteLink.this.onStateError();

                loadingProgressBar.setVisibility(View.INVISIBLE);

                return;
            }

            // Each injection builds a new __bf_player__ that starts its own one-second interval
            // inside the page; media already flagged _eventHandlerInstalled get no second
            // listener, so only elements and iframes added since are hooked.
            injectMediaHandler();

            handler.postDelayed(this, 1000L);
        }

        /**
         * Callbacks are removed first so no queued tick runs after the WebView is hidden; zeroing
         * loadStartTime marks that no poll is active.
         */
        public final void stopAndHide() {
            handler.removeCallbacks(this);

            webView.setVisibility(View.GONE);

            loadStartTime = 0L;
        }
    }

    /**
     * Registered as window.bfPlayer in init. Its methods are called from the WebView's JavaScript
     * thread rather than the main thread, which is why the result is handed to the handler instead
     * of touching views here.
     */
    public class MyJavascriptInterface {
        @JavascriptInterface
        public void onCallback(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    // 将JSON字符串转换为Map<String, String>
                    Type type = new TypeToken<HashMap<String, String>>() {}.getType();
                    // The script sends a JSON object with the keys src and id, both as strings.
                    HashMap<String, String> map = GsonUtils.fromJson(json, type);

                    String id = map.get("id");
                    // Drops reports for any other post: with postsId "42", a payload whose id is
                    // "41" returns here and videoUrl stays unchanged.
                    if (!TextUtils.equals(id, postsId)) {
                        return;
                    }

                    // The page wrapped the source in encodeURIComponent, so decoding restores the
                    // plain URL. UTF-8 is a standard charset, and the checked exception is
                    // rethrown unchecked.
                    String src = URLDecoder.decode(map.get("src"), "utf-8");
                    // Written on the JavaScript thread before the post, so the next HideRunnable
                    // tick and any further page events see a non-empty videoUrl and stop
                    // injecting.
                    videoUrl = src;
                    handler.post(() -> onPageFinishedCheck());
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        private void onPageFinishedCheck() {
            // Proceeds only while the WebView's tag still equals webUrl; playVideo writes both
            // together.
            if (!TextUtils.equals((CharSequence) webView.getTag(), webUrl)) {
                return;
            }
            // Once its source has been taken, the page is paused and hidden.
            webView.onPause();
            webView.setVisibility(View.GONE);

            if (videoUrl.toLowerCase().startsWith("http://")) {
                videoUrl = "https://" + videoUrl.substring("http://".length());
            }
            videoTitle = webView.getTitle();
            // The player receives the image loader's proxy URL, while videoUrl keeps the direct
            // address that getVideoUrl returns; the empty second argument is the title passed to
            // setUp.
            setUp(MyApp.getImageLoader().getProxyUrl(videoUrl), "");

            if (autoPlay) {

                // Same rule as clickPoster: a source starting with "file" or "/" plays at once;
                // otherwise, when Wi-Fi is off and the process-wide WIFI_TIP_DIALOG_SHOWED flag is
                // still false, the Wi-Fi overlay is shown instead of starting.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                        && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                        && !MediaUtils.isWifiConnected(JzvdStdVolumeOutSiteLink.this.getContext())
                        && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();

            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init(Context context) {
        super.init(context);

        volumeView = findViewById(R.id.volume);
        startView = findViewById(R.id.start);
        durationText = findViewById(R.id.duration);
        surfaceContainer = findViewById(R.id.surface_container);

        volumeView.setOnClickListener(this);
        startView.setOnClickListener(this);
        surfaceContainer.setOnClickListener(this);

        // The label and the bottom progress bar start hidden; startVideo and changeUiToPlayingShow
        // reveal the label again.
        durationText.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);

        webView = findViewById(R.id.idWebView);
        // JavaScript must be on both for the injected script and for the page to reach the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this WebView so frames from other hosts inside the
        // page can keep their sessions.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // File access stays off while database, content access and DOM storage are switched on.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);

        // The name must match the bfPlayer identifier that JS_MEDIA_HANDLER calls.
        webView.addJavascriptInterface(new MyJavascriptInterface(), "bfPlayer");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                
                // onPageFinished can fire again for later loads; once a source is known, no new
                // poll is started.
                if (!TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                
                loadStartTime = System.currentTimeMillis();
                if (hideTask == null) {
                    hideTask = new HideRunnable();
                }
                // loadStartTime is renewed on each finished load, so the timeout counts from the
                // latest one; the first tick runs one second later.
                handler.postDelayed(hideTask, 1000L);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (!TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                
                // Injecting at page start gives an early attempt; the polling after onPageFinished
                // repeats it while the page keeps building its media elements.
                injectMediaHandler();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Schemes that do not start with "http" return false, so the WebView loads them
                // itself; http(s) URLs fall back to the default decision.
                String lowerCaseUrl = request.getUrl().toString().toLowerCase();
                if (lowerCaseUrl.startsWith("http")) {
                    Uri uri = request.getUrl();
                    if (uri.toString().startsWith("cmd://event/XMLHttpRequest/onreadystatechange")) {
                        uri.getQueryParameter("readyState").equals("4");
                        return true;
                    } else if (uri.toString().startsWith("cmd://event/video/oncatch")) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Deprecated overload that the platform calls on older API levels; it mirrors the
                // request-based overload above.
                boolean result = super.shouldOverrideUrlLoading(view, url);

                String lowerCaseUrl = url.toLowerCase();
                if (lowerCaseUrl.startsWith("http")) {
                    Uri uri = Uri.parse(url);
                    if (uri.toString().startsWith("cmd://event/XMLHttpRequest/onreadystatechange")) {
                        uri.getQueryParameter("readyState").equals("4");
                        return true;
                    } else if (uri.toString().startsWith("cmd://event/video/oncatch")) {
                        return true;
                    }
                    return result;
                } else {
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console output is only logged. A message with the mp4 base64 data-URL prefix has
                // its payload decoded with Base64 flag 0 (DEFAULT) and logged as UTF-8 text; the
                // script's own "currentSrc: " lines arrive through the other branch.
                String message = consoleMessage.message();
                if (message.startsWith("data:video/mp4;base64,")) {
                    try {
                        String base64Url = message.substring("data:video/mp4;base64,".length());
                        String realUrl = new String(Base64.decode(base64Url, 0), "UTF-8");
                        Log.i(TAG, "onConsoleMessage: naver base64 : " + realUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i(TAG, "onConsoleMessage: " + consoleMessage.message() + "\n" + consoleMessage.messageLevel() + "\n" + consoleMessage.sourceId());
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        String rawUA = webView.getSettings().getUserAgentString();
        // The lazy pattern removes a "Chrome/<version>" token up to and including the next space
        // or the end of the string, so "… Chrome/<version> Mobile Safari/…" becomes "… Mobile
        // Safari/…".
        String newUA = rawUA.replaceAll("Chrome\\/.*?(?: |$)", "");
        webView.getSettings().setUserAgentString(newUA);

    }

    /**
     * An empty postsId returns before anything changes, so the page is never loaded. autoPlay
     * holds only when the caller asks for it, the "video_play" preference (default true) is on and
     * NetworkUtils2 reports network type 4.
     */
    public void playVideo(String webUrl ,String postsId, boolean autoPlay){
        if (TextUtils.isEmpty(postsId)) {
            return;
        }
        this.autoPlay = autoPlay && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)
                        && NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4;
        this.webUrl = webUrl;
        this.postsId = postsId;
        // The previous post's source is cleared so the new page is injected and polled again.
        videoUrl = "";

        // The tag lets onPageFinishedCheck confirm that the page that finished belongs to the
        // current webUrl.
        webView.setTag(webUrl);
        webView.loadUrl(webUrl);
        // The fourth control is shown while the page is being searched, the same visibility set
        // that clickRetryBtn uses.
        if (this.autoPlay){
            setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    /**
     * The emptiness check duplicates playVideo's own, so this behaves as playVideo(webUrl,
     * postsId, true).
     */
    public void playVideoAuto(String webUrl, String postsId) {
        if (TextUtils.isEmpty(postsId)) {
            return;
        }
        playVideo(webUrl, postsId, true);
    }

    public String getVideoTitle(){
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_volume_out_site_link;
    }


    /**
     * The script's return value is only logged; results come back through the bridge.
     */
    public final void evaluateJs(String jsCode){
        webView.evaluateJavascript(jsCode, value -> {
            Log.d(TAG, "js onReceiveValue : " + value);
        });
    }

    // Variant of the media script that passes only the encoded source URL; kept but never injected
    public final String jsCode = "__bf_player__ = new function() {    var self = this;    var _lastMediaSrc;    function installEventHandler(media) {        function check(media) {            if (media.currentSrc && media.currentSrc !== _lastMediaSrc) {                _lastMediaSrc = media.currentSrc;                if (media.currentSrc.startsWith('blob:')) {                } else if (media.currentSrc.match(/^https?:\\/\\//g)) {                    console.log('currentSrc: ' + media.currentSrc);                    bfPlayer.onCallback(encodeURIComponent(media.currentSrc));                }            }        }        media._eventHandlerInstalled = true;        if (media.played)            check(media);        media.addEventListener('play', function() {            check(this);        });    }    function setupMediaHandler() {        var documents = [document];        var iframeNodes = document.getElementsByTagName('iframe');        for (var i = 0; i < iframeNodes.length; ++i) {            try {                documents.push(iframeNodes[i].contentWindow.document);            } catch (e) {            }        }        var mediaList = [];        for (var i = 0; i < documents.length; ++i) {            var videoNodes = documents[i].getElementsByTagName('video');            for (var j = 0; j < videoNodes.length; ++j) {                var video = videoNodes[j];                if (!video._eventHandlerInstalled)                    mediaList.push(video);            }            var audioNodes = documents[i].getElementsByTagName('audio');            for (var j = 0; j < audioNodes.length; ++j) {                var audio = audioNodes[j];                if (!audio._eventHandlerInstalled)                    mediaList.push(audio);            }            var embedNodes = documents[i].getElementsByTagName('embed');            for (var j = 0; j < embedNodes.length; ++j) {                var embed = embedNodes[j];                if (!embed._used) {                     embed._used = true;                     var message = {'src': embed.src};                     window.webkit.messageHandlers.onCatch.postMessage(message);                }            }        }        for (var i = 0; i < mediaList.length; ++i) {            var media = mediaList[i];            installEventHandler(media);        }    }    var _intervalHandle;    this.startUpdateHandler = function() {        _intervalHandle = setInterval(function() {            setupMediaHandler();        }, 1000);        if (typeof MediaSource != undefined)            MediaSource = undefined;    };    this.stopUpdateHandler = function() {        clearInterval(_intervalHandle);    };    this.pauseMedia = function() {        var documents = [document];        var iframeNodes = document.getElementsByTagName('iframe');        for (var i = 0; i < iframeNodes.length; ++i) {            try {                documents.push(iframeNodes[i].contentWindow.document);            } catch (e) {            }        }        var mediaList = [];        for (var i = 0; i < documents.length; ++i) {            var videoNodes = documents[i].getElementsByTagName('video');            for (var j = 0; j < videoNodes.length; ++j)                 mediaList.push(videoNodes[j]);            var audioNodes = documents[i].getElementsByTagName('audio');            for (var j = 0; j < audioNodes.length; ++j)                 mediaList.push(audioNodes[j]);        }        for (var i = 0; i < mediaList.length; ++i) {            var media = mediaList[i];            media.pause();        }    };    self.startUpdateHandler();}";

    // Script that polls the page for media elements and reports the played source with the posts id through bfPlayer.onCallback
    public static final String JS_MEDIA_HANDLER = "__bf_player__=new function(){var self=this;var _lastMediaSrc;function installEventHandler(media){function check(media){if(media.currentSrc&&media.currentSrc!==_lastMediaSrc){_lastMediaSrc=media.currentSrc;if(media.currentSrc.startsWith('blob:')){}else if(media.currentSrc.match(/^https?:\\/\\//g)){console.log('currentSrc: '+media.currentSrc);bfPlayer.onCallback(JSON.stringify({src:encodeURIComponent(media.currentSrc),id:'replace_this_use_mitanor_video_id',}))}}}media._eventHandlerInstalled=true;if(media.played)check(media);media.addEventListener('play',function(){check(this)})}function setupMediaHandler(){var documents=[document];var iframeNodes=document.getElementsByTagName('iframe');for(var i=0;i<iframeNodes.length;++i){try{documents.push(iframeNodes[i].contentWindow.document)}catch(e){}}var mediaList=[];for(var i=0;i<documents.length;++i){var videoNodes=documents[i].getElementsByTagName('video');for(var j=0;j<videoNodes.length;++j){var video=videoNodes[j];if(!video._eventHandlerInstalled)mediaList.push(video)}var audioNodes=documents[i].getElementsByTagName('audio');for(var j=0;j<audioNodes.length;++j){var audio=audioNodes[j];if(!audio._eventHandlerInstalled)mediaList.push(audio)}var embedNodes=documents[i].getElementsByTagName('embed');for(var j=0;j<embedNodes.length;++j){var embed=embedNodes[j];if(!embed._used){embed._used=true;var message={'src':embed.src};window.webkit.messageHandlers.onCatch.postMessage(message)}}}for(var i=0;i<mediaList.length;++i){var media=mediaList[i];installEventHandler(media)}}var _intervalHandle;this.startUpdateHandler=function(){_intervalHandle=setInterval(function(){setupMediaHandler()},1000);if(typeof MediaSource!=undefined)MediaSource=undefined};this.stopUpdateHandler=function(){clearInterval(_intervalHandle)};this.pauseMedia=function(){var documents=[document];var iframeNodes=document.getElementsByTagName('iframe');for(var i=0;i<iframeNodes.length;++i){try{documents.push(iframeNodes[i].contentWindow.document)}catch(e){}}var mediaList=[];for(var i=0;i<documents.length;++i){var videoNodes=documents[i].getElementsByTagName('video');for(var j=0;j<videoNodes.length;++j)mediaList.push(videoNodes[j]);var audioNodes=documents[i].getElementsByTagName('audio');for(var j=0;j<audioNodes.length;++j)mediaList.push(audioNodes[j])}for(var i=0;i<mediaList.length;++i){var media=mediaList[i];media.pause()}};if(location.host==='m.weibo.cn'){document.getElementsByClassName('mwbv-play-button')[0].click()}self.startUpdateHandler()}";

    public final void injectMediaHandler() {
        // Only the first placeholder is replaced, and postsId lands inside a single-quoted JS
        // string as the id that onCallback compares.
        evaluateJs(JS_MEDIA_HANDLER.replaceFirst("replace_this_use_mitanor_video_id", postsId));
    }

    /**
     * Setting the static flag means no Wi-Fi overlay appears again for any Jzvd player in the
     * process.
     */
    private void onNoWifiContinue(RelativeLayout noWifiLayout,View view){
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;

        noWifiLayout.setVisibility(GONE);
        startVideo();
    }

    @Override
    public void clickPoster() {
        JZDataSource source = jzDataSource;
        if (source == null || source.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null || jzDataSource.getCurrentKey() == null) {
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        int state = this.state;
        if (state == 0) {
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                    && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                    && !MediaUtils.isWifiConnected(jzvdContext)
                    && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            startVideo();

        } else if (state == 7) {
            onClickUiToggle();
        }
    }

    @Override
    public void showWifiDialog(){


        RelativeLayout noWifiLayout = findViewById(R.id.no_wifi_ll);
        TextView noWifiTitle = findViewById(R.id.no_wifi_title);
        TextView continueTv = findViewById(R.id.continue_start);
        noWifiLayout.setVisibility(VISIBLE);
        SpannableString ss = new SpannableString("正在使用非WIFI网络");
        // The span runs from index 4 up to but not including 9, so it colours the five characters
        // at indices 4 to 8 of the eleven-character title.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(noWifiTitle.getContext(), R.color.colorPrimary)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noWifiTitle.setText(ss);

        continueTv.setOnClickListener( v -> {
            onNoWifiContinue(noWifiLayout,v);
        });

    }

    @Override
    public void changeUiToPlayingShow(){
        super.changeUiToPlayingShow();

        {
            durationText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void changeUiToNormal() {
        // Only screen 0 or 1 is handled. The fourth visibility follows autoPlay.
        if (screen != 0 && screen != 1) return;
        {
            setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, autoPlay ? VISIBLE : INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUiToPreparing() {
        // Same screen guard as changeUiToNormal; preparing hides the first three controls.
        if (screen != 0
                && screen != 1) return;
        {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, autoPlay ? VISIBLE : INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUIToPreparingChangeUrl() {
        if (screen != 0
                && screen != 1) return;
        {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, autoPlay ? VISIBLE : INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUIToPreparingPlaying() {
        if (screen != 0
                && screen != 1) return;
        {
            // Shows the first two controls and hides the fifth, unlike the other preparing
            // layouts.
            setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, autoPlay ? VISIBLE : INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void reset() {
        // reset may be called off the main thread; it is re-posted through View.post so the label
        // and WebView state change only on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::reset);
            return;
        }
        // Both fields are cleared before super.reset, so getVideoTitle and getVideoUrl return
        // empty strings afterwards.
        videoUrl = "";
        videoTitle = "";
        super.reset();
        durationText.setText(MediaUtils.formatTime(duration));
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

        // The duration is kept so that reset can show it after a reset. It stays 0 until the
        // first progress call.
        this.duration = duration;

        // At 100 the label shows the total; otherwise it shows the remaining time, e.g. duration
        // 60000 and position 15000 format 45000 ms.
        if (progress == 100) {
            durationText.setText(MediaUtils.formatTime(duration));
        } else {
            durationText.setText(MediaUtils.formatTime(duration - position));
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // This mutes the player when the shared volume setting is closed. It is skipped while
        // mediaInterface is null.
        if (mediaInterface != null && !VideoScrollHelper.isVideoVolumeOpen()) {
            mediaInterface.setVolume(0f, 0f);
        }
        // The icon follows the shared setting even when mediaInterface is null.
        volumeView.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
    }

    //volume
    @Override
    public void setScreenFullscreen() {
        // Fullscreen always plays at full volume and shows the open icon; the shared setting
        // itself is not changed.
        super.setScreenFullscreen();
        mediaInterface.setVolume(1f, 1f);
        volumeView.setImageResource(R.mipmap.ic_volume_open);
    }

    @Override
    public void onPrepared() {
        try {
            super.onPrepared();
            // When screen is 1 the volume is full. Otherwise it follows the shared setting. Any
            // exception from this path is printed and swallowed.
            if (this.screen == 1) {
                mediaInterface.setVolume(1, 1);
                volumeView.setImageResource(R.mipmap.ic_volume_open);
            } else {
                mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1 : 0f, VideoScrollHelper.isVideoVolumeOpen() ? 1 : 0f);
                volumeView.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ? R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();

        // The volume button stays visible from the first start onwards.
        volumeView.setVisibility(VISIBLE);
        {
            durationText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void clickClarity(){
        // Without a current key the clarity picker is not opened.
        if (jzDataSource.getCurrentKey() == null) {

            return;
        }
        super.clickClarity();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own controls first; only the volume and surface ids are extra
        // here.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.volume) {
            // The toggle changes the shared setting, so every player that reads VideoScrollHelper
            // sees it. It is applied to mediaInterface at once.
            VideoScrollHelper.setVideoVolumeOpen(!VideoScrollHelper.isVideoVolumeOpen());

            mediaInterface.setVolume(VideoScrollHelper.isVideoVolumeOpen() ? 1 : 0f, VideoScrollHelper.isVideoVolumeOpen() ? 1 : 0f);
            volumeView.setImageResource(VideoScrollHelper.isVideoVolumeOpen() ?
                    R.mipmap.ic_volume_open : R.mipmap.ic_volume_close);
        } else if (i == R.id.surface_container) {
            JZDataSource source = jzDataSource;
            // A tap on the surface opens the current source in JzvdStdVolume unless state is 8.
            if (source != null && state != 8) {

                JzvdStdVolume.openVideoPlayer(source.getCurrentUrl());
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending polling ticks are removed so none runs against the WebView after the view leaves
        // the window.
        super.onDetachedFromWindow();
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    @Override
    public void clickRetryBtn() {
        // With no source found yet, a retry shows the WebView and reloads the page to
        // rediscover the media URL. reset clears videoUrl, which leads back here.
        if (TextUtils.isEmpty(videoUrl)) {
            webView.setVisibility(View.VISIBLE);
            setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            webView.loadUrl(webUrl);
            return;
        }
        // With a source already found, the base retry reuses it without reloading the page.
        super.clickRetryBtn();
    }




}
