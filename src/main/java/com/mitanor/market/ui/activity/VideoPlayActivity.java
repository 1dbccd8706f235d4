/*
 * Plays one video full screen from the `video_url` extra. In `onViewReady` it first releases any
 * existing Jzvd players and clears the saved surface, then sets up a new data source and starts it
 * by tapping the player's start button. It turns the shared video-volume flag on for this page and
 * puts back the earlier value in `onDestroy`. The edit, finish and loading views from the layout
 * are hidden.
 */
package com.mitanor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityVideoPlayBinding;
import com.mitanor.market.utils.VideoScrollHelper;
import com.gyf.immersionbar.ImmersionBar;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;

import viewmodel.BaseVM;

/**
 * <p>描述：自定义的有针对性的视频播放页</p>
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding, BaseVM<?>> {

    public String videoUrl;
    /**
     * Holds the volume flag as it was before this page opened, so `onDestroy` can restore it.
     */
    public boolean savedState;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("video_url");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // 释放播放器
        Jzvd.releaseAllVideos();
        JZMediaInterface.SAVED_SURFACE = null;

        // A new MediaSource for video_url goes to the player only after the previous player is
        // released and JZMediaInterface.SAVED_SURFACE is cleared.
        JZDataSource mediaSource = new JZDataSource(videoUrl, "");
        binding.videoPlayer.setUp(mediaSource, 0);
        // Simulating the start-button tap starts playback through the player's own start handling.
        binding.videoPlayer.startButton.performClick();

        // The previous value has to be read before it is overwritten on the next line, or the
        // restore in `onDestroy` would keep volume on.
        savedState = VideoScrollHelper.isVideoVolumeOpen();
        VideoScrollHelper.setVideoVolumeOpen(true);
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .titleBar(binding.toolbar)
                .fullScreen(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        // These layout views are not used on this page.
        binding.editText.setVisibility(View.GONE);
        binding.finishText.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses or resumes the current Jzvd player together with the activity.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the volume setting captured in onViewReady.
        VideoScrollHelper.setVideoVolumeOpen(savedState);
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
