/*
 * Keeps the answer list for one question in a refreshable, paged list. Each refresh or load-more
 * first lets the base class update its paging state and then asks QuestionApi for that page, with
 * the reply routed into the base class's page callback. questionId must be set before the first
 * load, because each request reads it at call time.
 */
package com.mitanor.market.viewmodel.fragment.question;

import androidx.databinding.ObservableLong;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;

import app.simulator.ResultCallback;

import callback.ResponseCallback;

import api.QuestionApi;

public class AllAnswerListVM extends SrlCommonVM<QuestionApi> {
    public ObservableLong questionId = new ObservableLong();

    @Override
    public void resetPaging() {
        super.resetPaging();
        // The load runs after the base call, so the request reads whatever page value the base
        // call leaves.
        loadAnswers();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAnswers();
    }

    public void deleteAnswer(int type, long answerId, ResultCallback<Object> callback) {
        // The server message is shown as a toast on any reply; the caller's callback fires with
        // null only when the response reports success.
        repository.ding(type, answerId, new ResponseCallback<Object>() {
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

    public void loadAnswers() {
        // The long question id is narrowed to int here, as the API call takes it.
        repository.getAnswerList((int) questionId.get(), 0, page.get(), createPageCallback());
    }

    public ObservableLong getQuestionId() {
        return questionId;
    }
}
