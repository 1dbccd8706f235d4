/*
 * Shows the current user's collected questions as a refreshable, paged list. Refresh and load-more
 * each run the base paging step and then fetch the page. Removing a question from the collection
 * calls the same API method as the other question lists, with a fixed first argument of 1, and
 * reports back only on success.
 */
package com.mitanor.market.viewmodel.fragment.question;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;

import callback.DataCallback;

import callback.ResponseCallback;

import api.QuestionApi;

public class CollectQuestionsVM extends SrlCommonVM<QuestionApi> {
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollections();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollections();
    }

    public void cancelCollect(long questId, DataCallback<Object> callback) {
        // The reply message is always toasted; the callback receives null only when the response
        // reports success.
        repository.ding(1, questId, new ResponseCallback<Object>() {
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

    public void loadCollections() {
        // A missing repository or service is replaced with a new QuestionApi before the request is
        // built.
        if (repository == null || repository.getService() == null) {
            repository = new QuestionApi();
        }
        ((QuestionApi) repository).getCollectedQuestions(currentPage.get(), getListCallback());
    }
}
