/*
 * Fetches brand data for a brand tab through the community repository and hands each result to a
 * caller-supplied callback instead of storing it. Both loaders follow one pattern: the base
 * subscriber handler runs first, the server or error message is shown, and the callback receives
 * the payload on success or null on an error or an unsuccessful response.
 */
package com.mitanor.market.viewmodel.fragment.model;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandHomeBean;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class AllBrandVM extends BaseTabVM<CommunityRepo> {
    /**
     * Bindable list exposed through getBrands for the tab's views.
     */
    public final ObservableList<BrandBean> brandList = new ObservableArrayList<>();

    /**
     * The callback may be null, in which case the request still runs and only the message is
     * shown. A null result stands for any failure, so a caller cannot tell a transport error from
     * a response the server marked unsuccessful.
     */
    public void loadBrandHome(ResultCallback<BrandHomeBean> callback) {
        repository.getBrandHome(new ApiSubscriber<BrandHomeBean>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onData(BaseResponse<BrandHomeBean> response) {
                super.onData(response);
                // The message is shown on success as well as on failure, before isSuccess picks
                // between data and null.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) callback.onResult(response.getData());
                } else {
                    if (callback != null) callback.onResult(null);
                }
            }
        });

    }

    public ObservableList<BrandBean> getBrands() {
        return brandList;
    }

    /**
     * Requests the sub-series under brandId, with the same null-on-failure contract as
     * loadBrandHome.
     */
    public void loadBrandsById(int brandId, ResultCallback<List<BrandBean>> callback) {
        repository.getSubSeries(brandId, new ApiSubscriber<List<BrandBean>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onData(BaseResponse<List<BrandBean>> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) callback.onResult(response.getData());
                } else {
                    if (callback != null) callback.onResult(null);
                }
            }
        });
    }
}
