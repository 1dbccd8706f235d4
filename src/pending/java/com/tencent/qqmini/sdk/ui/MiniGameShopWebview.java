/*
 * A web view that opens the mini-game shop page for a package name, carrying the current cookies
 * across into the WebView cookie store. show hands the activity to the ChannelProxy and calls
 * initWebview. It then fetches the shop URL, writes each cookie under that URL's host and syncs
 * before loading. setEmbeddedGame writes into the arguments Bundle that the client wrapper
 * captures, so it belongs before show.
 */
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;
import com.tencent.qqmini.sdk.manager.CommonManager;

import cookie.CookieHelper;

public class MiniGameShopWebview extends MiniWebView {

    /**
     * If no Bundle exists yet, a new one is made. A Bundle set after initWebview is not seen by
     * the already installed client, which kept the old reference.
     */
    public void setEmbeddedGame(boolean isEmbeddedGame) {
        Bundle arguments = getArguments();
        if(arguments == null){
            arguments = new Bundle();
        }
        arguments.putBoolean("key_mini_game_render_mode", isEmbeddedGame);
        setArguments(arguments);
    }

    public void show(Activity activity, String pkgName) {
        ChannelProxy channelProxy = (ChannelProxy) ProxyManager.get(ChannelProxy.class);
        if(channelProxy != null){
            channelProxy.setActivity(activity);
        }
        initWebview(activity);
        String src = CommonManager.getMiniGameShopUrl(pkgName);
        String cookies = CookieHelper.getCookies(false,true);
        if(!TextUtils.isEmpty(cookies)){
            // Removing spaces turns "a=1; b=2" into "a=1;b=2", so the split below yields "a=1" and
            // "b=2" with no leading blank.
            cookies = cookies.replace(" ","");
            if(!TextUtils.isEmpty(cookies)){
                // Below API 21, CookieSyncManager must be created before getInstance is called
                // later in this method.
                if(Build.VERSION.SDK_INT < 21 && activity != null){
                    CookieSyncManager.createInstance(activity);
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                for (String cooky : cookies.split(";")) {
                    Uri uri = Uri.parse(src);
                    cookieManager.setCookie(uri.getHost(), cooky);
                }
                // Any exception from the sync is caught and ignored, so the page still loads.
                try {
                    CookieSyncManager.getInstance().sync();
                } catch (Exception e) {
                }
            }
        }
        // Loading happens last so the first request already carries the cookies written above.
        this.loadUrl(src);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniGameShopWebview(Context context) {
        super(context);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
