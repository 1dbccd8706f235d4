/*
 * Loads one page of games from /new_more_fufei with a sort order, passing the Retrofit Flowable
 * and subscriber to requestFlowable.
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
 * 谷歌游戏
 */
public class GoogleGameRePo extends CommonParamsRepository<GoogleGameRePo.GoogleGameService> {
    /**
     * The page and orderType values become the page and order_type query parameters.
     */
    public void getGoogleGames(int page, int orderType, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getGoogleGames(page, orderType),
                responseResult);
    }

    public interface GoogleGameService {
        /**
         * Each request carries the header urlName: cache, and the payload is a BasePageResponse of
         * AppJson.
         */
        @GET("/new_more_fufei")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getGoogleGames(@Query("page") int page, @Query("order_type") int orderType);
    }
}
