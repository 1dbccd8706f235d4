// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): keeps web links in the WebView and shows the error page.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    /** What to do with links that only another app can open. */
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final AgentWeb agentWeb;

    DefaultWebClient(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return false;
        // DISALLOW: links for other apps are not followed.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!agentWeb.mainFrameFailed) agentWeb.showErrorPage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        agentWeb.mainFrameFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            agentWeb.mainFrameFailed = true;
            agentWeb.showErrorPage(true);
        }
    }
}
