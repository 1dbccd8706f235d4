// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): global WebView settings.
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Lets Chrome DevTools inspect the app's WebViews. */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
