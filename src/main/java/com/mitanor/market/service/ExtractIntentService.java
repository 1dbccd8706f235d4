/*
 * Unpacks a downloaded game archive onto external storage and then installs the APK inside it.
 * startExtract sends a DownloadEntity to onHandleIntent, which runs on the service's worker
 * thread. It first tries java.util.zip, backing up any existing obb folder and putting APK entries
 * into that folder, and posts progress as AppExtractEntity events on the "app_extract_sticky_tag"
 * bus. If that fails, it restores the backup and shows a restart prompt, or it retries with zip4j.
 * If the retry also fails, it ends in an error dialog or a toast plus a feedback report. The
 * fields __totalSize, __obbTemp and __obb2 carry state between the first attempt and the recovery
 * paths.
 */
package com.mitanor.market.service;

import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.download.AppExtractEntity;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;
import com.luck.picture.lib.widget.MediumBoldTextView;


import net.lingala.zip4j.model.FileHeader;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import app.download.DownloadUtils;

import net.lingala.zip4j.progress.ProgressMonitor;

import app.prefs.PrefFileNames;

/**
 * Jobs are handled one at a time on a single worker thread, and the same instance can serve
 * several intents. Its public fields therefore keep values between jobs unless they are reset
 * explicitly.
 */
public class ExtractIntentService extends IntentService {

    /**
     * Only intents carrying this action are processed; onHandleIntent ignores any other action.
     */
    public static final String ACTION_EXTRACT_ZIP = "com.mitanor.market.service.action.extract_zip";
    public static final String EXTRA_DATA_OBJECT = "extractDataObject";
    public static final String EXTRA_TASK_ID = "extractTaskId";
    /**
     * Also used as the notification channel id that onCreate removes, and as the log tag.
     */
    public static final String TAG = "ExtractIntentService";

    /**
     * Running sum of the uncompressed sizes of all entries in the current archive, used as the
     * divisor for the percentage. It is only ever added to, so both the success path and the
     * failure path reset it to 0.
     */
    public long __totalSize = 0;
    /**
     * The package's obb folder. It is stored in a field so the catch blocks can delete partial
     * output even when the failure happened deep in the loop.
     */
    public File __obbTemp;
    /**
     * Backup of an installed game's existing obb folder, named "<package>_<appId>_bat". On failure
     * it is renamed back over __obbTemp.
     */
    public File __obb2;

    /**
     * The name becomes the name of the worker thread.
     */
    public ExtractIntentService(String name) {
        super(name);
    }

    /**
     * The no-argument form is the constructor the platform uses when it creates the service from
     * the manifest.
     */
    public ExtractIntentService() {
        super("ExtractIntentService");
    }

