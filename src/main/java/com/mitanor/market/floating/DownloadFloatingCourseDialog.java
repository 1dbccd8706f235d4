/*
 * Shows a full-screen, see-through dialog with a floating download icon and a guide asking for the
 * overlay permission, and passes touches on its own window to the activity beneath. show registers
 * it with BusUtils and with Aria, whose download events reach the annotated handlers; dismiss
 * undoes both and drops the tracked entity. The handlers share downloadEntity: onPre and
 * updateFloatingIcon adopt a task when none is tracked, refresh the icon's logo, label and count,
 * and switch or clear tracking as states change. Cancelling the tracked task, completion with
 * state 1, or a granted permission dismisses the dialog.
 */
package com.mitanor.market.floating;

import app.simulator.ResultCallback;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.floating.view.DownloadDrawOverlayPermissionLayout;
import com.mitanor.market.floating.view.DownloadSuspendIconLayout;
import com.mitanor.market.floating.view.DownloadSuspendIconView;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.ResourceCache;

import java.lang.ref.WeakReference;
import java.util.List;

import app.download.DownloadUtils;

public class DownloadFloatingCourseDialog extends AlertDialog {
    /**
     * Held weakly so the dialog does not keep the activity alive; onTouchEvent checks it on every
     * touch before forwarding.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * The task whose progress the icon shows; null means none is tracked, and the next onPre or
     * updateFloatingIcon call adopts its task.
     */
    public DownloadEntity downloadEntity;
    public DownloadDrawOverlayPermissionLayout permissionLayout;
    public DownloadSuspendIconLayout iconLayout;
    /**
     * Receives the permission result; may be null, which onPermissionResult checks.
     */
    public final ResultCallback<Boolean> callback;

