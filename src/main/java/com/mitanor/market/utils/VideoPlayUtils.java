/*
 * Drives auto-play and auto-stop of Jzvd players in a scrolling RecyclerView. autoPlayVideo starts
 * the first fully visible player among the visible rows. stopIfOutOfRange releases the current
 * player once it sits at the list's edges and shows less than a given share of its height. Both
 * methods measure visibility through getVisibleRatio and compare against the shared static
 * playingPosition. The volume flag is kept in preferences.
 */
package com.mitanor.market.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import app.data.MediaUtils;
import app.util.PreferenceHelper;

public class VideoPlayUtils {
    //记录当前播放的播放器位置索引
    public static int playingPosition = -1;

    /**
     * Returns the share of the view's height that is on screen, from 0 to 1. Example: a
     * 400-pixel-tall player with 100 pixels inside its parent's visible area gives 100 / 400 =
     * 0.25.
     */
    public static float getVisibleRatio(View view) {
        if (view == null) {
            return 0;
        }
        final float viewHeight = view.getHeight();
        Rect r = new Rect();
        if (!view.getLocalVisibleRect(r)) {
            // Completely scrolled away
            return 0;
        }
        final float visibleHeight = r.bottom - r.top;
        float ratio = visibleHeight / viewHeight;
        return ratio;
    }

    public static boolean isVolumeOpen() {
        return PreferenceHelper.getInstance().getBooleanDefault("video_volume_open", true);
    }

    public static void setVolumeOpen(boolean volumeOpen) {
        PreferenceHelper.getInstance().putBoolean("video_volume_open", volumeOpen);
    }

    /**
     * 在列表可见区域第一个item开始播放
     */
    public static void autoPlayVideo(RecyclerView recyclerView, int playViewId, int firstPosition
            , int endPosition) {

        if (!MediaUtils.isAutoPlayAllowed(
                recyclerView.getContext())) {
            return;
        }
        // Child index i stands for adapter position firstPosition + i. With firstPosition 5 and
        // endPosition 8, children 0 to 3 map to positions 5 to 8.
        for (int i = 0; i <= endPosition - firstPosition; i++) {
            //获得recyclerView的子控件循环
            View child = recyclerView.getChildAt(i);
            //找到子控件中的播放器
            View playView = child.findViewById(playViewId);
            if (playView instanceof Jzvd) {
                Jzvd jzvd = (Jzvd) playView;
                float visibleRatio = getVisibleRatio(jzvd);
                // Only a player whose whole height is visible qualifies. The loop stops at the
                // first such player even when it is already playing, so a later fully visible row
                // is not started.
                if (visibleRatio == 1) {
                    int position = i + firstPosition;
                    if (playingPosition != position){
                        jzvd.startButton.performClick();
                    }
                    return;
                }
            }
        }
    }

    /**
     * 滑动的时候，停止播放已经滑出指定视图的视频
     *
     * @param firstPosition 第一个可见item索引
     * @param endPosition   最后一个可见item索引
     */
    public static void stopIfOutOfRange(int firstPosition, int endPosition, float ratio) {

        Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
        // When Jzvd.CURRENT_JZVD is null there is nothing to check.
        if (currentJzvd == null) {
            return;
        }
        //停止滑动部分的视频
        if (playingPosition >= 0 && (playingPosition <= firstPosition || playingPosition >= endPosition - 1)) {
            //拿到当前屏幕播放视频控制器视频可见区域比例
            float visibleRatio = getVisibleRatio(currentJzvd);
            // ratio is the caller's threshold; a player showing less than that share of its height
            // gets released.
            if (visibleRatio < ratio) {
                Jzvd.releaseAllVideos();
            }
        }
    }

}
