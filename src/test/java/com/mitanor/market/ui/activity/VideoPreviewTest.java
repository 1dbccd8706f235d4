package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment;
import com.mitanor.market.widget.JzvdFullscreenVolume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/** Video preview: a clip picked in the video post editor plays in the preview, and "finish" hands the processed clip to the editor, which uploads it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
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
        MyApp.getInstance().setBosInfo(null);
        JZMediaInterface.SAVED_SURFACE = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0)); // a 30 s clip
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
        Jzvd.releaseAllVideos();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void pickedClipIsPreviewedAndFinishHandsItToTheEditorForUpload() throws Exception {
        ActivityController<CommunityPostsPublishActivity> editorC = Robolectric.buildActivity(CommunityPostsPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityPostsPublishActivity.class).putExtra("Type", 3)).setup();
        opened.add(editorC);
        PostsVideoPublishFragment video = Screens.find(editorC.get().getSupportFragmentManager(), PostsVideoPublishFragment.class);
        Screens.idleUntil(() -> video.viewModel.getItems().size() > 0);

        // Add video -> "local video" -> the picker hands back one clip.
        Screens.click(video.binding.ivAddVideo);
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.idClLocalVideo));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        Files.write(file.toPath(), bytes);
        LocalMedia clip = LocalMedia.generateLocalMedia(file.getPath(), "video/mp4");
        clip.setRealPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(clip);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);

        Intent open = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (VideoPreviewActivity.class.getName().equals(i.getComponent().getClassName())) open = i;
        }
        assertNotNull(open);
        ActivityController<VideoPreviewActivity> previewC = Robolectric.buildActivity(VideoPreviewActivity.class, open).setup();
        opened.add(previewC);
        VideoPreviewActivity preview = previewC.get();
        JzvdFullscreenVolume player = preview.binding.videoPlayer;
        assertEquals(file.getPath(), player.jzDataSource.getCurrentUrl());
        assertTrue(player.jzDataSource.looping);
        // The window hands the player its surface; the clip is prepared and its length known.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        Screens.idleUntil(() -> player.getDuration() == 30_000);
        assertEquals(30_000, player.getDuration());

        // 编辑 in the toolbar takes a touch: the clip goes to the trimmer.
        Screens.tapCentre(preview.binding.editText);
        Intent trim = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(file.getPath(), ((LocalMedia) trim.getParcelableExtra("local_media")).getRealPath());

        Screens.click(preview.binding.finishText);
        Screens.idleUntil(() -> video.videoBlock != null);
        assertTrue(preview.isFinishing());
        String url = video.videoBlock.getInlineStyleEntityList().get(0).getValue();
        assertArrayEquals(bytes, server.object("/files/bos/v1/mitanor-res/" + url.substring(url.indexOf('/', 8) + 1)));
    }
}
