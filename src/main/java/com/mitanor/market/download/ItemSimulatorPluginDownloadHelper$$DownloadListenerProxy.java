/*
 * Forwards each Aria callback for a DownloadTask to the matching method on an
 * ItemSimulatorPluginDownloadHelper, so the helper's handlers receive download events. setListener
 * must run before any callback arrives, because every forwarding method uses the stored helper
 * without a null check. The cancel, fail, resume, running, start and stop events map to the
 * helper's task-prefixed methods.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ItemSimulatorPluginDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    /**
     * Helper stored by setListener; the cast there throws ClassCastException for an object of any
     * other type.
     */
    private ItemSimulatorPluginDownloadHelper obj;

    @Override
    public void setListener(final Object obj) {
        this.obj = (ItemSimulatorPluginDownloadHelper) obj;
    }

    @Override
    public void onPre(final DownloadTask task) {
        this.obj.onPre(task);
    }

    @Override
    public void onTaskCancel(final DownloadTask task) {
        this.obj.taskCancel(task);
    }

    @Override
    public void onTaskComplete(final DownloadTask task) {
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(final DownloadTask task, Exception e) {
        this.obj.taskFail(task, e);
    }

    @Override
    public void onTaskResume(final DownloadTask task) {
        this.obj.taskResume(task);
    }

    @Override
    public void onTaskRunning(final DownloadTask task) {
        this.obj.taskRunning(task);
    }

    @Override
    public void onTaskStart(final DownloadTask task) {
        this.obj.taskStart(task);
    }

    @Override
    public void onTaskStop(final DownloadTask task) {
        this.obj.taskStop(task);
    }

    @Override
    public void onWait(final DownloadTask task) {
        this.obj.onWait(task);
    }
}
