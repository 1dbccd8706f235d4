/*
 * Forwards each download task event from the Aria scheduler to the matching callback on an
 * UpdateDlManagerHelper. setListener stores the target, and every event method passes the task
 * straight through; onTaskFail also passes the exception.
 */
package com.mitanor.market.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Apt生成的代理监听
 */
public final class UpdateDlManagerHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpdateDlManagerHelper obj;

  /**
   * Must run before any event arrives, because every forwarding method uses obj without a null
   * check. Passing any other type makes the cast throw ClassCastException.
   */
  @Override
  public void setListener(final Object obj) {
    this.obj = (UpdateDlManagerHelper) obj;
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
