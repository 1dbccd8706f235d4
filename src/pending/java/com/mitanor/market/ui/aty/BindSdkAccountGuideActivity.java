/*
 * Shows a web guide page for linking an account inside a WebView with JavaScript and DOM storage
 * on and zoom off. The WebView client records every link followed in mUrl and cancels any page
 * with a certificate error. The back button closes the screen when on the guide's start page or
 * before any link was followed; elsewhere it reloads the start page.
 */
package com.mitanor.market.ui.aty;

import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.BindSdkAccountGuideBinding;

public class BindSdkAccountGuideActivity extends BaseActivity<ActivityViewModel, BindSdkAccountGuideBinding> {

    /**
     * Last address seen by the client or set by the back button; it stays null until the first
     * link, so back closes the screen at first.
     */
    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // The client is set here, before initWebSettings loads the first page, so links on that
        // page pass through it.
        initView();
        initTitleBar();
        initWebSettings();
    }

    private void initView() {
        // 滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);

        // WebView client
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is recorded, whatever its scheme.
                mUrl = url;
                // For http and https the default handling returns false; the other branch also
                // returns false, so the WebView loads every link itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView,
                                           final SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // Any certificate error cancels the load instead of going ahead.
                sslErrorHandler.cancel();
            }
        });
    }

    private void initTitleBar() {
        setAppBarView(binding.titleBar);
        binding.txtTitle.setText("绑定指引");

        // back
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen when nothing was recorded or the start page is showing;
                // otherwise it reloads the start page and records it, so the next back closes.
                if (TextUtils.isEmpty(mUrl) ||
                        mUrl.equals("https://h5.appstore.example/flow-path/flow.html")) {
                    finish();
                } else {
                    binding.webView.loadUrl("https://h5.appstore.example/flow-path/flow.html");
                    mUrl = "https://h5.appstore.example/flow-path/flow.html";
                }
            }
        });
    }

    // 设置WebSettings的属性
    private void initWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        // 设置缩放控制
        webSettings.setDisplayZoomControls(false);
        // 是否保存缓存
        webSettings.setAppCacheEnabled(false);
        // 开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // 支持js调用window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持Js
        webSettings.setJavaScriptEnabled(true);
        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 默认不缩放
        webSettings.setSupportZoom(false);
        // 不使用宽视口
        webSettings.setUseWideViewPort(false);
        // 不支持缩放
        webSettings.setBuiltInZoomControls(false);

        // The start page loads only after all settings above are applied.
        binding.webView.loadUrl("https://h5.appstore.example/flow-path/flow.html");
    }
}
