/*
 * Holds the input state of a reward dialog and submits the reward through CommunityRepo.payReward.
 * submitReward sends the caller's parameter map as given; the fields here are not added to it.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RewardBean;
import com.mitanor.market.repository.source.CommunityRepo;

import java.util.HashMap;

import viewmodel.BaseVM;
public class CommunityAnswerRwardDialogVM extends BaseVM<CommunityRepo> {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableInt star = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Starts at the string 5 rather than empty.
     */
    public ObservableField<String> score = new ObservableField<>("5");
    public ObservableField<String> tip = new ObservableField<>();

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableInt getStar() {
        return star;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getScore() {
        return score;
    }

    public ObservableField<String> getTip() {
        return tip;
    }

    public void submitReward(HashMap<String, String> paramsMap, ResultCallback<RewardBean> resultCallback) {
        repository.payReward(paramsMap, new ApiSubscriber<RewardBean>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure the exception's own message is shown, unlike onData, which shows the
                // server message.
                showToast(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<RewardBean> response) {
                super.onData(response);
                showToast(response.getMsg());
                // The server message is shown first; the callback runs only on success and only
                // when it is not null.
                if (response.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(response.getData());
                    }
                }
            }
        });
    }
}
