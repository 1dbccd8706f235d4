package com.mitanor.market.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.activity.H5GameWebviewActivity;
import com.mitanor.market.webview.H5GameAndroidInterfaceWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import pay.PayManager;

/** The H5 game page's pay calls: goPay reaches pay/PayManager (Alipay stand-in: unpaid); WeChat Pay finds no WeChat and answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class H5GameWebviewFragmentPayTest {
    private ApiServer server;
    private H5GameWebviewFragment page;
    private WebView view;
    private H5GameAndroidInterfaceWeb bridge;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // As CloudGameDetailActivity.openGameWebview opens the game.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), H5GameWebviewActivity.class)
                .putExtra("webViewLoadUrl", server.url() + "files/game.html?a=1&bfw_id=7");
        H5GameWebviewActivity game = Robolectric.buildActivity(H5GameWebviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page = (H5GameWebviewFragment) game.getSupportFragmentManager().findFragmentByTag("h5_game");
        view = page.agentWeb.getWebCreator().getWebView();
        bridge = (H5GameAndroidInterfaceWeb) shadowOf(view).getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goPayReachesPayManagerAndAnswersUnpaid() throws Exception {
        bridge.activeNative("goPay", "app_id=1&biz_content=game-order-1", "onGoPay");
        assertSame(bridge.payCallback, PayManager.callback);
        Screens.idleUntil(() -> "onGoPay(\"error\")".equals(shadowOf(view).getLastEvaluatedJavascript()));
        assertEquals("onGoPay(\"error\")", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void wechatPayWithoutWechatAnswersUnpaid() {
        String wxPage = "https://wx.tenpay.example/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";
        bridge.activeNative("wxPay", wxPage, "onWxPay");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wxPage, shadowOf(page.binding.webView).getLastLoadedUrl());

        // The WeChat pay page redirects to WeChat, which this phone doesn't have.
        assertTrue(shadowOf(page.binding.webView).getWebViewClient()
                .shouldOverrideUrlLoading(page.binding.webView, "weixin://wap/pay?prepayid=wx1"));
        assertEquals("onWxPay(\"未检测到微信\")", shadowOf(view).getLastEvaluatedJavascript());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
