/*
 * Forwards each Aria group-task event to the matching method of the helper passed to setListener,
 * handing over the same task object.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class ItemSimulatorGameResourceDialogDownloadHelper$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask>{
    /**
     * Set by setListener. Every callback dereferences it, so it must be set before Aria delivers
     * any event.
     */
    private ItemSimulatorGameResourceDialogDownloadHelper obj;

    @Override
    public void setListener(final Object obj) {
        // Any object other than the helper throws ClassCastException here.
        this.obj = (ItemSimulatorGameResourceDialogDownloadHelper)obj;
    }

    @Override
    public void onPre(final DownloadGroupTask task) {
        this.obj.onPre(task);
    }

    @Override
    public void onTaskCancel(final DownloadGroupTask task) {
        this.obj.taskCancel(task);
    }

    @Override
    public void onTaskComplete(final DownloadGroupTask task) {
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(final DownloadGroupTask task, Exception e) {
        // The exception is not passed on; the helper's taskFail builds its own for the failure
        // report.
        this.obj.taskFail(task);
    }

    @Override
    public void onTaskResume(final DownloadGroupTask task) {
        this.obj.taskResume(task);
    }

    @Override
    public void onTaskRunning(final DownloadGroupTask task) {
        this.obj.taskRunning(task);
    }

    @Override
    public void onTaskStart(final DownloadGroupTask task) {
        this.obj.taskStart(task);
    }

    @Override
    public void onTaskStop(final DownloadGroupTask task) {
        this.obj.taskStop(task);
    }

    @Override
    public void onWait(final DownloadGroupTask task) {
        this.obj.onWait(task);
    }
}
