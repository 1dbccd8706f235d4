/*
 * Handles the two buttons of a dialog for UninstallAppFragment: confirming opens
 * ClientRestartActivity with this process's id, while cancelling asks the fragment's view model to
 * reload the installed apps.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;

import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.viewmodel.fragment.personalcenter.UninstallAppVM;
import com.mitanor.market.widget.AppDialogs;

public class RestartClientListener implements AppDialogs.DialogCallback {
    public final UninstallAppFragment owner;

    public RestartClientListener(UninstallAppFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onConfirm() {
        Bundle bundle = new Bundle();
        // The id of the running process goes into the bundle under the key processId.
        int processId = android.os.Process.myPid();
        bundle.putInt("processId", processId);
        LinkRouter.startActivity(bundle, ClientRestartActivity.class);
    }

    @Override
    public void cancel() {
        // The fragment is read at call time, so it must still supply its view model.
        UninstallAppVM viewModel = this.owner.getViewModel();
        viewModel.loadInstalledApps();
    }
}
