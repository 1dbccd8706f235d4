/*
 * Handles the result of a delete request sent from CollectionMoreBottomDialogFragment, passing the
 * server message back to the fragment's showSuccess and posting the "collectionDeleteTag" bus
 * event after a successful deletion.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

public class DeleteCollectionCallback extends ResponseSubscriber<Object> {
    public final CollectionMoreBottomDialogFragment fragment;

    public DeleteCollectionCallback(CollectionMoreBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // On an error the fragment gets null instead of a server message.
        fragment.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        fragment.showSuccess(response.getMsg());
        if (response.isSuccess()) {
            // Posted only when isSuccess is true, so listeners react only to confirmed deletions.
            BusUtils.post("collectionDeleteTag");
        }
    }
}
