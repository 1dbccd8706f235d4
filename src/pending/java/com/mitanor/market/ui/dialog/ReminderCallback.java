package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

/**
 * Save callback for the reminder settings. A result is ignored once the host activity is finishing
 * or destroyed, so the fragment is never touched after teardown. The message is shown either way.
 */
public class ReminderCallback extends ResponseSubscriber<Object> {
    private final AppointWarnDialogFragment fragment;

    public ReminderCallback(AppointWarnDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        if (!fragment.getHostActivity().isFinishing() && !fragment.getHostActivity().isDestroyed()) {
            fragment.showError(e.getMessage());
        }
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        if (!fragment.getHostActivity().isFinishing() && !fragment.getHostActivity().isDestroyed()) {
            super.onData(response);
            fragment.showError(response.getMsg());
            if (response.isSuccess()) {
                fragment.dismissDialog();
            }
        }
    }
}
