/*
 * Loads the hourly chart titles and hands them to a caller callback, hiding the loading state on
 * every outcome.
 */
package com.mitanor.market.viewmodel.activity.home;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.HourTitleInfo;
import com.mitanor.market.repository.source.home.HourGameRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * 小时榜 vm
 */
public class HourGameVM extends BaseTabVM<HourGameRePo> {
    public void loadHourGames(ResultCallback<List<HourTitleInfo>> callback) {
        repository.getHourTitles(new ApiSubscriber<List<HourTitleInfo>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading("");
            }

            @Override
            public void onData(BaseResponse<List<HourTitleInfo>> response) {
                super.onData(response);
                hideLoading("");
                // Only a successful response reaches the callback; an error or failed response
                // just hides loading, so the caller hears nothing then. A null callback is allowed
                // and skipped.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }
}
