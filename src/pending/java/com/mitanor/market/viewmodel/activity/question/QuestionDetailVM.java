/*
 * Holds one question and its paged answer list. loadQuestionDetail fetches the question by
 * questionId and closes the screen on any failure. loadData and loadMore fetch answers with the
 * current sortType, questionId and page through the inherited list callback. Both loads read
 * questionId when called, so it has to be set first.
 */
package com.mitanor.market.viewmodel.activity.question;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;
import f5.DataCallback;
import callback.ResponseCallback;
import v3.ErrorInfo;
import y5.QuestionApi;

/**
 * question detail vm
 */
public class QuestionDetailVM extends SrlCommonVM<QuestionApi> {
    public ObservableField<QuestionBean> questionBean;
    public ObservableLong questionId;
    public ObservableLong sortType;


    public QuestionDetailVM() {
        this.questionBean = new ObservableField<>();
        questionId = new ObservableLong();
        sortType = new ObservableLong();
    }

    @Override
    public void loadData() {
        // The inherited refresh step runs before the answer request, so the request reads page
        // only after super.loadData has finished.
        super.loadData();
        loadAnswers();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        loadAnswers();
    }


    public ObservableLong getSortType() {
        return sortType;
    }

    /**
     * The server's message is shown whether or not deletion worked, and dataCallback gets null
     * only on success. On a network error the callback is never called.
     */
    public void removeAnswer(int type, long id, DataCallback<Object> dataCallback) {
        repository.deleteAnswer(type, id, new ResponseCallback<Object>() {

            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                ToastHelper.showToast(response.getMsg());
                if (response.isSuccess()) {
                    if (dataCallback != null) {
                        dataCallback.onResult(null);
                    }
                }
            }

        });
    }

    //获取回复列表
    public void loadAnswers() {
        // sortType is held as a long and narrowed to int for the request.
        repository.getAnswers((int) sortType.get(), questionId.get(), page.get(), getListCallback());
    }

    public ObservableField<QuestionBean> getQuestion() {
        return questionBean;
    }

    //获取问题详情
    public void loadQuestionDetail(DataCallback<QuestionBean> questionBeanDataCallback) {
        repository.getQuestionDetail(questionId.get(), new ResponseCallback<QuestionBean>() {
            @Override
            public void onError(ErrorInfo error) {
                super.onError(error);
                // Errors and unsuccessful responses both close the screen, so the detail view
                // never stays open without a question.
                hideLoading(null);
                finish();
            }

            @Override
            public void onResponse(BaseResponse<QuestionBean> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    QuestionBean questionBean = response.getData();
                    if (questionBean != null) {
                        // A question whose app is missing is treated as unusable: a toast is shown
                        // and the screen closes without storing the question or calling back.
                        if (questionBean.getApp() == null) {
                            showToast("该游戏已丢失!");
                            finish();
                            return;
                        }
                        getQuestion().set(questionBean);
                        if (questionBeanDataCallback != null) {
                            questionBeanDataCallback.onResult(questionBean);
                        }
                    } else {
                        showToast("该提问不存在!");
                        finish();
                    }
                } else {
                    hideLoading(response.getMsg());
                    finish();
                }
            }
        });
    }


    public ObservableLong getQuestionId() {
        return questionId;
    }
}
