/*
 * Holds the state of one answer's detail screen: the answer itself, its praise summary, its paged
 * replies and the reply input text. Every request is keyed by answerId, which the caller fills
 * through reloadAnswerId() before loadAnswer, loadPraise or a refresh runs. Refresh and load-more
 * both fetch a page of replies through the list callback inherited from SrlCommonVM. loadAnswer
 * and loadPraise publish their results to observable fields and then hand the same object to an
 * optional callback. Failures while loading the answer close the page, while failures elsewhere
 * only hide the loading state.
 */
package com.mitanor.market.viewmodel.activity.question;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.util.ToastHelper;
import callback.DataCallback;
import error.ErrorInfo;
import callback.ResponseCallback;
import repository.QuestionApi;

import java.util.ArrayList;
import java.util.HashMap;

public class AnswerDetailVM extends SrlCommonVM<QuestionApi> {
    private ObservableField<AnswerBean> answerBean = new ObservableField<>();
    private ObservableField<AnswerPraise> praise;
    private ObservableField<String> replyContent;
    private ObservableField<String> replyHint;
    private ObservableLong answerId;

    /**
     * Seeds praise with a placeholder: not praised, zero counts and an empty top-user list, so
     * bound views have a value before loadPraise answers.
     */
    public AnswerDetailVM() {
        praise = new ObservableField<>();
        AnswerPraise answerPraise = new AnswerPraise();
        answerPraise.setPraised(false);
        answerPraise.setSummary(0);
        answerPraise.setTopUserFive(new ArrayList<>());
        answerPraise.setTotal(0);
        praise.set(answerPraise);
        replyContent = new ObservableField<>();
        replyHint = new ObservableField<>();
        answerId = new ObservableLong();
    }

    /**
     * The base call runs before reloadAnswer, so reloadAnswer reads whatever page value the base
     * class leaves behind.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();

        reloadAnswer();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        reloadAnswer();
    }

    /**
     * Deletes one reply. The server message is toasted whether or not the call succeeded, and the
     * callback, if given, receives null only on success.
     */
    public void deleteAnswerReply(int replyId, long commentId, DataCallback<Object> callback) {
        repository.deleteAnswerReply(replyId, commentId, new ResponseCallback<Object>() {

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

    public ObservableField<AnswerBean> getAnswerBean() {
        return answerBean;
    }

    /**
     * Any error, unsuccessful response, null data or answer whose app is missing ends in
     * finishPage(), so the screen never stays open without a usable answer. Only a complete answer
     * is stored in answerBean and passed to the callback.
     */
    public void loadAnswer(DataCallback<AnswerBean> callback) {
        repository.getAnswerDetail(answerId.get(), new ResponseCallback<AnswerBean>() {
            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                hideLoading(null);
                finishPage();
            }

            @Override
            public void onResponse(BaseResponse<AnswerBean> resp) {
                super.onResponse(resp);
                if (resp.isSuccess()) {
                    hideLoading(null);
                    AnswerBean data = resp.getData();
                    if (data != null) {
                        if (data.getApp()==null) {
                            // 回答的游戏已经丢失
                            showMessage("该游戏已丢失!");
                            finishPage();
                            return;
                        }
                        answerBean.set(data);
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    } else {
                        showMessage("该回答不存在!");
                        finishPage();
                    }
                } else {
                    hideLoading(resp.getMsg());
                    finishPage();
                }
            }
        });

    }

    /**
     * Returns the mutable id holder itself. Callers set the answer id through it, and every load
     * method reads it at request time.
     */
    public ObservableLong reloadAnswerId() {
        return answerId;
    }

    public void loadPraise(DataCallback<AnswerPraise> callback) {
        repository.getAnswerPraise(answerId.get(), new ResponseCallback<AnswerPraise>() {
            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<AnswerPraise> resp) {
                super.onResponse(resp);
                if (resp.isSuccess()) {
                    hideLoading(null);
                    AnswerPraise data = resp.getData();
                    if (data!=null) {
                        praise.set(data);
                    }else {
                        // A null praise payload is replaced by the same zeroed placeholder the
                        // constructor builds, so on success the callback never receives null.
                        AnswerPraise answerPraise = new AnswerPraise();
                        answerPraise.setPraised(false);
                        answerPraise.setSummary(0);
                        answerPraise.setTopUserFive(new ArrayList<>());
                        answerPraise.setTotal(0);
                        praise.set(answerPraise);
                        data = answerPraise;
                    }

                    if (callback != null) {
                        callback.onResult(data);
                    }
                } else {
                    hideLoading(resp.getMsg());
                }
            }
        });
    }

    public ObservableField<AnswerPraise> getPraise() {
        return praise;
    }

    /**
     * Requests the replies of this answer for the current page. The 0L argument is passed through
     * unchanged, and handling of the result is left to listCallback() from SrlCommonVM.
     */
    public void reloadAnswer() {
        repository.getAnswerReplies(answerId.get(), 0L, page.get(), listCallback());
    }

    public ObservableField<String> getReplyContent() {
        return replyContent;
    }

    public ObservableField<String> getReplyHint() {
        return replyHint;
    }

    /**
     * Shows loading before sending the prepared params. On any response, loading is hidden with
     * the server message, and the created reply reaches the callback only on success. On a
     * transport error the callback is not called.
     */
    public void submitReply(HashMap<String, String> params, DataCallback<AnswerReplyBean> callback) {
        showLoading();
        repository.replyAnswer(params, new ResponseCallback<AnswerReplyBean>() {
            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<AnswerReplyBean> resp) {
                super.onResponse(resp);
                hideLoading(resp.getMsg());

                if (resp.isSuccess()) {
                    AnswerReplyBean data = resp.getData();
                    if (callback != null) {
                        callback.onResult(data);
                    }
                }
            }
        });
    }
}
