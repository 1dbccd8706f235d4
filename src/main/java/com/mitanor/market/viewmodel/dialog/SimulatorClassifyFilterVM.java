/*
 * Fetches the simulator classification filter options from SimulatorRepo and passes them to a
 * callback supplied by the caller.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.repository.source.SimulatorRepo;

import app.http.callback.ApiSubscriber;

import java.util.List;

import viewmodel.BaseVM;

public class SimulatorClassifyFilterVM extends BaseVM<SimulatorRepo> {

    /**
     * The message of every response is toasted, including successful ones. The callback receives
     * the list only when the response succeeds and the list is non-null and non-empty. A failed
     * response or an empty list never reaches the callback. On error, showToast receives null and
     * the callback is not called.
     */
    public void loadFilterParams(ResultCallback<List<SimulatorClassifyFilterParam>> callback) {
        repository.getClassifyFilters(new ApiSubscriber<List<SimulatorClassifyFilterParam>>() {
            @Override
            public void onNext(BaseResponse<List<SimulatorClassifyFilterParam>> response) {
                super.onNext(response);
                showToast(response.getMsg());
                List<SimulatorClassifyFilterParam> data = response.getData();
                if (response.isSuccess() && data != null && !data.isEmpty()) {
                    if (callback != null) {
                        callback.onResult(data);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
            }
        });
    }
}
