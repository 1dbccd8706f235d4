/*
 * Binds one row of the download-history list to an AppDownloadEntity and decides what a tap on
 * that row does: open the detail page, delete the task and its files, launch, re-extract or
 * install. bind looks up the Aria record by task id, reconciles the given entity with the one held
 * in the shared DownloadCache under the appId/fileId task key, fills the views and sets up the
 * click handler. Taps go through restartTask and extractAndInstallApp; zip packages go to
 * startExtract, which hands the work to ExtractIntentService. Extraction progress comes back as
 * sticky bus events to appExtract, which matches them to this row by the key stored as the
 * progress bar's tag. unBind drops the bus registration made in bind.
 */
package com.mitanor.market.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.image.loader.ImageLoader;
import com.mitanor.base.utils.SpUtil;
import app.util.ToastHelper;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppDmHistoryBinding;
import com.mitanor.market.download.db.AppDmProgress;
import com.mitanor.market.download.db.AppDmProgress_Table;
import com.mitanor.market.download.db.DownloadDatabase;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.utils.ActivityStackUtils;
import app.util2.CommonUtils;
import com.mitanor.market.utils.DownloadCache;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.IntentUtils;
import com.mitanor.market.utils.StorageUtils;
import com.mitanor.market.utils.install.AppInstaller;
import dialog.DialogHelper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import e.a.a.c_2;
import e.e.a.c.d_2;
import e.e.a.c.i0;
import e.e.a.c.o;

import java.io.File;
import java.util.List;

import kotlin.Triple;

