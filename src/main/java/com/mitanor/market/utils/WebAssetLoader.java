/*
 * Returns a UTF-8 JavaScript response streaming a bundled asset when the URL ends with one of four
 * script file names, and null for any other URL. Matching is by suffix only, so
 * ".../vue.min.js?v=2" does not match and gets null.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;

/**
 * Serves bundled script libraries from assets instead of the network.
 */
public class WebAssetLoader {
    public static WebResourceResponse getLocalScriptResponse(Context context, String url) {
        try {
            // None of the four names is a suffix of another, so the order of these checks does not
            // change which asset is chosen.
            if (url.endsWith("axios.min.js")) {
                return new WebResourceResponse(
                        "text/javascript",
                        "UTF-8",
                        context.getAssets().open("axios.min.js")
                );
            }

            if (url.endsWith("vue.min.js")) {
                return new WebResourceResponse(
                        "text/javascript",
                        "UTF-8",
                        context.getAssets().open("vue.min.js")
                );
            }

            if (url.endsWith("vue-router.min.js")) {
                return new WebResourceResponse(
                        "text/javascript",
                        "UTF-8",
                        context.getAssets().open("vue-router.min.js")
                );
            }

            if (url.endsWith("vuex.min.js")) {
                return new WebResourceResponse(
                        "text/javascript",
                        "UTF-8",
                        context.getAssets().open("vuex.min.js")
                );
            }
        } catch (IOException e) {
            // A missing or unreadable asset is logged and falls through to the same null return as
            // an unmatched URL.
            e.printStackTrace();
        }

        return null;
    }
}
