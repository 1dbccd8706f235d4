/*
 * Drives one row of a multi-version app list: it shows a version's icon, name, progress and
 * status, and turns taps into download, resume, stop, install, extract or launch actions. bind
 * picks one of three row kinds, and only the download kind registers with Aria and BusUtils and
 * derives a starting state in initFileState. A tap runs the chain continueDownload,
 * handleDownload, continueDownload02, checkAppStateInstall, then speedDownload or startDownload,
 * with login, real-name, permission, space and network checks along the way. Aria callbacks and
 * bus events rewrite the shared mDownloadEntity and redraw through setDownloadInfo, and unBind
 * drops both registrations.
 */
package com.mitanor.market.download;

import app.account.LoginHelper;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlMergeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;
import app.storage2.NetworkUtils2;

import app.http.callback.ApiSubscriber;

import annotation.NotNull;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

import binding.CommonBindingAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

import app.download.DownloadUtils;

public class ItemMultiVerDownloadHelper {
    private static final String TAG = "ItemMultiVerDownload";
    /**
     * Passed as the second argument to openDirectoryPicker in showFileSaf.
     */
    public static final int SAF_MAX_NUM = 2;
    private ItemRvAppOtherVerDlMergeBinding mBinding;
    /**
     * Version record set by bind; most methods dereference it, so bind must have run first.
     */
    private AppJsonMultiVer mAppJsonMultiVer;
    /**
     * Current download record. It starts as the cached entity for the file id or a blank one, and
     * is replaced by the entity from each matching Aria callback. Its state is also overwritten
     * locally with values such as 8, 10, 11, 13 and 14, which choose the row's look and the tap
     * branch.
     */
    private DownloadEntity mDownloadEntity;
    /**
     * Entities keyed by file id. handleTask writes them and bind and startDownload read them, so a
     * row rebound for the same file picks up the last known record.
     */
    private ResourceCache mBfCache = ResourceCache.getInstance();
    /**
     * Filled from the stored user JSON in the constructor and replaced by the login bus event; the
     * tap checks re-read the stored JSON themselves.
     */
    private User mUser;

