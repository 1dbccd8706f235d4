/*
 * Forwards Aria download-task events to a GoogleActivity: once setListener stores the target, the
 * running, pre and stop callbacks each pass their task to the matching onDownload method.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class GoogleActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private GoogleActivity obj;

    @Override
    public void setListener(final Object obj) {
        // Any object that is not a GoogleActivity fails this cast, and a callback that arrives
        // before this call would dereference a null obj.
        this.obj = (GoogleActivity) obj;
    }

    @Override
    public void onTaskRunning(final DownloadTask downloadTask) {
        obj.onDownloadRunning(downloadTask);
    }

    @Override
    public void onPre(final DownloadTask downloadTask) {
        obj.onDownloadPre(downloadTask);
    }

    @Override
    public void onTaskStop(final DownloadTask downloadTask) {
        obj.onDownloadStop(downloadTask);
    }
}
