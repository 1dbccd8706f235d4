/*
 * Shows a game's guide page in a WebView. onCreate2 reads the game id from the arguments.
 * onLazyLoad configures the WebView and installs a client that serves local script responses and
 * hands non-web links to the system. It then loads the guide URL, built from the game id, a time
 * value and the night-mode flag. onDestroyView cleans the WebView before the base class tears down
 * the view.
 */
package com.mitanor.market.ui.fragment.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentGuidelineBinding;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.WebAssetLoader;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.viewmodel.fragment.guide.GuidelineVM;

public class GuidelineFragment extends BaseFragment<FragmentGuidelineBinding, GuidelineVM> {

    /**
     * Stays 0 when no arguments are given, and is then sent as appId=0.
     */
    public int gameId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guideline;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getInt("GAME_ID");
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.webView.getSettings().setJavaScriptEnabled(true); //设置使用够执行JS脚本
        binding.webView.getSettings().setDomStorageEnabled(true); //打开本地缓存提供JS调用
        binding.webView.getSettings().setUseWideViewPort(true);
        // The check is strictly greater than LOLLIPOP, so the mixed-content mode is set only from
        // API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.getSettings().setLoadWithOverviewMode(true); //适配图片屏幕
        binding.webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setSupportZoom(true); //支持缩放
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDatabaseEnabled(true);//开启 database storage API 功能
        binding.webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebResourceRequest.getUrl() needs API 21; older devices reach the String
                // overload below instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse response = WebAssetLoader.getLocalScriptResponse(context, request.getUrl().toString());
                    if (response != null) {
                        return response;
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Web links fall through to the base method, which returns false, so the WebView
                // loads them itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                // 非 http(s) 链接交给系统处理
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = WebAssetLoader.getLocalScriptResponse(context, url);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
        String guideUrl = "https://h5.market.example/news?appId=" + gameId;
        // The current time in milliseconds is the default, giving each load a fresh query; a
        // non-empty H5 code from the saved config replaces it, e.g. code abc gives time=abc.
        String codeTime = String.valueOf(System.currentTimeMillis());
        if (BfUtils.loadBfConfig() != null) {
            if (!TextUtils.isEmpty(BfUtils.loadBfConfig().getH5Code())) {
                codeTime = BfUtils.loadBfConfig().getH5Code();
            }
        }
        // guideUrl already contains '?', so time is joined with '&': for gameId 7, time 123 and
        // night mode on, the query ends appId=7&time=123&isNight=1.
        String url = guideUrl + (guideUrl.contains("?") ? "&" : "?") + "time=" + codeTime + (MyApp.getInstance().isNightMode() ? "&isNight=1" : "");
        binding.webView.loadUrl(url);
    }

    @Override
    public int getTitleId() {
        return 82;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Cleaned before super.onDestroyView, while the binding's WebView is still reachable.
        WebViewCleaner.clean(binding.webView);
        super.onDestroyView();
    }
}
