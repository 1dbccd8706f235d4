package com.mitanor.market.repository.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.login.LoginRegRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The start's requests against the API stand-in: the config comes back parsed, and a posted start time is read back. */
@RunWith(RobolectricTestRunner.class)
public class SplashRepoTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> ApiSubscriber<T> into(AtomicReference<T> answer) {
        return new ApiSubscriber<T>() {
            @Override
            public void onData(BaseResponse<T> response) {
                answer.set(response.getData());
            }
        };
    }

    @Test
    public void configLoadsAndAPostedStartTimeIsReadBack() throws Exception {
        AtomicReference<BfConfig> config = new AtomicReference<>();
        new SplashRepo().fetchConfig(into(config));
        assertNotNull(SpecialDetailRepoTest.await(config));
        assertEquals(7, config.get().getGameRangeTime());
        assertEquals("Castle Quest", config.get().getHotKeywords().get(0));

        AtomicReference<Long> before = new AtomicReference<>();
        new SplashRepo().fetchAppStartTime("serial-42", into(before));
        assertEquals(Long.valueOf(0), SpecialDetailRepoTest.await(before));

        AtomicReference<Object> posted = new AtomicReference<>();
        new LoginRegRepo().updateAppTime("serial-42", "[]", into(posted));
        assertNotNull(SpecialDetailRepoTest.await(posted));
        AtomicReference<Long> after = new AtomicReference<>();
        new SplashRepo().fetchAppStartTime("serial-42", into(after));
        assertTrue(SpecialDetailRepoTest.await(after) > 0);
    }
}
