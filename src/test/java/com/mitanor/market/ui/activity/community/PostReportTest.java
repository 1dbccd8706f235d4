package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.ComplainOption;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Reporting a post: the complaint page (as a post's more menu opens it) lists the reasons and sends the report; an empty report is refused. */
@RunWith(RobolectricTestRunner.class)
public class PostReportTest {
    private ApiServer server;
    private ActivityController<RemarkComplainActivity> controller;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (controller != null) controller.pause().stop().destroy();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** The complaint page for post 1, with the Remark the more menu copies from the post. */
    RemarkComplainActivity open() throws Exception {
        Remark remark = new Remark();
        remark.setId(1);
        remark.setContent("Which racer do you play most?");
        controller = Robolectric.buildActivity(RemarkComplainActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemarkComplainActivity.class)
                .putExtra("app_remark_str", new Gson().toJson(remark))).setup();
        RemarkComplainActivity page = controller.get();
        Screens.idleUntil(() -> page.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    /** On a 360x780 dp phone the page reads its toolbar (投诉, 提交) on top and the reasons as rows: a touch at Offensive marks it alone, and 提交 sends the report with it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void reportIsSent() throws Exception {
        RemarkComplainActivity page = open();
        assertEquals("投诉", page.binding.tvTitle.getText().toString());
        Screens.assertOnScreen(page.binding.tvTitle);
        android.view.View offensive = page.binding.rvComplain.findViewHolderForAdapterPosition(1).itemView;
        Screens.tapCentre(offensive.findViewById(R.id.idTvComplainDesc));
        assertEquals("[false, true]", java.util.Arrays.toString(new boolean[]{((ComplainOption.Option) page.viewModel.getItems().get(0)).isSelected(), ((ComplainOption.Option) page.viewModel.getItems().get(1)).isSelected()}));
        page.binding.etSupplement.setText("Posted the same link five times");
        Screens.tapCentre(page.binding.tvSubmit);
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // The server's answer is shown: "ok" (a refused or failed request shows its error instead).
        assertEquals(java.util.Collections.singletonList("ok"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(server.items("reports"), server.items("reports").contains("\"option\":\"2\""));
    }

    @Test
    public void emptyReportIsRefused() throws Exception {
        RemarkComplainActivity page = open();
        page.binding.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(java.util.Collections.singletonList("投诉内容不能为空！！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
    }
}
