/*
 * Handles the server's answer to submitting a reply in the feedback reply dialog. The reply
 * message is shown for every data reply. The remaining steps run only on success: clearing the
 * input, hiding the keyboard, notifying the dismiss listener and closing the dialog.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionTwoReplyBinding;

import app.callback2.ResponseSubscriber;

public class ReplySubmitCallback extends ResponseSubscriber<Object> {
    private final UpResFeedbackReplyBottomDialogFragment fragment;

    public ReplySubmitCallback(UpResFeedbackReplyBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException exception) {
        super.showError(exception);
        // The dialog is not dismissed on error, so the typed text remains in the input.
        fragment.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        fragment.showSuccess(data.getMsg());
        if (data.isSuccess()) {
            fragment.binding.etReplyContent.setText("");
            KeyboardUtils.hideSoftInput(fragment.binding.etReplyContent);
            // The listener is optional, so a missing one is skipped.
            if (fragment.dismissCallback != null) {
                fragment.dismissCallback.onReplyDismissed(null, "");
            }
            fragment.dismissDialog();
        }
    }
}
