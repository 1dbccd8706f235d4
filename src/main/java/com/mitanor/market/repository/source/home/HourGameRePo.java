/*
 * Serves the 24-hour games screens. getHourTitles loads the tab titles, and getHourGames loads one
 * page of games for a type value. Both go through requestFlowable with the caller's subscriber.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.HourTitleInfo;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 24小时新游等更多
 */
public class HourGameRePo extends CommonParamsRepository<HourGameRePo.HourGameRePoService> {
    /**
     * type is sent as the type query parameter, and the result is a BasePageResponseV12 page of
     * AppJson.
     */
    public void getHourGames(int page, int type, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getHourGames(page, type),
                responseResult);
    }

    /**
     * Returns a plain, unpaged list of HourTitleInfo.
     */
    public void getHourTitles(ApiSubscriber<List<HourTitleInfo>> responseResult) {
        requestFlowable(
                mService.getHourTitles(),
                responseResult);
    }

    public interface HourGameRePoService {
        /**
         * Both endpoints send the header urlName: cache.
         */
        @GET("/page_more_24hour")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getHourGames(@Query("page") int page, @Query("type") int type);

        @GET("/page_more_24hour_title")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<HourTitleInfo>>> getHourTitles();
    }
}
