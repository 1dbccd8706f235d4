package com.mitanor.market.utils.apk;

import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ResourceCache;

import ads.recommend.AdManager;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.FileHeader;

import net.lingala.zip4j.exception.ZipException;

public class ApkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SPUtils cs = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        if (!cs.getBoolean("key_user_agreement", false)) return;
        intent.setComponent(new ComponentName(context, AppWidgetProvider.class));

        //获取包名
        if (intent.getData() == null) return;
        String packageName = intent.getData().getSchemeSpecificPart();
        if (TextUtils.isEmpty(packageName)) return;

        boolean isComplete = false;
        boolean isFrontEndUninstall = false;

        List<DownloadEntity> downloadEntities = Aria.download(this).getAllCompleteTask();
        if (downloadEntities == null) {
            downloadEntities = new ArrayList<>();
        }
        for (int i = 0; i < downloadEntities.size(); i++) {
            DownloadEntity downloadEntity = downloadEntities.get(i);

            if (downloadEntity == null) continue;
            AppJson apkJSON = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
            if (apkJSON == null) continue;
            if (!TextUtils.equals(apkJSON.getPackge(), packageName)) {
                continue;
            }
            if (!downloadEntity.isComplete()) continue;
            if (!TextUtils.equals(downloadEntity.getKey(), apkJSON.getDownloadUrl())) continue;

            //广告游戏安装
            String adGameJSON = downloadEntity.getStr();
            if (!TextUtils.isEmpty(adGameJSON) && TextUtils.equals(intent.getAction(),
                    Intent.ACTION_PACKAGE_ADDED) && adGameJSON.contains("\"isAdGame\"")) {
                AppJsonMultiVer multiAdAppDetailInfo = GsonUtils.fromJson(adGameJSON, AppJsonMultiVer.class);
                if (multiAdAppDetailInfo.getAdGameInfo() != null) {
                    //广告安装上报
                    AdManager.getInstance().trackAdEvent(multiAdAppDetailInfo.getAdGameInfo().getInstallUrl(),
                            multiAdAppDetailInfo.getAdGameInfo().getAdId(),
                            "install",
                            multiAdAppDetailInfo.getAdGameInfo().getAppInfo().getPackageName(),
                            multiAdAppDetailInfo.getAdGameInfo().getAppInfo().getName());
                }
            }

            int appId = apkJSON.getId();
            int fileId = apkJSON.getFileId();
            // 已安装应用的签名与记录的签名不一致
            String realSign = Md5Utils.getSign(context, packageName);
            if (apkJSON.getSignature() != null
                    && !TextUtils.equals(realSign, apkJSON.getSignature().getSignature())) {
                BusUtils.post("app_speed_multi_tag", new Pair<>(intent.getAction(),
                        packageName));
            }
            isComplete = true;
            int appState = 11;
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
                //移除包名
                Set<String> pkg = new HashSet<>(SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("app_speed_multi_ver"));
                pkg.remove(packageName);
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("app_speed_multi_ver", pkg);
                //删除 obb 目录中的 apk
                deleteObbApk(downloadEntity.getFilePath(), packageName);
                // 安装成功后自动删除 apk
                autoRemoveDownload(downloadEntity, appId, fileId);

                BusUtils.post("appUninstallTag", new Triple<>(Intent.ACTION_PACKAGE_ADDED,
                        packageName, new Pair<>(apkJSON.getId(), apkJSON.getFileId())));
                String extraStr = downloadEntity.getStr();
                if (!TextUtils.isEmpty(extraStr)) {
                    if (extraStr.contains("\"isFileDownload\"")) {
                        // 安装成功，更新列表点
                        BusUtils.post("app_multi_state_text_refresh_tag",
                                new Triple<>(apkJSON.getFileId(), downloadEntity.getKey(), appState));
                    } else {
                        // 安装成功，更新列表点
                        BusUtils.post("app_state_text_refresh_tag",
                                new Triple<>(appId, downloadEntity.getKey(), appState));
                    }
                }
            } else {
                if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)) {
                    if (com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)) {
                        return;
                    }
                    BusUtils.post("appUninstallTag", new Triple<>(Intent.ACTION_PACKAGE_REMOVED,
                            packageName, new Pair<>(apkJSON.getId(), apkJSON.getFileId())));
                    isFrontEndUninstall = true; // 前台卸载
                    File file = new File(downloadEntity.getFilePath());
                    // 判断下载文件是否存在
                    appState = file.isFile() && file.exists() && file.length() > 0L ? 1 : 8;
                }
                deleteObbApk(downloadEntity.getFilePath(), packageName);
                // 卸载后删除 apk
                autoRemoveDownload(downloadEntity, appId, fileId);
                String extraStr = downloadEntity.getStr();
                if (!TextUtils.isEmpty(extraStr)) {
                    if (extraStr.contains("\"isFileDownload\"")) {
                        BusUtils.post("app_multi_state_text_refresh_tag",
                                new Triple<>(apkJSON.getFileId(), downloadEntity.getKey(), appState));
                    } else {
                        BusUtils.post("app_state_text_refresh_tag",
                                new Triple<>(appId, downloadEntity.getKey(), appState));
                    }
                }
            }
            //obb包清除
            String filePath = String.format("%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(),
                    File.separator);
            FileStorageUtils.deleteRecursively(new File(filePath + "Android/obb/" + packageName + "_" + appId
                    + "_bat/"));
        }

        if (!isComplete) {
            BusUtils.post("app_speed_multi_tag", new Pair<>(intent.getAction(),
                    packageName));
        }

        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED: {
                BusUtils.post("start_simulator_plugin_tag", packageName);
                ApkManager.getInstance().addPackage(packageName);
                break;
            }
            case Intent.ACTION_PACKAGE_REMOVED:
                BusUtils.post("uninstall_app_tag", packageName);
                if (!isFrontEndUninstall) {
                    BusUtils.post("app_state_text_refresh_tag",
                            new Triple<>(-1001, packageName, 8));
                    BusUtils.post("app_multi_state_text_refresh_tag",
                            new Triple<>(-1001, packageName, 8));
                }
                //清理信息点
                ApkManager.getInstance().removePackage(packageName);
        }
    }

    public final void autoRemoveDownload(DownloadEntity downloadEntity, int id, int fileId) {
        // 是否自动删除已下载的 apk
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("installed_auto_remove", true)) return;
        // 获取信息
        String appJSONStr = downloadEntity.getStr();
        if (!TextUtils.isEmpty(appJSONStr)) {
            if (appJSONStr.contains("\"isFileDownload\"")) {
                // 刷新本地列表
                BusUtils.post("refedLocalMultiList", fileId);
                ResourceCache.getInstance().takeFileDownload(fileId);
            } else {
                // 刷新本地列表
                BusUtils.post("refedLocalList", new Pair(id, fileId));
                ResourceCache.getInstance().takeAppDownload(id);
            }
        }
        // 删除 apk
        DownloadUtils.deleteDownloadFile(this, downloadEntity);
    }

    // 删除 obb 目录中与压缩包内同名的第一个 apk
    public final void deleteObbApk(String filePath, String packageName) {
        if (filePath.toLowerCase().endsWith(".zip")) {
            ZipFile zipFile = new ZipFile(filePath);
            // 设置文件名编码
            zipFile.setCharset(Charset.forName("GBK"));
            try {
                List<FileHeader> fileHeaderList = zipFile.getFileHeaders();
                for (int i = 0; i < fileHeaderList.size(); i++) {
                    FileHeader fileHeader = fileHeaderList.get(i);
                    String fileName = fileHeader.getFileName();
                    String obbFilePath = String.format(
                            "%s%sAndroid/obb/%s%s%s",
                            Environment.getExternalStorageDirectory().getAbsolutePath(),
                            File.separator,
                            packageName,
                            File.separator,
                            fileName
                    );
                    File localApk = new File(obbFilePath);
                    File obbDir = new File(String.format(
                            "%s%sAndroid/obb/%s",
                            Environment.getExternalStorageDirectory().getAbsolutePath(),
                            File.separator,
                            packageName
                    ));
                    if (!isInsideDir(obbDir, localApk)) {
                        continue;
                    }
                    if (localApk.isFile() && localApk.exists()) {
                        if (fileName.toLowerCase().endsWith(".apk")) {
                            // 清除 apk 文件
                            FileUtil.deleteFile(obbFilePath);
                            return;
                        }
                    }
                }
            } catch (ZipException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
