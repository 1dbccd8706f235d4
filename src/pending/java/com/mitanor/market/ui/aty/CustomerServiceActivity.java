/*
 * Shows the online help page in a WebView and hands non-web links to other apps.
 * shouldOverrideUrlLoading keeps http and https links in the WebView, sends mqqopensdkapi links to
 * openUrlInApp and mqqwpa links to openQqChat, and returns false for other schemes. Every link it
 * sees is stored in mUrl, which the back button reads to choose between closing the screen and
 * reloading the help index.
 */
package com.mitanor.market.ui.aty;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.CustomerServiceBinding;

public class CustomerServiceActivity extends BaseActivity<ActivityViewModel, CustomerServiceBinding> {

    /**
     * Last link passed to shouldOverrideUrlLoading, including ones handed to other apps; it is
     * empty until the first link is followed, so back closes the screen at first.
     */
    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initView();
        initAppBar();
        initWebSettings();
    }

    private void initView() {
        binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        binding.webView.setVerticalScrollBarEnabled(false); //垂直不显示

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Recorded before dispatch, so after a chat link is opened, back reloads the index
                // instead of closing.
                mUrl = url;
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // The default returns false, so the WebView loads the page itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.startsWith("mqqopensdkapi://")) {
                    openUrlInApp(url);//默认使用QQ来打开链接
                    return true;
                } else if (url.startsWith("mqqwpa")) {
                    openQqChat(url);
                    return true;
                } else {
                    // Returning false lets the WebView handle any other scheme itself.
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载
                handler.cancel();
            }
        });
    }

    /**
     * 初始化自定义顶部APPBar
     */
    private void initAppBar() {
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("客服帮助");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes when no link has been followed or the index is current; otherwise it
                // loads the index and marks it current so the next back press closes.
                if (TextUtils.isEmpty(mUrl) || mUrl.equals("https://android.appstore.example/api/index.html")) {
                    finish();
                } else {//回退到首页
                    binding.webView.loadUrl("https://android.appstore.example/api/index.html");
                    mUrl = "https://android.appstore.example/api/index.html";   //返回到此页面
                }
            }
        });
    }

    /**
     * 设置webView
     */
    private void initWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(false);                  //不是用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);                       //禁止点击放大和缩小WebView
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);               //禁止缩放

        //设置在线客服链接
        binding.webView.loadUrl("https://android.appstore.example/api/index.html");
    }

    /**
     * 以本应用所有的方式打开链接
     */
    public boolean openUrlInApp(String url) {
        // The intent carries only data and no action; any exception while starting it, such as no
        // matching app, yields false, which the link handler ignores.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void openQqChat(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Only starts the chat when some app can handle the link; otherwise a toast asks the user
        // to install the app.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            ClickGuard2.showToast(Mitanor.getContext(), "请安装最新版手机QQ");
        }
    }

}
