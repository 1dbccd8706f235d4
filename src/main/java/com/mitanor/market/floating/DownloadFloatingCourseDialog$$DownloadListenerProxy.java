/*
 * Forwards Aria download-task events to the DownloadFloatingCourseDialog it is bound to.
 * setListener must run before any event arrives, because every callback calls straight through
 * obj.
 */
package com.mitanor.market.floating;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadFloatingCourseDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Set only by setListener; the cast fails for any target that is not this dialog type.
   */
  private DownloadFloatingCourseDialog obj;

  @Override
  public void setListener(final Object target) {
    this.obj = (DownloadFloatingCourseDialog) target;
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception ex) {
    // The exception is not passed on, since the dialog's handler takes only the task.
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.onTaskRunning(task);
  }
}
