/*
 * Plays one video whose source arrives as the "video" intent extra, on a SurfaceView driven by a
 * VideoPlayer that also receives the seek bar. A static screen wake lock is taken in onCreate and
 * released in onDestroy, where the player is also stopped, released and cleared. Taps on the play
 * button, the surface and the back button reach the private handlers through the static dispatch
 * methods. The paused flag decides whether a play tap starts a fresh load or resumes. Seek bar
 * moves are turned into a player position, which is applied only when the drag ends.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.mitanor.market.R;

import unnamed.LoadingDialogHelper;
import unnamed.BaseActivity;
import unnamed.PauseClickHandler;
import unnamed.PlayClickHandler;
import unnamed.BackClickHandler;
import unnamed.VideoPlayer;

public class AppVideoActivity extends BaseActivity {

    /**
     * Static, so one lock reference is shared by every instance; keepScreenOn(false) releases
     * whatever lock this field holds at that moment.
     */
    private static PowerManager.WakeLock screenWakeLock;

    private ImageView playButton;
    private SurfaceView surfaceView;
    private VideoPlayer videoController;

    /**
     * False until pauseVideo runs; loadVideo reads it to choose between loading the source and
     * resuming playback.
     */
    private boolean paused = false;


    /**
     * Puts the source under the "video" key, the same key onCreate reads back.
     */
    public static void launch(Context context, String sourceUrl) {
        Intent intent = new Intent(context, AppVideoActivity.class);
        intent.putExtra("video", sourceUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on from the start of the activity; the matching release is in
        // onDestroy.
        AppVideoActivity.keepScreenOn(this, true);

        setContentView(R.layout.activity_app_video);

        // 初始化工作
        LoadingDialogHelper.apply(this, true, null);
        String videoSrc = getIntent().getExtras().getString("video");
        // A null or empty source closes the activity.
        if (TextUtils.isEmpty(videoSrc)) {
            this.finish();
        }
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        SeekBar progressBar = (SeekBar) findViewById(R.id.seekbar);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener());
        playButton = (ImageView) findViewById(R.id.btn_play);
        // The play handler is created with the source; dispatchPlayClick passes a source on to
        // onPlayClick.
        playButton.setOnClickListener(PlayClickHandler.create(this, videoSrc));

        videoController = new VideoPlayer(surfaceView, progressBar, new VideoPlayer.Callback() {
            @Override
            public void togglePlay() {
                // Fires the play button's own listener, so a toggle raised by the player takes the
                // same path as a tap on the button.
                playButton.callOnClick();
            }

            @Override
            public void onFullscreenChanged(boolean full) {
                // Entering full screen forces landscape and leaving it forces portrait; the
                // loading helper is refreshed after either change.
                if (full) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                LoadingDialogHelper.refresh();
            }

            @Override
            public void onClose() {
                AppVideoActivity.this.finish();
            }
        });

        surfaceView.setOnClickListener(PauseClickHandler.create(this));

        findViewById(R.id.btn_back).setOnClickListener(BackClickHandler.create(this));
    }

    private void onPlayClick(String videoSrc, View view) {
        loadVideo(videoSrc);
    }

    private void onPauseClick(View view) {
        pauseVideo();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadVideo(String src) {
        // On the first tap paused is false, so the play button is hidden and the source is loaded;
        // after a pause the same tap resumes instead of loading the source again.
        if (paused) {
            resumeVideo();
        } else {
            playButton.setVisibility(View.GONE);
            videoController.load(src);
            paused = false;
        }
    }

    private void pauseVideo() {
        // Set first so the next play tap resumes rather than reloads; the play button is shown
        // again so the user has something to tap.
        paused = true;
        videoController.pause();
        playButton.setVisibility(View.VISIBLE);
        LoadingDialogHelper.refresh();
    }

    private void resumeVideo() {
        videoController.play();
        playButton.setVisibility(View.GONE);
        paused = false;
    }

    /* Base action */

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keepScreenOn(this, false);
        // Stops and releases the player, then clears the reference so the seek listener's null
        // checks skip it from then on.
        videoController.stop();
        videoController.release();
        videoController = null;
    }

    /**
     * true builds and acquires a new bright-screen lock with ON_AFTER_RELEASE and stores it in the
     * static field; false releases the stored lock, if any, and clears it, so a second false call
     * does nothing.
     */
    public static void keepScreenOn(Context context, boolean isScreenOn) {
        if (isScreenOn) {
            PowerManager pManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            screenWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "==KeepScreenOn==");
            screenWakeLock.acquire();
        } else {
            if (screenWakeLock != null) {
                screenWakeLock.release();
                screenWakeLock = null;
            }
        }
    }

    /**
     * Remembers the target position while the bar moves and seeks only once, when the touch ends.
     */
    class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoController != null && videoController.mediaPlayer != null) {
                // Scales the bar position to the media duration: with max 100, duration 200000 and
                // progress 25 the target is 25 * 200000 / 100 = 50000. fromUser is not checked, so
                // updates made in code also overwrite the stored target.
                this.progress = progress * videoController.mediaPlayer.getDuration() / seekBar.getMax();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (videoController != null && videoController.mediaPlayer != null) {
                // Seeks to the value last computed in onProgressChanged.
                videoController.mediaPlayer.seekTo(progress);
            }
        }
    }

    /**
     * The three dispatch methods give code outside the class a way to reach the private click
     * handlers.
     */
    public static void dispatchPauseClick(AppVideoActivity acty, View view) {
        acty.onPauseClick(view);
    }

    public static void dispatchPlayClick(AppVideoActivity acty, String src, View view) {
        acty.onPlayClick(src, view);
    }

    public static void dispatchBackClick(AppVideoActivity acty, View view) {
        acty.onBackClick(view);
    }
}
