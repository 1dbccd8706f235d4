package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

/**
 * Reports the outcome of a collection delete back to the fragment.
 */
public class DeleteCallback extends ResponseSubscriber<Object> {

    private final CollectionDetailMoreBottomDialogFragment fragment;

    public DeleteCallback(CollectionDetailMoreBottomDialogFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        fragment.showError(null);
    }

    @Override
    public void onData(BaseResponse<Object> t) {
        super.onData(t);
        // The server message is shown on success and failure alike. The "collectionDeleteTag" tag
        // is passed to BusUtils only when isSuccess() is true.
        fragment.showError(t.getMsg());
        if (t.isSuccess()) {
            BusUtils.post("collectionDeleteTag");
        }
    }
}
