/*
 * Shows an install guide for a downloaded app. The static launcher stores a callback and starts
 * this activity in a new task with type 6 and the download id. a() then gathers guide text, an
 * auto-guide time and the stored download info, reads label and icon from the APK when the file
 * exists, and passes all of it with the callback to j.r().a. If the info or the archive can't be
 * read, the fallback runs the callback or, with none set, reports the id as JSON.
 */
package com.ss.android.downloadlib.guide.install;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.a.j;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.appdownloader.c.m;
import com.ss.android.socialbase.downloader.downloader.f_2;
import com.ss.android.socialbase.downloader.m.g_2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新app安装引导页面
 */
public class InstallGuideActivity extends TTDelegateActivity {

    /**
     * Set by the static launcher before the activity starts, and read later by a() and by the
     * fallback.
     */
    private static m b;

    public static void a(int downloadId, @NonNull m callback) {
        b = callback;
        Intent intent = new Intent(j.a(), InstallGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 6);
        intent.putExtra("download_info_id", downloadId);

        j.a().startActivity(intent);
    }

    private String b(int downloadId) {
        // Returns the text for the first of the four g_2 checks that is true, or an empty string
        // when none is.
        return g_2.b() ? com.ss.android.downloadlib.f.d_2.f(downloadId)
                : g_2.d() ? com.ss.android.downloadlib.f.d_2.g(downloadId)
                : g_2.c() ? com.ss.android.downloadlib.f.d_2.h(downloadId)
                : g_2.a() ? com.ss.android.downloadlib.f.d_2.i(downloadId) : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j.r().a();
    }

    @Override
    public void a() {
        if (a == null) {
            // Reuses an intent already held in a and only reads getIntent() when none is set.
            this.a = this.getIntent();
        }

        int type = this.a.getIntExtra("type", 0);
        if (type == 6) {
            int downloadId = this.a.getIntExtra("download_info_id", 0);
            String guideText = b(downloadId);
            long autoGuideTime = com.ss.android.downloadlib.f.d_2.m(downloadId);
            com.ss.android.socialbase.downloader.g.c_2 info = f_2.a(j.a()).h(downloadId);
            if (info == null) {
                a(downloadId);
                return;
            }
            String appName = info.h();
            Drawable appIcon = null;
            // Without the file on disk, the name from info.h() and a null icon are passed on
            // unchanged.
            File apk = new File(info.k(), info.h());
            if (apk.exists()) {
                PackageManager pm = j.a().getPackageManager();
                PackageInfo pInfo = null;
                try {
                    pInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                            com.ss.android.socialbase.appdownloader.c_2.a());
                } catch (Exception e) {

                }
                // An exception from parsing also leaves pInfo null and ends in the same fallback.
                if (pInfo == null) {
                    a(downloadId);
                    return;
                }
                ApplicationInfo appInfo = pInfo.applicationInfo;
                if (appInfo == null) {
                    a(downloadId);
                    return;
                }
                // Points the uninstalled archive's info at its own path so loadLabel and
                // getApplicationIcon can load resources from it.
                appInfo.publicSourceDir = apk.getAbsolutePath();
                appName = appInfo.loadLabel(pm).toString();
                appIcon = pm.getApplicationIcon(appInfo);
            }
            c_2.b();
            j.r().a(this, downloadId, appName, appIcon, guideText, autoGuideTime, b);
        }
    }

    private void a(int downloadId) {
        m callback = b;
        if (callback != null) {
            callback.a();
        } else {
            JSONObject extra = new JSONObject();

            try {
                extra.putOpt("download_info_id", downloadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            j.g().a(null, new com.ss.android.socialbase.downloader.e.a_2(0, extra.toString()), 6);
        }
    }
}
