/*
 * Opens a page in a WebView from the "VIEW_TITLE" and "WEB_URL" extras that launch sets. The app
 * bar title comes from VIEW_TITLE when that is present and non-empty, and otherwise from the
 * page's own title as it arrives. Links using certain app schemes are handed to other apps, while
 * other links load in place, with a loading dialog shown from page start to page finish.
 * initAppBar and initView run before the URL is loaded, so the clients and settings are in effect
 * for the first load.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import com.blankj.utilcode.util.LogUtils;
import unnamed.WebBinding;

public class WebActivity extends BaseActivity<ActivityViewModel, WebBinding> {

    public static void launch(Context context, String title, String url) {
        final Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("VIEW_TITLE", title);
        intent.putExtra("WEB_URL", url);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initAppBar();
        initView();
        // With no WEB_URL extra nothing is loaded and the view stays blank.
        if (getIntent() != null && getIntent().hasExtra("WEB_URL"))
            binding.webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }

    private void initAppBar() {
        setAppBarView(binding.appBar);
        // Falls back to a fixed label when VIEW_TITLE is missing or empty. onReceivedTitle uses
        // the same condition to decide whether the page title may be shown.
        if (getIntent().hasExtra("VIEW_TITLE") && !TextUtils.isEmpty(getIntent().getStringExtra("VIEW_TITLE")))
            binding.txtTitle.setText(getIntent().getStringExtra("VIEW_TITLE"));
        else
            binding.txtTitle.setText("返回");

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's own handling.
                if (url == null) return false;
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") ||
                        url.startsWith("tel:") || url.startsWith("mqqwpa://") || url.startsWith("mqqopensdkapi://")) {
                    LogUtils.d("shouldOverrideUrlLoading" + url);
                    // These schemes are opened through ACTION_VIEW. resolveActivity checks that
                    // some installed app can take the intent, and if none can, a toast says no app
                    // was found.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ClickGuard2.showToast(WebActivity.this, "未找到可以前往的应用");
                    }
                    // Both branches return true, so the WebView never tries to load these schemes
                    // itself.
                    return true;
                }
                // Every other scheme, including http and https, goes to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Paired with the dismiss in onPageFinished, so each page start shows the dialog
                // again.
                DingDialogHelper.show(view.getContext(), true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                DingDialogHelper.dismiss();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Console output of the page is ignored.
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs only when no non-empty VIEW_TITLE was given. It sets the action bar title,
                // while initAppBar wrote the fallback label into txtTitle.
                if (getSupportActionBar() != null && (!getIntent().hasExtra("VIEW_TITLE") || TextUtils.isEmpty(getIntent().getStringExtra("VIEW_TITLE"))))
                    getSupportActionBar().setTitle(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        final WebSettings settings = binding.webView.getSettings();
        // LOAD_NO_CACHE makes every load skip the HTTP cache and go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // The app cache is enabled with its size limit set to Long.MAX_VALUE.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setAllowContentAccess(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }
}
