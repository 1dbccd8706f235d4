/*
 * Fetches sub-series brands for an id and hands the list to an optional callback, showing the
 * server or error message along the way.
 */
package com.mitanor.market.viewmodel.activity.model;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class ModelListVM extends BaseTabVM<CommunityRepo> {
    public void loadBrands(int id, ResultCallback<List<BrandBean>> callback) {
        repository.getSubSeries(id, new ApiSubscriber<List<BrandBean>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(e.getMessage());
                // Null signals failure to the caller, both here and for a non-success response.
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onData(BaseResponse<List<BrandBean>> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    // The response data is passed through as-is; with a null callback the result
                    // is dropped, though the message is still shown.
                    if (callback != null) callback.onResult(response.getData());
                } else {
                    if (callback != null) callback.onResult(null);
                }
            }
        });
    }
}
