/*
 * Handles the server's reply to an answer delete started from the more-actions menu. On success it
 * shows a toast and broadcasts the answer on the "answer_del_tag" bus tag; otherwise it shows the
 * server's message.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class DeleteAnswerCallback extends ResponseCallback<Object> {
    private final QuestAnswerMoreBottomDialogFragment fragment;

    public DeleteAnswerCallback(QuestAnswerMoreBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            ToastHelper.showToast("成功删除回答");
            // The answer is read from the fragment's field when the response arrives, so
            // subscribers get the whole bean rather than an id.
            BusUtils.post("answer_del_tag", QuestAnswerMoreBottomDialogFragment.getAnswer(fragment));
        } else {
            ToastHelper.showToast(response.getMsg());
        }
    }
}
