/*
 * Fetches one page of app entries for a given date value: loadMonthlyPage forwards the page number
 * and date to the service call, then passes the Flowable and the caller's subscriber to the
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
 * 描述:每月游戏
 */

public class MonthGameChildRePo extends CommonParamsRepository<MonthGameChildRePo.MonthGameChildService> {

    public void loadMonthlyPage(int pageNum, int date,
                                ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getMonthlyPage(pageNum, date);
        requestFlowable(resultFlowable, responseResult);
    }

    public interface MonthGameChildService {
        /**
         * Both values are sent as integer query parameters, so page 1 with date 5 becomes
         * page=1&date=5; the header urlName with value cache is added to the request.
         */
        @Headers("urlName:cache")
        @GET("/page_index_monthly")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getMonthlyPage(@Query("page") int pageNum, @Query("date") int date);
    }
}
