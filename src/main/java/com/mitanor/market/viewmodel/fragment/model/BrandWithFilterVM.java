/*
 * Loads the brand search filter parameters and returns them through a callback, showing the server
 * or error message in every outcome.
 */
package com.mitanor.market.viewmodel.fragment.model;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class BrandWithFilterVM extends BaseTabVM<CommunityRepo> {
    /**
     * The callback gets the parameter list on success and null on an error or an unsuccessful
     * response; a null callback is skipped while the request still runs.
     */
    public void loadFilters(ResultCallback<List<BrandParamsBean>> callback) {
        repository.getBrandSearchParams(new ApiSubscriber<List<BrandParamsBean>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onData(BaseResponse<List<BrandParamsBean>> response) {
                super.onData(response);
                showMessage(response.getMsg());
                // The message has already been shown above, so this branch only decides between
                // data and null.
                if (response.isSuccess()) {
                    if (callback != null) callback.onResult(response.getData());
                } else {
                    if (callback != null) callback.onResult(null);
                }
            }
        });
    }
}
