/*
 * Drives a draggable download icon window and a close-target window for one bound download entity.
 * showForEntity binds the entity and its key, shows both windows, and registers this object as the
 * icon's drag and click listener and as an application-wide activity lifecycle callback; release
 * undoes each of those steps. During a drag the close window slides out, grows while the icon's
 * center is over its close icon, and on drop either slides back in or dismisses everything through
 * release. Text updates reach the icon only when the incoming key matches both currentKey and the
 * bound entity's key.
 */
package app.download.floating;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.mitanor.market.floating.view.DownloadSuspendIconLayout;
import com.mitanor.market.floating.view.DownloadSuspendIconView;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.utils.ActivityNavigator;

import floating.FloatingCloseWindow;
import floating.FloatingSuspendWindow;

import app.download.DownloadUtils;

/**
 * 下载悬浮控制器
 * 协调两个悬浮窗，处理拖动联动和图标点击回调
 */
public class DownloadFloatingController
        implements DownloadSuspendIconLayout.FloatDragListener,
        DownloadSuspendIconView.IconClickListener,
        Application.ActivityLifecycleCallbacks {

    /**
     * Receives the bound entity when the icon is tapped while the task is in state 1 or 14; it may
     * be null, and such taps then do nothing.
     */
    public final ResultCallback<DownloadEntity> downloadCallback;
    /**
     * The bound entity; null means nothing is bound, and every text update is then ignored.
     */
    public DownloadEntity currentEntity;
    /**
     * Close-target window, shown and hidden together with suspendView and resized by the drag
     * callbacks below.
     */
    public final FloatingCloseWindow suspendLayout;
    public final FloatingSuspendWindow suspendView;
    public final Application application;
    /**
     * Set on each drag move to whether the icon's center lies inside the close icon, and read at
     * drag end to choose between sliding back and releasing.
     */
    public boolean isDragging;
    /**
     * Stops showForEntity from rebinding while shown and makes release a no-op once already
     * released.
     */
    public boolean isActive;
    /**
     * Kept apart from currentEntity; updates must match both, so an entity set without a matching
     * currentKey gets no text updates.
     */
    public String currentKey;

    /**
     * 创建下载悬浮控制器
     *
     * @param context          全局 Application
     * @param downloadCallback 图标点击下载实体回调
     */
    public DownloadFloatingController(@NonNull Application context, ResultCallback<DownloadEntity> downloadCallback) {
        // Both windows are only built here; nothing is visible until showForEntity shows them.
        this.application = context;
        this.suspendLayout = new FloatingCloseWindow(context, true);
        this.suspendView = new FloatingSuspendWindow(context, true, true);
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onDragStart(@NonNull View floatingView) {
        // Paired with slideIn in onDragEnd, which runs when the icon is not dropped on the close
        // icon.
        suspendLayout.slideOut();
    }

    @Override
    public void onIconClick(View view) {
        // With no bound entity, or when the download library no longer holds a task with its id,
        // the tap opens the download manager instead.
        if (currentEntity == null) {
            ActivityNavigator.startActivity(DownloadManagerActivity.class);
            return;
        }
        // Reloads the task by id so the state check uses the library's current state rather than
        // the stored copy; the callback still receives the stored copy.
        DownloadEntity downloadEntity = Aria.download(this).getDownloadEntity(currentEntity.getId());
        if (downloadEntity == null) {
            ActivityNavigator.startActivity(DownloadManagerActivity.class);
            return;
        }
        DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
        int currentState = downloadEntity.getState();
        // Example: a fresh state of 1 (labelled 去安装) or 14 (安装中) goes to the callback; any other
        // state, such as 2, opens the download manager.
        switch (currentState) {
            case 1:
            case 14:
                if (downloadCallback != null) {
                    downloadCallback.onResult(currentEntity);
                }
                break;
            default:
                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                break;
        }
    }

    public void setCurrentEntity(DownloadEntity downloadEntity) {
        this.currentEntity = downloadEntity;
    }

    @Override
    public void onDragEnd(@NonNull View floatingView, float centerX, float centerY) {
        // Dropping outside the close icon slides the close window back; dropping on it releases
        // the controller and resets the flag for the next drag.
        if (!isDragging) {
            suspendLayout.slideIn();
        } else {
            release();
            isDragging = false;
        }
    }

    public void updateEntityState(DownloadEntity downloadEntity) {
        // All three checks must pass: with currentKey "a" and a bound entity keyed "b", an update
        // for "a" is ignored, as is any update after release clears the binding.
        if (downloadEntity != null && currentEntity != null && TextUtils.equals(downloadEntity.getKey(), currentKey)
                && TextUtils.equals(downloadEntity.getKey(), currentEntity.getKey())) {
            String text = buildStateText(downloadEntity);
            suspendView.setFloatingText(text);
        }
    }

    public DownloadEntity getCurrentEntity() {
        return currentEntity;
    }

    @Override
    public void onDragMove(@NonNull View floatingView, float centerX, float centerY) {
        // Runs on every move event, so the close icon grows and shrinks as the icon crosses its
        // boundary.
        isDragging = suspendLayout.isInsideCloseIcon(centerX, centerY);
        if (isDragging) {
            suspendLayout.expand();
        } else {
            suspendLayout.shrink();
        }

    }


    public void release() {
        // A second call returns here, so listeners are detached and the lifecycle callback
        // unregistered only once per showForEntity.
        if (!isActive) return;
        isActive = false;
        clearCurrent();
        suspendView.setExternalOnDragListener(null);
        suspendView.setOnIconClickListener(null);
        suspendLayout.hide();
        suspendView.hide();
        application.unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Same matching as updateEntityState, but shows the caller's text instead of buildStateText.
     */
    public void updateEntityStateText(DownloadEntity downloadEntity, String text) {
        if (downloadEntity != null && currentEntity != null && TextUtils.equals(downloadEntity.getKey(), currentKey)
                && TextUtils.equals(downloadEntity.getKey(), currentEntity.getKey())) {
            suspendView.setFloatingText(text);
        }
    }

    /**
     * Matches by key string alone for callers without an entity object; a null currentEntity still
     * blocks the update.
     */
    public void updateStateTextByKey(String key, String text) {
        if (currentEntity != null && TextUtils.equals(key, currentKey) && TextUtils.equals(key, currentEntity.getKey())) {
            suspendView.setFloatingText(text);
        }
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * 从 entity 构造状态文字
     */
    public final String buildStateText(DownloadEntity entity) {
        // Maps library states 2, 0, 1, 14 and 11 to fixed labels; any other state shows progress,
        // so a percent of 37 gives "37%".
        int state = entity.getState();
        String text;
        switch (state) {
            case 2:
                text = "继续";
                break;
            case 0:
                text = "失败";
                break;
            case 1:
                text = "去安装";
                break;
            case 14:
                text = "安装中";
                break;
            case 11:
                text = "启动";
                break;
            default:
                text = entity.getPercent() + "%";
                break;
        }
        return text;
    }

    public void updateTaskCount(int count) {
        // Not gated by isActive or the key checks, so the count is forwarded even while the
        // windows are hidden.
        suspendView.updateDownloadCount(count);
    }

    /**
     * 更新实体状态并同时更新应用 logo
     */
    public void updateEntityWithLogo(DownloadEntity downloadEntity, String appLogo) {
        // Same three-way key match, then sets the label from buildStateText and the given logo in
        // one call.
        if (downloadEntity != null && currentEntity != null && TextUtils.equals(downloadEntity.getKey(), currentKey)
                && TextUtils.equals(downloadEntity.getKey(), currentEntity.getKey())) {
            String text = buildStateText(downloadEntity);
            suspendView.setIconAndText(text, appLogo);
        }
    }

    /**
     * 显示悬浮窗并绑定下载实体
     * 已有实体时，仅当 key 相同或其状态为 0、1、2、7 时才切换
     */
    public void showForEntity(DownloadEntity context, String appLogo) {
        // A null entity or an already active controller leaves everything unchanged.
        if (context == null || isActive) return;
        if (currentEntity != null) {
            // Reached only when an entity is bound while inactive, such as through
            // setCurrentEntity; if the library no longer has that task, the binding is cleared and
            // the new entity is accepted.
            AbsEntity entity = Aria.download(this).getDownloadEntity(currentEntity.getId());
            if (entity == null) {
                clearCurrent();
            } else {
                int currentState = entity.getState();
                boolean isDownloading = currentState == 2
                        || currentState == 1
                        || currentState == 7
                        || currentState == 0;
                if (!TextUtils.equals(context.getKey(), currentKey) && !isDownloading) {
                    return;
                }
            }
        }
        // The binding is stored before the windows show, and listener and lifecycle registration
        // come last; release undoes each of them.
        isActive = true;
        currentEntity = context;
        currentKey = context.getKey();
        suspendLayout.show();
        suspendView.show();
        suspendView.setIconAndText(buildStateText(context), appLogo);
        suspendView.setExternalOnDragListener(this);
        suspendView.setOnIconClickListener(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public String getCurrentKey() {
        return currentKey;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onActivityResumed(@NonNull Activity activity) {
        // Refreshes the label from the stored copy's state whenever any activity resumes, since
        // the callback is registered on the Application.
        if (currentEntity != null) {
            updateEntityState(currentEntity);
        }
    }

    /**
     * Resets only the binding; windows and listeners stay as they are, which is why release does
     * its own teardown around it.
     */
    public final void clearCurrent() {
        currentEntity = null;
        currentKey = null;
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
