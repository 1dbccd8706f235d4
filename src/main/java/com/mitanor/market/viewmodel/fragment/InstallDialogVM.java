/*
 * Forwards feedback for one app to the repository, filling in the device's API level and model
 * from Build so callers only supply the app id.
 */
package com.mitanor.market.viewmodel.fragment;

import android.os.Build;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

import com.mitanor.market.repository.source.InstallDialogRePo;

public class InstallDialogVM extends BaseVM<InstallDialogRePo> {

    public void submitFeedback(int appId, ApiSubscriber<String> callback) {
        repository.submitCompatibleFeedback(Build.VERSION.SDK_INT, appId,Build.MODEL,callback);
    }
}
