/*
 * Loads the yearly new-game ranking. getYearMonthList fetches the list of year entries, and
 * getYearRankGames fetches one page of ranked games for a given year. Both pass their Retrofit
 * Flowable and subscriber to requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AnnualYearInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 年度新游
 */
public class AnnualNewGameRepo extends CommonParamsRepository<AnnualNewGameRepo.annualNewGameService> {

    /**
     * 获取年度排行游戏
     */
    public void getYearRankGames(int page, String year, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // The page and the year are sent unchanged as the page and year query parameters; the year
        // string is not checked here.
        requestFlowable(
                mService.getYearRankGames(page, year),
                responseResult);
    }

    /**
     * 获取年度排行榜年月列表
     */
    public void getYearMonthList(ApiSubscriber<List<AnnualYearInfo>> responseResult) {
        requestFlowable(
                mService.getYearMonthList(),
                responseResult);
    }

    /**
     * Both endpoints send the header urlName: cache. Their paths begin with a slash, so Retrofit
     * resolves them against the host root of the base URL.
     */
    public interface annualNewGameService {
        /**
         * 获取年度排行游戏
         */
        @GET("/new_game_v1_year_rank")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getYearRankGames(@Query("page") int page, @Query("year") String year);


        /**
         * 获取年度排行榜年月列表
         */
        @GET("/new_game_v1_year_month")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<AnnualYearInfo>>> getYearMonthList();
    }
}
