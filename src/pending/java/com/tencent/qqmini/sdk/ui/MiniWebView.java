/*
 * A WebView that enables JavaScript and sends every WebViewClient through an inner wrapper. The
 * wrapper filters URL loads, reports load errors to a BrowserPluginEngine, and hands each callback
 * to an optional delegate client. initWebview must run first: it installs the wrapper and creates
 * the engine, and the wrapper copies the arguments reference at that moment, so setArguments
 * belongs earlier. Both error paths fill the shared errorExtras map. release marks each plugin
 * destroyed once and clears the engine's links to the view and activity.
 */
package com.tencent.qqmini.sdk.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.widget.MiniToast;

import java.util.HashMap;

import browser.BrowserPlugin;
import browser.BrowserPluginEngine;

public class MiniWebView extends WebView {

    /**
     * Null until initWebview and again after release; every use checks for null.
     */
    public BrowserPluginEngine pluginEngine;
    /**
     * Read only when a wrapper is built, through the constructor of DelegatingWebViewClient.
     */
    public Bundle arguments = null;

    /**
     * Created lazily and reused by every error report, so each report overwrites the same three
     * keys of the previous one.
     */
    public ArrayMap<String, Object> errorExtras;


    public MiniWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MiniWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniWebView(Context context) {
        super(context, null);
    }

    public MiniWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * setWebViewClient(null) installs a wrapper with no delegate, so the wrapper's own routing and
     * error reporting work without an outside client.
     */
    public void initWebview(Activity activity) {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        this.setWebViewClient(null);
        this.pluginEngine = new BrowserPluginEngine(activity, this);
    }

