// Stand-in for AgentWeb (com.just.agentweb): a WebView placed in a parent, with progress bar, error page and JS helpers.
package com.just.agentweb;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * The roles the callers reach through getWebCreator(), getJsAccessEntrace(), getJsInterfaceHolder(),
 * getUrlLoader() and getWebLifeCycle() are all served by this one object.
 */
public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final FrameLayout container;
    private final WebView webView;
    private final int errorLayoutId;
    private final int errorClickId;
    private View errorView;
    boolean mainFrameFailed;

    private AgentWeb(Builder b) {
        errorLayoutId = b.errorLayoutId;
        errorClickId = b.errorClickId;
        container = new FrameLayout(b.parent.getContext());
        webView = new WebView(b.parent.getContext());
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.indicator) {
            ProgressBar bar = new ProgressBar(b.parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (2 * b.parent.getResources().getDisplayMetrics().density);
            container.addView(bar, new FrameLayout.LayoutParams(-1, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new DefaultWebClient(this));
        b.parent.addView(container, b.layoutParams);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    // --- roles ---

    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    /** Calls the page's JavaScript function method with the given string arguments. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) js.append(',');
            js.append(JSONObject.quote(params[i] == null ? "" : params[i]));
        }
        webView.evaluateJavascript(js.append(')').toString(), null);
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) parent.removeView(container);
        webView.destroy();
    }

    void showErrorPage(boolean show) {
        if (errorLayoutId == 0) return;
        if (show && errorView == null) {
            errorView = LayoutInflater.from(container.getContext()).inflate(errorLayoutId, container, false);
            View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickView != null) clickView.setOnClickListener(v -> webView.reload());
            container.addView(errorView);
        }
        if (errorView != null) errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator = true;
        private int errorLayoutId;
        private int errorClickId = -1;

        Builder(Fragment fragment) {
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder closeIndicator() {
            indicator = false;
            return this;
        }

        /** The stand-in exposes only the interfaces added with addJavaObject, so every type is strict. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /** Layout shown when the main page fails to load; tapping clickViewId (-1: the whole page) reloads. */
        public Builder setMainFrameErrorView(int layoutId, int clickViewId) {
            errorLayoutId = layoutId;
            errorClickId = clickViewId;
            return this;
        }

        /** DISALLOW is the only way: links for other apps stay unopened. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.loadUrl(url);
            return agentWeb;
        }
    }
}
