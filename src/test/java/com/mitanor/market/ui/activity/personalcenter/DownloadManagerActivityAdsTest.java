package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.BfUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.prefs.PrefFileNames;

/** Ads: with ad places configured, the feed and reward-video requests reach the ad SDK stand-in, which has no fill; the screen goes on without an ad. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityAdsTest {

    @Before
    public void setUp() {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        // The feed ad is skipped on x86 devices; this one is an ARM phone.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        // What the splash stores from /config and /cqj_config.
        BfUtils.saveBfConfig(GsonUtils.fromJson("{\"download_ad_show\":true}", BfConfig.class));
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"id\":1,\"ad_app_id\":\"demo-app\",\"ad_reward_video_id\":\"reward-1\",\"ad_download_manager_id\":\"dl-1\"}", AdConfig.class));
    }

    @Test
    public void feedAndRewardAdsReportNoFillAndScreenGoesOn() {
        // As ItemDownloadHelper opens it after a download starts.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class)
                .putExtra("show_download_manager_ad", true);
        DownloadManagerActivity screen = Robolectric.buildActivity(DownloadManagerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNotNull(screen.rewardVideoAdListener);
        assertNull(screen.rewardVideoAd);
        assertNull(screen.feedAd);
        assertEquals(0, screen.binding.frameAd.getChildCount());
        assertFalse(screen.isFinishing());
    }
}