    /**
     * The entity is cast to Parcelable so it can travel inside the intent, so it must actually
     * implement Parcelable. Its id is also sent as a separate long extra and copied back into
     * rowID on the receiving side.
     */
    public static void startExtract(Context context, DownloadEntity entity) throws Exception {
        Intent intent = new Intent(context, ExtractIntentService.class);
        intent.setAction(ACTION_EXTRACT_ZIP);
        intent.putExtra(EXTRA_DATA_OBJECT, (Parcelable) entity);
        intent.putExtra(EXTRA_TASK_ID, entity.getId());
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channel APIs exist only from API 26, so the existing channel with this id
        // is deleted only on those versions.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm.getNotificationChannel(TAG) != null) {
                nm.deleteNotificationChannel(TAG);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this service from BusUtils when it is destroyed.
        BusUtils.unregister(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onHandleIntent(Intent intent) {
        final String action = intent.getAction();
        if (ACTION_EXTRACT_ZIP.equals(action)) {
            DownloadEntity entity = intent.getParcelableExtra(EXTRA_DATA_OBJECT);
            if (entity == null) {
                return;
            }
            // Restores rowID from the separate extra; it falls back to -1 when that extra is
            // absent.
            entity.rowID = intent.getLongExtra(EXTRA_TASK_ID, -1L);
            String filePath = entity.getFilePath();
            // Keeps the archive path. Start, finish and failure events report this path, while
            // progress events report the file currently being written.
            String extractFilePath = filePath;
            String apkDownUrl = entity.getKey();

            File filePathTemp = new File(filePath);
            // A missing archive only shows a toast; no bus event is posted and no report is sent.
            boolean downZipIsNotExit = !filePathTemp.isFile() || !filePathTemp.exists();
            if (downZipIsNotExit) {
                //安装包已丢失
                ToastHelper.showIfNotEmpty("安装包已丢失,请重新下载！");
            } else {
                AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, entity);
                if (appJson == null) {
                    return;
                }
                int appId = appJson.getId();
                int fileID = appJson.getFileId();
                String packageName = appJson.getPackge();
                // Cleared because the instance may still hold folders from an earlier job.
                __obbTemp = null;
                __obb2 = null;
                ZipFile zFileTemp = null;
                try {
                    // ZipFile(File, Charset) exists only from API 24. GBK is tried first so
                    // archives with GBK-encoded entry names decode correctly. If opening with it
                    // throws, the default constructor is used instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        try {
                            File filePathEt = new File(filePath);
                            Charset charset = Charset.forName("GBK");
                            zFileTemp = new ZipFile(filePathEt, charset);
                        } catch (Exception e) {
                            File filePathEt = new File(filePath);
                            zFileTemp = new ZipFile(filePathEt);
                        }
                    } else {
                        File filePathEt = new File(filePath);
                        zFileTemp = new ZipFile(filePathEt);
                    }
                    ZipFile file = zFileTemp;
                    // Status 0 marks the start. The codes posted by this class are 0 for
                    // start/reset, 1 for progress with a percentage, 3 for done at 100, and -1 for
                    // failure.
                    BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 0, 0, apkDownUrl, filePath, entity));
                    // A first pass over all entries sums the sizes, so progress can cover the
                    // whole archive rather than each file.
                    Enumeration<? extends ZipEntry> enumTemp = file.entries();
                    while (enumTemp.hasMoreElements()) {
                        ZipEntry zEntryTemp = enumTemp.nextElement();
                        __totalSize += zEntryTemp.getSize();
                    }

                    // Entry names are resolved relative to the root of external storage, not
                    // relative to a temporary folder.
                    String installPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                    String obbTempPath = installPath + "Android/obb/" + packageName + "/";
                    File obbTemp = new File(obbTempPath);
                    __obbTemp = obbTemp;
                    // If the game is not installed, a leftover obb folder is simply deleted. If it
                    // is installed, the folder is renamed to the backup name, after removing any
                    // stale backup, so the installed game's data can be put back on failure.
                    if (obbTemp.exists()) {
                        if (!AppUtils.isAppInstalled(packageName)) {
                            FileStorageUtils.deleteRecursively(obbTemp);
                        } else {
                            String batName = installPath + "Android/obb/" + packageName + "_" + appId + "_bat/";
                            __obb2 = new File(batName);
                            if (__obb2.exists()) {
                                FileStorageUtils.deleteRecursively(__obb2);
                            }
                            obbTemp.renameTo(__obb2);
                        }
                    }
                    // Recreates the now-empty folder, since APK entries are written into it below.
                    obbTemp.mkdirs();

                    long extractedSize = 0L;
                    Enumeration<? extends ZipEntry> entriesTemp = file.entries();
                    String apkPath = "";
                    while (entriesTemp.hasMoreElements()) {
                        ZipEntry entryTemp = entriesTemp.nextElement();
                        String nameTemp = entryTemp.getName();
                        // Throws a ZipException for any entry that resolves outside the storage
                        // root, for example "../x". That exception goes straight to the outer
                        // catch.
                        checkEntryInside(installPath, nameTemp);
                        String outPath = (installPath + nameTemp);
                        File outFile = new File(outPath);
                        // Directory entries only create the folder; no stream is opened for them.
                        if (entryTemp.isDirectory()) {
                            if (!outFile.exists()) {
                                outFile.mkdirs();
                            }
                            continue;
                        }
                        // APK entries are redirected into the obb folder instead of their archive
                        // path. apkPath keeps the last APK seen and stays "" when there is none.
                        if (!entryTemp.isDirectory() && nameTemp.toLowerCase().endsWith(".apk")) {
                            // Checked again because the output path is now built from the obb
                            // folder rather than from the storage root.
                            checkEntryInside(obbTemp.getAbsolutePath(), nameTemp);
                            apkPath = obbTemp.getAbsolutePath() + File.separator + nameTemp;
                            outFile = new File(apkPath);
                        }
                        // Parent folders are created first because entries may arrive before, or
                        // without, their directory entries.
                        if (!outFile.exists()) {
                            outFile.getParentFile().mkdirs();
                            outFile.createNewFile();
                        }
                        // try-with-resources closes all three streams even if a read or write
                        // throws, and it closes them in reverse order of opening.
                        try (FileOutputStream fos = new FileOutputStream(outFile);
                             BufferedOutputStream bos = new BufferedOutputStream(fos);
                             InputStream is = file.getInputStream(entryTemp)) {
                            byte[] buffer = new byte[8192];
                            int length;
                            long lastTime = 0L;
                            while ((length = is.read(buffer)) != -1) {
                                bos.write(buffer, 0, length);
                                extractedSize += length;
                                // Limits progress events to at most one per 200 ms. Because
                                // lastTime starts at 0, the first chunk of each entry always
                                // posts.
                                if (System.currentTimeMillis() - lastTime > 200) { //每隔 200ms 刷新一次进度
                                    lastTime = System.currentTimeMillis();
                                    long progress = extractedSize;
                                    // extractedSize counts across all entries. Example: 100 MB
                                    // written of a 400 MB total gives 25.0, which is posted as 25.
                                    final double ratio = (progress / (double) __totalSize) * 100;
                                    BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 1, (int) ratio, apkDownUrl, outFile.getAbsolutePath(), entity));
                                }
                            }
                            bos.flush();
                            fos.flush();
                        }
                    }
                    // The archive is closed before the final status 3 event and the install are
                    // issued.
                    file.close();
                    BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 3, 100, apkDownUrl, extractFilePath, entity));
                    //解压完毕,初始化变量
                    __totalSize = 0L;
                    //安装apk
                    ApkManager.getInstance().installApk(apkPath);
                } catch (Exception e) {
                    // Failure path: the size is reset and the zip is closed quietly, since it may
                    // still be open when the exception came from the loop.
                    __totalSize = 0L;
                    if (zFileTemp != null) {
                        try {
                            zFileTemp.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // This result feeds both of the first two branches below.
                    boolean isHasInstallPermission = PermissionUtils2.hasPermission(getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES);
                    // First branch applies on API 30 or above, with install permission, and only
                    // until restartClient has set the "unzip_failed_restart" flag. It removes
                    // partial output, renames the backup back only if the deletion succeeded, and
                    // asks the user to restart.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            && isHasInstallPermission
                            && !SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false)) {
                        if (__obbTemp != null && FileStorageUtils.deleteRecursively(__obbTemp)) {//解压的obb目录
                            if (__obb2 != null) {//备份的obb目录
                                __obb2.renameTo(__obbTemp);
                            }
                        }
                        postRestartPrompt(entity, appJson);
                    } else if ((isHasInstallPermission || PermissionUtils2.hasPermission(getApplicationContext(), PermissionContext.ActivityHolder.INSTALL_PERMISSION))
                            && e.getMessage() != null && e.getMessage().contains(".obb: open failed: EACCES (Permission denied)")) {
                        if (__obbTemp != null && FileStorageUtils.deleteRecursively(__obbTemp)) {//解压的obb目录
                            if (__obb2 != null) {//备份的obb目录
                                __obb2.renameTo(__obbTemp);
                            }
                        }
                        postRestartPrompt(entity, appJson);
                    } else {
                        // Third branch is the fallback attempt with zip4j. Status 0 resets the
                        // progress shown for this download.
                        BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 0, 0, apkDownUrl, extractFilePath, entity));
                        // __obbTemp is still null when the failure came before it was assigned,
                        // for example while opening the archive.
                        if (__obbTemp == null) {
                            String installPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/obb/" + packageName + File.separator;
                            __obbTemp = new File(installPath);
                        }
                        // The obb folder is emptied and recreated, while the backup in __obb2 is
                        // left untouched so the catch below can still restore it.
                        if (__obbTemp.exists()) {
                            FileStorageUtils.deleteRecursively(__obbTemp);
                        }
                        __obbTemp.mkdirs();

                        try {
                            net.lingala.zip4j.ZipFile file = new net.lingala.zip4j.ZipFile(new File(filePath));
                            file.setCharset(Charset.forName("GBK"));
                            // An invalid archive skips extraction and throws the ZipException
                            // below into the inner catch.
                            if (file.isValidZipFile()) {
                                final String installPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                                // With run-in-thread set, extractAll returns at once and zip4j
                                // works in the background. The loop below polls its
                                // ProgressMonitor every 50 ms and reports the percentage.
                                file.setRunInThread(true);
                                file.extractAll(installPath);
                                BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 0, 0, apkDownUrl, extractFilePath, entity));
                                ProgressMonitor progressMonitor = file.getProgressMonitor();
                                while (!progressMonitor.getState().equals(ProgressMonitor.State.READY)) {
                                    SystemClock.sleep(50);
                                    int perwent = progressMonitor.getPercentDone();
                                    BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 1, perwent, apkDownUrl, extractFilePath, entity));
                                    // Also leaves the loop once the percentage reaches 100 and a
                                    // result is available, without waiting for the state to return
                                    // to READY.
                                    if (perwent >= 100 && progressMonitor.getResult() != null) {
                                        break;
                                    }
                                }
                                ProgressMonitor.Result result = progressMonitor.getResult();
                                if (result != null) {
                                    if (result.equals(ProgressMonitor.Result.SUCCESS)) {
                                        BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, 3, 100, apkDownUrl, extractFilePath, entity));

                                        // Unlike the first attempt, the APK is not moved: it stays
                                        // at its own path under the storage root. The first APK
                                        // header found is the one installed.
                                        List<FileHeader> fileHeaders = file.getFileHeaders();
                                        String apkPath = "";
                                        for (FileHeader fileHeader : fileHeaders) {
                                            String name = fileHeader.getFileName();
                                            if (fileHeader.isDirectory()) {
                                                continue;
                                            }
                                            if (name.toLowerCase().endsWith(".apk")) {
                                                apkPath = installPath + name;
                                                break;
                                            }
                                        }
                                        ApkManager.getInstance().installApk(apkPath);
                                    } else if (result.equals(ProgressMonitor.Result.ERROR)) {
                                        Exception exception = progressMonitor.getException();
                                        if (exception != null) {
                                            if (TextUtils.isEmpty(exception.getMessage())) {
                                                exception = new Exception("解压进度状态失败(带异常信息)." , exception);
                                            }
                                        } else {
                                            exception = new Exception("解压进度状态失败.");
                                        }
                                        throw exception;
                                    }
                                }
                            } else {
                                throw new ZipException("压缩文件不合法,可能被损坏.");
                            }
                        } catch (Exception exception) {
                            // The backup is restored first, before anything is shown, and only
                            // when the partial obb folder was actually deleted.
                            boolean isHasInstallPermission2 = PermissionUtils2.hasPermission(getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES);
                            if (FileStorageUtils.deleteRecursively(__obbTemp)) {//解压的obb目录
                                if (__obb2 != null) {//备份的obb目录
                                    __obb2.renameTo(__obbTemp);
                                }
                            }
                            // Same test as the first outer branch: API 30 or above, install
                            // permission, and the restart flag not yet set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                    && isHasInstallPermission2
                                    && !SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false)) {
                                postRestartPrompt(entity, appJson);
                            } else if (isHasInstallPermission2 || PermissionUtils2.hasPermission(getApplicationContext(), PermissionContext.ActivityHolder.INSTALL_PERMISSION)) {
                                // The same values as the outer appId, fileID, apkDownUrl and
                                // extractFilePath, read again from appJson and entity.
                                int appId2 = appJson.getId();
                                int fileID2 = appJson.getFileId();
                                String apkDownUrl2 = entity.getKey();
                                String extractFilePath2 = entity.getFilePath();
                                BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId2, fileID2, -1, 0, apkDownUrl2, extractFilePath2, entity));

                                final Activity activity = ActivityNavigator.getCurrentActivity();
                                if (!activity.isFinishing()) {
                                    activity.runOnUiThread(() -> showExtractErrorDialog(exception, activity, entity, appJson));
                                }
                            } else {
                                // Without any install permission, the only outcome is a toast, a
                                // failure event and a feedback report.
                                notifyExtractFailed(entity, appJson, exception);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both paths are canonicalized, which resolves ".." and symbolic links. The prefix always ends
     * with a separator, so a sibling such as "/a/bc" cannot pass as a child of "/a/b". An empty
     * entry name resolves to the base itself, which lacks that trailing separator, and is also
     * rejected.
     */
    private static void checkEntryInside(String basePath, String entryName) throws IOException {
        File base = new File(basePath).getCanonicalFile();
        String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
        String target = new File(base, entryName).getCanonicalPath();
        if (!target.startsWith(prefix)) {
            throw new ZipException("压缩包条目路径不合法: " + entryName);
        }
    }

    /**
     * Final failure outcome: it logs the error, shows a toast, posts status -1 and sends a
     * feedback report.
     */
    public final void notifyExtractFailed(DownloadEntity entity, AppJson appJson, Exception e) {
        LogUtils.eTag(TAG, e.getMessage());
        ToastHelper.showIfNotEmpty("解压失败,请联系客服或重新启动客户端！");
        BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appJson.getId(), appJson.getFileId(), -1, 0, entity.getKey(), entity.getFilePath(), entity));
        reportExtractError(entity, appJson, e, "解压失败(方案一和二全部失败), 捕获异常的位置");
    }

    /**
     * Collects the app ids, the user id (or the "未登录" placeholder when no stored user JSON
     * exists), the download URL and path, the entity state, the network type, the current time and
     * the exception text. These are sent to DownloadUtils.sendFeedback as a string map with type
     * "5".
     */
    public final void reportExtractError(DownloadEntity entity, AppJson appJson, Exception e, String content) {
        Map<String, String> info = new HashMap<>();

        int appId = appJson.getId();
        int fileID = appJson.getFileId();
        String apkDownUrl = entity.getKey();
        String extractFilePath = entity.getFilePath();

        info.put("appId", String.valueOf(appId));
        info.put("fileId", String.valueOf(fileID));
        String userInfoString = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoString)) {
            User user = GsonUtils.fromJson(userInfoString, User.class);
            info.put("userId", String.valueOf(user.getUserId()));
        } else {
            info.put("userId", "未登录");
        }
        info.put("downloadUrl", apkDownUrl);
        info.put("downloadPath", extractFilePath);
        info.put("appName", appJson.getName() + "-" + appId);
        info.put("appState", String.valueOf(entity.getState()));
        info.put("netState", NetworkUtils.getNetworkType().name());
        String simpleDateFormat = DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss");
        info.put("time", simpleDateFormat);
        info.put("content", content);
        // A null exception is allowed; the report then has no "exception" key.
        if (e != null) {
            info.put("exception", ALog.getExceptionString(e));
        }
        DownloadUtils.sendFeedback(info, "5");
    }

    /**
     * Posts status -1 and then shows the restart tip. onHandleIntent runs on the worker thread, so
     * the dialog is moved onto the activity's UI thread.
     */
    public final void postRestartPrompt(DownloadEntity entity, AppJson appJson) {
        int appId = appJson.getId();
        int fileID = appJson.getFileId();
        String apkDownUrl = entity.getKey();
        String extractFilePath = entity.getFilePath();
        BusUtils.post("app_extract_sticky_tag", new AppExtractEntity(appId, fileID, -1, 0, apkDownUrl, extractFilePath, entity));

        final Activity activity = ActivityNavigator.getCurrentActivity();
        activity.runOnUiThread(() -> {
            showRestartTip(activity);
        });
    }

    /**
     * Warning dialog whose confirm button calls restartClient.
     */
    public static void showRestartTip(Activity activity) {
        CommonDialogs.showDefaultWarning(activity, "安装提示", "当前下载的游戏obb文件解压失败，建议重启星辰汇游戏盒子重新解压(或强制退出星辰汇游戏盒子后再重启)。", null, "立即重启", () -> {
            restartClient();
        });
    }

    /**
     * Must run on the UI thread, because it inflates views and shows a dialog. The failure report
     * is sent as soon as the dialog is shown, not when it is dismissed.
     */
    private void showExtractErrorDialog(Exception ec, Activity activity, DownloadEntity entity, AppJson appJson) {
        LogUtils.eTag(TAG, ec.getMessage());
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_restart_client, null, false);
        TextView idTvTips = v.findViewById(R.id.idTvTips);
        TextView idTvStep01Explain = v.findViewById(R.id.idTvStep01Explain);
        MediumBoldTextView idTvCancel = v.findViewById(R.id.idTvCancel);
        MediumBoldTextView idTvNext = v.findViewById(R.id.idTvNext);
        String spContent = "点击下方的'立即重启'按钮重启星辰汇游戏盒子(或强制退出星辰汇游戏盒子后再重新打开)后重新安装该游戏应用。";
        SpannableString spannableString = new SpannableString(spContent);
        // Characters 5 to 10 (the end index 11 is exclusive) cover the quoted button label, which
        // is colored and enlarged. These offsets must move if the text changes.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.green_31BC63)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        idTvStep01Explain.setText(spannableString);

        String spContent01 = "注：若上面的所有方案都不行即手机系统版本不兼容，请耐心等待官方兼容版本。也可以点击客服QQ：123456789联系星辰汇客服人员。";
        SpannableString spannableString01 = new SpannableString(spContent01);
        // The fixed range 41 to 55 of the note is colored, sized and made clickable, so it must be
        // kept in line with any change to the text.
        spannableString01.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.green_31BC63)), 41, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString01.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 41, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString01.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.green_31BC63));
            }
        }, 41, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps. The transparent
        // highlight hides the tap background.
        idTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        idTvTips.setText(spannableString01, TextView.BufferType.SPANNABLE);
        idTvTips.setHighlightColor(Color.TRANSPARENT);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        // The dialog can only be closed through its buttons or the back key.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(dialog -> alertDialog.dismiss());
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_drawable);
        }
        // Width is fixed at 320 dp, converted to pixels, and applied after show().
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = SizeUtils.dp2px(320);
        alertDialog.getWindow().setAttributes(p);

        // Debouncing keeps a quick double tap from triggering the dismiss or restart twice.
        ClickUtils.applySingleDebouncing(idTvCancel, view -> alertDialog.dismiss());
        ClickUtils.applySingleDebouncing(idTvNext, view -> {
            alertDialog.dismiss();
            restartClient();
        });

        reportExtractError(entity, appJson, ec, "解压失败(方案一和二全部失败), 捕获异常的位置");
    }

    /**
     * Setting the flag stops the restart-prompt branches that check it from showing again on later
     * failures. The current process id is handed to the restart activity.
     */
    public static void restartClient() {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
        Bundle bundle = new Bundle();
        bundle.putInt("processId", android.os.Process.myPid());
        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
    }

}
