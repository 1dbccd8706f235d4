/*
 * Handles a tap on an app's download button by choosing how to start or continue the download. If
 * the app has alternative sources and no stored URL, it opens a bottom grid dialog of those
 * sources. The picked entry either opens the web download screen for a link entry or starts a
 * download. Without alternatives, state 4 installs the APK after an OS version check, and any
 * other state downloads the main file URL. The isDownloading flag, reset on each tap, keeps one
 * tap's dialog from starting a second download.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.components.adapter.AppDownloadAdapter;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.impl.view.aty.WebDLAty;
import com.mitanor.market.util.Phone;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.apk.ApkManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.logger.Logger;

public class ClickDownloader implements View.OnClickListener {
    private App app;
    private Context context;
    /**
     * Blocks a second download within the handling of one tap; onClick resets it each time.
     */
    private boolean isDownloading;

    public ClickDownloader(Context context, App app) {
        this.context = context;
        this.app = app;
    }

    @Override
    public void onClick(final View v) {
        // Rapid repeated taps return here before any state is touched.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        isDownloading = false;
        if (app.json.otherDownloads != null) {
            // The source dialog appears only when no URL has been stored yet; when one is stored,
            // that URL is downloaded straight away.
            if (app.getDao().getDownloadUrl() == null || app.getDao().getDownloadUrl().isEmpty()) {
                DialogPlus dialogPlus = DialogPlus.newDialog(context)
                        .setAdapter(new AppDownloadAdapter(app.json.otherDownloads))
                        .setGravity(Gravity.BOTTOM)
                        .setHeader(R.layout.other_download_dialog_title)
                        .setContentHolder(new GridHolder(app.json.otherDownloads.size()))
                        .setOnItemClickListener((dialog, item, view, position) -> {
                            dialog.dismiss();
                            if (isDownloading) {
                                return;
                            }
                            AppJson.OtherDownload downloadInfo = app.json.otherDownloads.get(position);
                            if (downloadInfo == null) {
                                Logger.e("不存在的选择,错误");
                            } else {
                                // A stored URL takes priority; a link entry opens WebDLAty only
                                // when none is stored; otherwise the main file URL is downloaded.
                                String storedUrl = app.getDao().getDownloadUrl();
                                boolean hasStoredUrl = storedUrl != null && !storedUrl.isEmpty();
                                if (!hasStoredUrl && downloadInfo.isLink) {
                                    WebDLAty.startAty(context, app.json.id, app.json.packge, downloadInfo.url);
                                } else if (hasStoredUrl) {
                                    app.download(app.getDao().getDownloadUrl(), v.getContext());
                                } else {
                                    app.download(app.json.fileDownloadUrl, v.getContext());
                                }
                                isDownloading = true;
                            }
                        }).setExpanded(false, Phone.dip2px(130)).create();

                dialogPlus.show();
            } else if (!isDownloading) {
                app.download(app.getDao().getDownloadUrl(), v.getContext());
                isDownloading = true;
            }
        } else if (app.fsm.getState().getId() == 4) {
            // Same minimum OS version check as the install handler in AppUpdateLayout.
            if (compareVersions(app.json.osVer, Build.VERSION.RELEASE) > 0) {
                WarnDialog.show(context, "无法安装!\n" + "设备系统版本低于游戏的最低版本要求", (w) -> {
                });
            } else {
                ApkManager.getInstance().installApk(app.getDao().getApk());
            }

        } else {
            app.download(app.json.fileDownloadUrl, v.getContext());
        }
    }

    /**
     * Returns the difference of the first unequal numeric fields rather than just its sign;
     * callers only test whether it is above 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = versionPart(pa, i) - versionPart(pb, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Keeps the leading digits of a field: 12rc gives 12, and a field with no leading digit
        // gives an empty string and so 0, so parseInt never sees letters.
        String digits = parts[i].replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
