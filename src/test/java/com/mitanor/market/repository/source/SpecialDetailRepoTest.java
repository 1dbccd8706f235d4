package com.mitanor.market.repository.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import callback.ResponseCallback;

import static org.robolectric.Shadows.shadowOf;

/** A repository's requests go through RetrofitFactory to the API stand-in on 127.0.0.1 and come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetailRepoTest {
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

    /** Runs the main looper until the callback has been answered (the request itself runs on Rx's io threads). */
    static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    @Test
    public void themePagesAndThemeAppsComeBackParsed() throws Exception {
        AtomicReference<BasePageResponse<List<WeekGameInfo>>> page = new AtomicReference<>();
        new SpecialDetailRepo().loadThemePage(2, new ResponseCallback<BasePageResponse<List<WeekGameInfo>>>() {
            @Override
            public void onResult(BaseResponse<BasePageResponse<List<WeekGameInfo>>> response) {
                page.set(response.getData());
            }
        });
        assertNotNull(await(page));
        assertEquals(2, page.get().getCurrentPage());
        assertEquals(2, page.get().getLastPage());
        assertEquals("Retro week", page.get().getList().get(0).getTitle());

        AtomicReference<List<AppJson>> apps = new AtomicReference<>();
        new SpecialDetailRepo().loadSpecialApps(2, new ResponseCallback<List<AppJson>>() {
            @Override
            public void onResult(BaseResponse<List<AppJson>> response) {
                apps.set(response.getData());
            }
        });
        assertEquals(2, await(apps).size());
        assertEquals("com.google.android.gms", apps.get().get(0).getPackge());
    }

    @Test
    public void aFailedRequestReachesTheErrorPath() throws Exception {
        server.stop();
        AtomicReference<ApiException> error = new AtomicReference<>();
        new SpecialDetailRepo().loadSpecialApps(1, new ResponseCallback<List<AppJson>>() {
            @Override
            public void onFailure(ApiException e) {
                error.set(e);
            }
        });
        assertNotNull(await(error));
    }
}
