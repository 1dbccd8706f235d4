/*
 * Fetches the category names for the mini-game index and appends them to the tab titles held by
 * the base tab model, then signals the optional callback.
 */
package com.mitanor.market.viewmodel.activity.minigame;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class MiniGameWxListVM extends BaseTabVM<MiniRepo> {
    /**
     * Titles are appended, not replaced, so a second call adds the names again. On error loading
     * is hidden and the callback is never invoked.
     */
    public void loadWxList(ResultCallback<Boolean> callback) {
        repository.getMiniIndexCategories(new ApiSubscriber<List<String>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                MiniGameWxListVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<String>> response) {
                super.onData(response);
                MiniGameWxListVM.this.hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    MiniGameWxListVM.this.getTitles().addAll(response.getData());
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }
}
