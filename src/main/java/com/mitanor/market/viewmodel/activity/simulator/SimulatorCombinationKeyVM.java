/*
 * Submits a combination key definition to SimulatorRepo.addHotkey and tells the caller through a
 * callback when the server reports success.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class SimulatorCombinationKeyVM extends SrlCommonVM<SimulatorRepo> {
    public void loadCombinationKey(HashMap<String, Object> paramsMap, ResultCallback<SimulatorShareCombinationKeyInfo> callback) {
        this.repository.addHotkey(paramsMap, new ApiSubscriber<SimulatorShareCombinationKeyInfo>() {
            @Override
            public void onNext(BaseResponse<SimulatorShareCombinationKeyInfo> d) {
                super.onNext(d);
                // Loading is hidden with the server message on every response.
                hideLoading(d.getMsg());
                if (d.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error hides loading with an empty message and never calls the callback, so
                // the caller gets no result.
                super.onError(e);
                hideLoading("");
            }
        });
    }
}
