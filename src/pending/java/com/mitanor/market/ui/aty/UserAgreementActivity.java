/*
 * Shows one web page in a WebView, taking its address and heading from the "url" and "title"
 * intent extras. onCreate runs initView first, so the extras are read before initAppBar shows the
 * title and setupWebView loads the address. The WebViewClient records each address it is asked
 * about in mUrl. The back button compares mUrl with the starting address to decide between
 * reloading that address and closing the screen.
 */
package com.mitanor.market.ui.aty;

import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.UserAgreementBinding;

public class UserAgreementActivity extends BaseActivity<ActivityViewModel, UserAgreementBinding> {
    private String URL;
    private String title;
    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        this.initView();
        this.initAppBar();
        this.setupWebView();
    }

    private void initView() {
        // URL keeps the starting address for the life of the screen, and the back button reloads
        // it.
        this.URL = this.getIntent().getStringExtra("url");
        this.title = this.getIntent().getStringExtra("title");
        this.binding.webView.setHorizontalScrollBarEnabled(false);
        this.binding.webView.setVerticalScrollBarEnabled(false);
        this.binding.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mUrl stays null until a navigation reaches this callback, and while it is null
                // back closes the screen at once.
                mUrl = url;
                return !url.startsWith("http://") && !url.startsWith("https://") ? false : super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });
    }

    private void initAppBar() {
        this.setAppBarView(this.binding.appBar);
        this.binding.txtTitle.setText(this.title);
        this.binding.backButton.setOnClickListener(v -> {
            // Example: after following a link to another page, mUrl differs from URL, so the first
            // press reloads URL and sets mUrl to it, and the second press finishes.
            if (!TextUtils.isEmpty(this.mUrl) && !this.mUrl.equals(this.URL)) {
                this.binding.webView.loadUrl(this.URL);
                this.mUrl = this.URL;
            } else {
                this.finish();
            }

        });
    }


    private void setupWebView() {
        WebSettings settings = this.binding.webView.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        this.binding.webView.loadUrl(this.URL);
    }
}
