/*
 * Loads one page of games from /new_more_bt, sorted by a caller-chosen order type. The single
 * method passes the Retrofit Flowable and subscriber to requestFlowable.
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
 * 变态游戏
 */
public class BtGameRePo extends CommonParamsRepository<BtGameRePo.BtGameService> {
    /**
     * The page and orderType values go unchanged into the page and order_type query parameters.
     */
    public void getBtGames(int page, int orderType, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getBtGames(page, orderType),
                responseResult);
    }

    /**
     * The endpoint returns a BasePageResponse of AppJson items and sends the header urlName:
     * cache.
     */
    public interface BtGameService {
        /**
         * 变态游戏
         *
         * @param page  页码
         * @param order 排序
         */
        @GET("/new_more_bt")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getBtGames(@Query("page") int page, @Query("order_type") int order);
    }
}
