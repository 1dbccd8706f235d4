/*
 * Backs a reply dialog: it lists the replies under one answer reply and posts new replies. The
 * bound replyBean gives the two ids for the list request, and replyHint and replyText are bindable
 * text for the input. position marks one list entry that is dropped on the next refresh, with -1
 * meaning none. Only refresh fetches data here; load-more is a no-op.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;

import callback.DataCallback;

import callback.ResponseCallback;

import error.ErrorInfo;

import api.QuestionApi;

import java.util.HashMap;

public class AnswerDetailTwoReplyVM extends SrlCommonVM<QuestionApi> {
    public ObservableField<AnswerReplyBean> replyBean = new ObservableField<>();
    public ObservableField<String> replyHint = new ObservableField<>();
    public ObservableField<String> replyText = new ObservableField<>();
    public ObservableInt position = new ObservableInt(-1);

    @Override
    public void onRefresh() {
        // Drop the pending item before reloading
        if (position.get() >= 0 && dataList.size() > position.get()) {
            // The size check keeps a stale index from throwing, and resetting to -1 makes the
            // removal happen once per marked item.
            dataList.remove(position.get());
            position.set(-1);
        }
        super.onRefresh();
        loadReplies();
    }

    /**
     * Left empty, so scrolling to the end triggers no request; replies are fetched only on
     * refresh.
     */
    @Override
    public void onLoadMore() {

    }

    public void deleteReply(int type, long replyId, DataCallback<Object> callback) {
        repository.ding(type, replyId, new ResponseCallback<Object>() {
            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                ToastHelper.showToast(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    public ObservableField<AnswerReplyBean> getReplyBean() {
        return replyBean;
    }

    public void loadReplies() {
        // With no replyBean set, both ids stay 0 and the request is still sent.
        long topicId = 0;
        long roomId = 0;
        AnswerReplyBean answerReplyBean = replyBean.get();
        if (answerReplyBean != null) {
            topicId = answerReplyBean.getCommentId();
            roomId = answerReplyBean.getId();
        }

        // The comment id of the bound reply is sent as the topic id and its own id as the room id,
        // with the page the base class keeps in currentPage.
        repository.getReplyList(topicId, roomId, currentPage.get(), getListCallback());
    }

    public ObservableInt getPosition() {
        return position;
    }

    public ObservableField<String> getReplyHint() {
        return replyHint;
    }

    public ObservableField<String> getReplyText() {
        return replyText;
    }

    public void submitReply(HashMap<String, String> params, DataCallback<AnswerReplyBean> callback) {
        // Loading is shown before the request and hidden on both paths: with no message on
        // failure, and with the server message on any response.
        showLoading();
        repository.replyAnswer(params, new ResponseCallback<AnswerReplyBean>() {
            @Override
            public void onFailure(ErrorInfo error) {
                super.onFailure(error);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<AnswerReplyBean> response) {
                super.onResponse(response);
                hideLoading(response.getMsg());
                // Only a successful response passes the returned reply to the caller; a failed one
                // just ends the loading state.
                if (response.isSuccess()) {
                    AnswerReplyBean answerReplyBean = response.getData();
                    if (callback != null) callback.onResult(answerReplyBean);
                }
            }
        });
    }
}
