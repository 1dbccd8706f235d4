/*
 * Relays Aria download-group events to SimulatorGameStateOnlineListFragment: setListener stores
 * the target, and the cancel, complete and fail callbacks pass each task, plus the exception on
 * failure, to the fragment's onDownloadCancel, onDownloadComplete and onDownloadFail.
 */
package com.mitanor.market.ui.fragment.simulator;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * <p>Description:下载任务组的事件代理，用于将观察者{@link SimulatorGameStateOnlineListFragment}事件分发到正确方法.</p>
 */
public final class SimulatorGameStateOnlineListFragment$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {

  private SimulatorGameStateOnlineListFragment fragment;

  @Override
  public void setListener(final Object targetObject) {
    // The cast requires the registered target to be that fragment type; any other type throws
    // ClassCastException here.
    this.fragment = (SimulatorGameStateOnlineListFragment) targetObject;
  }

  @Override
  public void onTaskCancel(final DownloadGroupTask task) {
    fragment.onDownloadCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadGroupTask task) {
    fragment.onDownloadComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    fragment.onDownloadFail(task, e);
  }
}
