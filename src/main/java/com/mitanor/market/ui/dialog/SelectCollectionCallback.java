/*
 * Handles the server reply to choosing a collection in the dialog: the message is always shown,
 * and only a successful reply reports true to the result callback and dismisses the dialog, with
 * no local collection state written.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

public class SelectCollectionCallback extends ResponseSubscriber<Object> {
    private final AppCollectionListBottomDialogFragment fragment;

    public SelectCollectionCallback(AppCollectionListBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException exception) {
        super.showError(exception);
        // The error path passes null, not the exception's message.
        fragment.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<Object> result) {
        super.onData(result);
        fragment.showSuccess(result.getMsg());
        if (result.isSuccess()) {

            if (fragment.resultCallback != null) {
                fragment.resultCallback.onResult(true);
            }
            fragment.dismissDialog();
        }
    }
}
