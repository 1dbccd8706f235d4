/*
 * Receives the events of a conversion run: its start, progress with FFmpegKit statistics, percent
 * and duration, and then success with an output path, error or cancel.
 */
package com.mitanor.market.widget;

import com.arthenica.ffmpegkit.Statistics;

public interface ConvertCallback {
    void onStart();

    void onProgress(Statistics statistics, double percent, double durationSecond);

    void onSuccess(String outputPath, String message);

    void onError(String message);

    void onCancel(String message);
}
