/*
 * Shows an HTML fragment in a WebView by inserting it into a template read once from assets. The
 * page then reports its content height through a JavaScript bridge named AndroidHeight, and the
 * view is resized to match. The bridge's calls arrive on a WebView background thread and are
 * posted to the view. There, applyHeight and setWebViewHeight convert CSS pixels to device pixels
 * and update the layout params.
 */
package com.mitanor.market.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Rich text WebView utils.
 */
public final class RichTextWebViewUtils {
    public static final String ASSET_BASE_URL = "file:///android_asset/";
    public static final String TEMPLATE_FILE = "richtext_template.html";
    public static final String CONTENT_PLACEHOLDER = "{{CONTENT}}";
    /**
     * Null until the first successful read; a failed read leaves it null, so the next call tries
     * again.
     */
    public static String cachedTemplate;

    public static void loadRichText(WebView webView, String html) {
        if (webView == null) {
            return;
        }

        final String template = loadTemplate(webView);
        // With no template the placeholder alone is used, so the page is just the fragment; a null
        // fragment becomes an empty string.
        final String fullHtml = (TextUtils.isEmpty(template) ? CONTENT_PLACEHOLDER : template)
                .replace(CONTENT_PLACEHOLDER, html == null ? "" : html);

        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setBackgroundColor(0);
        // Removing the bridge first means a repeated call on the same view replaces it.
        webView.removeJavascriptInterface("AndroidHeight");
        // The template reports its content height (CSS px) back through this bridge.
        webView.addJavascriptInterface(new Object() {
            private void setHeight(WebView webView, float heightCssPx) {
                applyHeight(webView, heightCssPx);
            }

            @JavascriptInterface
            public void onHeight(final float heightCssPx) {
                // Bridge calls do not run on the UI thread, so the resize is posted to the view.
                webView.post(() -> setHeight(webView, heightCssPx));
            }
        }, "AndroidHeight");
        // The asset base URL lets relative references in the template resolve to bundled assets.
        webView.loadDataWithBaseURL(ASSET_BASE_URL, fullHtml, "text/html", "UTF-8", null);
    }

    public static void applyHeight(WebView webView, float heightCssPx) {
        setWebViewHeight(webView, heightCssPx);
    }

    public static String loadTemplate(WebView webView) {
        if (cachedTemplate != null) {
            return cachedTemplate;
        }

        InputStream inputStream = null;
        try {
            inputStream = webView.getContext().getAssets().open(TEMPLATE_FILE);
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8)
            );
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline, so the cached text ends with one even if the
                // file does not.
                builder.append(line).append('\n');
            }
            cachedTemplate = builder.toString();
        } catch (IOException e) {
            com.blankj.utilcode.util.LogUtils.eTag("RichTextWebViewUtils",
                    "load template failed: " + TEMPLATE_FILE + " " + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return cachedTemplate;
    }

    public static void setWebViewHeight(WebView webView, float heightCssPx) {
        // Zero or negative heights are ignored and the current size is kept.
        if (heightCssPx <= 0) {
            return;
        }
        // Rounds up so content is not clipped, e.g. 250.3 CSS px at density 2.0 gives 500.6 and
        // then 501.
        int px = (int) Math.ceil(heightCssPx * webView.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // Skips views with no layout params and leaves the layout alone when the height is already
        // correct.
        if (params == null || params.height == px) {
            return;
        }
        params.height = px;
        webView.setLayoutParams(params);
    }
}
