/*
 * Loads one page of recently updated hot games, filtered by a date value that the caller passes to
 * requestFlowable through the Retrofit call.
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
 * 热门游戏更新
 */
public class HotGameUpdateRePo extends CommonParamsRepository<HotGameUpdateRePo.HotGameUpdateService> {
    /**
     * The page and date values go straight into the page and date query parameters, and date is an
     * int.
     */
    public void getHotUpdateGames(int page, int date, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getHotUpdateGames(page, date), responseResult);
    }

    public interface HotGameUpdateService {
        /**
         * 最近的游戏更新排行
         *
         * @param page 页码
         * @param date 日期范围
         */
        @GET("/page_index_hot")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getHotUpdateGames(@Query("page") int page, @Query("date") int date);
    }
}
