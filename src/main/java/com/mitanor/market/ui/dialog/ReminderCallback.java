/*
 * Reports a reminder request's result to an AppointWarnDialogFragment, showing the server or error
 * message and closing the dialog on success, but only while the fragment's activity is neither
 * finishing nor destroyed.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.http.callback.ApiSubscriber;

public class ReminderCallback extends ApiSubscriber<Object> {
    private final AppointWarnDialogFragment fragment;

    public ReminderCallback(AppointWarnDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        if (!fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
            fragment.showSuccess(e.getMessage());
        }
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        // The activity check wraps super.onData as well, so a response arriving after the activity
        // closes is ignored entirely.
        if (!fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
            super.onData(response);
            fragment.showSuccess(response.getMsg());
            if (response.isSuccess()) {
                fragment.dismissDialog();
            }
        }
    }
}
