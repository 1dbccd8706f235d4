/*
 * Handles the server's reply to a reply delete started from the more-actions menu. On success it
 * shows a toast and posts the reply on "answer_reply_del_tag"; otherwise it shows the server's
 * message as a toast.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class DeleteAnswerReplyCallback extends ResponseCallback<Object> {
    private final QuestAnswerMoreBottomDialogFragment fragment;

    public DeleteAnswerReplyCallback(QuestAnswerMoreBottomDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(BaseResponse<Object> response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            ToastHelper.showToast("成功删除回复");
            // Only the reply bean is posted; the fragment's replyPosition is not included, so
            // subscribers must locate the row themselves.
            BusUtils.post("answer_reply_del_tag", QuestAnswerMoreBottomDialogFragment.getAnswerReply(fragment));
        } else {
            ToastHelper.showToast(response.getMsg());
        }
    }
}
