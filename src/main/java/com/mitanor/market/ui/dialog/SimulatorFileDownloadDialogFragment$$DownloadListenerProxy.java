/*
 * Forwards the download scheduler's cancel and complete events to the matching annotated methods
 * of one SimulatorFileDownloadDialogFragment. setListener must supply that dialog before any event
 * arrives.
 */
package com.mitanor.market.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class SimulatorFileDownloadDialogFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private SimulatorFileDownloadDialogFragment obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (SimulatorFileDownloadDialogFragment) obj;
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onDownloadCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onDownloadComplete(task);
  }
}
