/*
 * Hosts a remote web page inside a fragment through AgentWeb. onCreate2 reads the "webViewLoadUrl"
 * argument, initView appends query parameters to it, and initAgentWeb then builds the WebView, its
 * settings, a JavaScript bridge named "android", back-key handling and a custom WebViewClient.
 * agentWeb stays null until initAgentWeb runs, so onRetry, the LoadSir retry listener and
 * webAtyBus each check it first. The same webUrl field is reused for every reload. Events posted
 * under the "webAtyBusTag" bus tag arrive on the main thread in webAtyBus, which forwards them to
 * page JavaScript or to BrowserUtils.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.common.loadsir.callback.TimeoutCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentWebviewBinding;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.WebResourceUtils;
import com.mitanor.market.webview.JsBridge;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.NetworkUtils2;

import kotlin.Triple;

import viewmodel.BaseVM;
import browser.BrowserUtils;

public class WebviewFragment extends BaseFragment<FragmentWebviewBinding, BaseVM> {
    /**
     * Created in initAgentWeb; null before initView has run, which is why every later user checks
     * it.
     */
    public AgentWeb agentWeb;

    /**
     * Starts as the raw argument, then initView rewrites it with the time and night-mode query
     * parameters; retries reload that rewritten value.
     */
    public String webUrl;
    /**
     * Run on the main thread each time a page finishes loading; null runs nothing.
     */
    public Runnable pageFinishedCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The URL is copied only when the key is present; otherwise webUrl stays null.
        Bundle b = getArguments();
        if (null != b) {
            if (b.containsKey("webViewLoadUrl")) {
                webUrl = b.getString("webViewLoadUrl");
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading state before reloading, so the user sees progress while the full URL,
        // with its time and night parameters, is fetched again.
        showLoading();
        if (null != agentWeb) {
            agentWeb.getUrlLoader().loadUrl(webUrl);
        }
    }

    @Override
    public void initLoadService(View v) {
        if (null == loadService) {
            // Built only once per fragment, with loading and timeout states; the retry listener
            // reloads only while the network is connected, so a retry tap while offline does
            // nothing.
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new TimeoutCallback())
                    .build()
                    .register(v, v1 -> {
                        if (NetworkUtils2.isConnected(context)) {
                            if (null != agentWeb) {
                                agentWeb.getUrlLoader().loadUrl(webUrl);
                            }
                        }
                    });
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The current millisecond time is the default, so each load gets a different query value;
        // a non-empty H5 code from the saved config replaces it.
        String webTime = String.valueOf(System.currentTimeMillis());
        if (null != BfUtils.loadBfConfig() && !TextUtils.isEmpty(BfUtils.loadBfConfig().getH5Code())) {
            webTime = BfUtils.loadBfConfig().getH5Code();
        }
        webUrl += webUrl.contains("?") ? "&" : "?";
        webUrl += "time=" + webTime;
        webUrl += MyApp.getInstance2().isNightMode() ? "&isNight=1" : "";
        // Must come after the URL is finished, because initAgentWeb passes webUrl straight to
        // go().
        initAgentWeb();
    }

    public void setPageFinishedCallback(Runnable pageFinishedCallback) {
        this.pageFinishedCallback = pageFinishedCallback;
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initAgentWeb() {
        // Attaches a full-size WebView to the binding root and starts loading at once, so the
        // settings below are applied after the first load has begun.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // Turns on AgentWeb debugging only when the app's debuggable flag is set.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        agentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//是否可以打开窗口
        agentWeb.getWebCreator().getWebView().getSettings().setDatabaseEnabled(true);
        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        agentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        agentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        agentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);
        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        agentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        agentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
        agentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);
        // Pages may read local files, but file URLs may not read other files or reach other
        // origins.
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes JsBridge to page scripts under the name "android"; its result callback is empty,
        // so results reported back are discarded.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject(
                        "android",
                        new JsBridge(agentWeb, getActivity(), new JsBridge.ResultCallback() {
                            @Override
                            public void onResult(String result) {
                            }
                        }));
        agentWeb.getWebCreator().getWebView().setScrollBarSize(0);
        agentWeb.getWebCreator().getWebView().setNestedScrollingEnabled(false);
        agentWeb.getWebCreator()
                .getWebView()
                .setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only ACTION_DOWN is handled. Back with history steps back and consumes
                        // the key; back with no history finishes the host activity but still
                        // returns false, so the event is not marked handled.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) { // 注意是DOWN事件
                            if (keyCode == KeyEvent.KEYCODE_BACK
                                    && agentWeb.getWebCreator().getWebView().canGoBack()) { // 表示按返回键
                                agentWeb.getWebCreator().getWebView().goBack(); // 后退
                                return true; // 已处理
                            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                                getActivity().finish();
                            }
                        }
                        return false;
                    }
                });
        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs before the network check, so the callback fires even when offline.
                if (pageFinishedCallback != null) {
                    pageFinishedCallback.run();
                }
                // While connected, calls showMessage(null) after each page, except for URLs
                // containing "wx_h5_redirect", which keep the loading state shown in
                // shouldOverrideUrlLoading.
                if (NetworkUtils2.isConnected(context)) {
                    if (url.contains("wx_h5_redirect")) {
                        return;
                    }
                    showMessage(null);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 没网
                if (!NetworkUtils2.isConnected(context)) {
                    hideLoading();
                    BusUtils.post("webAtyBusTag", new Triple<String, String, Object>("set_web_title", null, "标题异常"));
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding, after posting the same
                // title event and hiding loading.
                BusUtils.post("webAtyBusTag", new Triple<String, String, Object>("set_web_title", null, "标题异常"));
                hideLoading();
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // On API 21 and above, asks WebResourceUtils for a local copy of the resource; a
                // null result falls through to the normal network load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse response = WebResourceUtils.loadWebResource(context, request.getUrl().toString());
                    if (null != response) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.dTag(className, "shouldOverrideUrlLoading");
                // For these URLs, a message is shown if the WEIXIN platform is not installed, and
                // loading is shown in both cases; the scheme check below still runs.
                if (url.contains("wx_h5_redirect")) {
                    if (!UMShareAPI.get(activity)
                            .isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        showMessage("该手机暂未安装微信");
                    }
                    showLoading();
                }
                // 某些特殊的URl，不能用WebView加载
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Older overload with the same local-resource lookup, applied without a version
                // check.
                WebResourceResponse response = WebResourceUtils.loadWebResource(context, url);
                if (null != response) {
                    return response;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its share and login flows receive their
        // callbacks.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases AgentWeb's WebView before the base fragment is torn down; skipped if
        // initAgentWeb never ran.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> t) {
        // A null event, or one arriving before initAgentWeb, is ignored.
        if (null == t) {
            return;
        }
        if (null == agentWeb) {
            return;
        }
        switch (t.getFirst()) {
            // The second value names the JavaScript function and the third, which must be a
            // String, is its argument.
            case "bf_method_refresh":
                agentWeb.getJsAccessEntrace().quickCallJs(t.getSecond(), (String) t.getThird());
                break;
            case "h5_method_logout":
                LogUtils.dTag(className, "h5 退出");
                agentWeb.getJsAccessEntrace().quickCallJs("h5_method_logout", "");
                break;
            case "h5_go_login":
            // Both cases serialize the third value to JSON with GsonUtils and pass it to the
            // function named by the second value.
            case "improve_user_information":
                LogUtils.dTag(className, t.getSecond() + "==h5 登录 或者 修改个人信息==" + GsonUtils.toJson(t.getThird()));
                agentWeb.getJsAccessEntrace().quickCallJs(t.getSecond(), GsonUtils.toJson(t.getThird()));
                break;
            case "openPhoneBrowser":
                // The third value must be a String; it is passed as the URL to
                // BrowserUtils.openUrl.
                BrowserUtils.openUrl(activity, (String) t.getThird());
                break;
            // Any other first value, including "set_web_title", is ignored here.
            default:
                break;
        }
    }
}
