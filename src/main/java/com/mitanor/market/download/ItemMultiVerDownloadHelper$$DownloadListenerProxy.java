/*
 * Forwards each Aria download-task callback to the matching method on an
 * ItemMultiVerDownloadHelper: onTaskX goes to taskX, and onPre and onWait go to the methods of the
 * same name. setListener has to run before any callback, because every forwarding method
 * dereferences the stored helper.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ItemMultiVerDownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Target helper; stays null until setListener casts and stores the registered object.
   */
  private ItemMultiVerDownloadHelper obj;

  @Override
  public void setListener(final Object obj) {
    // An argument that is not an ItemMultiVerDownloadHelper fails here with ClassCastException.
    this.obj = (ItemMultiVerDownloadHelper) obj;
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
    obj.taskFail(task, e);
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
