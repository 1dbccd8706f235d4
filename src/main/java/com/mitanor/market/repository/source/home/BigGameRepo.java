/*
 * Loads one page of large games by passing the /new_more_big call, with the caller's subscriber,
 * to requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 大型游戏更多
 */
public class BigGameRepo extends CommonParamsRepository<BigGameRepo.bigGameService> {

    /**
     * orderType is sent as the order_type query parameter, and page as page.
     */
    public void getBigGames(int page, int orderType, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getBigGames(page, orderType),
                responseResult);
    }

    public interface bigGameService {
        /**
         * Each request carries the header urlName: cache, and the payload is a BasePageResponse
         * wrapping a list of AppJson.
         */
        @GET("/new_more_big")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getBigGames(@Query("page") int page, @Query("order_type") int type);
    }
}