public class DlHistoryHelper {
    private static final String TAG = "DlHistoryHelper";
    /**
     * Replaced on every bind, so with recycled rows it always points at the views most recently
     * bound.
     */
    private ItemRvAppDmHistoryBinding mBinding;
    /**
     * Shared singleton keyed by the appId/fileId task key, so state written here (for example by
     * startExtract or appExtract) is seen by every helper bound to the same task.
     */
    private DownloadCache mBfCache = DownloadCache.getInstance();
    /**
     * May be the instance taken from mBfCache rather than the argument to bind, so the click
     * handler reads state from this field while some lookups still use the argument.
     */
    private AppDownloadEntity mAppDownloadEntity;

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void bind(ItemRvAppDmHistoryBinding binding, AppDownloadEntity appDownloadEntity) {
        // Both arguments are needed, so a null one only logs and returns before any bus
        // registration or view work.
        if (null == appDownloadEntity || null == binding) {
            i0.p(TAG, "下载相关控件或者App对象不能为空！！");
            return;
        }
        //为了注册粘性事件
        BusUtils.register(this);


        mBinding = binding;

        long taskId = appDownloadEntity.getTaskId();
        DownloadEntity downloadEntity = Aria.download(this).getDownloadEntity(taskId);
        // Views are filled only when Aria's record key matches this entity's URL; otherwise the
        // views and mAppDownloadEntity keep whatever they held before.
        if (TextUtils.equals(appDownloadEntity.getDownloadUrl(), downloadEntity.getKey())) {
            long bfTaskKey = DownloadUtils.getTaskKey(appDownloadEntity.getAppId(), appDownloadEntity.getFileId());

            // The cached entity wins over the argument so that a state set elsewhere survives a
            // rebind of the row.
            mAppDownloadEntity = mBfCache.get(bfTaskKey, null);
            if (null == mAppDownloadEntity) {
                // On the first bind the state comes from Aria's record, and that entity becomes
                // the cached one.
                appDownloadEntity.setAppState(downloadEntity.getState());
                mAppDownloadEntity = appDownloadEntity;

                mBfCache.put(bfTaskKey, appDownloadEntity);
            } else {
                // The cached state takes the argument's state unless the cached state is 14, the
                // value startExtract sets, so a running extraction is not overwritten by a stale
                // list entry.
                if (mAppDownloadEntity.getAppState() != appDownloadEntity.getAppState() && mAppDownloadEntity.getAppState() != 14) {
                    mAppDownloadEntity.setAppState(appDownloadEntity.getAppState());
                }
            }
            AppJson appJson = mAppDownloadEntity.getAppJson();
            ImageLoader.load(mBinding.idSivGameIcon, appJson.getLogo(), ContextCompat.getDrawable(mBinding.idSivGameIcon.getContext(), R.drawable.icon_default));
            mBinding.idTvGameName.setText(appJson.getName());

            // This tag is what appExtract compares with the event's key, which keeps progress from
            // landing on a recycled row bound to another task.
            mBinding.idPbExtract.setTag(DownloadUtils.getTaskKeyOf(appJson));
            setDlInfo(downloadEntity);
        }

        // The handler dispatches on the id of whichever of these four views was clicked.
        o.t(new View[]{mBinding.idClRoot, mBinding.idSivGameIcon, mBinding.idIvDel, mBinding.idMtvDownload}, view -> {
            switch (view.getId()) {
                case R.id.idIvDel:
                    // The confirm action deletes by the bound entity, and deleteTask works on that
                    // entity.
                    DialogHelper.showConfirmDialog(mBinding.idClRoot.getContext(), "删除任务和文件？", () -> deleteTask(appDownloadEntity), DlHistoryHelper::bindNoOp);

                    break;
                case R.id.idSivGameIcon:
                case R.id.idClRoot:
                    // Both the root and the icon open the detail page of the cached entity's
                    // appId, the same as openAppDetail.
                    if (null != mAppDownloadEntity) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("appId", mAppDownloadEntity.getAppId());
                        IntentUtils.startActivity(bundle, AppDetailActivity.class);
                    }
                    break;
                case R.id.idMtvDownload:
                    if (null == mAppDownloadEntity || mAppDownloadEntity.getAppJson() == null) {
                        return;
                    }
                    // The check uses the extension of the argument's AppJson URL, and a package
                    // that fails it is ignored without any message.
                    if (!CommonUtils.canInstall(DownloadUtils.getFileExtension(appDownloadEntity.getAppJson().getDownloadUrl()))) {
                        return;
                    }
                    //检查系统版本是否低于最低应用版本
                    int sdkInt = Build.VERSION.SDK_INT;
                    // When the device API level is below minSupportVer, a notice with both
                    // versions is shown and the tap ends. If there is no live top activity, no
                    // notice appears and the tap goes on to the state checks below.
                    if (sdkInt < mAppDownloadEntity.getAppJson().getMinSupportVer() && sdkInt > 0) {
                        Activity activity = ActivityStackUtils.getTopActivity();
                        if (null != activity && !activity.isFinishing()) {
                            new c_2(activity, c_2.u()).b0(null, "注意").d(false).
                                    H(null, "您当前手机系统版本" + Build.VERSION.RELEASE + "(" + sdkInt + ")低于应用最低版本" +
                                            mAppDownloadEntity.getAppJson().getMinSdkVersion() + "(" + mAppDownloadEntity.getAppJson().getMinSupportVer() + "), " +
                                            "暂时无法安装, 请进入游戏详情, 在底部选择相关或者推荐的游戏 !", null).P(null, "知道了", dialog -> {
                                        dialog.dismiss();
                                        return null;
                                    }).show();

                            return;
                        }
                    }
                    // Only states 1, 12 and 14 go on to extract or install. State 11 either
                    // launches the package or falls back to restartTask depending on d_2.N, and
                    // every other state does nothing.
                    if (mAppDownloadEntity.getAppState() != 1 && mAppDownloadEntity.getAppState() != 14
                            && mAppDownloadEntity.getAppState() != 12) {
                        if (mAppDownloadEntity.getAppState() == 11) {
                            String pckName = appDownloadEntity.getAppJson().getPackge();
                            if (d_2.N(pckName)) {
                                AppInstaller.getInstance().launchApp(mBinding.idClRoot.getContext(), pckName);
                            }else {
                                restartTask();
                            }
                        }
                        return;
                    }
                    // A row left in state 14, for example after the service failed, is reset to 1
                    // so that extractAndInstallApp will extract it again.
                    if (mAppDownloadEntity.getAppState() == 14) {
                        mAppDownloadEntity.setAppState(1);
                    }
                    long bfTaskKey = DownloadUtils.getTaskKey(appDownloadEntity.getAppId(),appDownloadEntity.getFileId());
                    extractAndInstallApp(bfTaskKey);

                    break;
            }
        });
    }

    /**
     * 只做解压与安装
     */
    private void extractAndInstallApp(long bfTaskKey) {
        // A missing package file stops here, since restartTask has already offered the detail
        // page.
        if (restartTask()) {
            return;
        }
        String url = mAppDownloadEntity.getDownloadUrl();
        String extension = DownloadUtils.getFileExtension(url);

        //接收广播 刷新状态
        BusUtils.register(this);
        // The pair of task key and URL is posted before extraction or install starts.
        BusUtils.post("app_bus_register_tag", new Pair<Long, String>(bfTaskKey, url));

        // States other than 1 and 12 do nothing here. The zip comparison is case-insensitive, so
        // "ZIP" also takes the extract path, and any other extension installs the file at the
        // download path directly.
        if (mAppDownloadEntity.getAppState() == 1 || mAppDownloadEntity.getAppState() == 12) {
            //由于某些原因未解压的, 进行解压
            if (TextUtils.equals(extension.toLowerCase(), "zip")) {
                startExtract(bfTaskKey);
            } else {
                AppInstaller.getInstance().install(mAppDownloadEntity.getDownloadPath());
            }
        }
    }

    public static void bindNoOp(){}

    public void unBind() {
        BusUtils.unregister(this);
    }

    public void deleteTask(AppDownloadEntity appDownloadEntity) {
        // The progress dialog is dismissed in both the success and the error callback, so it never
        // outlives the transaction.
        ProgressDialog dialog = ProgressDialog.show(mBinding.idClRoot.getContext(), "","正在删除任务...");

        // All database and file removal runs inside one asynchronous transaction, and the cache,
        // notification and bus updates wait for its success callback.
        FlowManager.getDatabase(DownloadDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // Every progress row with this appId is removed, not only the one for this fileId.
                // Aria records are dropped only for rows with a positive taskId.
                List<AppDmProgress> appDlProgressList = SQLite.select().from(AppDmProgress.class)
                        .where(AppDmProgress_Table.appId.eq(appDownloadEntity.getAppId())).queryList();
                for (AppDmProgress appDmProgress : appDlProgressList) {
                    if (null != appDmProgress) {
                        //从Aria移除
                        if (appDmProgress.taskId > 0) {
                            Aria.download(this).load(appDmProgress.taskId).ignoreCheckPermissions().removeRecord();
                        }
                        //再从数据库移除
                        appDmProgress.delete(databaseWrapper);
                    }
                }

                long bfTaskKey = DownloadUtils.getTaskKey(appDownloadEntity.getAppId(),appDownloadEntity.getFileId());
                // The preference stored under the task key holds a temporary file path. That file
                // is deleted first and the key is removed afterwards.
                String tmpFilePath = SpUtil.getInstance().getString(String.valueOf(bfTaskKey), "");
                FileUtil.deleteFile(tmpFilePath);
                SpUtil.getInstance().remove(String.valueOf(bfTaskKey));

                File destFile = new File(appDownloadEntity.getDownloadPath());
                if (destFile.exists()) {
                    FileUtil.deleteFile(destFile);
                    //若该文件夹下没有其余文件 则删除文件夹
                    File fileDir = destFile.getParentFile();
                    if (null != fileDir) {
                        File[] allFiles = fileDir.listFiles();
                        // The folder is removed only when listing succeeds and shows nothing left
                        // after the package was deleted; a null listing leaves it in place.
                        if (null != allFiles && allFiles.length == 0) {
                            StorageUtils.deleteDir(fileDir);
                        }
                    }
                }
            }
        }).success(transaction -> {
            NotificationManager manager = (NotificationManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the appId, so this cancels the notification posted for the
            // app.
            manager.cancel(appDownloadEntity.getAppId());
            DownloadCache.getInstance().removeUrl(appDownloadEntity.getDownloadUrl());
            long bfTaskKey = DownloadUtils.getTaskKey(appDownloadEntity.getAppId(),appDownloadEntity.getFileId());
            mBfCache.remove(bfTaskKey);

            BusUtils.post("refedLocalList", appDownloadEntity);

            dialog.dismiss();

            String pckName = appDownloadEntity.getAppJson().getPackge();
            boolean installed = d_2.N(pckName);
            // Listeners get the task key, the URL and state 11 or 8, chosen by d_2.N on the
            // package name.
            BusUtils.post("app_state_text_refresh_tag", new Triple<>(bfTaskKey, appDownloadEntity.getDownloadUrl(), installed?11:8));
        }).error((transaction, error) -> {
            // On failure nothing in the cache or on the bus is changed and the user is asked to
            // retry.
            error.printStackTrace();
            dialog.dismiss();
            ToastHelper.showToast("删除任务失败,请重试！");
        }).build().execute();
    }

    public void openAppDetail() {
        if (mAppDownloadEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", mAppDownloadEntity.getAppId());
            IntentUtils.startActivity(bundle, AppDetailActivity.class);
        }
    }
    /**
     * Returns true whenever the file at the download path is missing, even when no dialog could be
     * shown because there is no live top activity. One choice opens the detail page through
     * openAppDetail and the other does nothing.
     */
    private boolean restartTask() {

        if (!new File(mAppDownloadEntity.getDownloadPath()).exists()) {
            //重新下载
            Activity activity = ActivityStackUtils.getTopActivity();
            if (null != activity && !activity.isFinishing()) {
                DialogHelper.showChoiceDialog(ActivityStackUtils.getTopActivity(), "安装包已丢失,为了保证你下载的是最新的版本,请进入详情页中点击底部重下按钮或者安装按钮,是否进入详情页面中重新下载？",
                        "放弃操作", "进入详情", this::openAppDetail, DlHistoryHelper::restartTaskNoOp);
            }
            return true;
        }
        return false;
    }

    public static void restartTaskNoOp(){}

    @SuppressLint("SetTextI18n")
    private void setDlInfo(DownloadEntity entity) {
        // The size shown is the one from Aria's record. The extract bar is hidden until appExtract
        // shows progress again.
        mBinding.idTvFileSize.setText(CommonUtils.formatFileSize(entity.getFileSize()));
        mBinding.idPbExtract.setVisibility(View.GONE);
        int state = mAppDownloadEntity.getAppState();
        String txt = "下载完成,点击安装", btnTxt = "安装";
        // State 11 shows the launch labels and any other state shows the install labels.
        if (state == 11) {
            txt = "安装完成,点击启动";
            btnTxt = "启动";
        }
        mBinding.idTvStatus.setText(txt);
        mBinding.idMtvDownload.setText(btnTxt);
    }

    private void startExtract(long bfTaskKey) {

        // Free space of twice the package size is needed, for example a 300 MB package needs 600
        // MB. The 2L keeps the product in long.
        long decompressSize = mAppDownloadEntity.getAppJson().getBytes() * 2L;

        if (StorageUtils.hasEnoughSpace(decompressSize)) {
            // The state is set to 14 and cached before the service starts, so a rebind or the bus
            // handler sees extraction as running.
            mAppDownloadEntity.setAppState(14);
            mBfCache.put(bfTaskKey, mAppDownloadEntity);
            try {
                //开启后台服务进行解压
                ExtractIntentService.start(mBinding.idPbExtract.getContext(), mAppDownloadEntity);
            } catch (Exception e) {
                // If starting the service throws, the state goes back to 1 so a later tap can try
                // again.
                mAppDownloadEntity.setAppState(1);
            }
        } else {
            ToastHelper.showToast("存储空间不足,请进行空间整理！");
        }
    }

    /**
     * Runs on the main thread for sticky extraction events, so it also gets the latest event
     * posted before this helper registered.
     */
    @BusUtils.Bus(tag = "app_extract_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtract(AppExtractEntity appExtractEntity) {
        if (null == appExtractEntity || null == mAppDownloadEntity) {
            i0.p(TAG, "解压对象不能为空！！");
            return;
        }

        if (null == mBinding) {
            i0.p(TAG, "解压控件不能为空！！");
            return;
        }
        long bfTaskKey = DownloadUtils.getTaskKey(appExtractEntity.getAppId(),appExtractEntity.getFileId());

        String uniqueKey = appExtractEntity.getDownloadUrl();

        int state = appExtractEntity.getExtractState();

        //控件的tag 即使复用也是bfTaskKey 一致 然后看解压的key是否一致即可
        if (bfTaskKey != (long) mBinding.idPbExtract.getTag() || !TextUtils.equals(uniqueKey, mAppDownloadEntity.getDownloadUrl())) {
            return;
        }
        // Events change the row only when it is in state 14, 11 or 12.
        if (mAppDownloadEntity.getAppState() != 14 && mAppDownloadEntity.getAppState() != 11
                && mAppDownloadEntity.getAppState() != 12) {
            return;
        }

        if (mAppDownloadEntity.getAppState() == 14) {
            mBinding.idPbExtract.setProgress(appExtractEntity.getProgress());
            mBinding.idPbExtract.setVisibility(View.VISIBLE);
            mBinding.idTvFileSize.setVisibility(View.GONE);
            String extractTxt = "解压 " + appExtractEntity.getProgress() + "%", btnTxt = "解压";
            // Extract states 0 and 1 keep the progress text. State 3 hides the bar, shows the
            // install labels and moves the cached entity to 12, which the next tap treats as ready
            // to install.
            switch (state) {
                case 0:
                case 1:
                    break;
                case 3:
                    mBinding.idPbExtract.setVisibility(View.GONE);

                    extractTxt = "解压完成,安装...";
                    btnTxt = "安装";

                    //解压完后修改状态
                    mAppDownloadEntity.setAppState(12);
                    mBfCache.put(bfTaskKey, mAppDownloadEntity);
                    break;
            }
            mBinding.idTvStatus.setText(extractTxt);
            mBinding.idMtvDownload.setText(btnTxt);
        } else if (mAppDownloadEntity.getAppState() == 11) {
            mBinding.idPbExtract.setProgress(100);
            mBinding.idTvStatus.setText("安装完成");
            mBinding.idMtvDownload.setText("启动");
            mBinding.idPbExtract.setVisibility(View.GONE);
        } else if (mAppDownloadEntity.getAppState() == 12) {
            mBinding.idPbExtract.setProgress(100);
            mBinding.idTvStatus.setText("解压完成,安装...");
            mBinding.idMtvDownload.setText("安装");
        }
    }
}
