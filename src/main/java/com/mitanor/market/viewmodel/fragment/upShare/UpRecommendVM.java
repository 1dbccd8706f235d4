/*
 * Pages through recommended items filtered by an observable type, and lets the user add or remove
 * an item through favSame and unFavSame. resetPaging and setLoadMoreMode run the base-class step
 * and then call loadRecommend. The inherited V12 callback handles the result. Each add or remove
 * shows the server message and calls the given callback only on success.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class UpRecommendVM extends SrlCommonVM<UpResRepo> {

    /**
     * 推荐类型，默认为 2
     */
    public final ObservableInt type = new ObservableInt(2);

    public void loadRecommend() {
        repository.getRecommendList(page.get(), type.get(), createV12Callback());
    }

    /**
     * position goes straight to favSame. The callback gets null on success only, and a failure
     * shows only the message.
     */
    public void uploadRecommendRes(int position, ResultCallback<Object> resultCallback) {
        repository.favSame(position, new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> object) {
                super.onData(object);
                ToastHelper.showIfNotEmpty(object.getMsg());
                if (object.isSuccess()) {

                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                }
            }

        });
    }

    @Override
    public void resetPaging() {
        // The base reset runs before the request, so loadRecommend reads the reset page number.
        super.resetPaging();
        loadRecommend();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRecommend();
    }

    public ObservableInt getType() {
        return type;
    }

    /**
     * Mirrors uploadRecommendRes but calls unFavSame. It has the same success-only callback and
     * message toast.
     */
    public void deleteRecommendRes(int position, ResultCallback<Object> resultCallback) {
        repository.unFavSame(position, new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> object) {
                super.onData(object);
                ToastHelper.showIfNotEmpty(object.getMsg());
                if (object.isSuccess()) {

                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                }
            }

        });
    }
}
