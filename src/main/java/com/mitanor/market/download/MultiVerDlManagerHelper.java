/*
 * Drives one row of a multi-version download list: it binds an app version to an Aria download
 * task and moves the row's button through download, pause, resume, extract, install and launch.
 * bind stores the view binding, the app data and a DownloadEntity taken from ResourceCache or
 * Aria, registers with Aria and BusUtils, and wires the click handlers. The download button passes
 * agreement, real-name, permission and obb-folder checks before continueDownload picks an action
 * from the entity state. Aria callbacks funnel into handleTask, which keeps only this row's task,
 * caches the entity and redraws through setDlInfo. Many methods dereference the three fields, so
 * bind must succeed first; unBind removes both registrations.
 */
package com.mitanor.market.download;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import annotation.NotNull;

import app.account.LoginHelper;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;

import binding.CommonBindingAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppDmBinding;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.TextFormats;
import app.storage2.ToastHelper;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

import app.download.DownloadUtils;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;

public class MultiVerDlManagerHelper {
    private static final String TAG = "MultiVerDlManagerHelper";
    /**
     * Process-wide cache keyed by file ID for download entities, plus boolean flags keyed by
     * "id-fileId" strings that stop the lost-package dialog from repeating.
     */
    private final ResourceCache mBfCache = ResourceCache.getInstance();
    private ItemRvAppDmBinding mBinding;
    private AppJsonMultiVer mAppJsonMultiVer;
    /**
     * Set by bind and replaced by handleTask on every matching callback; its state code picks the
     * button action and the text shown.
     */
    private DownloadEntity mDownloadEntity;

