/*
 * Relays Aria download-group events to a SimulatorDownloadService. setListener casts the given
 * object and keeps it as the service, and each override hands the task to its counterpart. The
 * wait event reaches taskWait, and the failure event reaches taskFail without its exception.
 * setListener must be called before any event arrives, because every relay dereferences the stored
 * service.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class SimulatorDownloadService$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  private SimulatorDownloadService obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (SimulatorDownloadService) obj;
  }

  @Override
  public void onPre(final DownloadGroupTask task) {
    obj.onPre(task);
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
  public void onWait(final DownloadGroupTask task) {
    obj.taskWait(task);
  }

  @Override
  public void onTaskStop(final DownloadGroupTask task) {
    obj.taskStop(task);
  }
}
