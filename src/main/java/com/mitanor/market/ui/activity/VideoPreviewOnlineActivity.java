/*
 * Streams a video from the URL passed as the "video_url" extra in a looping player. It reuses the
 * local preview layout but hides the edit, finish and loading views. Playback pauses and resumes
 * with the activity lifecycle through Jzvd's static helpers, and all players are released on
 * destroy.
 */
package com.mitanor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityVideoPreviewBinding;
import com.gyf.immersionbar.ImmersionBar;

import cn.jzvd.JZDataSource;

import viewmodel.BaseVM;

/**
 * 远程视频预览
 */
public class VideoPreviewOnlineActivity extends BaseActivity<ActivityVideoPreviewBinding, BaseVM<?>> {

    /*视频链接.*/
    public String videoUrl;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, and that value goes to the
            // player source unchanged.
            videoUrl = intent.getStringExtra("video_url");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        JZDataSource mediaSource = new JZDataSource(videoUrl, "");
        mediaSource.looping = true;
        binding.videoPlayer.setUp(mediaSource, 0);
        binding.videoPlayer.startButton.performClick();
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // The remote preview offers no trimming or compression, so those controls and the progress
        // overlay are hidden.
        binding.editText.setVisibility(View.GONE);
        binding.finishText.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
        ClickUtils.applyGlobalDebouncing(new View[]{binding.loadingLayout}, VideoPreviewOnlineActivity::onPlayClicked);
    }

    public static void onPlayClicked(View v) {
        v.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player so no stream keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player while the activity is in the background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player paused in onPause. This differs from the local preview, which
        // restarts through its start button only when the saved state matches.
        Jzvd.goOnPlayOnResume();
    }
}
