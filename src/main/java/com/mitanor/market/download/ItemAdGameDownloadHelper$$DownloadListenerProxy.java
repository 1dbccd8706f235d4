/*
 * Forwards each Aria download callback to the bound ItemAdGameDownloadHelper: setListener stores
 * the helper, and every override calls the matching helper method with the same task, plus the
 * exception for failures. setListener must run before any callback, or obj is still null.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 由aria自动生成的注解监听器，用于桥接下载监听
 */
public final class ItemAdGameDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Set once by setListener. The cast throws ClassCastException for any object that is not an
   * ItemAdGameDownloadHelper.
   */
  private ItemAdGameDownloadHelper obj;

  @Override public void setListener(final Object obj) {
    this.obj = (ItemAdGameDownloadHelper) obj;
  }

  @Override public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  @Override public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskRunning(final DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }
}
