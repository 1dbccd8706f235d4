/*
 * Callback contract for an image load: start, progress against a maximum, then the decoded bitmap.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadStart();

    void onProgress(int progress, int max);

    void onLoadSuccess(Bitmap bitmap);
}
