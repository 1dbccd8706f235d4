/*
 * Fetches netplay recommendations for a game through the repository and passes the data to a
 * caller-supplied callback.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class SimulatorExitGameVM extends BaseVM<SimulatorRepo> {

    /**
     * The callback runs only when the response reports success and the callback is not null;
     * onError does nothing, so after a failed request the callback is never invoked.
     */
    public void loadRecommendList(int appId, ResultCallback<SimulatorDetailRecommendList> callback) {
        repository.getNetplayRecommendations(appId, new ApiSubscriber<SimulatorDetailRecommendList>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onData(BaseResponse<SimulatorDetailRecommendList> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }
}
