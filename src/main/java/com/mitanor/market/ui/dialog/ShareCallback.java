/*
 * Reacts to data delivered to this response subscriber: it runs the parent handling, shows the
 * response message as a toast, then closes the dialog given at construction.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

import app.util.ToastHelper;

public class ShareCallback extends ResponseSubscriber<Object> {

    /**
     * Held so that onData can close this dialog once data arrives.
     */
    private final UpResShareBottomDialogFragment fragment;

    public ShareCallback(UpResShareBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        fragment.dismissDialog();
    }

}
