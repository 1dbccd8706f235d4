/*
 * Serves four JavaScript libraries from the app's bundled assets, chosen by the ending of the
 * requested URL, and returns null for any other URL.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;

public class WebResourceUtils {
    /**
     * A null url throws NullPointerException, which is not caught.
     */
    public static WebResourceResponse loadWebResource(Context context, String url) {
        try {
            // Matching is by suffix only, so "…/vue.min.js?v=2" returns null.
            if (url.endsWith("axios.min.js")) {
                return new WebResourceResponse("text/javascript", "UTF-8",
                        context.getAssets().open("axios.min.js"));
            } else if (url.endsWith("vue.min.js")) {
                return new WebResourceResponse("text/javascript", "UTF-8",
                        context.getAssets().open("vue.min.js"));
            } else if (url.endsWith("vue-router.min.js")) {
                return new WebResourceResponse("text/javascript", "UTF-8",
                        context.getAssets().open("vue-router.min.js"));
            } else if (url.endsWith("vuex.min.js")) {
                return new WebResourceResponse("text/javascript", "UTF-8",
                        context.getAssets().open("vuex.min.js"));
            } else return null;
        } catch (IOException e) {
            // A missing asset makes open throw; the trace is printed and null returned.
            e.printStackTrace();
        }
        return null;
    }
}
