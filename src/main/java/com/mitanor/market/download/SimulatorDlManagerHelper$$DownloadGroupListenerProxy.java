/*
 * Forwards each download-group task event raised through Aria's AptNormalTaskListener to the
 * matching handler on a SimulatorDlManagerHelper, such as onTaskFail to taskFail and onWait to
 * onWait. setListener must run first with that helper as its argument, because each callback
 * dereferences the stored field.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class SimulatorDlManagerHelper$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  private SimulatorDlManagerHelper obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (SimulatorDlManagerHelper) obj;
  }

  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    // The exception is dropped here; taskFail builds its own before handing off.
    obj.taskFail(task);
  }

  @Override
  public void onWait(final DownloadGroupTask task) {
    obj.onWait(task);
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
  public void onTaskStart(final DownloadGroupTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(final DownloadGroupTask task) {
    obj.taskStop(task);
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
  public void onTaskResume(final DownloadGroupTask task) {
    obj.taskResume(task);
  }
}
