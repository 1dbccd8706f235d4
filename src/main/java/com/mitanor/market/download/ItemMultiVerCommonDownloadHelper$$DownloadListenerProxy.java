/*
 * Forwards each Aria download-task callback to the matching method of an
 * ItemMultiVerCommonDownloadHelper. onPre and onWait keep their names. The others drop the "on"
 * prefix and lower-case the next letter. onTaskFail also passes its exception along.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class ItemMultiVerCommonDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {
  private ItemMultiVerCommonDownloadHelper obj;

  /**
   * Call this before any callback arrives, because every forwarding method dereferences obj. The
   * cast means any other argument type throws ClassCastException, and a later call replaces the
   * earlier target.
   */
  public void setListener(Object obj) {
    this.obj = (ItemMultiVerCommonDownloadHelper) obj;
  }

  public void onPre(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.onPre(task);
  }

  public void onTaskCancel(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskCancel(task);
  }

  public void onTaskComplete(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskComplete(task);
  }

  public void onTaskFail(final com.arialyy.aria.core.task.DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  public void onTaskResume(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskResume(task);
  }

  public void onTaskRunning(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskRunning(task);
  }

  public void onTaskStart(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskStart(task);
  }

  public void onTaskStop(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.taskStop(task);
  }

  public void onWait(final com.arialyy.aria.core.task.DownloadTask task) {
    obj.onWait(task);
  }
}
