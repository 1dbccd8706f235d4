/*
 * Lets the user trim a local video and shows FFmpeg progress on a loading overlay until the cut
 * finishes or fails. The media arrives as a parcelable intent extra in onCreate2, and its real
 * path goes to the trimmer view in onViewReady. The listener registered in initView drives the
 * overlay: onStart shows it and stamps the start time, each statistics callback animates toward
 * the new percentage, and success posts the output path on the bus before closing. The progress
 * and progressStartTime fields are shared by these callbacks and reset on each end state. A back
 * press while the overlay shows nonzero progress asks for confirmation first.
 */
package com.mitanor.market.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.arthenica.ffmpegkit.Statistics;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityVideoTrimmerBinding;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.FFmpegProgressListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
/**
 * 视频裁剪界面
 */
public class VideoTrimmerActivity extends BaseActivity<ActivityVideoTrimmerBinding, BaseVM<?>> {
    /**
     * Set from the "local_media" extra in onCreate2; onViewReady dereferences it, so the screen
     * must be started with that extra.
     */
    public LocalMedia selectedMedia;
    /**
     * Last percentage, 0 to 100, that an animation was aimed at; each new animation starts from
     * here so consecutive animations join end to start.
     */
    public double progress;
    /**
     * Wall-clock millis of the previous progress event, or of onStart; the gap from it to now sets
     * the next animation's length.
     */
    public long progressStartTime;

    @Override
    public int getTitleId() {
        return -1;
    }

    public static void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // From Android 13 the typed getParcelableExtra overload is used; older releases only
            // have the untyped one.
            selectedMedia = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? intent.getParcelableExtra("local_media", LocalMedia.class) : intent.getParcelableExtra("local_media");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.videoTrimmerView.setVideoUri(Uri.parse(selectedMedia.getRealPath()));
    }

    public final void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .fullScreen(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        binding.apvLoading.setOutGradient(
                ContextCompat.getColor(appContext, R.color.green_7CDB9E),
                ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.green_7CDB9E));
        // The statistics, finish and error paths post their view work through runOnUiThread, while
        // onStart and onLog act directly on the calling thread.
        binding.videoTrimmerView.setOnVideoHandleListener(new FFmpegProgressListener() {

            @Override
            public void onStatistics(Statistics statistics, double curTime, double totalTime) {
                // 用动画曲线平滑显示进度
                if (hostActivity == null) return;
                hostActivity.runOnUiThread(() -> animateProgress(curTime, totalTime));
            }

            @Override
            public void onFinished(String inPath, String outPath) {
                progress = 0;
                progressStartTime = 0;
                if (hostActivity == null) return;
                // Subscribers to this tag receive the trimmed file's path; the post happens before
                // onCropSuccess finishes the screen.
                BusUtils.post("video_crop_completed_tag", outPath);
                hostActivity.runOnUiThread(() -> onCropSuccess());
            }

            @Override
            public void onLog(String url) {
                progress = 0;
                progressStartTime = 0;
                hostActivity.finish();
            }

            @Override
            public void onError(String msg) {
                progress = 0;
                progressStartTime = 0;
                if (hostActivity == null) return;
                hostActivity.runOnUiThread(() -> onCropFailed(msg));
            }

            @Override
            public void onStart() {
                binding.apvLoading.setProgress(0);
                binding.apvLoading.setVisibility(View.VISIBLE);
                binding.flLoading.setVisibility(View.VISIBLE);
                progress = 0;
                progressStartTime = System.currentTimeMillis();
            }

            private void animateProgress(double curTime, double totalTime) {
                // Worked example: curTime 30 of totalTime 120 gives 25.0; if the previous event
                // aimed at 10 and arrived 500 ms ago, the bar animates from 10 to 25 over 500 ms.
                float currentProgress = (float) (curTime * 100 / totalTime);
                ValueAnimator progressAnimation = ValueAnimator.ofFloat((float) progress, currentProgress);
                progress = currentProgress;
                // The duration must be read before progressStartTime is overwritten on the next
                // line; swapping the two would give a near-zero duration.
                progressAnimation.setDuration(System.currentTimeMillis() - progressStartTime);
                progressStartTime = System.currentTimeMillis();
                progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                progressAnimation.addUpdateListener(animation -> onAnimationUpdate(animation));
                progressAnimation.start();
            }

            private void onAnimationUpdate(ValueAnimator animation) {
                binding.apvLoading.setProgress((Float) animation.getAnimatedValue());
            }

            private void onCropSuccess() {
                binding.apvLoading.setProgress(100);
                ToastHelper.showIfNotEmpty("剪裁成功，准备上传视频...");
                hostActivity.finish();
            }

            private void onCropFailed(String msg) {
                binding.apvLoading.setProgress(0);
                // Hiding the overlay means onBackPressed no longer asks for confirmation after a
                // failure.
                binding.flLoading.setVisibility(View.GONE);
                ToastHelper.showIfNotEmpty(msg);
            }
        });
        ClickUtils.applyGlobalDebouncing(new View[]{binding.flLoading}, (v) -> onViewClicked(v));
    }

    @Override
    public void onBackPressed() {
        // 这边检测系统发现视频正在裁剪的话，就询问用户是否确定要退出
        if (binding.apvLoading.getVisibility() == View.VISIBLE &&
                binding.apvLoading.getProgress() > 0) {
            // onConfirm does nothing and leaves the screen open; only the cancel callback goes on
            // to leave through superOnBackPressed.
            CommonDialogs.showDefaultWarning(
                    hostActivity,
                    "提醒",
                    "视频正在剪辑中,您确定要退出视频剪辑？(注意：退出将导致视频剪辑失败)",
                    "退出",
                    "继续剪辑",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void cancel() {
                            superOnBackPressed();
                        }
                    }
            );
            // Returning here keeps this back press from closing the screen; leaving is left to the
            // dialog callback.
            return;
        }
        superOnBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trimmer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the trimmer view after the base class teardown.
        binding.videoTrimmerView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground; onResume does not restart it.
        binding.videoTrimmerView.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
