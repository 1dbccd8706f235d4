/*
 * Forwards Aria download-group callbacks to a SimulatorGroupFileDownloadDialogFragment:
 * setListener stores the fragment, and each onTaskRunning event is passed to its onTaskUpdate.
 */
package com.mitanor.market.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class SimulatorGroupFileDownloadDialogFragment$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
    private SimulatorGroupFileDownloadDialogFragment obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (SimulatorGroupFileDownloadDialogFragment) obj;
    }

    @Override
    public void onTaskRunning(DownloadGroupTask task) {
        obj.onTaskUpdate(task);
    }
}
