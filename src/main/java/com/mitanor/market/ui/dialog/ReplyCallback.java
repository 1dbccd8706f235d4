/*
 * Handles the server response after a reply is posted from the discussion reply dialog, showing
 * its message in the dialog. On success it clears the input, hides the keyboard, posts the new
 * reply on the bus, notifies the dismiss callback and closes the dialog.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.PostsReply;

import app.callback2.ResponseSubscriber;

public class ReplyCallback extends ResponseSubscriber<PostsReply> {
    /**
     * Dialog whose binding, message display, dismiss callback and dismissal this subscriber
     * drives.
     */
    private final DiscussionTwoReplyBottomDialogFragment fragment;

    public ReplyCallback(DiscussionTwoReplyBottomDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // Errors pass null, so the dialog gets no server text here.
        fragment.showMessage(null);
    }

    @Override
    public void onData(BaseResponse<PostsReply> response) {
        super.onData(response);
        // The server message is shown whether or not the reply succeeded.
        fragment.showMessage(response.getMsg());
        if (response.isSuccess()) { //回复成功
            fragment.binding.etReplyContent.setText("");
            KeyboardUtils.hideSoftInput(fragment.binding.etReplyContent);
            // Sends the created reply to bus subscribers registered for this tag.
            BusUtils.post("postsDiscussionItemReplyAddTag", response.getData());
            //巷子讨论回复对话框关闭回调
            if (fragment.dismissCallback != null) {
                // The callback runs before dismissDialog, while the dialog is still open.
                fragment.dismissCallback.onDismissed(null, "");
            }
            fragment.dismissDialog();
        }
    }

}
