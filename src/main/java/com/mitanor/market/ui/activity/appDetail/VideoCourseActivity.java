/*
 * Plays one tutorial video in a Jzvd player and ties its playback to the activity lifecycle.
 * onCreate2 chooses the video address. onViewReady loads that address into the player and starts
 * playback. The back, pause, resume and destroy callbacks pass control to Jzvd's static helpers.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityVideoCourseBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.appDetail.VideoCourseVM;
import com.gyf.immersionbar.ImmersionBar;

public class VideoCourseActivity extends BaseActivity<ActivityVideoCourseBinding, VideoCourseVM> {
    public String videoUrl;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Precedence: an intent video_url extra wins, then the configured course video, then the
        // built-in address when the config gives none or an empty value.
        BfConfig BfConfig = BfUtils.loadBfConfig();
        if (BfConfig != null) {
            videoUrl = BfConfig.getAppVideoCourse();
        }
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "https://video.example/4fa6846d56a2123578e052835.mp4";
        }
        Intent intent = getIntent();
        // The extra overrides both earlier choices whenever it is present.
        if (intent != null && intent.hasExtra("video_url")) {
            videoUrl = intent.getStringExtra("video_url");
        }
    }

    @Override
    public int getTitleId() {
        return 213;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false, 0.2F)
                .init();
        setupToolbarWithTitle(binding.toolbar, "视频教程", R.drawable.ic_title_back_white_fixed);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The address passes through the image loader's getProxyUrl before it reaches the player.
        binding.videoPlayer.setUp(MyApp.getImageLoader().getProxyUrl(videoUrl), "", 0);

        // Clicking the start button programmatically begins playback as soon as the view is ready,
        // without a user tap.
        binding.videoPlayer.startButton.performClick();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press itself and returns true, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player after the base teardown.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses or continues playback in step with the activity, paired with goOnPlayOnResume
        // below.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
