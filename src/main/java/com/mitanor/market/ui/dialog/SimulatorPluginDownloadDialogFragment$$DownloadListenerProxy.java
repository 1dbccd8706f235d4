/*
 * Forwards Aria's cancel and complete download callbacks to the dialog fragment passed to
 * setListener. setListener must run before either callback, since both dereference obj.
 */
package com.mitanor.market.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class SimulatorPluginDownloadDialogFragment$$DownloadListenerProxy extends
        AptNormalTaskListener<DownloadTask> {
  /**
   * Holds the fragment that receives the callbacks; it stays null until setListener is called.
   */
  private SimulatorPluginDownloadDialogFragment obj;

  /**
   * 设置下载监听器
   *
   * @param obj 观察者
   */
  @Override
  public void setListener(final Object obj) {
    this.obj = (SimulatorPluginDownloadDialogFragment) obj;
  }

  /**
   * 任务被取消
   */
  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onTaskCancel(task);
  }

  /**
   * 任务完成
   */
  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onTaskComplete(task);
  }
}
