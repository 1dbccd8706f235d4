/*
 * Fetches one page of app entries in a chosen order: loadUpdatePage forwards the page number and
 * order value to getUpdatePage, then passes the Flowable and the caller's subscriber to the
 * inherited requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 描述:新游 更新
 */

public class NewUpdateGameRePo extends CommonParamsRepository<NewUpdateGameRePo.UpdateGameService> {

    public void loadUpdatePage(int pageNum, int pageOrder,
                               ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getUpdatePage(pageNum, pageOrder);
        requestFlowable(resultFlowable, responseResult);
    }

    public interface UpdateGameService {
        /**
         * pageOrder is sent as the query order_type, so page 2 with order 1 requests
         * page=2&order_type=1, and the header urlName with value cache is added.
         */
        @Headers("urlName:cache")
        @GET("/new_more_updates")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getUpdatePage(@Query("page") int pageNum, @Query("order_type") int pageOrder);
    }

}
