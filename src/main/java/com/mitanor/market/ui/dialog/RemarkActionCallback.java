/*
 * Handles the favorite request that the remark bottom sheet starts. Each outcome shows the server
 * or error message as a toast when it is non-empty, and then closes that sheet.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import callback.ResponseCallback;

import app.storage2.ToastHelper;

public class RemarkActionCallback extends ResponseCallback<Object> {
    /**
     * A strong reference is kept, so the fragment stays reachable until the request ends and this
     * callback runs.
     */
    private final DiscussionRemarkMoreBottomDialogFragment fragment;

    public RemarkActionCallback(DiscussionRemarkMoreBottomDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.showIfNotEmpty(e.getMessage());
        fragment.dismissDialog();
    }

    @Override
    public void onSuccess(BaseResponse<Object> response) {
        super.onSuccess(response);
        ToastHelper.showIfNotEmpty(response.getMsg());
        fragment.dismissDialog();
    }
}
