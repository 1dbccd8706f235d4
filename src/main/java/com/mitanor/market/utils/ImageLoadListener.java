/*
 * Callback contract for image loading: load start, the decoded bitmap, and the sampled width and
 * height.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onLoadStarted();

    void onBitmapLoaded(Bitmap bitmap);

    void onSizeChanged(int sampleW, int sampleH);
}
