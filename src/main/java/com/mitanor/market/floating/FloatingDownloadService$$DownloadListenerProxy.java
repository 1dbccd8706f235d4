/*
 * Forwards Aria download-task events to a FloatingDownloadService. setListener stores the target,
 * and each callback passes the task to the service method for the same event.
 */
package com.mitanor.market.floating;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class FloatingDownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private FloatingDownloadService obj;

  @Override
  public void setListener(final Object obj) {
    // The cast throws ClassCastException for any other object. Until this runs, obj is null and
    // every callback below throws NullPointerException.
    this.obj = (FloatingDownloadService) obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onTaskPre(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    // The exception is dropped here; the service's onTaskFail receives only the task.
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }
}