    /**
     * An empty or missing userInfo preference leaves mUser null.
     */
    public ItemMultiVerDownloadHelper() {
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            mUser = GsonUtils.fromJson(userInfo, User.class);
        }
    }

    /**
     * Main-thread bus handler whose triple carries a file id, a key and a state. Attachment rows
     * and channel types 200 and 201 have no download state and return first.
     */
    @BusUtils.Bus(tag = "app_multi_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiStateTextRefresh(Triple<Integer, String, Integer> fileIdKeyStateTriple) {
        if (mAppJsonMultiVer.isHasAttachments() || mAppJsonMultiVer.getChannelFileType() == 200 || mAppJsonMultiVer.getChannelFileType() == 201)
            return;
        if (fileIdKeyStateTriple == null)
            return;
        // The code's own comment marks -1001 as the uninstall refresh. Here the second element is
        // compared with the package name, not with a download key.
        if (fileIdKeyStateTriple.getFirst() == -1001) {
            if (mAppJsonMultiVer == null)
                return;
            //卸载刷新
            if (!TextUtils.equals(mAppJsonMultiVer.getPackge(), fileIdKeyStateTriple.getSecond()))
                return;
            if (mBinding == null)
                return;
            // State 8 sends the next tap into the default branch of continueDownload02 and the
            // new-download case of checkAppStateInstall; the views are reset to an empty bar and
            // the plain download icon.
            mDownloadEntity.setState(8);
            if (mAppJsonMultiVer.isRecommend()) {
                mBinding.ivRecommend.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivRecommend.setVisibility(View.GONE);
            }
            mBinding.pbBg.setProgress(0);
            mBinding.tvStatusDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
            return;
        }
        // Every other file id goes to setDownloadText, which checks both the file id and the key
        // against this row.
        setDownloadText(fileIdKeyStateTriple.getFirst(),//fileId
                fileIdKeyStateTriple.getSecond(),//key
                fileIdKeyStateTriple.getThird());//state
    }

    /**
     * Main-thread bus handler for package changes; the pair holds an intent action and a package
     * name. Only ACTION_PACKAGE_ADDED for this row's package changes anything.
     */
    @BusUtils.Bus(tag = "app_speed_multi_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appSpeedMulti(Pair<String, String> pair) {
        if (pair == null)
            return;
        String packageName = pair.second;
        if (mAppJsonMultiVer == null || !TextUtils.equals(mAppJsonMultiVer.getPackge(), packageName))
            return;
        String signatureMd5 = Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName);
        // Packages on the app's white list, and packages whose signature digest is empty or not 32
        // characters long, are left alone.
        if (MyApp.getInstance2().getWhiteList().contains(packageName) || TextUtils.isEmpty(signatureMd5) || signatureMd5.length() != 32)
            return;
        switch (pair.first) {
            case Intent.ACTION_PACKAGE_ADDED:
                // A signature absent from the app's known list switches the row to the speed-up
                // prompt, the same look setDownloadInfo gives states 10 and 11 for unknown
                // signatures.
                boolean newSignature = !MyApp.getInstance2().getSignatureList().contains(signatureMd5);
                if (newSignature && AppUtils.isAppInstalled(packageName)) {
                    //加速
                    mBinding.pbBg.setProgress(0);
                    mBinding.tvStatusDesc.setText("点击加速此版本");
                    mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_speed);
                }
                break;
        }
    }

    /**
     * Null arguments are logged, and the fields keep their previous values.
     */
    public void bind(ItemRvAppOtherVerDlMergeBinding binding, AppJsonMultiVer appJsonMultiVer) {
        if (appJsonMultiVer == null || binding == null) {
            LogUtils.eTag(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        mBinding = binding;
        mAppJsonMultiVer = appJsonMultiVer;
        // Attachment rows only display the channel. On tap they post their origin index on the
        // switch tag for another listener to handle, and they register with neither Aria nor the
        // bus.
        if (mAppJsonMultiVer.isHasAttachments()) {
            CommonBindingAdapter.loadImage(mBinding.sivAppIcon, mAppJsonMultiVer.getChannelLogo(), ContextCompat.getDrawable(mBinding.sivAppIcon.getContext(), R.drawable.icon_default));
            if (!TextUtils.isEmpty(mAppJsonMultiVer.getChannelTypeUrl())) {
                CommonBindingAdapter.loadImage(mBinding.ivAppType, mAppJsonMultiVer.getChannelTypeUrl(), ContextCompat.getDrawable(mBinding.ivAppType.getContext(), R.drawable.icon_default));
                mBinding.ivAppType.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivAppType.setVisibility(View.GONE);
            }
            mBinding.tvAppVerName.setText(mAppJsonMultiVer.getChannelName());
            mBinding.pbBg.setProgress(0);
            mBinding.tvStatusDesc.setVisibility(View.GONE);
            mBinding.ivStatus.setImageResource(R.mipmap.ic_app_speed_arrow);
            ClickUtils.applySingleDebouncing(mBinding.getRoot(), v -> {
                BusUtils.post("app_multi_download_switch_tag", mAppJsonMultiVer.getOriginIndex());
            });
            return;
        }
        // Channel file types 200 and 201 become link rows that open the channel scheme in the
        // current activity, with the status icon hidden and no download state.
        switch (mAppJsonMultiVer.getChannelFileType()) {
            case 200:
            case 201:
                CommonBindingAdapter.loadImage(mBinding.sivAppIcon, mAppJsonMultiVer.getChannelLogo(), ContextCompat.getDrawable(mBinding.sivAppIcon.getContext(), R.drawable.icon_default));
                if (!TextUtils.isEmpty(mAppJsonMultiVer.getChannelTypeUrl())) {
                    CommonBindingAdapter.loadImage(mBinding.ivAppType, mAppJsonMultiVer.getChannelTypeUrl(), ContextCompat.getDrawable(mBinding.ivAppType.getContext(), R.drawable.icon_default));
                    mBinding.ivAppType.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivAppType.setVisibility(View.GONE);
                }
                mBinding.tvAppVerName.setText(mAppJsonMultiVer.getChannelName());
                mBinding.pbBg.setProgress(0);
                mBinding.tvStatusDesc.setText("点击查看");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setVisibility(View.GONE);
                ClickUtils.applySingleDebouncing(mBinding.getRoot(), v -> ActivityNavigator.openUrlInCurrentActivity(mAppJsonMultiVer.getChannelScheme()));
                return;
        }
        // Registration comes before the state work, so callbacks for a task of this file that is
        // already running reach the row.
        Aria.download(this).register();
        BusUtils.register(this);
        int fileId = mAppJsonMultiVer.getFileId();
        String key = mAppJsonMultiVer.getDownloadUrl();
        // Falls back to a blank entity so the rest of the class can read the state and id without
        // null checks.
        mDownloadEntity = mBfCache.getFileDownload(fileId);
        if (mDownloadEntity == null) {
            mDownloadEntity = new DownloadEntity();
        }
        // Must run before setDownloadInfo below, which draws from the state this derives.
        initFileState(key, fileId);
        CommonBindingAdapter.loadImage(mBinding.sivAppIcon, mAppJsonMultiVer.getChannelLogo(), ContextCompat.getDrawable(mBinding.sivAppIcon.getContext(), R.drawable.icon_default));
        if (!TextUtils.isEmpty(mAppJsonMultiVer.getChannelTypeUrl())) {
            CommonBindingAdapter.loadImage(mBinding.ivAppType, mAppJsonMultiVer.getChannelTypeUrl(), ContextCompat.getDrawable(mBinding.ivAppType.getContext(), R.drawable.icon_default));
            mBinding.ivAppType.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivAppType.setVisibility(View.GONE);
        }
        mBinding.tvAppVerName.setText(mAppJsonMultiVer.getChannelName());
        // setDownloadText, appMultiExtract and handleTask compare event keys with this URL tag, so
        // an event for the same file id under a different URL is ignored.
        mBinding.pbBg.setTag(mAppJsonMultiVer.getDownloadUrl());
        mBinding.ivStatus.setVisibility(View.VISIBLE);
        setDownloadInfo();
        // Taps are debounced, and the user-agreement dialog, when it is shown, consumes the tap.
        ClickUtils.applySingleDebouncing(mBinding.getRoot(), v -> {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            if (CommonDialogs.showUserAgreementIfNeeded(topActivity)) return;
            if (mAppJsonMultiVer == null) {
                return;
            }
            String downNote = mAppJsonMultiVer.getDownNote();
            // The state is derived again at tap time because packages may have been installed or
            // removed since bind.
            initFileState(key, fileId);
            if (!TextUtils.isEmpty(downNote)) {
                // The game note dialog appears only in states 8 and 10, which both lead to a new
                // download in checkAppStateInstall; other states skip the note.
                if (mDownloadEntity.getState() == 8 || mDownloadEntity.getState() == 10) {
                    CommonDialogs.showDefaultWarning(topActivity, "游戏说明",
                            downNote, "我知道了", "继续下载", () -> continueDownload(topActivity));
                } else {
                    continueDownload(topActivity);
                }
            } else {
                continueDownload(topActivity);
            }
        });
    }

    /**
     * 初始状态
     *
     * @param key    下载链接
     * @param fileId 多版本文件id
     */
    private void initFileState(String key, int fileId) {
        // Only rows with a positive file id, a non-empty key and a nonzero noDown value get a
        // download state; any other row becomes 13, which continueDownload answers with a "stay
        // tuned" toast. State 14 is left untouched so an extraction in progress keeps its display,
        // and the bus is registered so extract events still arrive.
        boolean keyIsEmpty = TextUtils.isEmpty(key);//下载链接为空
        int state = mDownloadEntity.getState();
        if (fileId > 0 && !keyIsEmpty && mAppJsonMultiVer.getNoDown() != 0) {
            if (state != 14) {
                long id = mDownloadEntity.getId();
                // A positive id means Aria already holds a record for this file.
                if (id > 0) {
                    BusUtils.register(this);
                    // For a finished download, the installed version chooses between 11 and 10.
                    // With a listed version code of 120, an installed 118 gives 10, and an
                    // installed 120 or higher gives 11.
                    if (state == DownloadEntity.STATE_COMPLETE || mDownloadEntity.isComplete()) {
                        int versionCode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
                        // A negative version code leaves the state unchanged, so the row keeps
                        // offering install.
                        if (versionCode >= 0) {
                            //获取下载路径
                            String downloadPath = getApkDownloadPath(fileId);
                            // When the finished file sits at the expected path, the state changes
                            // only if the installed package was updated after the download
                            // completed; otherwise the row stays on install. A
                            // NameNotFoundException also leaves the state as it is.
                            if (TextUtils.equals(downloadPath, mDownloadEntity.getFilePath())) {
                                try {
                                    PackageInfo packageInfo = Utils.getApp().getPackageManager().
                                            getPackageInfo(mAppJsonMultiVer.getPackge(), 0);
                                    //安装包更新时间 > 下载保存本地包的时间
                                    if (packageInfo.lastUpdateTime > mDownloadEntity.getCompleteTime()) {
                                        mDownloadEntity.setState(mAppJsonMultiVer.getVercode()
                                                <= versionCode ? 11 : 10);
                                    }
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    //应用未安装
                                }
                            } else {
                                // A file stored at a different path skips the time comparison and
                                // is judged by version code alone.
                                mDownloadEntity.setState(mAppJsonMultiVer.getVercode()
                                        <= versionCode ? 11 : 10);
                            }
                        }
                    } else {
                        // An unfinished download needs the Aria registration to keep receiving
                        // progress.
                        Aria.download(this).register();
                    }
                } else {
                    // With no Aria record, only the installed version matters: 11 or 10 as above,
                    // or 8 when the version code is negative.
                    int versionCode = AppHelper.getVersionCodeByPackage(mAppJsonMultiVer.getPackge());
                    if (versionCode >= 0) {
                        mDownloadEntity.setState(mAppJsonMultiVer.getVercode()
                                <= versionCode ? 11 : 10);
                    } else {
                        mDownloadEntity.setState(8);
                    }
                }
            } else {
                BusUtils.register(this);
            }
        } else {
            mDownloadEntity.setState(13);
        }
    }

    private void continueDownload(Activity topActivity) {
        // The login, blacklist, real-name and age gates apply only when the app requires real
        // names and the listing type is not 11.
        if (MyApp.getInstance2().isRealNameRequired() && mAppJsonMultiVer.getType() != 11) {
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfo)) {
                ToastHelper.showIfNotEmpty("请先登录");
                LoginHelper.getInstance().initLoginPage();
                return;
            } else {
                User user = GsonUtils.fromJson(userInfo, User.class);
                //黑名单
                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean(String.format("%d_%s", user.getUserId(), "black_list"), false)) {
                    Set<String> set = SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("black_tips");
                    List<String> tips = new ArrayList<>(set);
                    // The tip is chosen by app id modulo the number of stored tips, so app 7 with
                    // 3 tips shows the tip at index 1. With no tips, a fixed waiting message
                    // appears.
                    ToastHelper.showCenter(tips.size() == 0 ? "暂未开放测试，请耐心等待" : tips.get(mAppJsonMultiVer.getId() % tips.size()));
                    return;
                } else {
                    if (!user.isRealname()) {
                        CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                        });
                        return;
                    } else {
                        // Real-named users under 18 are stopped outside the holiday-evening window
                        // that BfUtils reports.
                        if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(topActivity);
                            return;
                        }
                    }
                }
            }
        }
        // State 13 comes from initFileState when the row lacks a usable file id, key or noDown
        // value.
        if (mDownloadEntity.getState() == 13) {
            ToastHelper.showIfNotEmpty("亲,敬请期待中...");
            return;
        }
        // A false install-permission check ends the tap here.
        if (!AppHelper.checkInstallPermission()) {
            return;
        }
        // 存储权限申请
        if (!PermissionUtils2.hasAllPermissions(topActivity, PermissionContext.ActivityHolder.STORAGE_PERMISSIONS)) {
            CommonDialogs.showStoragePermissionDialog(topActivity, new OnPermissionCallback() {

                @Override
                public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                    handleDownload(topActivity);
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean doNotAskAgain) {
                    if (PermissionUtils2.isPermanentlyDenied(topActivity, PermissionContext.ActivityHolder.STORAGE_PERMISSIONS)) {
                        CommonDialogs.showStoragePermissionTip(topActivity);
                    }
                }
            });
            return;
        }
        handleDownload(topActivity);
    }

    // 下载处理
    @SuppressLint("DefaultLocale")
    private void handleDownload(Activity topActivity) {
        // Runs the device and storage checks that must pass before continueDownload02 chooses an
        // action from the state.
        if (mAppJsonMultiVer == null) {
            return;
        }
        // Compares the running API level with the listing's minimum; API 28 against a minimum of
        // 30, for example, shows a non-cancelable dialog naming both and stops.
        if (Build.VERSION.SDK_INT < mAppJsonMultiVer.getMinSupportVer()) {
            new MaterialDialog(topActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .message(null, "该游戏最低要求系统版本为Android" + mAppJsonMultiVer.getMinSdkVersion() + "(" + mAppJsonMultiVer.getMinSupportVer() + ")，您的手机系统为Android" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", materialDialog -> {
                        materialDialog.dismiss();
                        return null;
                    })
                    .show();
            return;
        }
        if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
            ToastHelper.showIfNotEmpty("请连接网络后下载！");
            return;
        }
        //兼容android/obb文件夹处理
        if (mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("zip")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("apks")
                || mAppJsonMultiVer.getDownloadUrl().toLowerCase().endsWith("xapk")) {
            File obbDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "Android/obb/" + mAppJsonMultiVer.getPackge());
            if (obbDir.exists()) {
                //测试是否可以 向android/obb文件夹写入数据
                File file = new File(obbDir, "test.tmp");
                boolean canWrite = false;
                try {
                    canWrite = FileStorageUtils.createFileWithParents(file);
                } catch (IOException e) {
                    // Only IO failures whose message mentions directory creation or a denied
                    // permission take this path, and only while the install-unknown-apps
                    // permission is held and no download is running. Restart sets the
                    // unzip_failed_restart flag and starts ClientRestartActivity with this process
                    // id; continue goes on to continueDownload02.
                    String msg = e.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        if (msg.contains("Could not create directory")
                                || msg.contains("Unable to create parent directories")
                                || msg.contains("Permission denied")) {
                            /*区分是否权限问题导致创建文件异常*/
                            if (PermissionUtils2.hasPermission(MyApp.getInstance2().getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                                //有安装权限
                                if (mDownloadEntity.getState() != DownloadEntity.STATE_RUNNING) {
                                    CommonDialogs.showDefaultWarning(topActivity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，为了给您更好的下载安装体验，建议重启示例应用重新解压(或强制退出示例应用后再重启)。\n", "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("processId", android.os.Process.myPid());
                                            ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
                                        }

                                        @Override
                                        public void cancel() {
                                            continueDownload02(topActivity);
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
                // An unwritable folder offers the restart dialog; when restartClient declines to
                // show it, the flow carries on to continueDownload02.
                if (!canWrite) {//不可写则提示重启app
                    if (restartClient(topActivity)) return;
                }
                // The probe file is removed whether or not it was created.
                FileUtil.deleteFile(file);
            } else {
                //不存在创建这个目录,失败提示重启app
                boolean result = FileUtil.createDir(obbDir.getAbsolutePath());
                if (!result) {
                    if (restartClient(topActivity)) return;
                }
            }
        }
        continueDownload02(topActivity);
    }

    /**
     * Returns true after showing the restart dialog; the caller must then stop, because the
     * dialog's continue button calls continueDownload02 itself. Nothing is shown when the restart
     * flag is already set, when the install-unknown-apps permission is missing, or while a
     * download runs. onConfirm sets the flag, so the offer is not repeated while the flag stays
     * true.
     */
    private boolean restartClient(Activity topActivity) {
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("unzip_failed_restart", false)
                || !PermissionUtils2.hasPermission(topActivity, Manifest.permission.REQUEST_INSTALL_PACKAGES)
                || mDownloadEntity.getState() == DownloadEntity.STATE_RUNNING) {
            return false;
        }
        CommonDialogs.showDefaultWarning(topActivity, "安装提示", "首次开启\"安装未知来源权限\"可能会存在下载或者安装失败等现象，建议重启示例应用重新解压(或强制退出示例应用后再重启)。", "继续下载", "立即重启", new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("unzip_failed_restart", true);
                Bundle bundle = new Bundle();
                bundle.putInt("processId", android.os.Process.myPid());
                ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
            }

            @Override
            public void cancel() {
                continueDownload02(topActivity);
            }
        });
        return true;
    }

    /**
     * Chooses the action from the current state: install for finished or extracting files, launch
     * or reinstall for state 11, and a download step for everything else.
     */
    private void continueDownload02(Activity topActivity) {
        String packageName = mAppJsonMultiVer.getPackge();
        String signatureMd5 = Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName);
        switch (mDownloadEntity.getState()) {
            case DownloadEntity.STATE_COMPLETE:
            // State 14 is turned back into complete here, because extractAndInstallApp acts only
            // on the complete state.
            case 14:
                boolean isInstall = AppUtils.isAppInstalled(packageName);
                boolean newSignature = !MyApp.getInstance2().getSignatureList().contains(signatureMd5);
                // An installed copy whose signature is not on the app's list is uninstalled first,
                // and that tap installs nothing.
                if (newSignature && isInstall) {
                    AppUtils.uninstallApp(packageName);
                } else {
                    if (mDownloadEntity.getState() == 14) {
                        mDownloadEntity.setState(DownloadEntity.STATE_COMPLETE);
                    }
                    extractAndInstallApp();
                }
                break;
            // State 11 with a known signature opens the installed app, or installs the stored file
            // again when the package is gone. An unknown signature drops the state to 8 and goes
            // through the download flow.
            case 11:
                if (MyApp.getInstance2().getSignatureList().contains(signatureMd5)) {
                    if (AppUtils.isAppInstalled(packageName)) {
                        ApkManager.getInstance().openApp(topActivity, packageName);
                    } else {
                        mDownloadEntity.setState(DownloadEntity.STATE_COMPLETE);
                        extractAndInstallApp();
                    }
                } else {
                    mDownloadEntity.setState(8);
                    checkAppStateInstall();
                }
                break;
            default:
                // 4 为 wifi 网络
                if (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4) {
                    checkAppStateInstall();
                } else {
                    if (mDownloadEntity.getState() != DownloadEntity.STATE_RUNNING) {
                        CommonDialogs.showSimpleWarning(topActivity, "非wifi网络环境！是否继续下载？", () -> {
                            checkAppStateInstall();
                        });
                    } else {
                        checkAppStateInstall();
                    }
                }
                break;
        }
    }

    /**
     * A stop needs no free space; any other action needs free space of twice the package size, for
     * example 600 MB for a 300 MB package.
     */
    @SuppressLint("NonConstantResourceId")
    private void checkAppStateInstall() {
        //判断存储空间是否充足
        if (mDownloadEntity.getState() != DownloadEntity.STATE_RUNNING && !FileStorageUtils.hasEnoughExternalSpace(mAppJsonMultiVer.getBytes() * 2L)) {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }
        // Fail and stop resume, running stops, and 10, cancel and 8 start a download after the
        // checks below. Any other state falls through the switch with no action.
        int state = mDownloadEntity.getState();
        switch (state) {
            case DownloadEntity.STATE_FAIL:
            case DownloadEntity.STATE_STOP:
                resumeDownload();
                break;
            case DownloadEntity.STATE_RUNNING:
                stopDownload();
                break;
            case 10: //加速处理
            case DownloadEntity.STATE_CANCEL:
            case 8:
                Activity topActivity = ActivityNavigator.getCurrentActivity();
                String realUser = SpUtils.getInstance().getString("userInfo");
                // Repeats the login and real-name gates of continueDownload with a different
                // toast, and skips the real-name dialog when there is no current activity.
                if (MyApp.getInstance2().isRealNameRequired() && mAppJsonMultiVer.getType() != 11) {
                    if (TextUtils.isEmpty(realUser)) {
                        ToastHelper.showIfNotEmpty("根据国家相关规定，请先登录后完成实名认证！");
                        LoginHelper.getInstance().initLoginPage();
                        return;
                    }
                    User user = GsonUtils.fromJson(realUser, User.class);
                    if (!user.isRealname()) {
                        if (topActivity != null) {
                            CommonDialogs.showJuvenileAuthDialog(topActivity, () -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
                                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                            });
                        }
                        return;
                    } else {
                        if (user.getRealAge() < 18 && !BfUtils.isInHolidayEvening()) {
                            CommonDialogs.showMinorGameNoticeDialog(topActivity);
                            return;
                        }
                    }
                }
                String packageName = mAppJsonMultiVer.getPackge();
                boolean isInstall = AppUtils.isAppInstalled(packageName);
                // Since && binds tighter than ||, the speed-up warning shows when an installed
                // copy has an unknown signature, when the listing has no signature, or when the
                // listing's signature is not on the app's list. Otherwise the download starts with
                // no dialog.
                if (isInstall && !MyApp.getInstance2().getSignatureList().contains(Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName)) || mAppJsonMultiVer.getSignature() == null || !MyApp.getInstance2().getSignatureList().contains(mAppJsonMultiVer.getSignature().getSignature())) {
                    CommonDialogs.showAppSpeedWarning(topActivity, () -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("packge", mAppJsonMultiVer.getPackge());
                        //统计用户的点击事件
                        UmengManager.logEventWithUserInfo("event_app_detail_dialog_speed_download", map);
                        // The state captured before the dialog is passed on, so speedDownload
                        // decides by the state at tap time.
                        speedDownload(state, topActivity, realUser);
                    });
                    break;
                }
                speedDownload(state, topActivity, realUser);
                break;
        }
    }

    /**
     * startUpdate takes over for state 10; other states warn when the listing was last updated
     * over a year ago. Update times are in seconds and are multiplied by 1000 for milliseconds, so
     * 1,000 s becomes 1,000,000 ms.
     */
    @SuppressLint("NonConstantResourceId")
    private void speedDownload(int state, Context context, String realUser) {
        //更新版本,判断是否超过1年未更新
        if (startUpdate(context, realUser, state)) return;
        if (DateTimeUtils.isOverYear(mAppJsonMultiVer.getUpdatedAt() * 1000L)) {
            // A null context skips both the dialog and the download.
            if (context == null) return;
            CommonDialogs.showWarning(context, "该游戏更新时间为" +
                    DateTimeUtils.formatDate(new java.util.Date(mAppJsonMultiVer.getUpdatedAt() * 1000L)) + "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?", "暂不下载", "继续下载", () -> {
                // Real-named adults get a reassurance toast before the download starts.
                if (!TextUtils.isEmpty(realUser)) {
                    User user = GsonUtils.fromJson(realUser, User.class);
                    if (user.isRealname() && user.getRealAge() >= 18) {
                        ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                    }
                }
                startDownload();
            });
        } else {
            if (!TextUtils.isEmpty(realUser)) {
                User user = GsonUtils.fromJson(realUser, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    /**
     * Returns true only for state 10, after starting the update flow, so speedDownload does not
     * also run its own branch.
     */
    private boolean startUpdate(Context context, String realUser, int state) {
        if (state == 10) {
            startUpdateDownload(context, realUser);
            return true;
        }
        return false;
    }

    /**
     * Repeats speedDownload's year check and adult toast, without the null-context guard.
     */
    private void startUpdateDownload(Context context, String realUser) {
        //超过1年未更新
        if (DateTimeUtils.isOverYear(mAppJsonMultiVer.getUpdatedAt() * 1000L)) {
            CommonDialogs.showWarning(context,
                    "该游戏更新时间为" + DateTimeUtils.formatDate(new java.util.Date(mAppJsonMultiVer.getUpdatedAt() * 1000L)) +
                            "，超过一年未曾更新，可能会出现游戏启动闪退等兼容性问题。\n是否继续下载?", "暂不下载", "继续下载", () -> {
                        if (!TextUtils.isEmpty(realUser)) {
                            User user = GsonUtils.fromJson(realUser, User.class);
                            if (user.isRealname() && user.getRealAge() >= 18) {
                                ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                            }
                        }
                        startDownload();
                    });
        } else {
            if (!TextUtils.isEmpty(realUser)) {
                User user = GsonUtils.fromJson(realUser, User.class);
                if (user.isRealname() && user.getRealAge() >= 18) {
                    ToastHelper.showIfNotEmpty("你在示例应用实名库中认证信息为成年,可下载该游戏！");
                }
            }
            startDownload();
        }
    }

    //解压状态更新
    @SuppressLint("SetTextI18n")
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtract(AppExtractEntity appExtractEntity) {
        // Sticky main-thread bus handler for extraction progress. It acts only on events whose
        // file id and download URL match this row, and the row's own state picks the look: 14
        // follows the extraction, 11 shows the launch prompt and complete shows install.
        if (appExtractEntity == null || mAppJsonMultiVer == null || mDownloadEntity == null) {
            LogUtils.eTag(TAG, "解压对象不能为空！！");
            return;
        }
        if (mBinding == null) {
            LogUtils.eTag(TAG, "解压控件不能为空！！");
            return;
        }
        if (mAppJsonMultiVer.isHasAttachments() || mAppJsonMultiVer.getChannelFileType() == 200 || mAppJsonMultiVer.getChannelFileType() == 201)
            return;
        String fileDlKey = appExtractEntity.getDownloadUrl();//下载链接
        int extractStatus = appExtractEntity.getExtractState();//解压状态
        int appStatus = mDownloadEntity.getState();
        if (appExtractEntity.getFileId() == mAppJsonMultiVer.getFileId() &&
                TextUtils.equals(fileDlKey, (CharSequence) mBinding.pbBg.getTag())) {
            // The code's comments label extraction states -1, 0, 1 and 3 as fail, extracting,
            // progress and success; any other value changes nothing.
            if (appStatus == 14) {
                int progress = appExtractEntity.getProgress();
                switch (extractStatus) {
                    case -1:// fail
                        mBinding.pbBg.setProgress(progress);
                        mBinding.tvStatusDesc.setText("解压失败");
                        mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                        mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
                        break;
                    case 0:// 解压中
                        mBinding.pbBg.setProgress(0);
                        mBinding.tvStatusDesc.setText("解压中");
                        mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                        mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
                        break;
                    case 1:// progress
                        // Progress below 100 shows a percentage such as "解压 42 %"; at 100 the row
                        // shows a full bar and the install prompt.
                        if (progress < 100) {
                            mBinding.pbBg.setProgress(progress);
                            mBinding.tvStatusDesc.setText("解压 " + progress + " %");
                        } else {
                            mBinding.pbBg.setProgress(100);
                            mBinding.tvStatusDesc.setText("点击安装");
                        }
                        mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                        mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
                        break;
                    case 3:// 解压成功
                        mBinding.pbBg.setProgress(100);
                        mBinding.tvStatusDesc.setText("点击安装");
                        mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                        mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
                        break;
                }
            } else if (appStatus == 11) {
                mBinding.pbBg.setProgress(100);
                mBinding.tvStatusDesc.setText("点击进入游戏");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_launch);
            } else if (appStatus == DownloadEntity.STATE_COMPLETE) {
                mBinding.pbBg.setProgress(100);
                mBinding.tvStatusDesc.setText("点击安装");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
            }
        }
    }

    // 继续下载
    public void resumeDownload() {
        // Checks the listing, URL and target path, each failing with the same lost-link toast. It
        // then registers for callbacks and posts a sticky event that carries the file id.
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String url = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        //获取下载路径
        String downloadPath = getApkDownloadPath(mAppJsonMultiVer.getFileId());
        if (downloadPath == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        Aria.download(this).register();
        BusUtils.register(this);
        BusUtils.postSticky("app_multi_download_register_sticky_tag", mAppJsonMultiVer.getFileId());
        long id = mDownloadEntity.getId();
        // An existing Aria task is reused: the listing JSON and options are written again, and the
        // path and URL are changed only where they differ from the stored record before it
        // resumes. Without such a task, a new one is created at the computed path.
        if (id > 0) {
            HttpNormalTarget downloader = Aria.download(this)
                    .load(id);
            if (downloader.taskExists()) {
                FileStorageUtils.createDownloadParent(downloadPath);
                downloader.setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                        .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()),
                                mAppJsonMultiVer.getBytes()))
                        .ignoreCheckPermissions();
                if (!TextUtils.equals(downloadPath, mDownloadEntity.getFilePath())) {
                    downloader.modifyFilePath(downloadPath);
                }
                if (!TextUtils.equals(url, mDownloadEntity.getKey())) {
                    downloader.updateUrl(url);
                }
                downloader.resume();
            } else {
                resumeStartDownload(downloadPath);
            }
        } else {
            resumeStartDownload(downloadPath);
        }
    }

    /**
     * Creates a new Aria task for the current URL at the given path, storing the listing JSON as
     * the extend field that handleTask reads back. It then reports the pre-download to the server
     * through a default subscriber.
     */
    private void resumeStartDownload(String downloadPath) {
        String url = mAppJsonMultiVer.getDownloadUrl();
        FileStorageUtils.createDownloadParent(downloadPath);
        // ignoreFilePathOccupy lets the task be created even if another Aria record already uses
        // this path.
        Aria.download(this).load(url)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJsonMultiVer.getFileId()),
                        mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(downloadPath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        new AppRePo().getPreDownload(mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId(), new ApiSubscriber<>());
    }

    /**
     * A task known to both the entity and the cache is resumed instead of being recreated.
     */
    public void startDownload() {
        if (mDownloadEntity != null && mDownloadEntity.getId() > 0 && (mAppJsonMultiVer != null && mBfCache.hasFileDownload(mAppJsonMultiVer.getFileId()))) {
            resumeDownload();
            return;
        }
        if (mAppJsonMultiVer == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        String url = mAppJsonMultiVer.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        BfConfig bfConfig = BfUtils.loadBfConfig();
        // The ad prompt needs a listing type other than 11, a config that enables it, and a size
        // of at least 500 × 1024 × 1024 = 524,288,000 bytes. Both buttons start the download and
        // open the download manager, but only confirm passes the ad flag, which is true here
        // because the branch already requires a type other than 11.
        if ((mAppJsonMultiVer.getType() != 11) && (bfConfig != null && bfConfig.isDownloadAdShow()) && (mAppJsonMultiVer.getBytes() >= 500 * 1024 * 1024)) {
            CommonDialogs.showTipDialogWithDismiss(ActivityNavigator.getCurrentActivity(), "温馨提示", "由于示例应用服务器成本增加，为了保证我们能够持续经营，需要您看一段广告来支持示例应用发展！", "ps：看广告的过程中 不影响游戏正常下载！", "残忍的拒绝", "我支持示例应用", new CommonDialogs.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ariaDownload(url);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", mAppJsonMultiVer.getType() != 11);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
                }

                @Override
                public void cancel() {
                    ariaDownload(url);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_download_manager_ad", false);
                    ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
                }
            }, null);
        } else {
            ariaDownload(url);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_download_manager_ad", false);
            ActivityNavigator.startActivity(bundle, DownloadManagerActivity.class);
        }
    }

    /**
     * A null path means the computed file name resolved outside the download folder, so the
     * download is refused with the lost-link toast.
     */
    private void ariaDownload(String key) {
        int fileId = mAppJsonMultiVer.getFileId();
        //获取下载路径
        String downloadPath = getApkDownloadPath(fileId);
        if (downloadPath == null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return;
        }
        // Registering before create lets the new task's first callbacks reach this row.
        Aria.download(this).register();
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(downloadPath);
        Aria.download(this).load(key)
                .option(DownloadUtils.buildDownloadOption(String.valueOf(fileId),
                        mAppJsonMultiVer.getBytes()))
                .setExtendField(GsonUtils.toJson(mAppJsonMultiVer))
                .setFilePath(downloadPath)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
        // The sticky event lets a listener that registers later still learn that this file id has
        // a task.
        BusUtils.postSticky("app_multi_download_register_sticky_tag", fileId);
        new AppRePo().getPreDownload(mAppJsonMultiVer.getId(), fileId, new ApiSubscriber<>());
    }

    /**
     * An id of -1 marks the absence of an Aria record, so there is nothing to stop; any other id
     * is handed to Aria.
     */
    public void stopDownload() {
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this)
                .load(id)
                .ignoreCheckPermissions()
                .stop();
    }

    public void cancelDownload() {
        // Uses the same -1 check as stopDownload before cancelling through Aria.
        long id = mDownloadEntity.getId();
        if (id == -1) {
            return;
        }
        Aria.download(this)
                .load(id)
                .ignoreCheckPermissions()
                .cancel();
    }

    /**
     * Applies a bus state only when both the file id and the key match this row; state 15 is
     * ignored and leaves the row as it is.
     */
    public void setDownloadText(int fileId, String key, int state) {
        if (mAppJsonMultiVer == null) return;
        if (fileId != mAppJsonMultiVer.getFileId() || !TextUtils.equals(key, (CharSequence) mBinding.pbBg.getTag())) {
            return;
        }
        if (state == 15) {
            return;
        }
        mDownloadEntity.setState(state);
        setDownloadInfo();
    }

    /**
     * Aria reaches these methods through the listener proxy registered by
     * Aria.download(this).register(); each one passes its task to handleTask.
     */
    @Download.onTaskRunning
    public void taskRunning(DownloadTask downloadTask) {
        handleTask(downloadTask.getDownloadEntity().getPercent() + " %", 1, downloadTask, null);
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask downloadTask) {
        handleTask("安装", 3, downloadTask, null);
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask downloadTask, Exception e) {
        // A failure without a task or entity cannot be matched to a row and is dropped.
        if (downloadTask == null || downloadTask.getEntity() == null) {
            return;
        }
        handleTask("下载失败", 2, downloadTask, e);
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask downloadTask) {
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask downloadTask) {
        handleTask("继续", 2, downloadTask, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask downloadTask) {
        handleTask("等待中", 2, downloadTask, null);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask downloadTask) {
        handleTask(downloadTask.getDownloadEntity().getPercent() + " %", 1, downloadTask, null);
    }

    @Download.onPre
    public void onPre(DownloadTask downloadTask) {
        handleTask("等待中", 2, downloadTask, null);
    }

    @Download.onWait
    public void onWait(DownloadTask downloadTask) {
        handleTask("等待中", 2, downloadTask, null);
    }

    /**
     * Matches the callback to this row by the listing JSON in the task's extend field and by the
     * URL tag. It then caches the task's entity and adopts it as mDownloadEntity, so later taps
     * and redraws work from Aria's current record.
     */
    private void handleTask(String descText, int status, DownloadTask downloadTask, Exception e) {
        if (downloadTask != null && downloadTask.getDownloadEntity() != null) {
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            AppJson appJson = DownloadUtils.getMultiVerFromEntity(this, downloadEntity);
            if (appJson == null || mAppJsonMultiVer.getFileId() != appJson.getFileId()) {
                return;
            }
            int fileId = mAppJsonMultiVer.getFileId();
            String key = downloadTask.getKey();
            if (!TextUtils.equals(downloadTask.getKey(), (CharSequence) mBinding.pbBg.getTag())) {
                return;
            }
            mBfCache.putFileDownload(mAppJsonMultiVer.getFileId(), downloadEntity);
            mDownloadEntity = downloadEntity;
            int newState = downloadTask.getState();
            int percent = mDownloadEntity.getPercent();
            // For task states 4 and 2, the row redraws unless the percent is exactly 100, which
            // resets it to state 8 through setDownloadText. In state 4 the bus is also
            // re-registered when the percent modulo 20 is 0 or 1, as at 40 or 41 but not at 42.
            if (newState == 4 || newState == 2) {
                if (newState == 4) {
                    if (percent % 20 <= 1) {
                        BusUtils.register(this);
                    }
                }
                if (percent != 100) {
                    setDownloadInfo();
                } else {
                    setDownloadText(fileId, key, 8);
                }
            } else {
                setDownloadInfo();
            }
            // A task reported as 1 whose file exists with zero length is marked failed, shown as
            // failed and reported with a FileNotFoundException when no exception came in. A task
            // reported as 0 is reported with the exception passed in, which may be null.
            if (newState == 1) {//下载成功
                File file = new File(downloadTask.getFilePath());
                if (file.exists() && file.isFile() && file.length() == 0L) {
                    mDownloadEntity.setState(DownloadEntity.STATE_FAIL);
                    mBinding.tvStatusDesc.setText("下载失败");
                    mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
                    ToastHelper.showIfNotEmpty("下载文件不存在,请联系示例应用客服人员!！");

                    if (e == null) {
                        e = new FileNotFoundException("下载文件为0k,服务器上文件不存在!");
                    }
                    // The task wrapper's code is sent as the HTTP code in the report.
                    commitException(downloadTask.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
                }
            } else if (newState == 0) {//下载失败
                commitException(downloadTask.getTaskWrapper().getCode(), mAppJsonMultiVer, e);
            }
        }
    }

    /**
     * Maps the current state to the bar, text and icon. The bar is capped at 100 first, so a
     * percent of 105 shows 100. States not listed below, such as 13, keep their previous text and
     * icon and update only the recommend badge and the bar.
     */
    private void setDownloadInfo() {
        if (mAppJsonMultiVer.isRecommend()) {
            mBinding.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivRecommend.setVisibility(View.GONE);
        }

        int currentProgress = Math.min(mDownloadEntity.getPercent(), 100);
        mBinding.pbBg.setProgress(currentProgress);

        switch (mDownloadEntity.getState()) {
            case DownloadEntity.STATE_FAIL:  //下载失败
                mBinding.tvStatusDesc.setText("下载失败");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
                break;
            case DownloadEntity.STATE_COMPLETE: // 安装
            case 14: //解压中
                mBinding.pbBg.setProgress(100);
                mBinding.tvStatusDesc.setText("点击安装");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_install);
                break;
            case DownloadEntity.STATE_STOP: //下载暂停
                mBinding.tvStatusDesc.setText("已暂停");
                mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_pause);
                break;
            // Waiting, pre and 8 show an empty bar instead of a full one, so an entity reset to 8
            // after finishing does not look complete.
            case DownloadEntity.STATE_WAIT:  //下载等待
            case DownloadEntity.STATE_PRE:
            case 8:
                mBinding.pbBg.setProgress(currentProgress == 100 ? 0 : currentProgress);
                mBinding.tvStatusDesc.setVisibility(View.GONE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
                break;
            case DownloadEntity.STATE_RUNNING:  //下载中
            case DownloadEntity.STATE_POST_PRE:
                // At 100, a running task shows a full bar while post-pre shows an empty one.
                mBinding.pbBg.setProgress(currentProgress == 100 ? (mDownloadEntity.getState() == DownloadEntity.STATE_POST_PRE ? 0 : 100) : currentProgress);
                mBinding.tvStatusDesc.setVisibility(View.GONE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_downloading);
                break;
            // States 10 and 11 depend on whether the installed package's signature is on the app's
            // list; an unknown signature shows the speed-up prompt in both.
            case 10:
                if (MyApp.getInstance2().getSignatureList().contains(Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), mAppJsonMultiVer.getPackge()))) {
                    // 下载前状态
                    mBinding.pbBg.setProgress(0);
                    mBinding.tvStatusDesc.setVisibility(View.GONE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
                } else {
                    mBinding.pbBg.setProgress(0);
                    mBinding.tvStatusDesc.setText("点击加速此版本");
                    mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_speed);
                }
                break;
            case 11:
                if (MyApp.getInstance2().getSignatureList().contains(Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), mAppJsonMultiVer.getPackge()))) {
                    mBinding.pbBg.setProgress(100);
                    mBinding.tvStatusDesc.setText("点击进入游戏");
                    mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_launch);
                } else {
                    mBinding.pbBg.setProgress(0);
                    mBinding.tvStatusDesc.setText("点击加速此版本");
                    mBinding.tvStatusDesc.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_speed);
                }
                break;
        }
    }

    /**
     * Up to API level 31 (S), every occurrence of the package name is removed from the path so the
     * picker opens on the enclosing folder; newer levels use the path as given. On confirm,
     * "appId-taskId" (such as "7-123") is stored under the path before the directory picker opens
     * with request code 3003.
     */
    @SuppressLint("DefaultLocale")
    private void showFileSaf(Activity topActivity, File file) {
        String obbDirPath;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            obbDirPath = file.getAbsolutePath().replace(mAppJsonMultiVer.getPackge(), "");
        } else {
            obbDirPath = file.getAbsolutePath();
        }
        CommonDialogs.showDefaultWarning(topActivity, "安装提示",
                "当前下载的游戏包含数据包，需邀您允许示例应用使用Android/obb文件夹，才能保障游戏的正常下载与安装。", null, "去允许使用",
                () -> {
                    SpUtils.getInstance().putString(obbDirPath, String.format("%d-%d", mAppJsonMultiVer.getId(), mDownloadEntity.getId()));
                    FileStorageUtils.openDirectoryPicker(obbDirPath, SAF_MAX_NUM, topActivity, 3003);
                });
    }

    /**
     * Needs twice the file size free. State 14 is set before the service starts so redraws and
     * taps see the extraction; if starting the service throws, the state returns to complete so
     * the row offers install again.
     */
    private void startExtract() {
        if (FileStorageUtils.hasEnoughExternalSpace(mDownloadEntity.getFileSize() * 2)) {
            mDownloadEntity.setState(14);
            try {
                ExtractIntentService.startExtract(mBinding.getRoot().getContext(), mDownloadEntity);
            } catch (Exception e) {
                LogUtils.eTag(TAG, "启动解压服务失败", e);
                mDownloadEntity.setState(DownloadEntity.STATE_COMPLETE);
                ToastHelper.showIfNotEmpty("启动解压服务失败，请重试！");
            }
        } else {
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
        }
    }

    /**
     * Returns -1 when there is no entity, as for attachment and link rows, which bind leaves
     * without one.
     */
    public int getAppState() {
        if (mDownloadEntity != null) {
            return mDownloadEntity.getState();
        }
        return -1;
    }

    /**
     * Registers this row with Aria again, as bind does.
     */
    public void refreshDownloadRegister() {
        Aria.download(this).register();
    }

    public void refreshBusRegister() {
        BusUtils.register(this);
    }

    /**
     * Drops both registrations; callbacks and bus events stop reaching the row until bind or a
     * refresh method registers again.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }

    /**
     * Pings the download host on an IO thread, then builds a report from the ping result, ids,
     * user, entity and network type and submits it.
     */
    private void commitException(int code, AppJson appJson, Exception e) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                Map<String, String> map = new HashMap<>();
                // A null listing reports -1 ids and an unknown app name.
                int appId = appJson == null ? -1 : appJson.getId();
                int fileId = appJson == null ? -1 : DownloadUtils.getChannelFileId(appJson);
                map.put("appId", String.valueOf(appId));
                map.put("fileId", String.valueOf(fileId));
                String userJson = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(userJson)) {
                    User user = GsonUtils.fromJson(userJson, User.class);
                    map.put("userId", String.valueOf(user.getUserId()));
                } else {
                    // Users who are not logged in are reported with a fixed placeholder instead of
                    // an id.
                    map.put("userId", "未登录");
                }
                // These fields read mDownloadEntity when the ping finishes, and it may by then
                // hold a newer entity from a later callback.
                map.put("downloadUrl", mDownloadEntity.getRealUrl());
                map.put("key", mDownloadEntity.getKey());
                map.put("downloadPath", mDownloadEntity.getFilePath());
                map.put("downloadEntity", GsonUtils.toJson(mDownloadEntity));
                map.put("appName", appJson == null ? "未知" : appJson.getName() + "-" + appId);
                map.put("appState", String.valueOf(mDownloadEntity.getState()));
                map.put("httpCode", String.valueOf(code));
                map.put("netState", NetworkUtils.getNetworkType().name());
                map.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                map.put("content", result);
                if (e != null) {
                    map.put("exception", ALog.getExceptionString(e));
                }
                DownloadUtils.reportContent(map);
            }

            @Override
            public String doInBackground() throws Throwable {
                // The host comes from the listing's download URL, not from the entity's real URL.
                String host = DownloadUtils.parseHost(mAppJsonMultiVer.getDownloadUrl());
                return DownloadUtils.ping(host, 5, 30);
            }
        });
    }

    /**
     * When the pair's file id and task id match this row, the tap is replayed and the whole tap
     * chain runs again; for a finished download it ends in extractAndInstallApp.
     */
    @BusUtils.Bus(tag = "app_multi_extract_restart_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void restartExtract(Pair<Integer, Long> fileIdTaskIdPair) {
        if (mAppJsonMultiVer.isHasAttachments() || mAppJsonMultiVer.getChannelFileType() == 200
                || mAppJsonMultiVer.getChannelFileType() == 201)
            return;
        if (fileIdTaskIdPair == null) return;
        if (fileIdTaskIdPair.first == mAppJsonMultiVer.getFileId() && fileIdTaskIdPair.second == mDownloadEntity.getId()) {
            mBinding.getRoot().performClick();
        }
    }

    /**
     * Builds Apk/<package>/<name>_<channel>_<fileId>.<ext> under the app's download folder;
     * package com.a.b, name Game, channel Lite, id 42 and ext apk give
     * .../Apk/com.a.b/Game_Lite_42.apk. The canonical form must stay inside the Apk folder. A name
     * whose "../" climbs out of it, or an IO error, returns null, which callers turn into the
     * lost-link toast.
     */
    private String getApkDownloadPath(int fileId) {
        String baseDir = MyApp.getInstance2().getDownloadPath() + File.separator + "Apk";
        String downloadPath = baseDir + File.separator
                + mAppJsonMultiVer.getPackge() + File.separator + mAppJsonMultiVer.getName() + "_" + mAppJsonMultiVer.getChannelName()
                + "_" + fileId + "." + mAppJsonMultiVer.getExt();
        try {
            String basePath = new File(baseDir).getCanonicalPath() + File.separator;
            return new File(downloadPath).getCanonicalPath().startsWith(basePath) ? downloadPath : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns true after offering a re-download when the expected file has no valid path, is
     * missing or is empty; confirming resets the views and resumes through resumeDownload. False
     * lets the install go ahead.
     */
    private boolean restartTask() {
        String downloadPath = getApkDownloadPath(mAppJsonMultiVer.getFileId());
        File apkFile = downloadPath == null ? null : new File(downloadPath);
        if (apkFile == null || !apkFile.exists() || apkFile.length() <= 0) {
            Activity topActivity = ActivityNavigator.getCurrentActivity();
            CommonDialogs.showSimpleWarning(topActivity, "安装包已丢失,是否确定重新下载？",
                    () -> {
                        Aria.download(this).register();
                        mBinding.pbBg.setProgress(0);
                        mBinding.tvStatusDesc.setVisibility(View.GONE);
                        mBinding.ivStatus.setImageResource(R.mipmap.ic_ver_download);
                        resumeDownload();
                    });
            return true;
        }
        return false;
    }

    /**
     * Records the version as "appId_fileId" (such as "7_42") in the app's multi-version key set
     * before acting. Only the complete state proceeds: zip files are extracted first, and other
     * extensions install straight from the entity's path.
     */
    @SuppressLint("DefaultLocale")
    private void extractAndInstallApp() {
        if (restartTask()) {
            return;
        }
        //添加多版本缓存
        MyApp.getInstance2().getMultiVerKeys().add(String.format("%d_%d", mAppJsonMultiVer.getId(), mAppJsonMultiVer.getFileId()));
        if (mDownloadEntity.getState() == DownloadEntity.STATE_COMPLETE) {
            //zip包先解压,其他直接安装
            if (TextUtils.equals(mAppJsonMultiVer.getExt().toLowerCase(), "zip")) {
                startExtract();
            } else {
                ApkManager.getInstance().installApk(mDownloadEntity.getFilePath());
            }
        }
    }


    /**
     * A user with a positive id replaces mUser. If mUser is still missing or has id 0, it is read
     * from the stored JSON instead.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public synchronized void userIsLogined(User user) {
        if (user != null && user.getUserId() > 0) {
            mUser = user;
        }
        if (mUser == null || mUser.getUserId() == 0) {
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfo)) {
                mUser = GsonUtils.fromJson(userInfo, User.class);
            }
        }
    }
}
