/*
 * Forwards Aria download-task callbacks to a BfJobSchedulerService. setListener has to run first
 * to store the service, because every other method dereferences it. After that, onPre shows the
 * preparing notification, and the running, complete and stop events go to the service's handlers
 * of the same name.
 */
package com.mitanor.market.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class BfJobSchedulerService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private BfJobSchedulerService service;

  @Override public void setListener(Object obj) {
    this.service = ((BfJobSchedulerService) obj);
  }

  @Override public void onPre(DownloadTask task) {
    this.service.showPreparingNotification(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    this.service.onTaskComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    this.service.onTaskRunning(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    this.service.onTaskStop(task);
  }
}
