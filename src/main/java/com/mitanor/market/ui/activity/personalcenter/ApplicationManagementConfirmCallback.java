/*
 * Dialog callback that forwards a confirm to the held activity's uninstallSelectedApps and passes
 * itself to PlaybackUtils.ignoreCallback on cancel.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class ApplicationManagementConfirmCallback implements AppDialogs.DialogCallback {
    public final ApplicationManagementActivity activity;

    public ApplicationManagementConfirmCallback(ApplicationManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // No selection is passed, so the activity decides which apps this call covers.
        activity.uninstallSelectedApps();
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
