/*
 * Holds the text, count, title, subtitle and type code shown in a reward dialog, exposing them
 * through getters for binding. submitReward sends a parameter map, built by the caller, to
 * UpResRepo's praiseReward and reports success through a callback.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.up.UpResRepo;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

import viewmodel.BaseVM;

public class UpResRwardDialogVM extends BaseVM<UpResRepo> {
    public ObservableField<String> rewardText = new ObservableField<>();
    public ObservableInt rewardCount = new ObservableInt();
    public ObservableField<String> rewardTitle = new ObservableField<>();
    /**
     * rewardTypeCode starts as "5" until a caller sets another value.
     */
    public ObservableField<String> rewardTypeCode = new ObservableField<>("5");
    public ObservableField<String> rewardSubtitle = new ObservableField<>();

    public ObservableField<String> getRewardText() {
        return rewardText;
    }

    public ObservableInt getRewardCount() {
        return rewardCount;
    }

    public ObservableField<String> getRewardTitle() {
        return rewardTitle;
    }

    public ObservableField<String> getRewardSubtitle() {
        return rewardSubtitle;
    }

    public ObservableField<String> getRewardTypeCode() {
        return rewardTypeCode;
    }

    /**
     * The server message is toasted for every response. The callback is called with null only when
     * isSuccess is true and a callback was given. On error, the exception's own message is toasted
     * and the callback is not called.
     */
    public void submitReward(HashMap<String,String> paramsMap, ResultCallback<Object> callback) {
        repository.praiseReward(paramsMap, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                showToast(data.getMsg());
                if (data.isSuccess() && callback != null)
                    callback.onResult(null);
            }
        });
    }


}
