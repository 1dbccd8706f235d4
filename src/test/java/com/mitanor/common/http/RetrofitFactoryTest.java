package com.mitanor.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/** The client that RetrofitFactory builds sends its parameters and lets the urlName header pick the host. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {
    interface Api {
        @GET("apps")
        Call<ResponseBody> apps(@Query("page") int page);

        @Headers("urlName:cache")
        @GET("config")
        Call<ResponseBody> config();
    }

    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<String> channels = new CopyOnWriteArrayList<>();
    private HttpServer api, cache;

    private HttpServer serve(String name) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(name + " " + exchange.getRequestURI() + " user=" + exchange.getRequestHeaders().getFirst("user")
                    + " urlName=" + exchange.getRequestHeaders().getFirst("urlName"));
            channels.add(String.valueOf(exchange.getRequestHeaders().getFirst("clientChannel")));
            byte[] body = "{\"code\":\"1\",\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Before
    public void setUp() throws Exception {
        api = serve("api");
        cache = serve("cache");
        // what the app's start does before the first request
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        RetrofitFactory.baseUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
        HttpBaseUrlInterceptor.cacheUrl = "http://127.0.0.1:" + cache.getAddress().getPort() + "/";
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        api.stop(0);
        cache.stop(0);
    }

    @Test
    public void headerParamsAndCacheHostReachTheServers() throws Exception {
        Api service = RetrofitFactory.getInstance()
                .init(0, Collections.singletonMap("user", "7"))
                .createService(Api.class);

        assertTrue(service.apps(2).execute().isSuccessful());
        assertTrue(service.config().execute().isSuccessful());

        assertEquals("api /apps?page=2 user=7 urlName=null", seen.get(0));
        assertEquals("cache /config user=7 urlName=null", seen.get(1));
    }

    @Test
    public void aRepositoryRequestCarriesTheManifestChannel() throws Exception {
        // the common parameters of CommonParamsRepository, with the channel of the manifest's UM_CHANNEL
        new ArchiveRePo().getService().queryMyYun(1).blockingFirst();
        assertEquals("official", channels.get(0));
    }
}
