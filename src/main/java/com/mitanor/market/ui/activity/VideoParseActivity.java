/*
 * Plays the page URL passed in the `webViewLoadUrl` extra and lets the user confirm the video link
 * the player has resolved. The confirm tap posts the player's current URL and title on the bus
 * under `parse_video_tag` and closes the page. The pause, resume, back and destroy callbacks are
 * forwarded to Jzvd so playback follows the page lifecycle.
 */
package com.mitanor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityVideoParseBinding;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;

/**
 * <p>描述：视频解析页面</p>
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParseBinding, BaseVM<?>> {

    public String loadUrl;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            loadUrl = intent.getStringExtra("webViewLoadUrl");
            // Playback starts as soon as the extra is read, with an empty title; this only happens
            // when the intent is non-null.
            binding.videoPlayer.playVideoAuto(loadUrl, "");
        }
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

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        // Global debouncing also blocks taps on other globally debounced views for a short time,
        // not just repeated taps here.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.okImage}, this::onParseClick);
    }

    private void onParseClick(View v) {
        // The player's video URL stays empty until a link has been resolved, so a tap before that
        // only shows a toast.
        if (TextUtils.isEmpty(binding.videoPlayer.getVideoUrl())) {
            ToastUtils.showShort("暂未解析到链接，请耐心等待！");
            return;
        }
        // The URL comes first in the pair and the title second; the page finishes right after
        // posting.
        BusUtils.post("parse_video_tag", new Pair<>(binding.videoPlayer.getVideoUrl(), binding.videoPlayer.getVideoTitle()));
        hostActivity.finish();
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
        loadUrl = null;
        // Releases every Jzvd player, not just this page's one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_parse;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
