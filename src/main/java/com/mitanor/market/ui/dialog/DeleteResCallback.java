/*
 * Handles the server's answer to deleting a resource from the detail dialog. It shows the reply
 * message and closes the dialog on both error and data replies. The resource id is posted on the
 * bus only when the reply reports success.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

public class DeleteResCallback extends ResponseSubscriber<Object> {
    private final UpResDetailBottomDialogFragment fragment;
    private final int resId;

    public DeleteResCallback(UpResDetailBottomDialogFragment fragment, int resId) {
        this.fragment = fragment;
        this.resId = resId;
    }

    @Override
    public void showError(ApiException exception) {
        super.showError(exception);
        fragment.showMessage(null);
        fragment.dismissDialog();
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        fragment.showMessage(data.getMsg());
        if (data.isSuccess()) {
            // Receivers of the "upResDeleteTag" bus tag get the deleted id; a failed reply posts
            // nothing.
            BusUtils.post("upResDeleteTag", resId);
        }
        fragment.dismissDialog();
    }
}
