package com.mitanor.market.ui.activity.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.kingja.loadsir.callback.SuccessCallback;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.EmoticonInfo;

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

/** The user's emoticons (opened from the reply box): the grid loads them; picked images go to object storage and are batch-added. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonTest {
    private ApiServer server;
    private ActivityController<EmoticonActivity> controller;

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
        MyApp.getInstance().setBosInfo(null);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (controller != null) controller.pause().stop().destroy();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** The grid as the reply box opens it, once the user's emoticons are in (after the add tile). */
    EmoticonActivity open() throws Exception {
        controller = Robolectric.buildActivity(EmoticonActivity.class, new Intent(RuntimeEnvironment.getApplication(), EmoticonActivity.class)).setup();
        EmoticonActivity grid = controller.get();
        Screens.idleUntil(() -> grid.getViewModel().getItems().size() > 1);
        return grid;
    }

    /** A tap on the add tile opens the picker; the picker hands back this image. */
    static void pick(EmoticonActivity grid, byte[] bytes) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView list = grid.getBinding().gifRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        Screens.pick(list.findViewHolderForAdapterPosition(0).itemView, "smile.png", "image/png", bytes, 4, 4);
    }

    @Test
    public void pickedImageIsUploadedAndAddedAfterTheAddTile() throws Exception {
        EmoticonActivity grid = open();
        assertEquals(2, grid.getViewModel().getItems().size());
        byte[] bytes = {(byte) 0x89, 0x50, 0x4e, 0x47, 7};
        pick(grid, bytes);
        Screens.idleUntil(() -> grid.getViewModel().getItems().size() > 2);
        assertEquals(3, grid.getViewModel().getItems().size());
        String url = ((EmoticonInfo) grid.getViewModel().getItems().get(1)).getImgUrl();
        assertArrayEquals(bytes, server.object("/files/bos/v1/mitanor-res/" + url.substring(url.indexOf("community/emoji/"))));
        // Stored for the user: the grid opened again lists it.
        controller.pause().stop().destroy();
        assertEquals(url, ((EmoticonInfo) open().getViewModel().getItems().get(2)).getImgUrl());
    }

    @Test
    public void failedUploadAddsNothing() throws Exception {
        EmoticonActivity grid = open();
        // A cached storage token for an endpoint where nothing listens.
        MyApp.getInstance().setBosInfo(GsonUtils.fromJson("{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"sessionToken\":\"t\",\"bucketName\":\"mitanor-res\","
                + "\"stsEndpoint\":\"http://127.0.0.1:1/files/bos\",\"expiration\":\"2099-12-31T00:00:00Z\"}", BaiduBosInfo.class));
        pick(grid, new byte[]{1, 2, 3});
        // The failure is toasted; the grid shows its content again, with nothing added.
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SuccessCallback.class, grid.loadService.getCurrentCallback());
        assertEquals(2, grid.getViewModel().getItems().size());
    }
}