    /**
     * Final so that every client, including null, is wrapped; the wrapper captures the current
     * arguments reference, not later replacements.
     */
    @Override
    public final void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new DelegatingWebViewClient(client, arguments));
    }

    public void setArguments(@Nullable Bundle args) {
        this.arguments = args;
    }

    @Nullable
    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Inner class, so it reaches pluginEngine, errorExtras and reportHttpError of the enclosing
     * view.
     */
    public class DelegatingWebViewClient extends WebViewClient {
        @Nullable
        public WebViewClient delegate;
        @Nullable
        public Bundle extras;

        public DelegatingWebViewClient(@Nullable WebViewClient delegate, @Nullable Bundle extras) {
            this.delegate = delegate;
            this.extras = extras;
        }

        /**
         * Returns true, cancelling the load, for blank URLs, special schemes and URLs the plugin
         * engine intercepts. Otherwise the delegate decides, or WebViewClient's default does.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            QMLog.d("MiniWebView", "shouldOverrideUrlLoading " + url);
            if (isBlankUrl(url)) {
                QMLog.e("MiniWebView", "shouldOverrideUrlLoading fail , url=[" + url + "].");
                return true;
            }
            if (url.startsWith("https://jsbridge/")) {
                url = url.replace("https://jsbridge/", "jsbridge://");
            } else if (url.startsWith("http://jsbridge/")) {
                url = url.replace("http://jsbridge/", "jsbridge://");
            } else if (isSpecialSchemeUrl(url)) {
                // The load is cancelled even when no activity can open the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (null != intent.resolveActivity(getContext().getPackageManager())) {
                    getContext().startActivity(intent); //这里一般会判断一下是否是Android可以处理的URL，如果不是就不做处理
                } else {
                    String toast = null;
                    if (this.extras != null) {
                        // The toast text comes from the key_uri_invalid_toast extra; with no
                        // extras or an empty string, only the log line is written.
                        toast = this.extras.getString("key_uri_invalid_toast", null);
                    }
                    if (!TextUtils.isEmpty(toast)) {
                        MiniToast.makeText(getContext(), toast, 0).show();
                    }
                    QMLog.e("MiniWebView", "cannot resolve activity url:" + url);
                }
                return true;
            }
            if (pluginEngine != null && pluginEngine.interceptUrl(url)) {
                return true;
            }
            if (delegate != null) {
                return delegate.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The page URL, not the failed request URL, is the report target; negative WebView
            // error codes and codes 400 and above are reported.
            String url = view.getUrl();
            QMLog.d("MiniWebView", "onReceivedError " + url + "" +
                    "; webResourceError : "
                    + ((error != null) ? (error.getDescription() + " " + error.getErrorCode()) : null));
            // Each report overwrites the same keys, so the map holds only the latest error.
            if (errorExtras == null) {
                errorExtras = new ArrayMap<>(4);
            }
            errorExtras.put("errorCode", error.getErrorCode());
            errorExtras.put("errorMsg", error.getDescription());
            errorExtras.put("requestUrl", request.getUrl().toString());
            if (pluginEngine != null) {
                if (error.getErrorCode() < 0 || error.getErrorCode() >= 400) {
                    pluginEngine.report(view.getUrl(), 1L, errorExtras);
                }
            }
            if (this.delegate != null) {
                this.delegate.onReceivedError(view, request, error);
            }
        }

        /**
         * Either the delegate or the default handler runs, never both; reporting always follows. A
         * 500 status is reported and a 304 is not.
         */
        @Override
        @TargetApi(23)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (this.delegate != null) {
                this.delegate.onReceivedHttpError(view, request, errorResponse);
            } else {
                QMLog.i("MiniWebView", "onReceivedHttpError:" + errorResponse.getStatusCode());
                super.onReceivedHttpError(view, request, errorResponse);
            }
            reportHttpError(errorResponse.getStatusCode(), errorResponse.getReasonPhrase(),
                    request.getUrl().toString(), view.getUrl());
        }


        /**
         * This callback and the page start and finish callbacks below forward to the delegate
         * only, or fall back to the default when there is none.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (this.delegate != null) {
                this.delegate.doUpdateVisitedHistory(view, url, isReload);
            } else {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (this.delegate != null) {
                this.delegate.onPageStarted(view, url, favicon);
            } else {
                QMLog.d("MiniWebView", "onPageStarted " + url);
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (this.delegate != null) {
                this.delegate.onPageFinished(view, url);
            } else {
                QMLog.d("MiniWebView", "onPageFinished " + url);
                super.onPageFinished(view, url);
            }
        }

        /**
         * Legacy error callback: failingUrl is reported as requestUrl and the current page URL as
         * the report target. Error code -2 is reported; 0 is not.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (this.delegate != null) {
                this.delegate.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            String url = view.getUrl();
            QMLog.d("MiniWebView", "onReceivedError " + url + "" +
                    "; webResourceError : " + description + ", errCode = " + errorCode + ", failingUrl=" + failingUrl);
            reportHttpError(errorCode, description, failingUrl, url);
        }
    }


    /**
     * Also treats "about:blank;", with its trailing semicolon, as blank, as well as null and empty
     * strings.
     */
    private static boolean isBlankUrl(String url) {
        return TextUtils.isEmpty(url) || "about:blank;".equals(url) || "about:blank".equals(url);
    }

    private static boolean isSpecialSchemeUrl(String url) {
        return url.startsWith("mqqapi://") || url.startsWith("weixin://") || url.startsWith("sms://");
    }

    /**
     * Reuses errorExtras with the same keys as onReceivedError and reports negative WebView error
     * codes and codes 400 and above.
     */
    private void reportHttpError(int errorCode, String errorDescription, String failingUrl, String url) {
        // Fills the same map the API 23 error callback uses, so the two paths overwrite each
        // other's entries.
        if (errorExtras == null) {
            errorExtras = new ArrayMap<>(4);
        }
        errorExtras.put("errorCode", errorCode);
        errorExtras.put("errorMsg", errorDescription);
        errorExtras.put("requestUrl", failingUrl);
        if (pluginEngine != null) {
            if (errorCode < 0 || errorCode >= 400) {
                pluginEngine.report(url, 1L, errorExtras);
            }
        }

    }

    /**
     * Each distinct plugin is marked destroyed once, then the engine is emptied and detached. A
     * second call finds pluginEngine null and does nothing.
     */
    public void release() {
        BrowserPluginEngine engine = this.pluginEngine;
        if (engine != null) {
            // a plugin may be registered under several keys; mark each one destroyed only once
            HashMap<BrowserPlugin, Boolean> destroyedPlugins = new HashMap<>();
            for (BrowserPlugin plugin : engine.plugins.values()) {
                if (plugin != null && !destroyedPlugins.containsKey(plugin)) {
                    // The timing covers only setting the flag and recording the plugin; a cost
                    // over 50 ms is logged only when QMLog.isColorLevel is true.
                    long startTime = System.currentTimeMillis();
                    try {
                        plugin.destroyed = true;
                        destroyedPlugins.put(plugin, Boolean.TRUE);
                    } catch (Exception e) {
                        if (QMLog.isColorLevel()) {
                            QMLog.d("BrowserPluginEngine", "", e);
                        }
                    }
                    if (QMLog.isColorLevel()) {
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 50L) {
                            QMLog.d("BrowserPluginEngine", "plugin[" + plugin.getClass().getSimpleName()
                                    + "] onDestroy cost " + cost + " ms.");
                        }
                    }
                }
            }
            // Clearing the map and nulling webView and activity drops the engine's references to
            // this view and its activity.
            engine.plugins.clear();
            engine.webView = null;
            engine.activity = null;
            this.pluginEngine = null;
        }
    }

}
