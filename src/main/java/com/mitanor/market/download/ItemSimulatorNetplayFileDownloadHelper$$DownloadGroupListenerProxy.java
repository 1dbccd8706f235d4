/*
 * Forwards Aria download-group events to an ItemSimulatorNetplayFileDownloadHelper. setListener
 * stores the helper it is given, and each overridden callback calls the matching helper method
 * with the same task. setListener has to run before any event arrives, because every callback
 * dereferences the stored helper.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class ItemSimulatorNetplayFileDownloadHelper$$DownloadGroupListenerProxy
        extends AptNormalTaskListener<DownloadGroupTask> {
  private ItemSimulatorNetplayFileDownloadHelper obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (ItemSimulatorNetplayFileDownloadHelper) obj;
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
    // Only the task is passed on. The exception goes no further, and taskFail builds its own
    // failure exception through handleTask.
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
