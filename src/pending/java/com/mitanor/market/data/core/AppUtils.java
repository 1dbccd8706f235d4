/*
 * Works out an App's install and file state from the installed package info and from files under
 * the download and unzip directories. Apps whose json ext is "zip" are expected as an extracted
 * dir/install.apk. Other apps are expected as a single downloaded file. The download path is built
 * the same way in isFileExist, isFileComplete and getApkPath, so a change to that format has to be
 * made in all three.
 */
package com.mitanor.market.data.core;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

import unnamed.ApkInstaller;
import unnamed.LogUtil;
import unnamed.PathHelper;

public class AppUtils {
  public static PackageInfo getPackgeInfo(App app) {
    return ApkInstaller.getInstance().getPackageInfo(app.json.packge);
  }

  public static boolean isInstall(App app) {
    return getPackgeInfo(app) != null;
  }

  /**
   * An update exists only when the app is installed and its installed versionCode is lower than
   * json.vercode. For example installed 5 against json 7 gives true, and 7 against 7 gives false.
   */
  public static boolean isUpdate(PackageInfo pi, App app) {
    if (pi == null) {
      return false;
    }
    return pi.versionCode < app.json.vercode;
  }

  public static boolean isInstallSameApp(PackageInfo pi, App app) {
    if (pi == null) {
      return false;
    }
    return app.json.vercode == pi.versionCode;
  }

  public static boolean isFileExist(App app) {
    // Example: download dir D, package p, id 7, vercode 3 and ext "apk" give D/p/7_3.apk. This
    // path is checked even for zip apps.
    String file = String.format("%s/%s/%d_%d.%s",
            PathHelper.getInstance().getDownloadDir(), app.json.packge,
            app.json.id, app.json.vercode, app.json.ext);
    return new File(file).exists();
  }

  public static boolean isFileComplete(App app) {
    // For zip, completeness means the extracted install.apk exists at unzip dir/package/vercode,
    // for example U/p/3/install.apk. Its size is not checked.
    if (TextUtils.equals("zip", app.json.ext)) {
      String dir = String.format("%s/%s/%d",
              PathHelper.getInstance().getUnzipDir(), app.json.packge, app.json.vercode);
      File file = new File(dir + "/install.apk");
      LogUtil.debug("file path=" + file.getAbsolutePath());
      if (file.exists()) {
        return true;
      } else {
        return false;
      }
    } else {
      String file = String.format("%s/%s/%d_%d.%s",
              PathHelper.getInstance().getDownloadDir(), app.json.packge,
              app.json.id, app.json.vercode, app.json.ext);
      File _f = new File(file);
      if (_f.exists()) {
        // For other files, completeness requires the file length to equal json.bytes exactly, so a
        // partial or oversized file counts as incomplete.
        return _f.length() == app.json.bytes;
      } else {
        return false;
      }
    }
  }

  /**
   * Returns the same path isFileComplete checks, so a file that passes there is the one returned
   * here.
   */
  public static String getApkPath(App app) {
    if (TextUtils.equals("zip", app.json.ext)) {
      String dir = String.format("%s/%s/%d",
              PathHelper.getInstance().getUnzipDir(), app.json.packge, app.json.vercode);
      return dir + "/install.apk";
    } else {
      return String.format("%s/%s/%d_%d.%s",
              PathHelper.getInstance().getDownloadDir(), app.json.packge,
              app.json.id, app.json.vercode, app.json.ext);
    }
  }
}
