/*
 * Drives autoplay and release of Jzvd video players in a RecyclerView according to how much of
 * each player is on screen, and stores a video volume preference. autoPlayVisibleVideo starts the
 * first fully visible player unless its row is playingPosition, and pauseIfScrolledAway releases
 * players once the playing row nears the edge of the visible range and its visible share drops
 * below a threshold; both read the shared static playingPosition.
 */
package com.mitanor.market.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import app.storage2.SpUtils;

import app.data.MediaUtils;

public class VideoScrollHelper {

    // 正在播放的视频在列表中的位置，-1 表示没有
    public static int playingPosition = -1;


    /**
     * 自动播放可视item内的视频
     */
    public static void autoPlayVisibleVideo(RecyclerView recyclerView, int JzvdId, int firstVisibleItem, int lastVisibleItem) {
        if (MediaUtils.isAutoPlayAllowed(recyclerView.getContext())) {
            // Child index i is taken as adapter position firstVisibleItem + i, so the children
            // must be the visible rows in order; with first 5 and i 2, the position is 7.
            for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {
                View cView = recyclerView.getChildAt(i);
                if (cView == null) continue;
                View JzvdView = cView.findViewById(JzvdId);
                if (JzvdView != null && JzvdView instanceof Jzvd) {
                    Jzvd jzvd = (Jzvd) JzvdView;
                    // Only a player shown at full height qualifies, and the loop stops at the
                    // first one whether or not it needed starting, so other players in view are
                    // not started.
                    if (visibleFraction(jzvd) == 1.f) {
                        if (playingPosition != (i + firstVisibleItem)) {
                            View view = jzvd.startButton;
                            // Playback starts by simulating a tap on the player's start button, so
                            // it goes through the player's own click handling.
                            view.performClick();
                        }
                        break;
                    }
                }
            }
        }
    }

    public static float visibleFraction(View view) {
        if (view == null) return 0;
        float fullHeight = view.getHeight();
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is on screen, which maps to
        // 0; otherwise 150 visible pixels of 300 give 0.5.
        if (!view.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return ((float) (rect.bottom - rect.top)) / fullHeight;
    }


    public static boolean isVideoVolumeOpen() {
        // Defaults to true, so volume is on until it is turned off.
        return SpUtils.getInstance().getBooleanOr("video_volume_open", true);
    }

    public static void setVideoVolumeOpen(boolean open) {
        SpUtils.getInstance().putBoolean("video_volume_open", open);
    }

    public static void pauseIfScrolledAway(int firstVisibleItem, int lastVisibleItem, float triggerRatio) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null) return;
        // Acts only when a position is recorded and it is at or before the first visible row or
        // within one row of the last; with rows 3 to 9 visible, positions up to 3 or from 8
        // qualify.
        if (playingPosition >= 0
                && (playingPosition <= firstVisibleItem || playingPosition >= lastVisibleItem - 1)) {
            if (visibleFraction(current) < triggerRatio) {
                // Releases every player, not only the current one.
                Jzvd.releaseAllVideos();
            }
        }
    }


}
