/*
 * Handles the server's reply to a question delete started from the more-actions menu. On success
 * it shows a toast and broadcasts the question on "quest_del_tag"; on failure it shows the
 * server's message instead.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class DeleteQuestCallback extends ResponseCallback<Object> {
    private final QuestAnswerMoreBottomDialogFragment fragment;

    public DeleteQuestCallback(QuestAnswerMoreBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            ToastHelper.showToast("成功删除提问");
            // The question is read from the fragment's field when the response arrives, not when
            // the request was sent.
            BusUtils.post("quest_del_tag", QuestAnswerMoreBottomDialogFragment.getQuestion(fragment));
        } else {
            ToastHelper.showToast(response.getMsg());
        }

    }
}
