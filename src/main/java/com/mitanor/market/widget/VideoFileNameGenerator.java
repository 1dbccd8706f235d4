/*
 * Names cached video files after the URI's videoId query parameter plus ".mp4"; without that
 * parameter the name becomes "null.mp4".
 */
package com.mitanor.market.widget;

import cache.FileNameGenerator;

import android.net.Uri;

public class VideoFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        Uri uri = Uri.parse(imageUri);
        return uri.getQueryParameter("videoId") + ".mp4";
    }
}
