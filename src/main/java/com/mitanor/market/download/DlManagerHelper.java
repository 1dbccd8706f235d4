/*
 * Drives one row of a download list. bind attaches an app record and its download entity to the
 * row views, registers this object with Aria and BusUtils, and wires taps to detail pages,
 * deletion or the download flow. A tap on the download button goes through agreement, real-name,
 * install-permission and storage-permission checks. handleDownload and continueDownload then
 * either start or pause the task through Aria, extract a zip in a background service, install an
 * apk or open the installed app. Aria callbacks go through handleTask, which refreshes the cached
 * entity and redraws with setDlInfo, bus events update extraction progress, and unBind drops both
 * registrations.
 */
package com.mitanor.market.download;

import app.util.core.PermissionUtils2;
import permission.OnPermissionCallback;
import permission.PermissionContext;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import android.app.Activity;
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

import app.account.LoginHelper;
import app.download.DownloadUtils;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.DateTimeUtils;
import app.storage2.NetworkUtils2;
import app.storage2.SpUtils;
import app.storage2.TextFormats;
import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppDmBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;

public class DlManagerHelper {
    private static final String TAG = "DlManagerHelper";
    /**
     * Set by bind. handleTask and taskCancel fill it from the task entity while it is still null.
     * Many methods, continueDownload among them, dereference it without a check.
     */
    private AppJson mAppJson;
    /**
     * The entity whose state picks the button text and the tap action. Each matching Aria callback
     * in handleTask replaces it, and most methods read it without a null check.
     */
    private DownloadEntity mDownloadEntity;
    /**
     * Row views. The tag on downloadProgress holds the app's download URL, and incoming task keys
     * and event URLs are compared with it so that events for other downloads are dropped.
     */
    private ItemRvAppDmBinding mBinding;
    /**
     * Shared cache keyed by app id that holds download entities. It also holds boolean flags keyed
     * "id-fileId", which keep the 404 dialog from appearing twice.
     */
    private final ResourceCache mBfCache = ResourceCache.getInstance();

