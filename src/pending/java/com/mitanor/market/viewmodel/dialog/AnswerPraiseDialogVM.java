/*
 * Holds the bindable state of a praise dialog and sends the praise. score starts at "10", while
 * hint, title, progress and content start empty for the view to fill. submitPraise passes the
 * caller's params map to QuestionApi and reports back with null only when the server reports
 * success.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;

import callback.DataCallback;

import viewmodel.BaseVM;
import error.ErrorInfo;

import callback.ResponseCallback;

import api.QuestionApi;

import java.util.HashMap;

public class AnswerPraiseDialogVM extends BaseVM<QuestionApi> {

    /**
     * Starts as the string "10", so the dialog shows a value before the user changes it.
     */
    public ObservableField<String> score = new ObservableField<>("10");
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> getScore() {
        return score;
    }

    public ObservableField<String> getHint() {
        return hint;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getProgress() {
        return progress;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public void submitPraise(
            HashMap<String, String> params,
            DataCallback<Object> callback) {
        // No loading indicator is shown here before the request; both callbacks still call
        // hideLoading.
        repository.praiseAnswer(params, new ResponseCallback<Object>() {
            @Override
            public void onFailure(ErrorInfo error) {
                super.onFailure(error);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                // The server message goes to hideLoading whether or not the call succeeded.
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) callback.onResult(null);
                }
            }
        });
    }
}
