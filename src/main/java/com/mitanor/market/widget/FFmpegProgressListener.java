/*
 * Callbacks an FFmpeg task reports through: start, size-based progress with statistics, log lines,
 * errors, and a final state with output.
 */
package com.mitanor.market.widget;

import com.arthenica.ffmpegkit.Statistics;

public interface FFmpegProgressListener {
    void onStatistics(Statistics session, double currentSize, double totalSize);

    void onFinished(String state, String outPut);

    /**
     * @param log 打印ffmpeg的日志
     */
    void onLog(String log);

    void onError(String msg);

    void onStart();
}
