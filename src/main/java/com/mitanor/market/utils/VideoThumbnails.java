package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * First frame of a local video, used as its cover; null when the file cannot be read.
 */
public final class VideoThumbnails {
    private VideoThumbnails() {
    }

    public static Bitmap getThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
