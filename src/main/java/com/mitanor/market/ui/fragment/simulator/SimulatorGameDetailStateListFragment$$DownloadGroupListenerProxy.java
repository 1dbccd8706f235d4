/*
 * Generated Aria listener proxy that forwards a download group's cancel, complete and fail
 * callbacks to the matching handler methods of SimulatorGameDetailStateListFragment.
 */
package com.mitanor.market.ui.fragment.simulator;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * <pre>
 * 该类由Aria工具自动生成，请不要手动修改
 * </pre>
 */
public final class SimulatorGameDetailStateListFragment$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
  /**
   * Set by setListener. Each callback dereferences it, so setListener must run before any task
   * event arrives.
   */
  private SimulatorGameDetailStateListFragment obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (SimulatorGameDetailStateListFragment) obj;
  }

  @Override
  public void onTaskCancel(DownloadGroupTask task) {
      obj.handleCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadGroupTask task) {
      obj.handleComplete(task);
  }

  @Override
  public void onTaskFail(DownloadGroupTask task, Exception e) {
      obj.handleFail(task, e);
  }
}
