/*
 * Picks the download file an app entry points to and gets a file name's extension. Both download
 * helpers use the same rule: above Android Q, the first channel entry with channel 1 replaces the
 * app's own URL.
 */
package com.mitanor.market.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.DownloadFileInfo;

public class AppTagUtils {

  /**
   * Returns the chosen URL, or the app id as text when that URL is empty, so a non-null app always
   * yields a non-empty key. A null app gives an empty string.
   */
  public static String getDownloadUrlOrId(AppJson app) {
    if (app == null) return "";

    String downloadUrl = app.getDownloadUrl();

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      if (app.getChannelApps() != null) {
        for (DownloadFileInfo downloadFileInfo : app.getChannelApps()) {
          // Only the first entry with channel 1 counts; the break skips any later ones.
          if (downloadFileInfo.getChannel() == 1) {
            downloadUrl = downloadFileInfo.getDownloadUrl();
            break;
          }
        }
      }
    }
    return TextUtils.isEmpty(downloadUrl) ? String.valueOf(app.getId()) : downloadUrl;
  }

  /**
   * Unlike getDownloadUrlOrId, app must not be null, and the URL in the pair may be null or empty.
   */
  public static Pair<Integer, String> getFileIdAndUrl(AppJson app) {
    int fileId = app.getFileId();
    String downloadUrl = app.getDownloadUrl();
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      if (app.getChannelApps() != null) {
        for (DownloadFileInfo downloadFileInfo : app.getChannelApps()) {
          if (downloadFileInfo.getChannel() == 1) {
            fileId = downloadFileInfo.getFileId();
            downloadUrl = downloadFileInfo.getDownloadUrl();
            break;
          }
        }
      }
    }
    return new Pair<>(fileId, downloadUrl);
  }

  public static String getExtension(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      return "";
    }
    // With no dot the index becomes 0, so the whole name comes back: README gives README, and
    // a.tar.gz gives gz.
    int index = fileName.lastIndexOf(".") + 1;
    return fileName.substring(index);
  }
}
