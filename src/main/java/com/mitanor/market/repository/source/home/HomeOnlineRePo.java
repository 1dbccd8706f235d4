/*
 * Loads one page of items for the home online tab. The single method creates mService on first use
 * and passes the request and subscriber to requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ObjectValueInfo;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 首页在线页接口
 */
public class HomeOnlineRePo extends CommonParamsRepository<HomeOnlineRePo.OnlineService> {

    public void getOnlineObjects(int page, ApiSubscriber<List<ObjectValueInfo>> responseResult) {
        if (mService == null) {
            // Unlike the home selection repository, this lazy creation calls createService
            // directly, without first calling init with the common parameters.
            mService = RetrofitFactory.getInstance().createService(OnlineService.class);
        }
        // The company query parameter is always sent as 1; only the page varies.
        requestFlowable(
                mService.getOnlineObjects(page, 1),
                responseResult);
    }

    public interface OnlineService {
        @GET("/page_net_index_v1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getOnlineObjects(@Query("page") int page, @Query("company") int company);

    }
}
