/*
 * Plays a locally selected video in a looping player and lets the user either open the trimming
 * screen or compress the clip before leaving. The media arrives as a parcelable intent extra in
 * onCreate2, and every later step reads it. Pressing finish checks the player's duration, shows a
 * progress overlay and hands the file to VideoEditUtils.compressVideo, whose listener sends
 * progress, success and failure back onto the UI thread. Results leave through BusUtils posts
 * rather than activity results. A crop-completed bus event closes the screen, and onDestroy
 * cancels FFmpegKit work and releases the players.
 */
package com.mitanor.market.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.Statistics;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityVideoPreviewBinding;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.VideoEditUtils;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.FFmpegProgressListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import cn.jzvd.JZDataSource;

import viewmodel.BaseVM;

/**
 * @ClassName VideoPreviewActivity
 * @Description 视频预览和编辑
 */
public class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding, BaseVM<?>> {

    /*选择的多媒体文件.*/
    public LocalMedia localMedia;
    /**
     * Player state saved when the edit button is pressed; onResume restarts playback only when it
     * equals 5.
     */
    public int pendingState;
    /*最后一次的进度*/
    public double progressValue;
    /*开始时间*/
    public long startTime;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // From TIRAMISU on, the typed overload is used; older releases fall back to the
            // untyped lookup under the same key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                localMedia = intent.getParcelableExtra(
                        "local_media", LocalMedia.class);
            } else {
                localMedia = intent.getParcelableExtra(
                        "local_media");
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The player is given the selected file with looping enabled and started by simulating a
        // tap on its start button.
        JZDataSource mediaSource = new JZDataSource(localMedia.getRealPath(), "");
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
        // The toolbar arrow goes through onBackClicked, which posts the selection and finishes
        // straight away, skipping the compression warning that onBackPressed shows.
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.progressView.setOutGradient(ContextCompat.getColor(appContext, R.color.green_7CDB9E),
                ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.green_7CDB9E));
        // Debouncing drops rapid repeat taps, so a double tap on finish cannot queue a second
        // compression. It also routes taps on the loading overlay into the same handler.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.loadingLayout, binding.editText, binding.finishText}, this::onViewClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into the base activity's bus handling, which videoCropCompleted depends on to
        // receive its tag.
        return true;
    }

    // region 视频裁剪完成
    @BusUtils.Bus(tag = "video_crop_completed_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void videoCropCompleted(String path) {
        // The trimmed path is not used here; receiving the event on the main thread just closes
        // the preview.
        hostActivity.finish();
    }
    // endregion

    /**
     * 点击编辑按钮进行视频编辑，点击完成按钮进行视频压缩。
     *
     * @param v 被点击的视图。
     */
    private void onViewClicked(View v) {
        final int id = v.getId();

        if (id == R.id.idTvEdit) {
            // Captured before navigating away so onResume can tell whether to restart playback on
            // return.
            pendingState = binding.videoPlayer.state;

            // region 剪辑
            Bundle bundle = new Bundle();
            bundle.putParcelable("local_media", localMedia);
            ActivityNavigator.startActivity(bundle, VideoTrimmerActivity.class);
            // endregion
        } else if (id == R.id.idTvFinish) {
            // region 压缩视频
            long duration = binding.videoPlayer.getDuration();
            // A zero duration means the player has not loaded the clip yet, so there is nothing to
            // measure or compress.
            if (duration == 0) {
                ToastHelper.showIfNotEmpty("正在加载视频,请耐心等待...");
                return;
            }
            // The limit has a small margin over 120000, so a duration of 120400 passes and one of
            // 120600 is refused.
            if (duration > 120500.0) {
                ToastHelper.showIfNotEmpty("亲，上传视频最长时长2分钟(120秒)，请点击剪辑按钮进行剪辑上传！！");
                return;
            }
            ToastHelper.showIfNotEmpty("开始处理视频,请耐心等待...");
            binding.progressView.setProgress(0);
            binding.progressView.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            // Resetting the last value and the timestamp makes the first updateProgress animate
            // from 0 over the time since compression began.
            progressValue = 0;
            startTime = System.currentTimeMillis();
            // 暂停视频播放
            Jzvd.goOnPlayOnPause();
            // Output goes under the external storage Movies folder, and the player's duration is
            // passed so the encoder's progress can be scaled against it.
            VideoEditUtils.compressVideo(localMedia.getRealPath(),
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies",
                    binding.videoPlayer.getDuration(), new FFmpegProgressListener() {
                        @Override
                        public void onStart() {
                        }

                        // 转码进度回调
                        @Override
                        public void onStatistics(Statistics i, double cost, double videoEncodeTime) {
                            if (hostActivity != null) {
                                // Statistics may arrive off the UI thread, so the view update is
                                // posted to it, and only while hostActivity is set.
                                hostActivity.runOnUiThread(() -> updateProgress(cost, videoEncodeTime));
                            }
                        }

                        // 转码成功，对ui的处理在主线程中进行
                        @Override
                        public void onFinished(String sourcePath, String path) {
                            // 发送压缩后的视频路径
                            BusUtils.post("video_compress_completed_tag", path);
                            // Resets the progress state for a later run; the compressed path has
                            // already been posted for listeners before the UI is touched.
                            progressValue = 0;
                            startTime = 0;
                            if (hostActivity != null) {
                                hostActivity.runOnUiThread(() -> onCompressFinished());
                            }
                        }

                        @Override
                        public void onLog(String log) {
                        }

                        @Override
                        public void onError(String message) {
                            progressValue = 0;
                            startTime = 0;
                            if (hostActivity == null) {
                                return;
                            }
                            // Failure handling touches views, so it is posted to the UI thread
                            // like the other callbacks.
                            hostActivity.runOnUiThread(() -> onCompressFailed(message));
                        }
                    });
        }
    }

    /**
     * 更新视频压缩进度。
     *
     * @param cost            当前进度。
     * @param videoEncodeTime 总时长。
     */
    private void updateProgress(double cost, double videoEncodeTime) {
        // Percentage of work done: with cost 30 and videoEncodeTime 60, progress is 50.
        float progress = (float) ((cost * 100) / videoEncodeTime);
        // 规定时间内的平滑过渡递增动画
        final ValueAnimator animator = ValueAnimator.ofFloat((float) progressValue, progress);
        // The target is stored before the animation starts, so the next update animates on from
        // where this one ends.
        progressValue = progress;
        // The animation lasts as long as the gap since the previous update. For example, a jump
        // from 20 to 50 that arrives 800 ms after the last update animates over 800 ms, so the bar
        // keeps moving until new statistics come in.
        animator.setDuration(System.currentTimeMillis() - startTime);
        startTime = System.currentTimeMillis();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
    }

    /**
     * 压缩完成后的处理。
     */
    private void onCompressFinished() {
        // Fills the bar before closing, since the last statistics callback may report less than
        // 100.
        binding.progressView.setProgress(100);
        ToastHelper.showIfNotEmpty("视频处理完成，准备上传视频...");
        // 关闭当前页面
        hostActivity.finish();
    }

    /**
     * 视频压缩失败后的处理。
     *
     * @param message 错误信息。
     */
    private void onCompressFailed(String message) {
        ToastHelper.showIfNotEmpty(TextUtils.isEmpty(message) ? "你好，视频处理失败，请重新操作！" : message);
        // Resets and restarts the player so the looping preview resumes. Setting progress to 0
        // also stops onBackPressed from showing the compression warning, even though the progress
        // view stays visible.
        binding.videoPlayer.reset();
        binding.videoPlayer.startButton.performClick();
        binding.progressView.setProgress(0);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 在 UI 线程中执行动画进度更新。
     *
     * @param updatedAnimation 更新后的动画。
     */
    private void onAnimationUpdate(ValueAnimator updatedAnimation) {
        binding.progressView.setProgress((float) updatedAnimation.getAnimatedValue());
    }

    private void onBackClicked(View v) {
        // 发送当前选择的视频
        BusUtils.post("show_select_video_tag", localMedia);
        hostActivity.finish();
    }

    @Override
    public void onBackPressed() {
        // The warning appears only while the overlay is visible and some progress has been
        // reported; otherwise back leaves at once.
        if (binding.progressView.getVisibility() == View.VISIBLE && binding.progressView.getProgress() > 0) {
            CommonDialogs.showDefaultWarning(hostActivity, "提醒", "视频正在压缩中,您确定要退出视频压缩？(注意：退出将导致视频压缩失败)", "退出", "继续压缩",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void cancel() {
                            // The cancel callback leaves the preview, while onConfirm does
                            // nothing, so compression carries on.
                            exitPreview();
                        }

                        @Override
                        public void onConfirm() {
                        }
                    });
        } else {
            exitPreview();
        }
    }

    /**
     * 退出预览界面并停止视频播放。
     */
    public final void exitPreview() {
        // 发送当前选择的视频
        BusUtils.post("show_select_video_tag", localMedia);
        // The selection is posted before this check, so it is sent even when Jzvd consumes the
        // back press and the activity stays open.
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
        // FFmpegKit.cancel() with no session id stops all running sessions, so compression does
        // not outlive the screen.
        FFmpegKit.cancel();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a saved state of 5 triggers a restart through the start button, and pendingState is
        // otherwise left as set by the last edit tap.
        if (pendingState == 5)
            binding.videoPlayer.startButton.performClick();
    }
}
