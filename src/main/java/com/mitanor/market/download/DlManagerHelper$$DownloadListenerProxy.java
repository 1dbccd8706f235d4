/*
 * Forwards each Aria download-task callback to a DlManagerHelper instance that setListener stores.
 * onPre and onWait go to methods of the same name, and the other task events go to its
 * task-prefixed methods, such as taskComplete and taskFail. setListener has to run before any
 * callback arrives, because every forward dereferences the stored helper without a check.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DlManagerHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Assigned only in setListener, whose cast throws ClassCastException for any object that is not
   * a DlManagerHelper.
   */
  private DlManagerHelper obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (DlManagerHelper)obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task,e);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }
}
