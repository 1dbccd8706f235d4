package com.mitanor.market.widget;

import com.arthenica.ffmpegkit.x_2;

/**
 * Receives a conversion's start, its progress reports and its success, error or cancel outcome.
 */
public interface ConvertCallback {
    void onStart();

    void onProgress(x_2 statistics, double percent, double durationSecond);

    void onSuccess(String outputPath, String message);

    void onError(String message);

    void onCancel(String message);
}
