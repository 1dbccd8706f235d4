/*
 * Picks the file id and download URL for an app entry and derives a file extension from a URL. On
 * API levels above Q, the first channel entry whose channel equals 1 replaces the entry's own id
 * and URL. getDownloadUrlOrId applies the same preference to the URL alone, then falls back to the
 * app id as text when that URL is empty.
 */
package com.mitanor.market.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.DownloadFileInfo;

public class DownloadUrlUtils {

    /**
     * When the device is on Q or lower, or no entry has channel 1, the pair keeps the top-level
     * file id and URL unchanged.
     */
    public static Pair<Integer, String> getDownloadSource(AppJson appJson) {
        int downloadId = appJson.getFileId();
        String downloadUrl = appJson.getDownloadUrl();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && appJson.getChannelApps() != null) {
            for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                if (downloadFileInfo.getChannel() == 1) {
                    downloadId = downloadFileInfo.getFileId();
                    downloadUrl = downloadFileInfo.getDownloadUrl();
                    break;
                }
            }
        }
        return new Pair<>(downloadId, downloadUrl);
    }

    public static String getFileExtension(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return "";
        }

        // With no dot, lastIndexOf gives -1, so the whole string comes back: "a/b.apk" gives
        // "apk", but "a/b" gives "a/b".
        return downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1);
    }

    public static String getDownloadUrlOrId(AppJson appJson) {
        if (appJson == null) {
            return "";
        }
        String downloadUrl = appJson.getDownloadUrl();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && appJson.getChannelApps() != null) {
            for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                if (downloadFileInfo.getChannel() == 1) {
                    downloadUrl = downloadFileInfo.getDownloadUrl();
                    break;
                }
            }

        }
        // A channel-1 entry with an empty URL replaces a non-empty top-level URL, so the id is
        // returned in that case too.
        return TextUtils.isEmpty(downloadUrl) ? String.valueOf(appJson.getId()) : downloadUrl;
    }
}
