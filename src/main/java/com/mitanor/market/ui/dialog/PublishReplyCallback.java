/*
 * Receives the server response to publishing a reply from the bottom dialog and passes its message
 * to the fragment; on success it clears the input, posts the new reply on the bus and closes the
 * dialog.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RemarkReply;

import app.callback2.ResponseSubscriber;

public class PublishReplyCallback extends ResponseSubscriber<RemarkReply> {
    private final UpResReplyPublishBottomDialogFragment fragment;
    public PublishReplyCallback(UpResReplyPublishBottomDialogFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void showError(ApiException t) {
        super.showError(t);
        fragment.showSuccess(null);
    }

    @Override
    public void onData(BaseResponse<RemarkReply> data) {
        super.onData(data);
        // The message is passed to the fragment whether or not the response reports success.
        fragment.showSuccess(data.getMsg());
        if (data.isSuccess()) {
            KeyboardUtils.hideSoftInput(fragment.binding.etReplyContent);
            // 清空输入框内容
            fragment.binding.etReplyContent.setText("");

            // Subscribers registered under this tag receive the new reply data.
            BusUtils.post("upResRemarkItemReplyAddTag", data.getData());
            // 关闭底部输入框弹窗
            if (fragment.dismissCallback != null) {
                // The dismiss callback runs before the dialog itself is dismissed.
                fragment.dismissCallback.onDismissed(null, "");
            }
            fragment.dismissDialog();
        }
    }
}
