package com.mitanor.market.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import com.mitanor.market.databinding.FragmentWebviewBinding;
import com.mitanor.market.utils.WebAssetLoader;
import com.mitanor.market.webview.H5GameAndroidInterfaceWeb;
import com.mitanor.market.widget.PayLoadingHelper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.socialize.UMShareAPI;

import app.storage2.NetworkUtils2;

import app.storage2.ToastHelper;

import browser.BrowserUtils;

import kotlin.Triple;

import viewmodel.BaseVM;
public class H5GameWebviewFragment extends BaseFragment<FragmentWebviewBinding, BaseVM> {
    /**
     * Created by initAgentWeb and set to null in onDestroy; webAtyBus, notifyJsResult and the
     * retry paths check it for null before use.
     */
    public AgentWeb agentWeb;
    /**
     * Read from the "webViewLoadUrl" argument in onCreate2; stays null when no arguments were
     * given, and then initAgentWeb loads nothing.
     */
    public String initialUrl;
    /**
     * Name of the page's JavaScript function waiting for a payment result; notifyJsResult calls it
     * once and clears it, so further results are dropped until the bridge stores a new name.
     */
    public String pendingJsCallback;
    public boolean waitingForWeChat = false;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            initialUrl = data.getString("webViewLoadUrl");
        }
    }

    /**
     * Reload listener for the LoadSir pages registered in initLoadService.
     */
    private void retryLoad(View v) {
        // While offline a tap does nothing, so the current LoadSir page stays shown.
        if (NetworkUtils2.isConnected(context)) {
            if (agentWeb != null) {
                agentWeb.getUrlLoader().loadUrl(initialUrl);
            }
        }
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
        // Unlike retryLoad, this shows the loading page and reloads without checking connectivity.
        showLoadingPage();
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(initialUrl);
        }
    }

    @Override
    public void initLoadService(View target) {
        // Registers only once; the target is wrapped with loading and timeout pages, and a tap on
        // them goes to retryLoad.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new TimeoutCallback())
                    .build()
                    .register(target, (Callback.OnReloadListener) this::retryLoad);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Turns on DOM storage and the database API; initAgentWeb applies it to the AgentWeb view's
     * settings.
     */
    public final void configureStorage(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        // Configures the binding's own WebView, the payment view that loadWxPayUrl loads, which is
        // separate from the AgentWeb view.
        WebView wv = binding.webView;
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        // Appends the same " bfw" suffix that initAgentWeb adds, so both views send matching user
        // agents.
        settings.setUserAgentString(settings.getUserAgentString() + " bfw");

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.dTag(className, "wxpay onPageFinished: " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.dTag(className, "wxpay onPageStarted: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.eTag(className, "wxpay onReceivedError: " + description + " url=" + failingUrl);
                // A load error hides the loading dialog shown by loadWxPayUrl and shows a failure
                // toast.
                PayLoadingHelper.dismissLoading();
                ToastHelper.showIfNotEmpty("支付页面加载失败，请重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A true result from handlePayUrl stops this view from loading the URL itself;
                // http and https URLs return false and load in place.
                return handlePayUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older string-based variant is routed the same way.
                return handlePayUrl(url);
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A popup gets a throwaway WebView handed back through the WebViewTransport
                // message; its first navigation goes to handleNewWindowPage, which routes the URL
                // and then destroys this view.
                WebView tempWebView = new WebView(view.getContext());
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(tempWebView);
                resultMsg.sendToTarget();
                tempWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest request) {
                        return handleNewWindowPage(wv, request.getUrl().toString());
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView wv, String newUrl) {
                        return handleNewWindowPage(wv, newUrl);
                    }
                });
                // Returning true tells the WebView that the window was created.
                return true;
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        initAgentWeb();
        configureWebView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initAgentWeb() {
        // -1 in both layout dimensions is MATCH_PARENT, so the page fills binding.flWv.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.flWv, new FrameLayout.LayoutParams(
                        -1,
                        -1))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .get();
        // AgentWeb debugging is enabled only for debuggable builds.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }

        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        WebSettings settings = agentWeb.getWebCreator().getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        // When offline at setup, pages come from cache first and fall back to the network; the
        // mode is chosen once here and not updated when connectivity changes.
        settings.setCacheMode(NetworkUtils2.isConnected(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        configureStorage(settings);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setNeedInitialFocus(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        // File access is allowed, but scripts loaded from file URLs may not read other files or
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUserAgentString(settings.getUserAgentString() + " bfw");
        // Exposes a bridge object to page scripts as window.android; its pay callback stores the
        // callback name before loading the pay URL, so a later notifyJsResult has a target.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new H5GameAndroidInterfaceWeb(agentWeb, getActivity(), (wxUrl, bfCallback) -> {
            H5GameWebviewFragment.this.pendingJsCallback = bfCallback;
            loadWxPayUrl(wxUrl);
        }));
        agentWeb.getWebCreator().getWebView().setScrollBarSize(0);
        agentWeb.getWebCreator().getWebView().setNestedScrollingEnabled(false);
        agentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-down of Back, steps back through page history when there is any,
                // otherwise finishes the host activity; the finishing path returns false, so the
                // event keeps propagating.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                            agentWeb.getWebCreator().getWebView().goBack();
                            return true;
                        } else {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                H5GameWebviewFragment.this.getActivity().finish();
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Replaces AgentWeb's client on the game view with one that drives LoadSir, the local
        // script loader and scheme routing.
        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished load switches LoadSir to the success page.
                showSuccess(null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // While offline, super is skipped, the loading page is hidden and a title-error
                // event is posted on the bus.
                if (!NetworkUtils2.isConnected(context)) {
                    hideLoading();
                    BusUtils.post("webAtyBusTag", new Triple<>("set_web_title", null, "标题异常"));
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                BusUtils.post("webAtyBusTag", new Triple<>("set_web_title", null, "标题异常"));
                hideLoading();
                // Every SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebAssetLoader may supply a local response for the URL; null means the request
                // goes to the network as usual.
                WebResourceResponse response = WebAssetLoader.getLocalScriptResponse(
                        context, request.getUrl().toString());
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Only http and https get the default handling; other schemes go to
                // handleSchemeUrl, whose true result stops the view from loading them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                return handleSchemeUrl(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = WebAssetLoader.getLocalScriptResponse(
                        context, url);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return handleSchemeUrl(url);
            }
        });

        // Loads the start page only when one was passed in the arguments.
        if (!TextUtils.isEmpty(initialUrl)) {
            agentWeb.getUrlLoader().loadUrl(initialUrl);
        }
    }

    public AgentWeb getWebAgent() {
        return agentWeb;
    }

    @Override
    public boolean isToolbarVisible() {
        return super.isToolbarVisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so its share or login flows receive them.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread; the Triple holds an action, a JavaScript function name and a
     * payload.
     */
    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> triple) {
        if (triple == null || agentWeb == null) {
            return;
        }

        switch (triple.getFirst()) {
            case "bf_method_refresh":
                // Calls the named JavaScript function with the payload, which must be a String or
                // the cast fails.
                agentWeb.getJsAccessEntrace().quickCallJs(triple.getSecond(), (String) triple.getThird());
                break;
            case "h5_method_logout":
                LogUtils.dTag(className, "h5 退出");
                agentWeb.getJsAccessEntrace().quickCallJs("h5_method_logout", "");
                break;
            case "openPhoneBrowser":
                // Opens the payload URL outside the WebView.
                BrowserUtils.openUrl(activity, (String) triple.getThird());
                break;
            case "h5_go_login":
            case "improve_user_information":
                // Both actions serialize the payload to JSON for the function named in the second
                // element; for example a map {id=1} is passed as {"id":1}.
                LogUtils.dTag(className, triple.getSecond() + "==h5 登录 或者 修改个人信息==" + GsonUtils.toJson(triple.getThird()));
                agentWeb.getJsAccessEntrace().quickCallJs(triple.getSecond(), GsonUtils.toJson(triple.getThird()));
                break;
            default:
                break;
        }
    }

    private static final String jsErrorPaySign = "未检测到微信";
    private static final String jsWxResumeSign = "resume";

    public final void loadWxPayUrl(String completeUrl) {
        // A null activity or an empty URL only shows an invalid-link toast and sends nothing to
        // the page, so pendingJsCallback stays set.
        if (activity == null || TextUtils.isEmpty(completeUrl)) {
            ToastHelper.showIfNotEmpty("支付链接无效");
            return;
        }
        PayLoadingHelper.showLoading(activity);
        // Stops any load in progress so the pay URL replaces it in the payment view.
        binding.webView.stopLoading();
        binding.webView.loadUrl(completeUrl);
    }

    public final void notifyJsResult(String resultSign) {
        // Both must be present; a result that arrives with no pending callback is dropped.
        if (agentWeb != null && pendingJsCallback != null) {
            agentWeb.getJsAccessEntrace().quickCallJs(pendingJsCallback, resultSign);
            pendingJsCallback = null;
        }
    }

    public final boolean handlePayUrl(String url) {
        if (url.startsWith("weixin://")) {
            launchWeChat(url);
            return true;
        }
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The intent starts only when some activity resolves it; a parse or start failure
                // is logged and the method falls through to false.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                LogUtils.eTag(className, "handleWxPayUrl scheme failed: " + url, e);
            }
        }
        return false;
    }

    /**
     * Same routing for the game view, minus the http check that the caller already made; the
     * intent starts through the fragment rather than the activity.
     */
    public final boolean handleSchemeUrl(String url) {
        if (url.startsWith("weixin://")) {
            launchWeChat(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            LogUtils.eTag(className, "launchExternalScheme: " + url, e);
        }
        return false;
    }

    // Routes a URL opened in a popup window, then disposes of the temporary WebView.
    public final boolean handleNewWindowPage(WebView tempWebView, String url) {
        // Always returns true, so the popup WebView never loads anything itself; http and https
        // URLs go to BrowserUtils instead.
        if (url.startsWith("weixin://")) {
            launchWeChat(url);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            BrowserUtils.openUrl(activity, url);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                LogUtils.eTag(className, "onCreateWindow scheme failed: " + url, e);
            }
        }
        // The destroy is posted to the main looper, so it runs after this client callback has
        // returned rather than while the view is still handling the navigation.
        new Handler(Looper.getMainLooper()).post(() -> destroyWebView(tempWebView));
        return true;
    }

    /**
     * On success, waitingForWeChat is set before the app starts so onResume reports the return;
     * when no app resolves or starting throws, the page gets jsErrorPaySign and a toast instead.
     */
    public final void launchWeChat(String url) {
        try {
            Intent weChatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (weChatIntent.resolveActivity(activity.getPackageManager()) != null) {
                waitingForWeChat = true;
                PayLoadingHelper.dismissLoading();
                activity.startActivity(weChatIntent);
            } else {
                notifyJsResult(jsErrorPaySign);
                ToastHelper.showIfNotEmpty("未检测到微信，请安装最新版微信后再试");
                PayLoadingHelper.dismissLoading();
            }
        } catch (Exception e) {
            LogUtils.eTag(className, "launchWeChat failed", e);
            notifyJsResult(jsErrorPaySign);
            ToastHelper.showIfNotEmpty("未检测到微信，请安装最新版微信后再试");
            PayLoadingHelper.dismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        // The AgentWeb view is blanked, its clients and "android" bridge are dropped, pending
        // handler messages are cleared, and it is detached from its parent before being destroyed.
        if (agentWeb != null) {
            WebView realWebView = agentWeb.getWebCreator().getWebView();
            if (realWebView != null) {
                realWebView.stopLoading();
                realWebView.loadUrl("about:blank");
                realWebView.clearHistory();
                realWebView.stopLoading();
                realWebView.setWebChromeClient(null);
                realWebView.setWebViewClient(null);
                realWebView.removeJavascriptInterface("android");
                if (realWebView.getHandler() != null) {
                    realWebView.getHandler().removeCallbacksAndMessages(null);
                }
                realWebView.removeAllViews();
                if (realWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) realWebView.getParent()).removeView(realWebView);
                }
                realWebView.destroy();
            }
            agentWeb = null;
        }
        // The payment view is cleaned the same way, and its cache, including disk files, is also
        // cleared.
        WebView payWebView = binding.webView;
        if (payWebView != null) {
            payWebView.stopLoading();
            payWebView.setWebChromeClient(null);
            payWebView.setWebViewClient(null);
            payWebView.removeJavascriptInterface("android");
            payWebView.loadUrl("about:blank");
            payWebView.clearHistory();
            payWebView.clearCache(true);
            if (payWebView.getParent() instanceof FrameLayout) {
                ((FrameLayout) payWebView.getParent()).removeView(payWebView);
            }
            payWebView.destroy();
        }
        // Makes sure no payment loading dialog outlives the fragment.
        PayLoadingHelper.dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from WeChat: report the return to the page's pending callback.
        if (waitingForWeChat) {
            // Cleared before reporting, so a later resume does not report a second time.
            waitingForWeChat = false;
            PayLoadingHelper.dismissLoading();
            binding.webView.stopLoading();
            notifyJsResult(jsWxResumeSign);
        }
    }

    /**
     * Stops and destroys a WebView; handleNewWindowPage uses it for popup views.
     */
    public static void destroyWebView(WebView wv) {
        wv.stopLoading();
        wv.destroy();
    }
}