    public DownloadFloatingCourseDialog(@NonNull Activity context, DownloadEntity downloadEntity,
                                        ResultCallback<Boolean> callback) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.downloadEntity = downloadEntity;
        this.callback = callback; // 初始化回调
    }

    @Override
    public void show() {
        // Registration follows super.show(), so onCreate has already built iconLayout before any
        // download event can reach it.
        super.show();
        BusUtils.register(this);
        Aria.download(this).register();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        BusUtils.unregister(this);
        Aria.download(this).unRegister();
        // Cleared after unregistering, so a later show starts with no tracked task until an event
        // adopts one.
        downloadEntity = null;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(LayoutParams.FLAG_DIM_BEHIND);
            // Assigning replaces every flag instead of adding to them. NOT_FOCUSABLE keeps key
            // input with the window below, NOT_TOUCH_MODAL lets touches outside this window's
            // bounds go to windows behind it, and WATCH_OUTSIDE_TOUCH still reports such touches
            // here as ACTION_OUTSIDE.
            window.getAttributes().flags = LayoutParams.FLAG_NOT_FOCUSABLE
                    | LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        Context context = getContext();
        iconLayout = new DownloadSuspendIconLayout(context);
        FrameLayout.LayoutParams iconViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon sits at the right edge, centred vertically, on the slide-right background.
        iconViewLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        iconLayout.setBackgroundResource(R.drawable.shape_bg_download_float_slide_right);
        addContentView(iconLayout, iconViewLayoutParams);
        permissionLayout = new DownloadDrawOverlayPermissionLayout(context);
        FrameLayout.LayoutParams permissionLayoutViewLayoutParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(221), LayoutParams.WRAP_CONTENT);
        // The guide is added after the icon, so it draws above it, and is offset from the right
        // edge by SizeUtils.dp2px(40).
        permissionLayoutViewLayoutParams.rightMargin = SizeUtils.dp2px(40);
        permissionLayoutViewLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addContentView(permissionLayout, permissionLayoutViewLayoutParams);
        permissionLayout.setOnContentClickListener(DownloadFloatingCourseDialog::onContentClick);
        permissionLayout.setOnArrowRightClickListener(DownloadFloatingCourseDialog::onArrowRightClick);
        permissionLayout.setOnCloseClickListener(this::onCloseClick);
        // The dialog's context is captured for the permission request; the clicked view is not
        // used.
        permissionLayout.setOnConfirmClickListener(v -> requestOverlayPermission(context, v));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Sets the full-screen size again on every start, not only on the first create.
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // If the activity is gone, finishing or destroyed, the event is dropped and false is
        // returned.
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // 转换为屏幕坐标后交给下层 Activity 处理
            MotionEvent screenEvent = MotionEvent.obtain(event);
            try {
                // The offset is raw minus local position: a touch at local x 50 with raw x 130
                // moves by 80, so the copy carries screen coordinates.
                screenEvent.offsetLocation(event.getRawX() - event.getX(), event.getRawY() - event.getY());
                return activity.dispatchTouchEvent(screenEvent);
            } finally {
                // The copy from obtain is recycled even if dispatch throws; the original event is
                // never changed.
                screenEvent.recycle();
            }
        }
        return false;
    }

    public static void onContentClick(View v) {
    }

    public static void onArrowRightClick(View v) {
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void requestOverlayPermission(Context context, View v) {
        // 权限处理结束回调
        PermissionUtils2.with(context).permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .request((permissions, all) -> onPermissionResult(permissions, all));
    }

    @SuppressWarnings("unused")
    private void onPermissionResult(List<String> permissions, boolean all) {
        if (callback != null) {
            // The callback hears the result before any dismiss, whether or not permission was
            // granted.
            callback.onResult(all); // 通知回调结果
        }

        // 权限没有授予，停留在当前页面
        if (!all) return;
        // 权限打开，中断父屏幕和当前屏幕点击事件分发，即销毁当前屏幕。
        dismiss();
    }

    @SuppressWarnings("unused")
    @Download.onPre()
    public void onPre(DownloadTask task) {
        // Events without a task or entity are ignored.
        if (task == null || task.getDownloadEntity() == null) return;
        DownloadEntity newDownloadEntity = task.getDownloadEntity();
        // With nothing tracked, the starting task is adopted, so the key check below passes for
        // it.
        if (downloadEntity == null) {
            downloadEntity = newDownloadEntity;
        }
        // Only the tracked task updates the icon; events for other downloads stop here.
        if (!TextUtils.equals(downloadEntity.getKey(), task.getKey())) {
            return;
        }
        // 获取游戏信息
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, newDownloadEntity);
        // Without app info there is nothing to show; the check after this one also leaves the icon
        // untouched.
        if (appJson == null) return;
        // 白名单直接忽略
        if (appJson.getId() == 10301 ||
                TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName()))
            return;
        // 获取悬浮view对象
        DownloadSuspendIconView downloadSuspendIconView = iconLayout.getIconView();
        downloadSuspendIconView.setIconUrl(appJson.getLogo());
        downloadSuspendIconView.setFloatingText(getStateText(newDownloadEntity));
        ResourceCache resourceCache = ResourceCache.getInstance();
        // The count starts from all cached file and app downloads, then adds one when this task is
        // not yet among them. Example: 2 cached files and 3 cached apps, with an uncached new app,
        // gives 2 + 3 + 1 = 6.
        int downloadCount = resourceCache.getFileDownloads().size() + resourceCache.getAppDownloads().size();
        // 文件资源和应用
        if (newDownloadEntity.getStr().contains("\"isFileDownload\"")) {
            if (!resourceCache.hasFileDownload(appJson.getFileId())) {
                downloadCount += 1;
            }
        } else {
            if (!resourceCache.hasAppDownload(appJson.getId())) {
                downloadCount += 1;
            }
        }
        downloadSuspendIconView.setDownloadCount(downloadCount);
    }

    @SuppressWarnings("unused")
    @Download.onWait()
    public void onWait(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        // Wait, stop, running and fail events all pass through the same null check into
        // updateFloatingIcon.
        updateFloatingIcon(task);
    }

    @SuppressWarnings("unused")
    @Download.onTaskStop()
    public void onTaskStop(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        updateFloatingIcon(task);
    }

    @SuppressWarnings("unused")
    @Download.onTaskRunning()
    public void onTaskRunning(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        updateFloatingIcon(task);
    }

    @SuppressWarnings("unused")
    @Download.onTaskCancel()
    public void onTaskCancel(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        // Only cancelling the tracked task closes the dialog; cancelling another leaves it open.
        if (downloadEntity != null && TextUtils.equals(downloadEntity.getKey(), task.getKey())) {
            dismiss();
        }
    }

    @SuppressWarnings("unused")
    @Download.onTaskFail()
    public void onTaskFail(DownloadTask task) {
        if (task == null || task.getDownloadEntity() == null) return;
        updateFloatingIcon(task);
    }

    @SuppressWarnings("unused")
    @Download.onTaskComplete()
    public void onTaskComplete(DownloadTask task) {
        // Only a task whose own state is 1 closes the dialog. The icon is refreshed first, then
        // dismiss unregisters and clears tracking.
        if (task == null || task.getDownloadEntity() == null || task.getState() != 1) return;
        updateFloatingIcon(task);
        dismiss();
    }

    @SuppressWarnings("unused")
    public final void updateFloatingIcon(DownloadTask task) {
        DownloadEntity newDownloadEntity = task.getDownloadEntity();
        // 获取游戏信息
        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, newDownloadEntity);
        if (appJson == null) return;
        // 白名单直接忽略
        if (appJson.getId() == 10301 ||
                TextUtils.equals(appJson.getPackge(), MyApp.getInstance().getApplicationContext().getPackageName()))
            return;
        // 获取悬浮view对象
        DownloadSuspendIconView downloadSuspendIconView = iconLayout.getIconView();
        // With nothing tracked, this task is adopted and its logo and label shown, without
        // touching the count.
        if (downloadEntity == null) {
            downloadEntity = newDownloadEntity;
            downloadSuspendIconView.setIconUrl(appJson.getLogo());
            downloadSuspendIconView.setFloatingText(getStateText(newDownloadEntity));
            return;
        }
        boolean needClose = false;
        int state = downloadEntity.getState();
        // needClose is set when the tracked entity's state is 2, 1, 7 or 0; getStateText labels 2,
        // 1 and 0 as 继续, 去安装 and 失败, and 7 as a percent.
        if (state == 2 || state == 1 || state == 7 || state == 0) {
            needClose = true;
        }
        // 与当前记录是同一下载任务
        if (TextUtils.equals(downloadEntity.getKey(), task.getKey())) {
            downloadSuspendIconView.setIconUrl(appJson.getLogo());
            // The label comes from the stored downloadEntity rather than newDownloadEntity.
            downloadSuspendIconView.setFloatingText(getStateText(downloadEntity));
            if (needClose) {
                // Clearing tracking lets the next event, from any task, be adopted by the branch
                // above.
                downloadEntity = null;
            }
        } else {
            if (needClose) {
                DownloadEntity record =
                        Aria.download(this).getDownloadEntity(downloadEntity.getId());
                int recordState = record.getState();
                if (recordState == 2 ||
                        recordState == 1 ||
                        recordState == 7 ||
                        recordState == 0) {
                    downloadEntity = newDownloadEntity;
                    downloadSuspendIconView.setIconUrl(appJson.getLogo());
                    downloadSuspendIconView.setFloatingText(getStateText(newDownloadEntity));
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public final String getStateText(DownloadEntity downloadEntity) {
        String result;
        // States without a case fall to the default and show the percent, so a getPercent() of 42
        // gives 42%.
        switch (downloadEntity.getState()) {
            case 11: {
                // 启动
                result = "启动";
                break;
            }
            case 2: {
                // 继续
                result = "继续";
                break;
            }
            case 1: {
                // 下载完成，去安装
                result = "去安装";
                break;
            }
            case 0: {
                result = "失败";
                break;
            }
            case 14: {
                result = "安装中";
                break;
            }
            default: {
                result = downloadEntity.getPercent() + "%";
                break;
            }
        }
        return result;
    }
}
