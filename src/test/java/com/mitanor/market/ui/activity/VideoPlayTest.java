package com.mitanor.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.widget.JzvdStdVolume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/** Video play: a tap on an inline video opens the full player on the same URL, with sound, and the inline mute choice comes back after. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @Test
    public void aTapOnAnInlineVideoPlaysItInThePlayerPage() {
        VideoScrollHelper.setVideoVolumeOpen(false);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true; // the user already allowed playing off Wi-Fi
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JzvdStdVolume inline = new JzvdStdVolume(host);
        inline.setUp(new JZDataSource("https://media.example/v/1.mp4", ""), Jzvd.SCREEN_NORMAL);
        JzvdStdVolume.lastOpenTime = 0L;
        inline.findViewById(R.id.surface_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, open).setup();
        VideoPlayActivity play = controller.get();
        assertEquals("https://media.example/v/1.mp4", play.binding.videoPlayer.jzDataSource.getCurrentUrl().toString());
        assertTrue(play.binding.videoPlayer.state != Jzvd.STATE_IDLE && play.binding.videoPlayer.state != Jzvd.STATE_NORMAL);
        Screens.layOut(play.binding.getRoot());
        assertEquals(1080, play.binding.videoPlayer.getWidth()); // the player takes the page's width
        assertTrue(VideoScrollHelper.isVideoVolumeOpen());
        controller.pause().stop().destroy();
        assertFalse(VideoScrollHelper.isVideoVolumeOpen());
    }

    /** On a phone the player page's volume icon stands at the player's corner (it was 0 high, below the player) and a touch there mutes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theVolumeIconTakesATouch() {
        VideoScrollHelper.setVideoVolumeOpen(false);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        JzvdStdVolume inline = new JzvdStdVolume(Robolectric.buildActivity(Activity.class).setup().get());
        inline.setUp(new JZDataSource("https://media.example/v/1.mp4", ""), Jzvd.SCREEN_NORMAL);
        JzvdStdVolume.lastOpenTime = 0L;
        inline.findViewById(R.id.surface_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(VideoScrollHelper.isVideoVolumeOpen());
        Screens.tapCentre(play.binding.videoPlayer.findViewById(R.id.volume));
        assertFalse(VideoScrollHelper.isVideoVolumeOpen());
    }
}