    /**
     * Starting or resuming requires free external space of twice the package size; for example, a
     * 300 MB package needs 600 MB. States 0 and 2 start or resume the task and state 4 stops it, so the same button
     * toggles. Any other state does nothing.
     */
    public void checkAppStateInstall() {
        // State 4 skips the space check, so a tap that stops the task is never blocked by low
        // storage.
        if (mDownloadEntity.getState() != 4 && !FileStorageUtils.hasEnoughExternalSpace(mAppJson.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        switch (mDownloadEntity.getState()) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
        }
    }

    /**
     * Builds a diagnostic report for a failed or empty download. doInBackground pings the download
     * host on an IO thread, then onSuccess gathers app, user, entity, network and time fields
     * together with the ping output and the exception text, and passes the map to
     * DownloadUtils.reportContent.
     */
    private void commitException(final int httpCode, final String exception) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onSuccess(String s) {
                Map<String, String> reportTaskInfo = new HashMap<>();
                // With no app record these ids become -1.
                reportTaskInfo.put("appId", String.valueOf(mAppJson == null ? -1 : mAppJson.getId()));
                reportTaskInfo.put("fileId", String.valueOf(mAppJson == null ? -1 : DownloadUtils.getChannelFileId(mAppJson)));
                String userJson = SpUtils.getInstance().getString("userInfo");
                // Without a stored user JSON, the userId field carries the literal "未登录" instead
                // of a number.
                if (!TextUtils.isEmpty(userJson)) {
                    User user = GsonUtils.fromJson(userJson, User.class);
                    reportTaskInfo.put("userId", String.valueOf(user.getUserId()));
                } else {
                    reportTaskInfo.put("userId", "未登录");
                }
                reportTaskInfo.put("downloadUrl", mDownloadEntity.getRealUrl());
                reportTaskInfo.put("key", mDownloadEntity.getKey());
                reportTaskInfo.put("downloadPath", mDownloadEntity.getFilePath());
                reportTaskInfo.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                // Concatenation binds tighter than the ternary, so a bound app named "Game" with
                // id 42 gives "Game-42", and only a null record gives "未知".
                reportTaskInfo.put("appName", mAppJson == null ? "未知" : mAppJson.getName() + "-" + mAppJson.getId());
                reportTaskInfo.put("appState", String.valueOf(mDownloadEntity.getState()));
                reportTaskInfo.put("httpCode", String.valueOf(httpCode));
                // Records the network type at report time, read from the blankj NetworkUtils enum
                // name.
                reportTaskInfo.put("netState", NetworkUtils.getNetworkType().name());
                reportTaskInfo.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
                reportTaskInfo.put("content", s);
                reportTaskInfo.put("exception", exception);
                DownloadUtils.reportContent(reportTaskInfo);
            }

            @Override
            public String doInBackground() {
                // Pings the host parsed from the download URL with the arguments 5 and 30. The
                // returned string becomes the report's content field.
                return DownloadUtils.ping(DownloadUtils.parseHost(mAppJson.getDownloadUrl()), 5, 30);
            }
        });
    }

    /**
     * Picks the action from the entity state. States 1 and 14 go to extract or install, and 11
     * opens the installed app or installs again. Every other state needs a network connection
     * before checkAppStateInstall starts or stops the task.
     */
    private void continueDownload(Activity activity) {
        // 有网可下载使用aria网络框架进行下载
        int state = mDownloadEntity.getState();
        switch (state) {
            case 1:
            case 14:
                // extractAndInstallApp only installs or extracts in state 1, so 14 is reset first;
                // otherwise a tap in state 14 would reach extractAndInstallApp and do nothing.
                if (state == 14) {
                    mDownloadEntity.setState(1);
                }
                extractAndInstallApp();
                break;
            case 11:  // 已安装以后,点击 正常启动
                String pkgName = mAppJson.getPackge();
                // The AppUtils.isAppInstalled result on the package decides between opening the app and
                // running extract/install again.
                if (AppUtils.isAppInstalled(pkgName))
                    ApkManager.getInstance().openApp(mBinding.root.getContext(), pkgName);
                else {
                    mDownloadEntity.setState(1);
                    extractAndInstallApp();
                }
                break;
            default:
                // No network connection means no download attempt at all, only a toast.
                if (!NetworkUtils2.isNetworkConnected(MyApp.getInstance().getApplicationContext())) {
                    ToastHelper.showIfNotEmpty("请连接网络后下载！");
                    return;
                }
                // 非wifi 网络环境弹框提示
                if (NetworkUtils2.getNetworkType(MyApp.getInstance().getApplicationContext()) != 4) {
                    if (state != 4) {
                        // Only the confirm button of this warning reaches checkAppStateInstall.
                        CommonDialogs.showWarning(activity, "非wifi网络环境！是否继续下载？",
                                "取消", "继续", this::checkAppStateInstall);
                    } else {
                        checkAppStateInstall();
                    }
                } else {
                    checkAppStateInstall();
                }
                break;
        }
    }


    /**
     * For a path ending in .zip, walks the archive's entries and deletes the first one whose name
     * ends in .apk and that already exists as a file at the same relative path under external
     * storage. Any other path is ignored. An entry such as "../x.apk" resolves outside the storage
     * root, so isInsideDir skips it.
     */
    private void delInstallApk(String zipFile) throws ZipException {
        if (zipFile.toLowerCase().endsWith(".zip")) {
            ZipFile zip = new ZipFile(zipFile);
            // Entry names are decoded as GBK before being joined to the storage root.
            zip.setCharset(Charset.forName("GBK"));

            try {
                List<FileHeader> fileHeaders = zip.getFileHeaders();
                Iterator<FileHeader> iterator = fileHeaders.iterator();

                while (iterator.hasNext()) {
                    FileHeader fileHeader = iterator.next();
                    String entryName = fileHeader.getFileName();
                    String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String entryDestPath = storageRoot + File.separator + entryName;
                    File entryFile = new File(entryDestPath);
                    if (!isInsideDir(new File(storageRoot), entryFile)) {
                        continue;
                    }
                    // Returns after the first deletion, so later apk entries in the same archive
                    // are left alone.
                    if (entryFile.isFile() && entryFile.exists() && entryName.toLowerCase().endsWith(".apk")) {
                        // 只删除第一个匹配的apk
                        FileUtil.deleteFile(entryDestPath);
                        return;
                    }
                }
            } catch (ZipException e) {
                // The ZipException is rethrown unchanged; the deletion task's catch turns it into
                // a false result.
                throw e;
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * Appending a separator keeps "/sdcard2/a" from counting as inside "/sdcard". Any IOException
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        if (mAppJson == null) return;
        if (restartTask()) {
            return;
        }
        // For app id 42 and file id 7 the added string is "42_7".
        MyApp.getInstance().getSynchronizedStrings().add(String.format("%d_%d", mAppJson.getId(), mAppJson.getFileId()));
        if (mDownloadEntity.getState() == 1) {
            // The choice uses the record's ext field, lowercased, not the file path.
            if (TextUtils.equals(mAppJson.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }

    /**
     * Guards the path into continueDownload. Devices below the app's minimum SDK get a blocking
     * dialog. For URLs ending in zip, apks or xapk, it first checks that Android/obb/<package> can
     * be written and offers a client restart when it cannot.
     */
    private void handleDownload(Activity activity) {
        // sdk 判断
        if (mDownloadEntity == null || mAppJson == null) return;
        // The dialog shows only for a live activity. With a null or finishing activity the SDK
        // check is passed over and the flow goes on.
        if (Build.VERSION.SDK_INT < mAppJson.getMinSupportVer() && activity != null && !activity.isFinishing()) {
            new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "注意")
                    .cancelable(false)
                    .message(null, "您当前手机系统版本" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + "低于应用最低版本" + mAppJson.getMinSdkVersion() + "(" + mAppJson.getMinSupportVer() + "), 暂时无法安装, 请进入游戏详情, 在底部选择相关或者推荐的游戏 !", null)
                    .positiveButton(null, "知道了", ac -> {
                        ac.dismiss();
                        return null;
                    }).show();
            return;
        }
        // 地址以zip或apks或xapk结尾时,检查obb目录是否可写
        if (mAppJson.getDownloadUrl().toLowerCase().endsWith("zip") || mAppJson.getDownloadUrl().toLowerCase().endsWith("apks") || mAppJson.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            File temp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "Android/obb/" + mAppJson.getPackge());
            // An existing obb directory is probed by creating test.tmp inside it. A missing one is
            // created instead.
            if (temp.exists()) {
                File obbTestTmp = new File(temp, "test.tmp");
                boolean writable = false;
                try {
                    writable = FileStorageUtils.createFileWithParents(obbTestTmp);
                } catch (IOException e) {
                    String errorMsg = e.getMessage();
                    // restartFlag is set only when the IOException message mentions directory
                    // creation or denied permission. Any other failure leaves writable false and
                    // falls through to restartClient below.
                    boolean restartFlag = !TextUtils.isEmpty(errorMsg) && (errorMsg.contains("Could not create directory") || errorMsg.contains("Unable to create parent directories") || errorMsg.contains("Permission denied"));
                    // Also requires the PermissionUtils2.hasPermission check on REQUEST_INSTALL_PACKAGES to
                    // pass and the task not to be in state 4; otherwise it falls through.
                    if (restartFlag && PermissionUtils2.hasPermission(MyApp.getInstance().getApplicationContext(), "android.permission.REQUEST_INSTALL_PACKAGES") && mDownloadEntity.getState() != 4) {
                        // This prompt does not read unzip_failed_restart, whereas restartClient no
                        // longer prompts once that flag is true.
                        CommonDialogs.showDefaultWarning(activity,
                                "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启乐玩中心重新解压(或强制退出乐玩中心后再重启)。\n",
                                "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Saving unzip_failed_restart before launching
                                        // ClientRestartActivity makes restartClient skip its own
                                        // prompt afterwards. The current process id goes along in
                                        // the bundle.
                                        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("processId", android.os.Process.myPid());
                                        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                    }

                                    @Override
                                    public void cancel() {
                                        // Cancelling carries on with the download as if the probe
                                        // had passed.
                                        continueDownload(activity);
                                    }
                                });
                        return;
                    }
                }
                // restartClient returns false when it shows no prompt. The flow then deletes the
                // probe file and goes on to continueDownload.
                if (!writable && restartClient(activity)) {
                    return;
                }
                // Removes the probe file so it does not stay in the obb directory.
                FileUtil.deleteFile(obbTestTmp);
            } else {
                // If the directory can be created, the download goes on at once. Otherwise
                // restartClient may prompt, and if it does not, the flow reaches continueDownload
                // below.
                if (FileUtil.createDir(temp.getAbsolutePath())) {
                    continueDownload(activity);
                    return;
                }
                if (restartClient(activity)) {
                    return;
                }
            }
        }
        continueDownload(activity);
    }


    @SuppressLint("SetTextI18n")
    private void handleTask(DownloadTask task, Exception e) {
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity downloadEntity = task.getDownloadEntity();
        // A helper that has not been bound recovers its app record from the entity through
        // DownloadUtils. If that fails, the event is dropped.
        if (mAppJson == null) mAppJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
        if (mAppJson == null) return;
        if (!TextUtils.equals(task.getKey(), (CharSequence) mBinding.downloadProgress.getTag())) {
            return;
        }
        // 先反向给缓存一次
        mBfCache.putAppDownload(mAppJson.getId(), downloadEntity);
        // 再赋值给全局使用
        mDownloadEntity = downloadEntity;
        // 再设置界面
        setDlInfo();
        // 异常提示
        int state = task.getState();
        switch (state) {
            case 1:
                File downloadFile = new File(downloadEntity.getFilePath());
                // A finished task whose file exists but has length 0 is put back to state 0 and
                // shown as missing. The case is reported with the task's code.
                if (downloadFile.exists() && downloadFile.isFile() && downloadFile.length() == 0) {
                    mDownloadEntity.setState(0);
                    mBinding.downloadProgress.setProgress(0);
                    mBinding.gameSize.setText("0K/0K");
                    mBinding.gameDmDesc.setText("文件不存在");
                    mBinding.downloadText.setText("下载文件不存在,请联系乐玩中心客服人员!");
                    commitException(task.getTaskWrapper().getCode(), "下载文件为0k,服务器上文件不存在!");
                }
                break;
            case 0: {
                String exception = ALog.getExceptionString(e);
                if (mAppJson == null) break;
                // The flag is set when the 404 dialog appears and removed when that dialog is
                // dismissed or on unBind. While it is set, repeated failure callbacks break out
                // before both the dialog and the report.
                String flag = mAppJson.getId() + "-" + mAppJson.getFileId();
                if (mBfCache.getBooleanFlag(flag))
                    break;
                // Only failures whose exception text contains this 404 message get the dialog.
                // Every other unflagged failure is still reported below.
                if (exception.contains("任务下载失败，errorCode：404,")) {
                    mBfCache.putBooleanFlag(flag, true);
                    int type = mAppJson.getType();
                    CommonDialogs.showDefaultDialogWithDismiss(ActivityNavigator.getCurrentActivity(), "温馨提示", "下载链接已丢失,请进入详情页中点击底部重下按钮进行下载,是否进入详情页面中重新下载？", "放弃操作", "进入详情", () -> {
                        // Type -1000 opens UpResDetailActivity; any other type opens
                        // NewAppDetailActivity with that type.
                        if (type == -1000) {
                            UpResDetailActivity.start(mAppJson.getId());
                        } else {
                            NewAppDetailActivity.launch(mAppJson.getId(), type);
                        }
                    }, dialog -> {
                        mBfCache.removeBooleanFlag(flag);
                    });
                }
                commitException(task.getTaskWrapper().getCode(), exception);
                break;
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void setDlInfo() {
        // 设置进度
        int progress = Math.min(mDownloadEntity.getPercent(), 100);
        mBinding.downloadProgress.setProgress(progress);
        // 设置大小信息
        String totalSize = AppHelper.formatFileSize(mDownloadEntity.getFileSize());
        mBinding.gameSize.setText(TextFormats.formatFileSize(mDownloadEntity.getCurrentProgress()) + "/" + (TextUtils.isEmpty(mDownloadEntity.getConvertFileSize()) ? "暂无" : totalSize));
        // 设置状态文字
        String txt, textStatus;
        switch (mDownloadEntity.getState()) {
            case 4:
            case 6:
                txt = "暂停";
                textStatus = "下载 " + AppHelper.formatFileSize(mDownloadEntity.getSpeed()) + "/S";
                // In states 4 and 6 a bar below 100 is left as it is. A full bar stays full in
                // state 4 but shows 0 in state 6; for example, progress 100 in state 6 shows 0.
                mBinding.downloadProgress.setProgress(progress == 100 ? (mDownloadEntity.getState() == 6 ? 0 : progress) : progress);
                break;
            case 10:
                // A complete entity in state 10 is rewritten to 1 here, so the next tap reaches
                // the install branch of continueDownload.
                if (mDownloadEntity.isComplete()) {
                    mDownloadEntity.setState(1);
                    txt = "安装";
                    textStatus = "下载完成,可安装!";
                } else {
                    txt = "继续";
                    textStatus = "已暂停";
                }
                break;
            case 5:
                txt = "等待";
                textStatus = "等待中";
                // States 5 and 3 show an empty bar instead of a full one while waiting.
                mBinding.downloadProgress.setProgress(progress == 100 ? 0 : progress);
                break;
            case 0:
                txt = "下载失败";
                textStatus = "下载失败,再次尝试";
                break;
            case 3:
                txt = "等待";
                textStatus = "等待中";
                mBinding.downloadProgress.setProgress(progress == 100 ? 0 : progress);
                break;
            case 11:     // 安装完成
                txt = "启动";
                textStatus = "安装完成";
                break;
            case 1:
            case 14:
                txt = "安装";
                textStatus = "下载完成,可安装!";
                break;
            default:
                txt = "继续";
                textStatus = "已暂停";
                break;
        }
        mBinding.gameDmDesc.setText(textStatus);
        mBinding.downloadText.setText(txt);
    }

    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity activity, File fileSafTarget) {
        // Android 12 及以下去掉路径中的包名
        String filePath = fileSafTarget.getAbsolutePath();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            // replace removes every occurrence of the package name. For example,
            // "/storage/emulated/0/Android/obb/com.x.y" becomes
            // "/storage/emulated/0/Android/obb/".
            filePath = filePath.replace(mAppJson.getPackge(), "");
        }
        String finalFilePath = filePath;
        CommonDialogs.showDefaultWarning(
                activity,
                "安装提示",
                "当前下载的游戏包含数据包，需邀您允许乐玩使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                null,
                "去允许使用",
                () -> {
                    // For app 42 and entity 1001 the stored value is "42-1001".
                    SpUtils.getInstance().putString(finalFilePath,
                            String.format("%d-%d", mAppJson.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(finalFilePath, 2, activity, 3003);
                }
        );
    }

    /**
     * Needs twice the package size free, as checkAppStateInstall does for downloads. It marks the
     * entity 14 before starting ExtractIntentService, so appExtract shows extraction progress. If
     * the service cannot start, the state goes back to 1 so the row still offers install.
     */
    private void startExtract() {
        if (FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2L)) {
            mDownloadEntity.setState(14);
            try {
                // 开启服务,后台解压
                ExtractIntentService.startExtract(mBinding.downloadProgress.getContext(), mDownloadEntity);
            } catch (Exception exception) {
                LogUtils.eTag(TAG, "启动解压服务失败", exception);
                mDownloadEntity.setState(1);
                ToastHelper.showIfNotEmpty("启动解压服务失败，请重试！");
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (appExtractEntity == null || mAppJson == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mBinding == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        String downloadUrl = appExtractEntity.getDownloadUrl();
        int state = appExtractEntity.getExtractState();
        int downloadState = mDownloadEntity.getState();
        // Events for another app, or for another URL of the same app, are ignored.
        if (appExtractEntity.getAppId() != mAppJson.getId() || !TextUtils.equals(downloadUrl, (CharSequence) mBinding.downloadProgress.getTag())) {
            return;
        }
        String txt;
        String textStatus;
        if (downloadState == 14) {
            mBinding.downloadProgress.setProgress(appExtractEntity.getProgress());
            mBinding.gameSize.setVisibility(View.GONE);
            // This percentage text stays for event states 1 and others, and event states 3 and -1
            // replace it with their finished or failed text.
            textStatus = "解压 " + appExtractEntity.getProgress() + "%";
            switch (state) {
                case 3:
                    txt = "安装";
                    textStatus = "解压完成,安装...";
                    break;
                case -1:
                    txt = "安装";
                    textStatus = "解压失败!!!";
                    break;
                case 1:
                    txt = "解压中";
                    break;
                default:
                    txt = "解压";
                    break;
            }
            mBinding.gameDmDesc.setText(textStatus);
            mBinding.downloadText.setText(txt);
        } else if (downloadState == 11) {
            mBinding.downloadProgress.setProgress(100);
            mBinding.gameDmDesc.setText("安装完成");
            mBinding.downloadText.setText("启动");
        } else if (downloadState == 1)        // 解压完成
        {
            mBinding.downloadProgress.setProgress(100);
            mBinding.gameDmDesc.setText("解压完成,安装...");
            mBinding.downloadText.setText("安装");
        }
    }

    /**
     * 绑定下载控件
     *
     * @param binding 下载控件
     * @param json    App对象
     */
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void bind(ItemRvAppDmBinding binding, AppJson json) {
        if (json == null || binding == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        // Registers for Aria callbacks and bus events on each bind; unBind removes both.
        Aria.download(this).register();
        BusUtils.register(this);
        mBinding = binding;
        mAppJson = json;
        // 先获取缓存的数据
        DownloadEntity entity = mBfCache.getAppDownload(mAppJson.getId());
        if (entity == null) {
            List<DownloadEntity> downloadEntities = Aria.download(this).getDownloadEntity(mAppJson.getDownloadUrl());
            if (downloadEntities != null && downloadEntities.size() > 0)
                entity = downloadEntities.get(0);
            if (entity == null) {
                return;
            }
        }
        String packge = mAppJson.getPackge();
        // A negative entity id takes its state from the installed version alone. A version code of
        // 0 or more gives 11 when vercode is not above it and 10 otherwise, and a negative code
        // gives 8. For example, vercode 6 gives 11 with installed 6 and 10 with installed 5.
        if (entity.getId() < 0) {
            int appVersionCode = AppHelper.getVersionCodeByPackage(packge);
            if (appVersionCode >= 0) {
                entity.setState(mAppJson.getVercode() <= appVersionCode ? 11 : 10);
            } else {
                entity.setState(8);
            }
        } else {
            // 已下载完成的任务, 根据已安装的版本修正状态
            if (entity.getState() == 1 && entity.isComplete()) {
                int appVersionCode = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                if (appVersionCode >= 0) {
                    // Rebuilds the path resumeDownload uses: <download
                    // path>/Apk/<package>/<name>_<fileId>.<ext>. When the entity has this path,
                    // its state is corrected only if the package was updated after the entity's
                    // completion time. With a different path it is corrected at once.
                    String apkFile = MyApp.getInstance().getDownloadPath() + File.separator + "Apk" +
                            File.separator +
                            mAppJson.getPackge() + File.separator +
                            mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
                    if (TextUtils.equals(apkFile, entity.getFilePath())) {
                        try {
                            PackageManager packageManager = Utils.getApp().getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(mAppJson.getPackge(), 0);
                            long lastInstallTime = packageInfo.lastUpdateTime;
                            if (lastInstallTime > entity.getCompleteTime()) {
                                // 下载完成后应用又被安装或更新过
                                entity.setState(mAppJson.getVercode() <= appVersionCode ? 11 : 10);
                            }
                        } catch (PackageManager.NameNotFoundException ignore) {
                        }
                    } else {
                        entity.setState(mAppJson.getVercode() <= appVersionCode ? 11 : 10);
                    }
                }
            }
        }
        mDownloadEntity = entity;

        CommonBindingAdapter.loadImage(mBinding.gameIcon, mAppJson.getLogo(), ContextCompat.getDrawable(mBinding.gameIcon.getContext(), R.drawable.icon_default));
        // 加载水印
        if (!TextUtils.isEmpty(mAppJson.getWatermarkUrl())) {
            CommonBindingAdapter.loadImage(mBinding.appTypeIcon, mAppJson.getWatermarkUrl(), null);
            mBinding.appTypeIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.appTypeIcon.setVisibility(View.GONE);
        }
        // 应用原版，MOD
        int type = mAppJson.getType();
        String appVersion;
        // Types above 0 other than 11 get a "MOD" or "原版" tag, and all other types get none.
        if (type > 0 && type != 11) {
            appVersion = mAppJson.isModify() ? "MOD" : "原版";
        } else {
            appVersion = "";
        }
        if (!TextUtils.isEmpty(appVersion)) {
            mBinding.tagText.setText(appVersion);
            mBinding.tagText.setVisibility(View.VISIBLE);
        } else {
            mBinding.tagText.setVisibility(View.GONE);
        }
        // 游戏名
        mBinding.gameName.setText(mAppJson.getName());
        // 标签
        final String title = mAppJson.getTitle();
        ViewUtils.setLabel(mBinding.gameTitle, title, mAppJson.getTitleColor());
        // Posted so that the widths have been measured. The name's maximum width is the row width
        // minus the title and tag widths, and the title counts as 0 when it has no text.
        mBinding.root.post(() -> {
            int size = mBinding.gameTitle.getMeasuredWidth();
            // 标签为空时不占宽度, 游戏名可以更宽
            if (size > 0 && TextUtils.isEmpty(title)) {
                size = 0;
            }
            mBinding.gameName.setMaxWidth(mBinding.root.getMeasuredWidth() -
                    size -
                    mBinding.tagText.getMeasuredWidth()
            );
        });
        // 设置相关信息
        mBinding.downloadProgress.setTag(mAppJson.getDownloadUrl());
        setDlInfo();
        //控件点击事件
        ClickUtils.applySingleDebouncing(new View[]{mBinding.root, mBinding.gameIcon, mBinding.deleteIcon,
                        mBinding.downloadText},
                v -> {
                    switch (v.getId()) {
                        case R.id.idClRoot:
                        case R.id.idSivGameIcon:
                            if (type == -1000) {
                                UpResDetailActivity.start(mAppJson.getId());
                            } else {
                                NewAppDetailActivity.launch(mAppJson.getId(), type);
                            }
                            break;
                        case R.id.idIvDel:
                            // After confirmation, deletion runs on a single background thread. It
                            // removes the cached entity and the download files. Then it deletes
                            // the obb folder when the package is not installed, or otherwise the
                            // first matching apk listed in the zip. Any exception becomes a false
                            // result.
                            CommonDialogs.showSimpleWarning(
                                    mBinding.root.getContext(),
                                    "删除任务和文件？",
                                    () -> {
                                        ProgressDialog progressDialog = ProgressDialog.show(mBinding.root.getContext(), "", "正在删除任务...");
                                        try {
                                            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
                                                @Override
                                                public Boolean doInBackground() throws Throwable {
                                                    try {
                                                        mBfCache.takeAppDownload(mAppJson.getId());
                                                        DownloadUtils.deleteDownloadFile(this, mDownloadEntity);
                                                        // 未安装时删除obb文件夹
                                                        if (!AppUtils.isAppInstalled(packge)) {
                                                            String apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                                                            File temp = new File(apkDir + "android/obb/" + packge);
                                                            if (temp.exists()) {
                                                                if (!AppUtils.isAppInstalled(packge)) {
                                                                    FileStorageUtils.deleteRecursively(temp);
                                                                }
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
                                                public void onSuccess(Boolean isSuccess) {
                                                    progressDialog.dismiss();
                                                    if (isSuccess) {
                                                        int id = mAppJson.getId();
                                                        // Posts the removed app id and file id on
                                                        // "refedLocalList".
                                                        BusUtils.post("refedLocalList", new Pair<>(id, mAppJson.getFileId()));
                                                        int appVersionCode = AppHelper.getVersionCodeByPackage(packge);
                                                        // State after deletion, when the AppUtils.isAppInstalled check
                                                        // passes or an installed code above 0 is found: 10
                                                        // when the installed code is below vercode, 11
                                                        // otherwise. Otherwise the state is 8. For example,
                                                        // installed 5 against vercode 6 gives 10.
                                                        int state = AppUtils.isAppInstalled(packge) || appVersionCode > 0 ?
                                                                (mAppJson.getVercode() > appVersionCode ? 10 : 11) :
                                                                8;
                                                        // The computed state goes out with the app id and
                                                        // entity key on "app_state_text_refresh_tag".
                                                        BusUtils.post("app_state_text_refresh_tag",
                                                                new Triple<>(id, mDownloadEntity.getKey(), state));
                                                    } else {
                                                        ToastHelper.showIfNotEmpty("删除失败！！");
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            ToastHelper.showIfNotEmpty("删除失败！！");
                                            progressDialog.dismiss();
                                        }
                                    }
                            );
                            break;
                        case R.id.idMtvDownload:
                            // The checks run in order, and any that fails returns without
                            // downloading. First comes the user agreement. Then, for a CN IP, a
                            // type other than 11 and a package other than this app's, come login,
                            // blacklist, real-name and age. Last come install permission and
                            // storage permission.
                            Activity activity = ActivityNavigator.getCurrentActivity();
                            // 用户协议
                            if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                                return;
                            }
                            Map<String, Object> downloadParams = new HashMap<>();
                            downloadParams.put("game_id", mAppJson.getId());
                            downloadParams.put("game_name", mAppJson.getName());
                            FeedbackReporter.reportEvent("event_download", downloadParams);

                            // 实名认证
                            if (MyApp.getInstance().isIpIsCn()
                                    && mAppJson.getType() != 11
                                    && !TextUtils.equals(mAppJson.getPackge(), AppUtils.getAppPackageName())) {
                                String userJson = SpUtils.getInstance().getString("userInfo");
                                if (TextUtils.isEmpty(userJson)) {
                                    ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                                    LoginHelper.getInstance().initLoginPage();
                                    return;
                                }
                                User user = GsonUtils.fromJson(userJson, User.class);
                                // black list
                                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                                    Set<String> blackTips = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                                    List<String> tips = new ArrayList<>(blackTips);
                                    // A blacklisted user sees one stored tip picked by app id
                                    // modulo the tip count, or a default text when none is stored.
                                    // For example, id 7 with 3 tips shows tips[1].
                                    ToastHelper.showCenter(tips.size() == 0 ? "暂未开放测试，请耐心等待" : tips.get(mAppJson.getId() % tips.size()));
                                    return;
                                }
                                // 未实名
                                if (!user.isRealname()) {
                                    CommonDialogs.showJuvenileAuthDialog(activity, () -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                                    });
                                    return;
                                }
                                // 未成年人限制
                                if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                                    CommonDialogs.showMinorGameNoticeDialog(activity);
                                    return;
                                }
                            }
                            // 未知来源权限
                            if (!com.mitanor.market.utils.AppHelper.checkInstallPermission()) {
                                return;
                            }
                            // storage permission
                            if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
                                CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                        // Once storage is granted, the flow resumes at
                                        // handleDownload. A denial only calls
                                        // showStoragePermissionTip when the permission is
                                        // permanently denied.
                                        handleDownload(activity);
                                    }

                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        if (PermissionUtils2.isPermanentlyDenied(activity, PermissionContext.Group.STORAGE)) {
                                            CommonDialogs.showStoragePermissionTip(activity);
                                        }
                                    }
                                });
                                return;
                            }
                            // download or install or open
                            handleDownload(activity);
                            break;
                    }
                });
    }

    public int getAppId() {
        // Returns 0 when no app record is bound.
        return mAppJson == null ? 0 : mAppJson.getId();
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask(task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask(task, null);
    }

    public void refreshExtractRegister() {
        // Registers again for bus events while the entity is in state 14, so extraction events
        // keep reaching this row.
        if (mDownloadEntity.getState() == 14) {
            BusUtils.register(this);
        }
    }

    @BusUtils.Bus(tag = "app_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> appId) {
        if (appId == null) return;
        if (appId.first != mAppJson.getId()) return;
        if (appId.second != mDownloadEntity.getId()) return;
        mBinding.downloadText.performClick();
    }

    /**
     * Builds the fixed target path, e.g. <download path>/Apk/com.a.b/Game_7.zip, and registers
     * listeners. It then resumes the existing Aria task by entity id or creates a new one. On
     * resume it refreshes the extend field and options, and it moves the file or swaps the URL
     * only when they differ from the entity's.
     */
    public void resumeDownload() {
        if (mAppJson == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String url = mAppJson.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String filePath = MyApp.getInstance().getDownloadPath() + File.separator + "Apk" +
                File.separator +
                mAppJson.getPackge() + File.separator +
                mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
        Aria.download(this).register();
        BusUtils.register(this);
        long id = mDownloadEntity.getId();
        // Ids of 0 or less, and ids whose Aria task no longer exists, fall back to creating a
        // fresh task.
        if (id > 0) {
            HttpNormalTarget resumeTarget = Aria.download(this).load(id);
            // 如果任务存在,则通过aria恢复下载
            if (resumeTarget.taskExists()) {
                FileStorageUtils.createDownloadParent(filePath);
                resumeTarget
                        .setExtendField(GsonUtils.toJson(mAppJson))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                        .ignoreCheckPermissions();
                if (!TextUtils.equals(filePath, mDownloadEntity.getFilePath())) {
                    resumeTarget.modifyFilePath(filePath);
                }
                if (!TextUtils.equals(url, mDownloadEntity.getKey())) {
                    resumeTarget.updateUrl(url);
                }
                resumeTarget.resume();
            } else {
                resumeStartDownload(filePath);
            }
        } else {
            resumeStartDownload(filePath);
        }
    }

    /**
     * Creates the parent directory, then creates a new Aria task for the download URL with the app
     * record as JSON extend field and the target path, ignoring an occupied path. It also calls
     * AppRePo.getPreDownload with the app and file ids; the result is not used here.
     */
    private void resumeStartDownload(String filePath) {
        FileStorageUtils.createDownloadParent(filePath);
        Aria.download(this)
                .load(mAppJson.getDownloadUrl())
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()), mAppJson.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJson))
                .setFilePath(filePath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy().create();
        new AppRePo().getPreDownload(mAppJson.getId(), mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * Applies a state pushed from outside to this row when the app id and URL match. State 15 is
     * ignored, 11 shows the launch texts, and every other state shows the download-finished texts.
     */
    public void setDownloadText(int appId, String downloadUrl, int state) {
        if (mAppJson == null) return;
        if (appId != mAppJson.getId() || !TextUtils.equals(downloadUrl, (CharSequence) mBinding.downloadProgress.getTag()))
            return;
        if (state == 15) return;
        mDownloadEntity.setState(state);
        String status;
        String txt;
        if (state == 11) {
            status = "安装完成";
            txt = "启动";
        } else {
            status = "下载完成";
            txt = "安装";
        }
        mBinding.gameDmDesc.setText(status);
        mBinding.downloadText.setText(txt);
    }

    public void stopDownload() {
        long id = mDownloadEntity.getId();
        // With id -1 there is no task to load, so nothing is stopped.
        if (id == -1) return;
        Aria.download(this).load(id).ignoreCheckPermissions().stop();
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity de = task.getDownloadEntity();
        if (mAppJson == null) mAppJson = DownloadUtils.getAppJsonFromEntity(this, de);
        if (mAppJson == null) return;
        if (!TextUtils.equals(task.getKey(), (CharSequence) mBinding.downloadProgress.getTag())) return;
        mBfCache.takeAppDownload(mAppJson.getId());
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask(task, null);
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        // Checks getEntity before passing the exception on; handleTask's state 0 branch reports
        // it.
        if (task == null || task.getEntity() == null) return;
        handleTask(task, e);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task, null);
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask(task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask(task, null);
    }

    /**
     * Clears this app's 404-dialog flag, then drops the Aria and bus registrations so no more
     * events reach this helper.
     */
    public void unBind() {
        if (mAppJson != null) {
            mBfCache.removeBooleanFlag(mAppJson.getId() + "-" + mAppJson.getFileId());
        }
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }


    /**
     * Shows the restart prompt only when unzip_failed_restart is not yet saved,
     * REQUEST_INSTALL_PACKAGES is held and the task is not in state 4. It returns true when the
     * prompt was shown so the caller stops. The prompt's cancel button continues the download.
     */
    private boolean restartClient(Activity activity) {
        boolean unzipFailedRestart = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false);
        if (!unzipFailedRestart
                && PermissionUtils2.hasPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES")
                && mDownloadEntity.getState() != 4) {
            // 提示重启客户端
            CommonDialogs.showDefaultWarning(activity,
                    "安装提示",
                    "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启乐玩中心重新解压(或强制退出乐玩中心后再重启)。",
                    "继续下载",
                    "立即重启",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                            Bundle bundle = new Bundle();
                            bundle.putInt("processId", android.os.Process.myPid());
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
     * Returns false when the expected package file exists and is not empty. Otherwise it shows a
     * dialog and returns true, so extractAndInstallApp stops. Confirm opens the detail page.
     * Cancel registers with Aria again, posts the app id on a sticky tag, empties the bar and
     * downloads again through resumeDownload.
     */
    private boolean restartTask() {
        String filePath = MyApp.getInstance().getDownloadPath() + File.separator + "Apk" +
                File.separator +
                mAppJson.getPackge() + File.separator +
                mAppJson.getName() + "_" + mAppJson.getFileId() + "." + mAppJson.getExt();
        File downloadApkFile = new File(filePath);
        // A file of length 0 counts as missing, the same as no file.
        if (downloadApkFile.exists() && downloadApkFile.length() > 0) return false;
        Activity activity = ActivityNavigator.getCurrentActivity();
        com.mitanor.market.widget.CommonDialogs.showWarning(activity, "安装包已丢失,为了保证您下载的是最新的版本," +
                        "请进入详情页中点击底部重下按钮或者安装按钮,也可以点击继续下载(有可能下载失败或者不是最新版本," +
                        "建议进入详情下载),是否进入详情页面中重新下载？", "继续下载", "进入详情",
                new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        int type = mAppJson.getType();
                        if (type == -1000) {
                            UpResDetailActivity.start(mAppJson.getId());
                        } else {
                            NewAppDetailActivity.launch(mAppJson.getId(), type);
                        }
                    }

                    @Override
                    public void cancel() {
                        Aria.download(DlManagerHelper.this).register();
                        BusUtils.postSticky("app_download_register_sticky_tag", mAppJson.getId());
                        mBinding.downloadProgress.setProgress(0);
                        resumeDownload();
                    }
                });
        return true;
    }
}
