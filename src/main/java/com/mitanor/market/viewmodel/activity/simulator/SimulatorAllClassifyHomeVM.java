/*
 * Loads game category tabs from SimulatorRepo and hands them to a ResultCallback, giving null on
 * any error or unsuccessful response.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SimulatorAllClassifyHomeVM extends BaseTabVM<SimulatorRepo> {

    public void loadClassifyTabs(ResultCallback<List<Tab>> callback) {
        this.repository.getGameCategories(new ApiSubscriber<List<Tab>>() {
            @Override
            public void onError(ApiException e) {
                // A network or parse error shows its message and still calls back with null, so
                // the caller can stop waiting.
                super.onError(e);
                showMessage(e.getMessage());
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onData(BaseResponse<List<Tab>> responseData) {
                super.onData(responseData);
                // Loading is hidden with the response message before the success check, whether
                // the request succeeded or not.
                hideLoading(responseData.getMsg());
                if (responseData.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(responseData.getData());
                    }
                } else {
                    // An unsuccessful response also yields null, so callers get data only when
                    // isSuccess is true.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }
}
