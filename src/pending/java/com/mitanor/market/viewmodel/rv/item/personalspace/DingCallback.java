/*
 * Handles the response to an answer-like request. It shows the server message and, on success,
 * marks the item's answer as liked and raises its count once. It then posts the row position and
 * the updated answer on the bus for a refresh.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class DingCallback extends ResponseCallback<Object> {
    public final ItemRvPersonalSpaceAnswer answer;
    public final int position;

    public DingCallback(ItemRvPersonalSpaceAnswer answer, int pos) {
        this.answer = answer;
        this.position = pos;
    }

    @Override
    public void onSuccess(BaseResponse<Object> response) {
        super.onSuccess(response);
        ToastHelper.showToast(response.getMsg());
        // Checking isDing first keeps a repeated success from counting twice: a count of 4 becomes
        // 5 once and then stays there. The bus pair lets a listener update the row at position.
        if (response.isSuccess() && !ItemRvPersonalSpaceAnswer.answerOf(answer).isDing()) {
            ItemRvPersonalSpaceAnswer.answerOf(answer).setDing(true);
            ItemRvPersonalSpaceAnswer.answerOf(answer).setDingNum(ItemRvPersonalSpaceAnswer.answerOf(answer).getDingNum() + 1);
            BusUtils.post("answer_refresh_personal_tag", new Pair<>(position, ItemRvPersonalSpaceAnswer.answerOf(answer)));
        }
    }
}
