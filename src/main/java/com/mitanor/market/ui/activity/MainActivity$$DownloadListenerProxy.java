/*
 * Routes the download library's pre-start callback to MainActivity.onDownloadPre; setListener must
 * store the activity first, because onPre uses it without a null check.
 */
package com.mitanor.market.ui.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private MainActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (MainActivity) obj;
    }

    @Override
    public void onPre(DownloadTask task) {
        this.obj.onDownloadPre(task);
    }
}
