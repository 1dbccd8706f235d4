package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RemarkReply;

import app.http.callback.ApiObserver;

/**
 * Finishes a reply publish for one dialog. Loading is hidden on error and on result, with the
 * server message passed on result. Only a successful result clears the text and dismisses the
 * dialog.
 */
public class PublishCallback extends ApiObserver<RemarkReply> {
    private final UpResReplyPublishBottomDialogFragment fragment;

    public PublishCallback(UpResReplyPublishBottomDialogFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        fragment.hideLoading(null);
    }

    @Override
    public void onResult(BaseResponse<RemarkReply> response) {
        super.onResult(response);
        fragment.hideLoading(response.getMsg());
        if (response.isSuccess()) {
            RemarkReply data = response.getData();
            KeyboardUtils.hideSoftInput(UpResReplyPublishBottomDialogFragment.getBinding(fragment).b);
            // The text is cleared before the dismiss callback and dismissDialog run, so later
            // reads of binding.b get an empty string.
            UpResReplyPublishBottomDialogFragment.getBinding(fragment).b.setText("");

            BusUtils.post(
                    "upResRemarkItemReplyAddTag",
                    data
            );

            if (fragment.dismissCallback != null) {
                fragment.dismissCallback.onDismissed(null, "");
            }
            fragment.dismissDialog();
        }
    }
}
