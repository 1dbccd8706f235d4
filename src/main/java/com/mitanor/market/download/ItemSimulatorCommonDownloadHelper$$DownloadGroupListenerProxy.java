package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * Routes Aria group events to the download button's handlers (Aria looks this class up by name when
 * the helper registers). setListener() must run before any event, because obj starts null.
 */
public final class ItemSimulatorCommonDownloadHelper$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  private ItemSimulatorCommonDownloadHelper obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (ItemSimulatorCommonDownloadHelper) obj;
  }

  @Override
  public void onPre(final DownloadGroupTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(final DownloadGroupTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadGroupTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    // The exception from Aria is dropped here; taskFail() supplies its own.
    obj.taskFail(task);
  }

  @Override
  public void onTaskResume(final DownloadGroupTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(final DownloadGroupTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskStart(final DownloadGroupTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(final DownloadGroupTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onWait(final DownloadGroupTask task) {
    obj.onWait(task);
  }
}
