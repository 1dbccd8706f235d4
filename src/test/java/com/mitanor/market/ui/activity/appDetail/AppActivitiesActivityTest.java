package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvAppActivitiesBinding;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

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

/** An app's activities (the app detail's activity row): the list loads and a row opens its page for the user. */
@RunWith(RobolectricTestRunner.class)
public class AppActivitiesActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activitiesLoadAndRowOpensItsPageForTheUser() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppActivitiesActivity.class).putExtra("appId", 2);
        AppActivitiesActivity screen = Robolectric.buildActivity(AppActivitiesActivity.class, open).setup().get();
        Screens.idleUntil(() -> !screen.viewModel.getItems().isEmpty());
        assertEquals("Double drop weekend", ((AppActivities) screen.viewModel.getItems().get(0)).getTitle());

        RecyclerView list = screen.binding.srlBinding.rvList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvAppActivitiesBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        row.activitiesLayout.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.market.example/event/41?user_id=1", page.getStringExtra("webViewLoadUrl"));
        assertEquals("Double drops", page.getStringExtra("webViewTitle"));
    }
}
