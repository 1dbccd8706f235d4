/*
 * Forwards Aria download-group callbacks to an ItemSimulatorGameResourceDownloadHelper.
 * setListener casts the given object and stores it, and each callback override then calls the
 * matching helper method with the same task. setListener must run before any callback, because
 * every forwarding call dereferences the stored field. The failure callback drops its exception
 * and passes on only the task.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * 模拟器资源下载辅助工具类代理类
 */
public final class ItemSimulatorGameResourceDownloadHelper$$DownloadGroupListenerProxy
        extends AptNormalTaskListener<DownloadGroupTask> {
    
    /**
     * Target set by setListener. An argument of any other type makes the cast there throw
     * ClassCastException.
     */
    private ItemSimulatorGameResourceDownloadHelper obj;

    @Override
    public void setListener(final Object obj) {
        this.obj = (ItemSimulatorGameResourceDownloadHelper) obj;
    }

    @Override
    public void onPre(final DownloadGroupTask task) {
        obj.onPre(task);
    }

    @Override
    public void onTaskStart(final DownloadGroupTask task) {
        obj.taskStart(task);
    }

    @Override
    public void onTaskRunning(final DownloadGroupTask task) {
        obj.taskRunning(task);
    }

    @Override
    public void onTaskComplete(final DownloadGroupTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskCancel(final DownloadGroupTask task) {
        obj.taskCancel(task);
    }

    @Override
    public void onTaskFail(final DownloadGroupTask task, Exception e) {
        obj.taskFail(task);
    }

    @Override
    public void onTaskStop(final DownloadGroupTask task) {
        obj.taskStop(task);
    }

    @Override
    public void onTaskResume(final DownloadGroupTask task) {
        obj.taskResume(task);
    }

    @Override
    public void onWait(final DownloadGroupTask task) {
        obj.onWait(task);
    }
}
