/*
 * Shows the server's reply message as a toast and then closes the detail dialog, whether or not
 * the reply reports success; error handling is not overridden here.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class MessageResponseCallback extends ResponseSubscriber<Object> {
    private final UpResDetailBottomDialogFragment fragment;

    public MessageResponseCallback(UpResDetailBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        ToastHelper.showToast(data.getMsg());
        fragment.dismissDialog();
    }
}
