package com.mitanor.market.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Releases a page's WebView when its screen goes away: loading stops, the view leaves its parent
 * and is destroyed. A null view is ignored.
 */
public final class WebViewCleaner {
    private WebViewCleaner() {
    }

    public static void clean(WebView webView) {
        if (webView == null) return;
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
