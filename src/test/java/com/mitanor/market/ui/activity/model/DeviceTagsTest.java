package com.mitanor.market.ui.activity.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.community.MobileTagFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** A phone topic's tags and its "guess my phone" list, opened with the intents the topic screens build. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTagsTest {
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
    }

    @Test
    public void aTagListsOnlyThePhonesCarryingIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileTagActivity.class)
                .putExtra("position", 0).putExtra("brand_name", "Pixel")
                .putStringArrayListExtra("tag", new ArrayList<>(Arrays.asList("Tensor G3", "6.2 inch")));
        MobileTagActivity tags = Robolectric.buildActivity(MobileTagActivity.class, intent).setup().get();
        Screens.idleUntil(() -> {
            MobileTagFragment f = Screens.find(tags.getSupportFragmentManager(), MobileTagFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        MobileTagFragment first = Screens.find(tags.getSupportFragmentManager(), MobileTagFragment.class);
        List<String> shown = HomeTabTest.texts(first.binding.getRoot());
        assertTrue(shown.toString(), shown.contains("#Pixel 8"));
        assertFalse(shown.toString(), shown.contains("#Galaxy S24"));
    }

    @Test
    public void guessMyPhoneListsPhones() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileGuessActivity.class).putExtra("topic_id", 101);
        MobileGuessActivity guess = Robolectric.buildActivity(MobileGuessActivity.class, intent).setup().get();
        Screens.idleUntil(() -> !guess.viewModel.getItems().isEmpty());
        assertEquals(2, guess.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(guess.binding.includeSrlCommon.rvList).contains("#Galaxy S24"));
    }
}