    /**
     * A resume needs twice the package size free, e.g. a 150 MB package needs 300 MB. Failed,
     * stopped or not-downloaded tasks resume, a running task stops, and every other state does
     * nothing here.
     */
    private void checkAppStateInstall() {
        // A running task (state 4) skips the space test, so a pause is never blocked by a full
        // disk; every other state must pass it before the switch.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonMultiVer.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        int state = mDownloadEntity.getState();
        switch (state) {
            // 0: 失败, 2: 停止, 8: 未下载
            case 0:
            case 2:
            case 8:
                resumeDownload();
                break;
            // 4: 下载中
            case 4:
                stopDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a failure report. It pings the download host on an IO thread, then builds a map of
     * app, user, entity, network and time fields plus the ping output and passes it to
     * DownloadUtils.reportContent. Fields are read when onSuccess runs, not when the report is
     * requested, so they reflect the entity at that later moment.
     */
    private void commitException(int httpCode, String exception) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onSuccess(String result) {
                Map<String, String> map = new HashMap<>();
                int appId = mAppJsonMultiVer == null ? -1 : mAppJsonMultiVer.getId();
                int fileId = mAppJsonMultiVer.getFileId();
                map.put("appId", String.valueOf(appId));
                map.put("fileId", String.valueOf(fileId));
                // The user ID comes from the JSON stored under "userInfo". An empty value records
                // the not-logged-in marker instead of parsing.
                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userInfoStr)) {
                    User user = GsonUtils.fromJson(userInfoStr, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    map.put("userId", "未登录");
                }
                map.put("downloadUrl", mDownloadEntity.getRealUrl());
                map.put("key", mDownloadEntity.getKey());
                map.put("downloadPath", mDownloadEntity.getFilePath());
                // The whole entity is serialized so the report carries every field, not only the
                // few copied above.
                map.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                map.put("appName", mAppJsonMultiVer == null ? "未知" : mAppJsonMultiVer.getName() + "-" + mAppJsonMultiVer.getChannelName() + "-" + appId);
                map.put("appState", String.valueOf(mDownloadEntity.getState()));
                map.put("httpCode", String.valueOf(httpCode));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                // The text returned by doInBackground, the ping output, lands here as the report
                // content.
                map.put("content", result);
                map.put("exception", exception);
                DownloadUtils.reportContent(map);
            }

            @Override
            public String doInBackground() {
                return DownloadUtils.ping(DownloadUtils.parseHost(mAppJsonMultiVer.getDownloadUrl()), 5, 30);
            }
        });
    }

    /**
     * Chooses what a click does from the entity state. Complete or extracting installs; installed
     * launches or reinstalls; every other state checks the network and then starts, resumes or
     * pauses through checkAppStateInstall.
     */
    private void continueDownload(Activity activity) {
        int state = mDownloadEntity.getState();
        String packageName = mAppJsonMultiVer.getPackge();
        switch (state) {
            // 1: 下载完成, 14: 解压中
            case 1:
            case 14: {
                // In the branch that uninstalls the mismatched package, no install is started, so
                // the user has to click again once the uninstall is done.
                boolean isAppInstalled = AppUtils.isAppInstalled(packageName);
                // 签名与我们的签名不符合才需要在安装前先卸载
                if (!MyApp.getAppInstance().getSignatures().contains(Md5Utils.getSign(MyApp.getAppInstance().getApplicationContext(),
                        packageName)) &&
                        isAppInstalled) {
                    AppUtils.uninstallApp(packageName);
                } else {
                    // State 14 here means an earlier extraction did not finish. Resetting it to 1
                    // is needed because extractAndInstallApp only acts on state 1.
                    if (mDownloadEntity.getState() == 14) {
                        mDownloadEntity.setState(1);
                    }
                    extractAndInstallApp();
                }
            }
            break;
            // 11: 已安装
            case 11: {
                // With a known signature, an installed package launches and a missing one is
                // reinstalled from the downloaded file. An unknown signature marks the entry as
                // not downloaded (8), so checkAppStateInstall downloads it again.
                if (MyApp.getAppInstance().getSignatures()
                        .contains(Md5Utils.getSign(MyApp.getAppInstance().getApplicationContext(),
                                packageName))) {
                    if (AppUtils.isAppInstalled(packageName)) {
                        ApkManager.getInstance().launchApp(mBinding.root.getContext(), packageName);
                    } else {
                        mDownloadEntity.setState(1);
                        extractAndInstallApp();
                    }
                } else {
                    mDownloadEntity.setState(8);
                    checkAppStateInstall();
                }
            }
            break;
            default: {
                // Offline, nothing starts. The user sees a toast and the state is left as it is.
                if (!NetworkUtils2.isConnected(MyApp.getAppInstance().getApplicationContext())) {
                    ToastHelper.showIfNotEmpty("请连接网络后下载！");
                    return;
                }

                int netState = NetworkUtils2.getNetworkType(MyApp.getAppInstance().getApplicationContext());
                // 4: WiFi
                if (netState == 4) {
                    checkAppStateInstall();
                } else if (state != 4) {
                    CommonDialogs.showWarning(activity, "非wifi网络环境！是否继续下载？", "取消", "继续",
                            this::checkAppStateInstall);
                } else {
                    checkAppStateInstall();
                }
            }
        }
    }

    /**
     * For a .zip package it reads only the entry names and maps each one to the same relative path
     * under external storage. It then deletes the first existing regular file there that ends in
     * .apk. Other file types are left alone, and the archive is not extracted.
     */
    private void delInstallApk(String filePath) throws ZipException {
        if (filePath.toLowerCase().endsWith(".zip")) {
            ZipFile zipFile = new ZipFile(filePath);
            // Entry names are decoded as GBK. Under another charset, non-ASCII names would map to
            // different paths and no file would match.
            zipFile.setCharset(Charset.forName("GBK"));
            try {
                List<FileHeader> fileHeaderList = zipFile.getFileHeaders();
                for (FileHeader fileHeader : fileHeaderList) {
                    String fileName = fileHeader.getFileName();
                    String externalStorageDirectory =
                            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileName;
                    File file = new File(externalStorageDirectory);
                    // Entries whose resolved path leaves the storage root, such as "../x.apk", are
                    // skipped without deleting anything.
                    if (!isInsideDir(Environment.getExternalStorageDirectory(), file)) {
                        continue;
                    }
                    if (file.isFile() && file.exists() && fileName.toLowerCase().endsWith(".apk")) {
                        FileUtil.deleteFile(externalStorageDirectory);
                        // 只删除第一个匹配的安装包
                        break;
                    }
                }
            } catch (ZipException e) {
                throw e;
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * The trailing separator keeps "/sdcard2/a" from matching the base "/sdcard". Any IOException
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        if (mAppJsonMultiVer == null) {
            return;
        }
        if (restartTask()) {
            return;
        }
        MyApp.getAppInstance().getInstallingTasks().add(String.format("%d_%d", mAppJsonMultiVer.getId(),
                mAppJsonMultiVer.getFileId()));
        if (mDownloadEntity.getState() == 1) {
            // The choice follows the app's ext field, not the downloaded file's name.
            if (TextUtils.equals(mAppJsonMultiVer.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }


    /**
     * Runs after the permission checks on the download button. Devices below the app's minimum SDK
     * get a notice and stop here. For zip, apks and xapk packages it first probes whether
     * Android/obb/<package> is writable, offering a client restart when it is not, and then calls
     * continueDownload.
     */
    private void handleDownload(Activity activity) {
        if (mDownloadEntity == null || mAppJsonMultiVer == null) {
            return;
        }
        // Example: a minSupportVer of 26 on an SDK 24 device shows the notice and returns. A null
        // or finishing activity skips the block, so the download goes on.
        if (Build.VERSION.SDK_INT < mAppJsonMultiVer.getMinSupportVer()
                && activity != null && !activity.isFinishing()) {
            MaterialDialog dialog =
                    new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, "注意").cancelable(false).
                    message(null,
                            "您当前手机系统版本" + Build.VERSION.RELEASE + "("
                                    + Build.VERSION.SDK_INT + ")" + "低于应用最低版本"
                                    + mAppJsonMultiVer.getMinSdkVersion() + "("
                                    + mAppJsonMultiVer.getMinSupportVer() + ")" +
                                    ", 暂时无法安装, 请进入游戏详情, 在底部选择相关或者推荐的游戏 !",
                            null)
                    .positiveButton(null, "知道了", (d) -> {
                        d.dismiss();
                        return null;
                    })
                    .show();
            return;
        }

        // Only these three suffixes on the download URL trigger the obb probe; any other URL goes
        // straight to continueDownload.
        if (mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("zip")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("apks")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            File obbFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "Android/obb/" + mAppJsonMultiVer.getPackge());
            if (obbFile.exists()) {
                // 测试obb目录是否可写
                File file = new File(obbFile, "test.tmp");
                boolean result = false;
                try {
                    result = FileStorageUtils.createFileWithParents(file);
                } catch (IOException e) {
                    String msg = e.getMessage();
                    // The restart dialog appears only for these three IOException messages, and
                    // only with install-unknown-sources permission granted and the task not
                    // running. Confirming sets unzip_failed_restart, which later makes
                    // restartClient return false. Cancelling continues the download.
                    if (!TextUtils.isEmpty(msg) && (msg.contains("Could not create directory")
                            || msg.contains("Unable to create parent directories")
                            || msg.contains("Permission denied"))) {
                        if (PermissionUtils2.hasPermission(MyApp.getAppInstance().getApplicationContext(),
                                "android.permission.REQUEST_INSTALL_PACKAGES")
                                && mDownloadEntity.getState() != 4) {
                            CommonDialogs.showDefaultWarning(activity, "安装提示",
                                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您" +
                                            "更好的下载安装体验，建议重启示例应用重新解压" +
                                            "(或强制退出示例应用后再重启)。" + "\n",
                                    "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            int pid = android.os.Process.myPid();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("processId", pid);
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            continueDownload(activity);
                                        }
                                    });
                            // This return is needed because the dialog callbacks already call
                            // continueDownload; falling through would start it a second time.
                            return;
                        }
                    }
                }
                // A false result, including any IOException whose message matched none of the
                // three, falls back to restartClient. If restartClient shows nothing, the download
                // continues even though the probe failed.
                if (!result) {
                    if (restartClient(activity)) return;
                }
                FileUtil.deleteFile(file);
            } else {
                // A missing obb folder is created. Only a failed create combined with a shown
                // restart dialog stops the flow.
                if (!FileUtil.createDir(obbFile.getAbsolutePath()) && restartClient(activity)) return;
            }
        }

        continueDownload(activity);
    }

    @SuppressLint("SetTextI18n")
    private void handleTask(DownloadTask task, Exception e) {
        // 更新数据
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity downloadEntity = task.getDownloadEntity();
        if (mAppJsonMultiVer == null)
            mAppJsonMultiVer = DownloadUtils.getMultiVerFromEntity(this, downloadEntity);
        if (mAppJsonMultiVer == null)
            return;
        // The progress bar tag holds this row's download URL, set in bind. Comparing the task key
        // with it keeps each row to its own task.
        if (!TextUtils.equals(task.getKey(), (CharSequence) mBinding.downloadProgress.getTag())) {
            return;
        }
        // Caching here lets bind restore the latest entity when the row is rebound.
        mBfCache.putFileDownload(mAppJsonMultiVer.getFileId(), downloadEntity);
        mDownloadEntity = downloadEntity;
        setDlInfo();
        int state = task.getState();
        switch (state) {
            // 下载完成
            case 1:
                File file = new File(downloadEntity.getFilePath());
                // A completed task whose file exists but has 0 bytes is marked failed (0) in
                // memory. The row shows a missing-file message and a report is sent. A file that
                // does not exist at all passes through unchanged.
                if (file.exists() && file.isFile() && file.length() == 0) {
                    mDownloadEntity.setState(0);
                    mBinding.downloadProgress.setProgress(0);
                    mBinding.gameSize.setText("0K/0K");
                    mBinding.gameDmDesc.setText("文件不存在");
                    mBinding.downloadText.setText("下载文件不存在,请联系示例应用客服人员!");
                    commitException(task.getTaskWrapper().getCode(), "下载文件为0k,服务器上文件不存在!");
                }
                break;
            // 下载失败
            case 0:
                String msg = ALog.getExceptionString(e);
                if (mAppJsonMultiVer == null) return;
                // The flag key is "id-fileId", e.g. "12-345". While it is set, further failures
                // for this version return early: no dialog and no report.
                String key = mAppJsonMultiVer.getId() + "-" + mAppJsonMultiVer.getFileId();
                if (mBfCache.getBooleanFlag(key)) {
                    return;
                }
                int type = mAppJsonMultiVer.getType();
                // Only the 404 message sets the flag and shows the dialog. The dismiss listener
                // clears the flag, so a later 404 can show it again. Every other failure is only
                // reported.
                if (msg.contains("任务下载失败，errorCode：404,")) {
                    mBfCache.putBooleanFlag(key, true);
                    CommonDialogs.showDefaultDialogWithDismiss(ActivityNavigator.getCurrentActivity(), "温馨提示", "安装包已丢失,为了保证您下载的是最新的版本,请进入详情页中点击“辅助介绍”的“其他加速版本”重新选择加速版本下载,是否进入详情页面中重新下载？",
                            "放弃操作", "进入详情", () -> {
                                NewAppDetailActivity.start(mAppJsonMultiVer.getId(), type);
                            }, di -> mBfCache.removeBooleanFlag(key));
                }
                commitException(task.getTaskWrapper().getCode(), msg);
                break;
        }
    }

    // 解压进度回调
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null || mAppJsonMultiVer == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mBinding == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        String downloadUrl = appExtractEntity.getDownloadUrl();
        int extractState = appExtractEntity.getExtractState();
        int state = mDownloadEntity.getState();
        if (appExtractEntity.getFileId() != mAppJsonMultiVer.getFileId()
                || !TextUtils.equals(downloadUrl, (CharSequence) mBinding.downloadProgress.getTag())) {
            return;
        }
        String status = "解压完成,安装...";
        String btnStr = "安装";
        switch (state) {
            // 解压中
            case 14:
                mBinding.downloadProgress.setProgress(appExtractEntity.getProgress());
                mBinding.gameSize.setVisibility(View.GONE);
                String progressStr = "解压 " + appExtractEntity.getProgress() + "%";
                // -1 shows failure. 1 shows the percentage with the in-progress button. 3 keeps
                // the default texts set above. Any other value shows the percentage with the
                // extract button.
                switch (extractState) {
                    case -1:
                        status = "解压失败!!!";
                        break;
                    case 1:
                        btnStr = "解压中";
                        status = progressStr;
                        break;
                    case 3:
                        break;
                    default:
                        status = progressStr;
                        btnStr = "解压";
                        break;
                }
                mBinding.gameDmDesc.setText(status);
                mBinding.downloadText.setText(btnStr);
                break;
            // 已安装
            case 11:
                mBinding.downloadProgress.setProgress(100);
                mBinding.gameDmDesc.setText("安装完成");
                mBinding.downloadText.setText("启动");
                break;
            // 下载完成
            case 1:
                mBinding.downloadProgress.setProgress(100);
                mBinding.gameDmDesc.setText("解压完成,安装...");
                mBinding.downloadText.setText("安装");
                break;
            default:
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void bind(ItemRvAppDmBinding binding, AppJsonMultiVer appJson) {
        if (appJson == null || binding == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        // 每个项目都需要resister
        Aria.download(this).register();
        // Both registrations happen before the entity lookup, so a row that returns early without
        // an entity still receives Aria callbacks and bus events.
        BusUtils.register(this);
        mBinding = binding;
        mAppJsonMultiVer = appJson;
        // The cached entity wins. Otherwise the first Aria record for the URL is used. With
        // neither, the row's views are left unfilled.
        DownloadEntity storedDownloadEntity =
                mBfCache.getFileDownload(appJson.getFileId());
        if (storedDownloadEntity == null) {
            List<DownloadEntity> downloadEntities =
                    Aria.download(this).getDownloadEntity(mAppJsonMultiVer.getDownloadUrl());
            if (downloadEntities != null && downloadEntities.size() > 0) {
                storedDownloadEntity = downloadEntities.get(0);
            }
            if (storedDownloadEntity == null) return;
        }
        String pkgName = mAppJsonMultiVer.getPackge();
        // 8: 未下载, 10: 需更新, 11: 已安装
        if (storedDownloadEntity.getId() < 0) {
            int versionCode = AppHelper.getVersionCodeByPackage(pkgName);
            if (versionCode >= 0) {
                storedDownloadEntity.setState(mAppJsonMultiVer.getVercode() <= versionCode ?
                        11 : 10);
            } else {
                storedDownloadEntity.setState(8);
            }
        } else if (storedDownloadEntity.getState() == 1
                && storedDownloadEntity.isComplete()) {
            int versionCode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
            if (versionCode >= 0) {
                // Default path pattern:
                // <downloadDir>/Apk/<package>/<name>_<channel>_<fileId>.<ext>, e.g.
                // .../Apk/com.x/Game_CN_345.zip. resumeDownload and restartTask build the same
                // string, so a change here must be made in all three places.
                String defPath = MyApp.getAppInstance().getDownloadDir() + File.separator +
                        "Apk" + File.separator
                        + mAppJsonMultiVer.getPackge() + File.separator
                        + mAppJsonMultiVer.getName() + "_"
                        + mAppJsonMultiVer.getChannelName() + "_"
                        + mAppJsonMultiVer.getFileId() + "." + mAppJsonMultiVer.getExt();
                boolean mark = TextUtils.equals(defPath, storedDownloadEntity.getFilePath());
                if (mark) {
                    try {
                        PackageInfo packageInfo = Utils.getApp()
                                .getPackageManager().getPackageInfo(mAppJsonMultiVer.getPackge(), 0);
                        if (packageInfo.lastUpdateTime > storedDownloadEntity.getCompleteTime()) {
                            storedDownloadEntity.setState(mAppJsonMultiVer.getVercode() <= versionCode ?
                                    11 : 10);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                } else {
                    storedDownloadEntity.setState(mAppJsonMultiVer.getVercode() <= versionCode ?
                            11 : 10);

                }
            }
        }
        mDownloadEntity = storedDownloadEntity;
        CommonBindingAdapter.loadImage(mBinding.gameIcon, mAppJsonMultiVer.getLogo(),
                ContextCompat.getDrawable(mBinding.gameIcon.getContext(), R.drawable.icon_default));

        if (!TextUtils.isEmpty(mAppJsonMultiVer.getWatermarkUrl())) {
            CommonBindingAdapter.loadImage(mBinding.appTypeIcon, mAppJsonMultiVer.getWatermarkUrl(), null);
            mBinding.appTypeIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.appTypeIcon.setVisibility(View.GONE);
        }

        String tag = "";
        int type = mAppJsonMultiVer.getType();
        // Types above 0 other than 11 get the MOD or original tag. Type 0, negatives and 11 get no
        // tag.
        if (type > 0 && type != 11) {
            // 原版修改
            if (mAppJsonMultiVer.isModify()) {
                tag = "MOD";
            } else {
                tag = "原版";
            }
        }

        if (!TextUtils.isEmpty(tag)) {
            mBinding.tagText.setText(tag);
            mBinding.tagText.setVisibility(View.VISIBLE);
        } else {
            mBinding.tagText.setVisibility(View.GONE);
        }
        // The name gets "-channel" when a channel is set, and "(version)" otherwise.
        mBinding.gameName.setText(mAppJsonMultiVer.getName() + (TextUtils.isEmpty(mAppJsonMultiVer.getChannelName()) ? ("(" + mAppJsonMultiVer.getVersion() + ")") : ("-" + mAppJsonMultiVer.getChannelName())));

        String label = mAppJsonMultiVer.getTitle();
        ViewUtils.setLabel(mBinding.gameTitle, label, mAppJsonMultiVer.getTitleColor());

        // Posted so that measured widths exist after layout. The name's max width is root width
        // minus label width minus tag width, e.g. 1080 − 200 − 90 = 790 px.
        mBinding.root.post(() -> {
            // 根据标签宽度限制名称最大宽度
            int labelWight = mBinding.gameTitle.getMeasuredWidth();
            // An empty label counts as 0 wide, even if its view still measures a width.
            labelWight = labelWight > 0 && TextUtils.isEmpty(label) ? 0 : labelWight;
            mBinding.gameName.setMaxWidth(mBinding.root.getMeasuredWidth() - labelWight - mBinding.tagText.getMeasuredWidth());
        });

        // handleTask, taskCancel, appExtract and setDownloadText match events against this URL. It
        // must be set before any matching event can update the row.
        mBinding.downloadProgress.setTag(mAppJsonMultiVer.getDownloadUrl());
        setDlInfo();

        ClickUtils.applySingleDebouncing(new View[]{mBinding.root, mBinding.gameIcon,
                        mBinding.deleteIcon, mBinding.downloadText},
                v -> {
                    switch (v.getId()) {
                        case R.id.idClRoot:
                        case R.id.idSivGameIcon:
                            // Ad games open the ad detail page; all others open the normal detail
                            // page with ID and type.
                            if (mAppJsonMultiVer.getAdGameInfo() != null) {
                                AdGameDetailActivity.openAdDetail(mAppJsonMultiVer);
                            } else {
                                NewAppDetailActivity.start(mAppJsonMultiVer.getId(),
                                        mAppJsonMultiVer.getType());
                            }
                            break;
                        case R.id.idIvDel:
                            CommonDialogs.showSimpleWarning(mBinding.root.getContext(),
                                    "删除任务和文件？",
                                    () -> {
                                        // The dialog is dismissed in every callback path below and
                                        // in the outer catch.
                                        ProgressDialog progressDialog =
                                                ProgressDialog.show(mBinding.root.getContext(), "",
                                                        "正在删除任务...");
                                        try {
                                            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
                                                @Override
                                                public Boolean doInBackground() throws Throwable {
                                                    try {
                                                        // The entity is taken out of the cache first, so a
                                                        // later bind reloads it from Aria.
                                                        mBfCache.takeFileDownload(mAppJsonMultiVer.getFileId());
                                                        DownloadUtils.deleteDownloadFile(this, mDownloadEntity);
                                                        // For an uninstalled package, the obb folder under
                                                        // lowercase "android/obb/" is removed too. For an
                                                        // installed one, the obb data stays and only the APK
                                                        // unpacked from a zip is deleted. Any exception
                                                        // makes the task return false instead of failing.
                                                        if (!AppUtils.isAppInstalled(pkgName)) {
                                                            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                                                            // 未安装游戏 需要删除obb文件
                                                            File obbFile = new File(rootPath + "android/obb/" + pkgName);
                                                            if (obbFile.exists() && !AppUtils.isAppInstalled(pkgName)) {
                                                                // 未安装游戏删除obb文件
                                                                FileStorageUtils.deleteRecursively(obbFile);
                                                            }
                                                        } else {
                                                            delInstallApk(mDownloadEntity.getFilePath());
                                                        }
                                                    } catch (Exception e) {
                                                        return false;
                                                    }
                                                    return true;
                                                }

                                                @Override
                                                public void onFail(Throwable t) {
                                                    super.onFail(t);
                                                    ToastHelper.showIfNotEmpty("删除失败！！");
                                                    progressDialog.dismiss();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    super.onCancel();
                                                    ToastHelper.showIfNotEmpty("删除取消！！");
                                                    progressDialog.dismiss();
                                                }

                                                @Override
                                                public void onSuccess(Boolean aBoolean) {
                                                    progressDialog.dismiss();
                                                    if (aBoolean) {
                                                        NotificationManager systemService = (NotificationManager) MyApp.getAppInstance().getApplicationContext().getSystemService(Activity.NOTIFICATION_SERVICE);
                                                        int id = mAppJsonMultiVer.getFileId();
                                                        // Cancels the notification whose ID equals the file
                                                        // ID.
                                                        systemService.cancel(id);
                                                        // 通知本地多版本列表刷新
                                                        BusUtils.post("refedLocalMultiList",
                                                                id);
                                                        // 刷新任务列表项显示
                                                        int versionCode = AppHelper.getVersionCodeByPackage(pkgName);
                                                        int state;
                                                        // The row's state is recomputed after deletion. An
                                                        // installed package or a positive version code gives
                                                        // 10 when the offered vercode is newer, otherwise
                                                        // 11. Anything else gives 8. The result is posted
                                                        // with the file ID and task key.
                                                        if (AppUtils.isAppInstalled(pkgName) || versionCode > 0) {
                                                            state = mAppJsonMultiVer.getVercode() > versionCode ?
                                                                    10 :
                                                                    11;
                                                        } else {
                                                            state = 8;
                                                        }
                                                        BusUtils.post("app_multi_state_text_refresh_tag",
                                                                new Triple<>(id,
                                                                        mDownloadEntity.getKey(), state));
                                                    } else {
                                                        ToastHelper.showIfNotEmpty("删除失败！！");
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            ToastHelper.showIfNotEmpty("删除失败！！");
                                            progressDialog.dismiss();
                                        }
                                    });
                            break;
                        case R.id.idMtvDownload:
                            // The gates run in order: user agreement, login and real-name rules
                            // (only when required and the type is not 11), install permission,
                            // storage permission, and then handleDownload.
                            Activity activity = ActivityNavigator.getCurrentActivity();
                            if (CommonDialogs.showUserAgreementIfNeeded(activity))
                                return;
                            if (MyApp.getAppInstance().isRealNameRequired() && mAppJsonMultiVer.getType() != 11) {
                                String userInfoStr = SpUtils.getInstance().getString("userInfo");
                                if (TextUtils.isEmpty(userInfoStr)) {
                                    ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                                    LoginHelper.getInstance().initLoginPage();
                                    return;
                                }
                                User user = GsonUtils.fromJson(userInfoStr, User.class);

                                // 黑名单加速版本提示
                                String prefsName = PrefFileNames.systemPrefsName;
                                // Key format is "<userId>_black_list", e.g. "1001_black_list".
                                // When it is true, the download is refused with a tip.
                                String accountBlackNextKey = String.format("%d_%s",
                                        user.getUserId(), "black_list");
                                if (SPUtils.getInstance(prefsName).getBoolean(accountBlackNextKey, false)) {
                                    Set<String> set =
                                            SPUtils.getInstance(prefsName).getStringSet("black_tips");
                                    List<String> list = new ArrayList<>(set);
                                    // The tip is picked by app ID modulo the set size, e.g. ID 17
                                    // with 5 tips gives index 2. An empty set uses the default
                                    // text.
                                    String text = list.size() == 0 ? "暂未开放测试，请耐心等待" :
                                            list.get(mAppJsonMultiVer.getId() % list.size());
                                    ToastHelper.showCenter(text);
                                    return;
                                }

                                if (!user.isRealname()) {
                                    CommonDialogs.showJuvenileAuthDialog(activity,
                                            () -> {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("webViewLoadUrl", "https://h5.example/apps/auth/realname");
                                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                            });
                                    return;
                                }
                                // Users under 18 are stopped unless BfUtils.isInHolidayEvening
                                // returns true.
                                if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                                    CommonDialogs.showMinorGameNoticeDialog(activity);
                                    return;
                                }
                            }
                            if (!AppHelper.checkInstallPermission())
                                return;

                            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                                // A grant made from this dialog runs handleDownload from the
                                // callback. A permanent denial shows a tip instead.
                                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NotNull List<String> permissions,
                                                          boolean all) {
                                        handleDownload(activity);
                                    }

                                    @Override
                                    public void onDenied(@NotNull List<String> permissions, boolean never) {
                                        if (PermissionUtils2.isPermanentlyDenied(activity, PermissionContext.Group.STORAGE)) {
                                            CommonDialogs.showStoragePermissionTip(activity);
                                        }
                                    }
                                });
                                return;
                            }
                            handleDownload(activity);
                            break;
                        default:
                            break;
                    }
                }
        );
    }

    // 取消下载
    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        if (mAppJsonMultiVer == null)
            mAppJsonMultiVer = DownloadUtils.getMultiVerFromEntity(this, downloadEntity);
        if (mAppJsonMultiVer == null)
            return;
        if (!TextUtils.equals(task.getKey(), (CharSequence) mBinding.downloadProgress.getTag())) {
            return;
        }
        mBfCache.takeFileDownload(mAppJsonMultiVer.getFileId());
    }

    // 完成
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Each of the callbacks below forwards to handleTask. Failures also pass the exception,
        // which becomes the report message.
        handleTask(task, null);
    }

    // 失败
    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        handleTask(task, e);
    }

    // 恢复
    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task, null);
    }

    // 进度、状态、速度实时回调
    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task, null);
    }

    // 任务开始
    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask(task, null);
    }

    // 停止
    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask(task, null);
    }

    // 预处理
    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask(task, null);
    }

    // 等待
    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask(task, null);
    }

    // 解压中时重新注册事件
    public void refreshExtractRegister() {
        if (mDownloadEntity.getState() == 14) {
            BusUtils.register(this);
        }
    }

    // 重新启动解压活动
    @BusUtils.Bus(tag = "app_multi_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> event) {
        if (event == null) return;
        // A matching file ID and task ID simulates a click on the download button. That reruns the
        // whole check chain and continueDownload.
        if (event.first == mAppJsonMultiVer.getFileId() &&
                event.second == mDownloadEntity.getId()) {
            mBinding.downloadText.performClick();
        }
    }


    /**
     * Resumes the existing Aria task when the entity ID is positive and Aria still has it, after
     * refreshing its extend field, options, path and URL. Otherwise a new task is created through
     * resumeStartDownload. Missing app data or an empty URL only shows a toast.
     */
    public void resumeDownload() {
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String url = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String defPath = MyApp.getAppInstance().getDownloadDir() + File.separator +
                "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + mAppJsonMultiVer.getFileId() + "." + mAppJsonMultiVer.getExt();
        // 每个项目都需要resister
        Aria.download(this).register();
        BusUtils.register(this);
        long taskID = mDownloadEntity.getId();
        if (taskID > 0) {
            HttpNormalTarget target = Aria.download(this).load(taskID);
            if (target.taskExists()) {
                FileStorageUtils.createDownloadParent(defPath);
                target.setExtendField(GsonUtils.toJson(
                        mAppJsonMultiVer))
                        .option(DownloadUtils.buildDownloadOption(
                                String.valueOf(mAppJsonMultiVer.getFileId()),
                                mAppJsonMultiVer.getBytes()))
                        .ignoreCheckPermissions();
                // Path and URL are rewritten only when they differ from the stored ones, so a task
                // created under an older path or URL is pointed at the current ones before
                // resuming.
                if (!TextUtils.equals(defPath, mDownloadEntity.getFilePath())) {
                    target.modifyFilePath(defPath);
                }
                if (!TextUtils.equals(url, mDownloadEntity.getKey())) {
                    target.updateUrl(url);
                }
                target.resume();
            } else {
                resumeStartDownload(defPath);
            }
        } else {
            resumeStartDownload(defPath);
        }
    }

    /**
     * Applies a state posted from elsewhere when both file ID and URL match this row. State 15
     * leaves the entity and the display untouched.
     */
    public void setDownloadText(int fileId, String downloadUrl, int state) {
        if (mAppJsonMultiVer == null) return;
        if (fileId == mAppJsonMultiVer.getFileId()
                && TextUtils.equals(downloadUrl, (CharSequence) mBinding.downloadProgress.getTag())) {
            // 15 不更新显示
            if (state != 15) {
                mDownloadEntity.setState(state);
                setDlInfo();
            }
        }
    }

    public void stopDownload() {
        // A task ID of -1 returns without action; any other ID is passed to Aria's stop.
        long taskID = mDownloadEntity.getId();
        if (taskID == -1) {
            return;
        }
        Aria.download(this).load(taskID).ignoreCheckPermissions().stop();
    }

    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    @SuppressLint("SetTextI18n")
    private void setDlInfo() {
        int mainProgress = mDownloadEntity.getPercent();
        mBinding.downloadProgress.setProgress(mainProgress);
        String text = TextFormats.formatFileSize(mDownloadEntity.getCurrentProgress()) + "/"
                + (TextUtils.isEmpty(mDownloadEntity.getConvertFileSize()) ? "暂无" : AppHelper.formatFileSize(
                mDownloadEntity.getFileSize()));
        mBinding.gameSize.setText(text);
        String status = "下载完成,可安装!";
        String btnStr = "安装";
        switch (mDownloadEntity.getState()) {
            // 失败
            case 0:
                status = "下载失败,再次尝试";
                btnStr = "下载失败";
                break;
            // 完成、解压中
            case 1:
            case 14:
                break;
            // 等待、预处理
            case 3:
            case 5:
                // While waiting, a stale 100% is shown as 0.
                mBinding.downloadProgress.setProgress(mainProgress == 100 ? 0 : mainProgress);
                btnStr = "等待";
                status = "等待中";
                break;
            // 下载中
            case 4:
            case 6:
                // While running, 100% shows as 100 in state 4 and as 0 in state 6. Other
                // percentages show as they are.
                mBinding.downloadProgress.setProgress(mainProgress == 100 ? mDownloadEntity.getState()
                        == 6 ? 0 : 100 : mainProgress);
                String speedStr = AppHelper.formatFileSize(mDownloadEntity.getSpeed());
                status = "下载 " + speedStr + "/S";
                btnStr = "暂停";
                break;
            // 已安装
            case 11:
                btnStr = "启动";
                status = "安装完成";
                break;
            case 10:
                // A complete file in state 10 becomes state 1 and keeps the install texts. An
                // incomplete one falls through to the paused texts.
                if (mDownloadEntity.isComplete()) {
                    mDownloadEntity.setState(1);
                    break;
                }
                // 未下载完成按暂停处理
            default:
                btnStr = "继续";
                status = "已暂停";
                break;
        }
        mBinding.gameDmDesc.setText(status);
        mBinding.downloadText.setText(btnStr);
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity activity, File file) {
        int sdkInt = Build.VERSION.SDK_INT;

        String path = file.getAbsolutePath();
        if (sdkInt <= 31) {
            path = path.replace(mAppJsonMultiVer.getPackge(), "");
        }
        String finalPath = path;
        CommonDialogs.showDefaultWarning(activity, "安装提示",
                "当前下载的游戏包含数据包，" + "需邀您允许示例应用使用Android/obb文件夹，" + "才能保障游戏的正常下载与安装。", null,
                "去允许使用", () -> {
                    SpUtils.getInstance().putString(finalPath,
                            String.format("%d-%d", mAppJsonMultiVer.getId(),
                                    mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(finalPath, 2, activity,
                            3003);
                });
    }

    /**
     * Needs twice the file size free, e.g. 2 GB for a 1 GB file. State 14 is set before the
     * service starts, and a failed start restores state 1 so the next click can retry. Without
     * enough space only a toast appears.
     */
    private void startExtract() {
        if (FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2)) {
            mDownloadEntity.setState(14);
            try {
                ExtractIntentService.startExtract(mBinding.downloadProgress.getContext(),
                        mDownloadEntity);
            } catch (Exception e) {
                LogUtils.eTag(TAG, "启动解压服务失败", e);
                mDownloadEntity.setState(1);
                ToastHelper.showIfNotEmpty("启动解压服务失败，请重试！");
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }


    /**
     * Returns true when it showed the restart dialog. That happens only while unzip_failed_restart
     * is unset, install-unknown-sources permission is granted and the task is not running.
     * Confirming sets the flag and opens the restart activity with the current process ID;
     * cancelling continues the download.
     */
    private boolean restartClient(Activity activity) {
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false) &&
                PermissionUtils2.hasPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES")
                && mDownloadEntity.getState() != 4) {
            CommonDialogs.showDefaultWarning(activity, "安装提示",
                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，" +
                            "建议重启示例应用重新解压" +
                            "(或强制退出示例应用后再重启)。",
                    "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                            int pid = android.os.Process.myPid();
                            Bundle bundle = new Bundle();
                            bundle.putInt("processId", pid);
                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                        }

                        @Override
                        public void cancel() {
                            continueDownload(activity);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Returns true and shows a dialog when the file at the default path is missing or empty; the
     * entity's own file path is not checked. Confirming opens the detail page. Cancelling
     * re-registers, posts a sticky register event with the app ID, zeroes the progress and
     * downloads again.
     */
    private boolean restartTask() {
        String defPath = MyApp.getAppInstance().getDownloadDir() + File.separator +
                "Apk" + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator
                + mAppJsonMultiVer.getName() + "_"
                + mAppJsonMultiVer.getChannelName() + "_"
                + mAppJsonMultiVer.getFileId() + "." + mAppJsonMultiVer.getExt();
        File downloadFile = new File(defPath);
        if (!downloadFile.exists() || downloadFile.length() <= 0) {
            CommonDialogs.showWarning(ActivityNavigator.getCurrentActivity(), "安装包已丢失,为了保证您下载的是最新的版本,请进入详情页中点击“辅助介绍”的“其他加速版本”重新选择加速版本下载,是否进入详情页面中重新下载？",
                    "继续下载", "进入详情", new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            NewAppDetailActivity.start(mAppJsonMultiVer.getId(),
                                    mAppJsonMultiVer.getType());
                        }

                        @Override
                        public void cancel() {
                            Aria.download(MultiVerDlManagerHelper.this).register();
                            BusUtils.postSticky("app_multi_download_register_sticky_tag",
                                    mAppJsonMultiVer.getId());
                            mBinding.downloadProgress.setProgress(0);
                            resumeDownload();
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Creates a new Aria task at the default path, carrying the app data as JSON in the extend
     * field and options built from the file ID and size. The parent folder is created first.
     */
    private void resumeStartDownload(String defPath) {
        FileStorageUtils.createDownloadParent(defPath);
        Aria.download(this)
                .load(mAppJsonMultiVer.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(
                        String.valueOf(mAppJsonMultiVer.getFileId()),
                        mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(
                        mAppJsonMultiVer))
                .setFilePath(defPath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        AppRePo repo = new AppRePo();
        // The pre-download request uses an empty subscriber, so its response does not affect this
        // flow.
        repo.getPreDownload(mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId(), new ApiSubscriber<>());
    }
}
