/*
 * Keeps a refreshable, paged question list filtered by category and ordered by a sort type, both
 * read from bindable fields at request time. Refresh and load-more each run the base paging step
 * first and then fetch the page through QuestionApi. Removal goes through the same API and reports
 * back only on a successful response.
 */
package com.mitanor.market.viewmodel.fragment.question;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;

import app.simulator.ResultCallback;

import callback.ResponseCallback;

import api.QuestionApi;

public class AllQuestListVM extends SrlCommonVM<QuestionApi> {
    public ObservableLong categoryId = new ObservableLong();
    public ObservableInt sortType = new ObservableInt();

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadQuestions();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadQuestions();
    }

    public void deleteQuestion(long questId, ResultCallback<Object> callback) {
        // The first argument is fixed at 1 for questions; the reply message is always toasted, and
        // the callback gets null only on success.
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

    public ObservableLong getCategoryId() {
        return categoryId;
    }

    public void loadQuestions() {
        // If the repository or its service is missing, a new QuestionApi is built so the request
        // can still be sent.
        if (repository == null || repository.getService() == null) repository = new QuestionApi();
        repository.getQuestionList((int) categoryId.get(), "", sortType.get(), page.get(), createPageCallback());
    }

    public ObservableInt getSortType() {
        return sortType;
    }
}
