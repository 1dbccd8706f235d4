/*
 * Handles the server's answer to publishing a reply. The response message is shown in the dialog;
 * on success it hides the keyboard, clears the input, broadcasts the new reply, notifies any
 * dismiss listener and closes the dialog.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RemarkReply;

import app.http.callback.ApiSubscriber;

public class PublishCallback extends ApiSubscriber<RemarkReply> {
    private final UpResReplyPublishBottomDialogFragment fragment;

    public PublishCallback(UpResReplyPublishBottomDialogFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // No response message exists on error, so showSuccess receives null.
        fragment.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<RemarkReply> response) {
        super.onData(response);
        fragment.showSuccess(response.getMsg());
        if (response.isSuccess()) {
            RemarkReply data = response.getData();
            KeyboardUtils.hideSoftInput(fragment.binding.etReplyContent);
            fragment.binding.etReplyContent.setText("");

            // Only receivers subscribed under this exact tag string get the new reply.
            BusUtils.post(
                    "upResRemarkItemReplyAddTag",
                    data
            );

            // The dismiss listener is optional, so it is null-checked before the dialog closes.
            if (fragment.dismissCallback != null) {
                fragment.dismissCallback.onDismissed(null, "");
            }
            fragment.dismissDialog();
        }
    }
}
