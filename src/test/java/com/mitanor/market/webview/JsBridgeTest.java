package com.mitanor.market.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import pay.PayManager;

/** An H5 page's calls on its "android" bridge: pay reaches pay/PayManager (the stand-ins answer unpaid); share opens the share popup. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
    }

    private static String awaitJs(WebView view, String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !expected.equals(shadowOf(view).getLastEvaluatedJavascript()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    private WebviewActivity openPage(String page) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("webViewLoadUrl", server.url() + "files/" + page);
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static JsBridge bridgeOf(WebView view) {
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("android");
        assertNotNull(bridge);
        return bridge;
    }

    @Test
    public void h5PayCallsReachPayManagerAndStayUnpaid() throws Exception {
        WebviewActivity web = openPage("recharge.html");
        WebView view = web.webviewFragment.getAgentWeb().getWebCreator().getWebView();
        JsBridge bridge = bridgeOf(view);

        bridge.activeNative("aliPay", "app_id=1&biz_content=order-1", "onAliPay");
        assertSame(bridge.payCallback, PayManager.callback);
        assertEquals("onAliPay(\"error\")", awaitJs(view, "onAliPay(\"error\")"));

        // Paid only because this test tells the Alipay stand-in so.
        PayTask.answerNextWith("9000");
        bridge.activeNative("aliPay", "app_id=1&biz_content=order-2", "onAliPay2");
        assertEquals("onAliPay2(\"succeed\")", awaitJs(view, "onAliPay2(\"succeed\")"));

        String wxUrl = "weixin://wap/pay?prepayid=wx1";
        bridge.activeNative("wxPay", wxUrl, "onWxPay");
        shadowOf(Looper.getMainLooper()).idle();
        Intent toWeixin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(wxUrl, toWeixin.getDataString());
        assertTrue(PayManager.weixinOpened);
        assertEquals("onAliPay2(\"succeed\")", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void h5GetsTheLoggedInUser() throws Exception {
        // What a password login stores (LoginFgtVM).
        String user = "{\"user_id\":1,\"name\":\"Demo\",\"token\":\"demo-token-1\"}";
        SpUtils.getInstance().putString("userInfo", user);
        WebviewActivity web = openPage("guide.html");
        WebView view = web.webviewFragment.getAgentWeb().getWebCreator().getWebView();
        bridgeOf(view).activeNative("getUserInfo", "", "onUser");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onUser(") && js.contains("Demo") && js.contains("demo-token-1"));
    }

    @Test
    public void h5ShareOpensPopupWhoseShareWordsGoToTheSystemShare() {
        WebviewActivity web = openPage("guide.html");
        JsBridge bridge = bridgeOf(web.webviewFragment.getAgentWeb().getWebCreator().getWebView());
        bridge.activeNative("officialGuideSharePopupWindow", "{\"shareTitle\":\"Castle tips\",\"shareContent\":\"Boss guide\","
                + "\"shareUrl\":\"https://h5.market.example/g/1\",\"shareImgUrl\":\"\",\"cateName\":\"攻略\"}", "onShare");
        shadowOf(Looper.getMainLooper()).idle();
        GuidelineDetailBottomDialogFragment popup = (GuidelineDetailBottomDialogFragment)
                web.getSupportFragmentManager().findFragmentByTag("share_popup");
        assertNotNull(popup);

        // WeChat is a stand-in that is not installed: nothing is shared and the popup stays.
        popup.getDialog().findViewById(R.id.share_wx).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(popup.getDialog().isShowing());

        popup.getDialog().findViewById(R.id.share_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享攻略【Castle tips】：Boss guidehttps://h5.market.example/g/1 来自【示例应用】", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
