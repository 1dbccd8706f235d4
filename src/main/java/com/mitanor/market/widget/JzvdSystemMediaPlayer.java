/*
 * Wraps Jzvd's system MediaPlayer backend so that calls made in the wrong player state do nothing
 * instead of throwing. start, seekTo and pause are posted to mMediaHandler and run later on that
 * handler's thread. isPlaying, setSurface and setSpeed act on the player directly. Every path
 * checks the handler or player for null and swallows IllegalStateException.
 */
package com.mitanor.market.widget;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JzvdSystemMediaPlayer extends JZMediaSystem {

    public JzvdSystemMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (mMediaHandler == null) return;
        // mediaPlayer is checked when the posted task runs, not when it is posted, so a player
        // that is null by then is skipped.
        mMediaHandler.post(() -> startMediaPlayer());
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer == null) return false;
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            // A player in an invalid state is reported as not playing rather than propagating the
            // exception.
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (mMediaHandler == null) return;
        mMediaHandler.post(() -> seekMediaPlayer(time));
    }

    @Override
    public void pause() {
        if (mMediaHandler == null) return;
        mMediaHandler.post(() -> pauseMediaPlayer());
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.setSurface(surface);
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public void setSpeed(float speed) {
        if (null == mediaPlayer) {
            return;
        }
        // PlaybackParams exist only from API 23 (M), so on older devices a speed change is
        // silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
            } catch (IllegalStateException ignore) {

            }
        }
    }

    private void startMediaPlayer() {
        if (null == mediaPlayer) return;
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {

        }
    }

    private void seekMediaPlayer(long time) {
        if (null == mediaPlayer) return;
        // MediaPlayer.seekTo takes an int of milliseconds, and the cast keeps only the low 32
        // bits. That covers positions up to about 24.8 days.
        int timeMs = (int) time;
        try {
            mediaPlayer.seekTo(timeMs);
        } catch (IllegalStateException e) {

        }
    }

    private void pauseMediaPlayer() {
        if (null == mediaPlayer) return;
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {

        }
    }
}
