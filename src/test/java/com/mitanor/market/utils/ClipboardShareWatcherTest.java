package com.mitanor.market.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.dialog.ExchangeShareCodeDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Share codes: a code someone shared, found on the clipboard when a screen resumes, is offered and exchanged. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardShareWatcherTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("SP_SHOW_NOTICE", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity resumeWithClip(String text) throws Exception {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", text));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("exchange_share_code") != null);
        return main;
    }

    @Test
    public void sharedCodeOnClipboardIsOfferedAndExchanged() throws Exception {
        MainActivity main = resumeWithClip("bfw#2#up-code-9");
        ExchangeShareCodeDialogFragment offer = (ExchangeShareCodeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("exchange_share_code");
        assertNotNull(offer);
        assertEquals("bfw#2#up-code-9", offer.binding.idEtContent.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        offer.binding.idTvOk.performClick();
        Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("exchange_share_code") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exchange_share_code"));
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("1-up_res_share_code").contains("bfw#2#up-code-9"));
    }

    @Test
    public void ownOrUnknownCodesAreNotOffered() throws Exception {
        assertNull(resumeWithClip("bfw#1#up-code-9").getSupportFragmentManager().findFragmentByTag("exchange_share_code"));
        assertNull(resumeWithClip("bfw#2#no-such-code").getSupportFragmentManager().findFragmentByTag("exchange_share_code"));
    }
}
