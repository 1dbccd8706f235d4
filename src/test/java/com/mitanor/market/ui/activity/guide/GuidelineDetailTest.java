package com.mitanor.market.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.GuidelineDetailInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A guide opened by its id (as the official news list opens it) shows its page, and a like counts. */
@RunWith(RobolectricTestRunner.class)
public class GuidelineDetailTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    GuidelineDetailActivity open(int id) throws Exception {
        ActivityController<GuidelineDetailActivity> c = Robolectric.buildActivity(GuidelineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidelineDetailActivity.class).putExtra("newsId", id)).setup();
        opened.add(c);
        GuidelineDetailActivity guide = c.get();
        Screens.idleUntil(() -> guide.viewModel.getDetailInfo().get() != null);
        return guide;
    }

    @Test
    public void guideShowsItsPageAndTakesALike() throws Exception {
        GuidelineDetailActivity guide = open(1);
        GuidelineDetailInfo info = guide.viewModel.getDetailInfo().get();
        assertEquals("Season 2 starts Friday", info.getTitle());
        assertTrue(shadowOf(guide.binding.webView).getLastLoadedUrl().startsWith(server.url() + "files/guide-1.html?time="));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        guide.binding.likeNumText.performClick();
        Screens.idleUntil(info::isDing);
        assertTrue(info.isDing());
        assertEquals(1, info.getDingNum());
        assertEquals(1, open(1).viewModel.getDetailInfo().get().getDingNum());
    }

    /** On a 360x780 dp phone a tap at a guide's 分享 opens the share sheet, whose targets have words; a tap at its 更多 opens the system chooser. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void shareWordsOpenTheShareSheet() throws Exception {
        GuidelineDetailActivity guide = open(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(guide.binding.answerShareText);
        com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment sheet = Screens.find(guide.getSupportFragmentManager(), com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment.class);
        assertEquals("微信好友", sheet.binding.tvShareWx.getText().toString());
        Screens.tapCentre(sheet.binding.tvShareMore);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
