/*
 * Callback reporting a job's start, its progress out of a total, and a resulting Bitmap.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;

public interface QrCodeCallback {
    void onStart();

    void onResult(Bitmap bitmap);

    void onProgress(int progress, int total);
}
