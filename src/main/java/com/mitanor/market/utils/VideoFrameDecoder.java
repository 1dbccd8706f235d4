package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/**
 * Decodes evenly spaced frames of a local video on a worker thread and hands each one to the
 * listener on the main thread. The frame count defaults to one frame per second of video (at
 * least one); setFrameCount changes it before prepare.
 */
public class VideoFrameDecoder {
    public final String path;
    public final ImageLoadListener listener;
    public final long durationMs;
    public int frameCount;
    public volatile boolean stopped;
    public Thread worker;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * path is a file path or a content:// uri string. Throws when the video can't be read.
     */
    public VideoFrameDecoder(String path, ImageLoadListener listener) throws IOException {
        this.path = path;
        this.listener = listener;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setDataSource(retriever, path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            throw new IOException("can't read video " + path, e);
        } finally {
            release(retriever);
        }
        frameCount = (int) Math.max(1, durationMs / 1000);
    }

    public static void setDataSource(MediaMetadataRetriever retriever, String path) {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            retriever.setDataSource(Utils.getApp(), Uri.parse(path));
        } else {
            retriever.setDataSource(path);
        }
    }

    public static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = Math.max(1, frameCount);
    }

    /**
     * Starts decoding. onLoadStarted comes first, onSizeChanged reports the size of the first
     * frame, then onBitmapLoaded once per frame in time order.
     */
    public void prepare() {
        stopped = false;
        listener.onLoadStarted();
        worker = new Thread(this::decodeFrames, "VideoFrameDecoder");
        worker.start();
    }

    public void decodeFrames() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Thread self = Thread.currentThread();
        try {
            setDataSource(retriever, path);
            int count = frameCount;
            for (int i = 0; i < count && !stopped; i++) {
                long timeUs = durationMs * 1000L * i / count;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (stopped) {
                    break;
                }
                if (i == 0 && frame != null) {
                    int width = frame.getWidth();
                    int height = frame.getHeight();
                    mainHandler.post(() -> {
                        if (!stopped && worker == self) listener.onSizeChanged(width, height);
                    });
                }
                mainHandler.post(() -> {
                    if (!stopped && worker == self) listener.onBitmapLoaded(frame);
                });
            }
        } catch (RuntimeException e) {
            Log.e("VideoFrameDecoder", "frame decoding failed: " + path, e);
        } finally {
            release(retriever);
        }
    }

    /**
     * Stops decoding; frames not yet delivered are dropped.
     */
    public void stop() {
        stopped = true;
        if (worker != null) {
            worker.interrupt();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}
