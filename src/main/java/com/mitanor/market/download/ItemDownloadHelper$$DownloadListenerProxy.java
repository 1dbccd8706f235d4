/*
 * Forwards Aria download task events to one ItemDownloadHelper. setListener stores the target, and
 * each callback then calls the matching helper method with the same task. onPre and onWait keep
 * their names, while the other callbacks drop the onTask prefix.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ItemDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ItemDownloadHelper obj;

  @Override
  public void setListener(Object o) {
    // The cast rejects any object that is not an ItemDownloadHelper. obj stays null until this
    // runs, so it must come before any callback.
    this.obj = (ItemDownloadHelper) o;
  }

  @Override
  public void onPre(DownloadTask task) {
    this.obj.onPre(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    this.obj.onWait(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    this.obj.taskStop(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    this.obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The failure exception is passed through unchanged.
    this.obj.taskFail(task, e);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    this.obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    this.obj.taskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    this.obj.taskStart(task);
  }
}
