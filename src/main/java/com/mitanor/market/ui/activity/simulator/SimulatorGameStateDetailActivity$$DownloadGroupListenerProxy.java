/*
 * Forwards cancel, complete and fail callbacks for download-group tasks to the matching handle
 * methods of SimulatorGameStateDetailActivity. setListener must supply that activity before any
 * callback arrives.
 */
package com.mitanor.market.ui.activity.simulator;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class SimulatorGameStateDetailActivity$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
    private SimulatorGameStateDetailActivity activity;

    @Override
    public void setListener(final Object target) {
        // The cast fails for any target other than SimulatorGameStateDetailActivity.
        this.activity = (SimulatorGameStateDetailActivity) target;
    }

    @Override
    public void onTaskCancel(final DownloadGroupTask task) {
        this.activity.handleTaskCancel(task);
    }

    @Override
    public void onTaskComplete(final DownloadGroupTask task) {
        this.activity.handleTaskComplete(task);
    }

    @Override
    public void onTaskFail(final DownloadGroupTask task, Exception e) {
        this.activity.handleTaskFail(task, e);
    }
}
