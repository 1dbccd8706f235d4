/*
 * Fetches the one-discount section's data (home feeds, discount lists, category lists and their
 * apps, welfare activities and game events), all with HTTP GET. Each public method of
 * OneDiscountRePo calls one method of the nested Retrofit interface OneDiscountService through the
 * inherited mService. It then passes the resulting Flowable, with the caller's ApiSubscriber, to
 * the inherited requestFlowable. Every method returns void, so results reach the caller only
 * through that subscriber. Several public methods share one @Url-based service method and differ
 * only in the path string they pass.
 */
package com.mitanor.market.repository.source.onediscount;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.OneDoscountGameClassifyInfo;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.repository.entry.onediscount.OneDiscountClassify;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The type argument is the service interface whose methods are called through the inherited
 * mService field.
 */
public class OneDiscountRePo extends CommonParamsRepository<OneDiscountRePo.OneDiscountService> {

    public void getDiscountTypes(ApiSubscriber<OneDoscountGameClassifyInfo> responseResult) {
        requestFlowable(mService.getDiscountTypes(), responseResult);
    }

    /**
     * Page-numbered feed from the v2 index endpoint; getHomeApps reads the same HomeLatestAppInfo
     * list from the v3 endpoint, so a caller can switch between them without changing its
     * subscriber type.
     */
    public void getHomeLatestApps(int page, ApiSubscriber<List<HomeLatestAppInfo>> responseResult) {
        requestFlowable(mService.getHomeIndex(page), responseResult);
    }

    public void getRecommendedApps(int cateId, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getCategoryApps("/page_one_pagerec", cateId, page), responseResult);
    }

    public void getWelfareActivities(ApiSubscriber<List<WelfareActivitie>> responseResult) {
        requestFlowable(mService.getWelfareActivities(), responseResult);
    }

    /**
     * moreType is sent unchanged as the type query parameter.
     */
    public void getMoreDiscountList(int page, String moreType, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getMoreDiscountList(page, moreType), responseResult);
    }

    /**
     * subType and sort go straight into the sub_type and sort query parameters; their values are
     * not checked here.
     */
    public void getDiscountList(int page, int subType, int sort, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getDiscountList(page, subType, sort), responseResult);
    }

    /**
     * Ranking and recommend categories (getRecommendCategories) share fetchCategories and differ
     * only in the path passed.
     */
    public void getRankingCategories(ApiSubscriber<List<OneDiscountClassify>> responseResult) {
        requestFlowable(mService.fetchCategories("/page_one_ranking_cate"), responseResult);
    }

    public void getRankingApps(int cateId, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getCategoryApps("/page_one_ranking", cateId, page), responseResult);
    }

    /**
     * Type 0 selects the event path; any other value, negatives included, selects the reservation
     * path. Example: type 1, startTime 1000, direction 0 requests
     * page_one_pagereservation?start_at=1000&direction=0.
     */
    public void getGameEvents(int type, long startTime, int direction, ApiSubscriber<List<OnlineGameEventInfo>> responseResult) {
        requestFlowable(mService.getGameEvents(type == 0 ? "/page_one_pageevent" : "page_one_pagereservation",
                startTime, direction), responseResult);
    }

    public void getHomeApps(int page, ApiSubscriber<List<HomeLatestAppInfo>> responseResult) {
        requestFlowable(mService.getHomeIndexV3(page), responseResult);
    }

    public void getRecommendCategories(ApiSubscriber<List<OneDiscountClassify>> responseResult) {
        requestFlowable(mService.fetchCategories("/page_one_rec_cate"), responseResult);
    }

    /**
     * Each method's annotations alone define its request, and every response payload arrives
     * wrapped in BaseResponse.
     */
    public interface OneDiscountService {

        /**
         * Methods carrying the urlName:cache header send it on their request; welfare activities
         * and game events are requested without it.
         */
        @Headers("urlName:cache")
        @GET("/page_one_index_v2")
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> getHomeIndex(@Query("page") int page);

        @GET("/bt_discount_types_v2")
        @Headers("urlName:cache")
        Flowable<BaseResponse<OneDoscountGameClassifyInfo>> getDiscountTypes();

        @GET("/page_one_pageactivities")
        Flowable<BaseResponse<List<WelfareActivitie>>> getWelfareActivities();

        @GET("/bt_discount_more_list_v1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getMoreDiscountList(
                @Query("page") int page,
                @Query("type") String moreType
        );

        @GET("/bt_discount_list_v2")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getDiscountList(
                @Query("page") int page,
                @Query("sub_type") int subType,
                @Query("sort") int sort
        );

        @GET
        Flowable<BaseResponse<List<OnlineGameEventInfo>>> getGameEvents(@Url String tag,
                                                                        @Query("start_at") long startAt,
                                                                        @Query("direction") int direction);

        /**
         * cate_id and page are appended after whichever path the caller passes as url.
         */
        @Headers("urlName:cache")
        @GET
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getCategoryApps(@Url String url,
                                                                                   @Query("cate_id") int categoryId,
                                                                                   @Query("page") int page);

        @Headers("urlName:cache")
        @GET
        Flowable<BaseResponse<List<OneDiscountClassify>>> fetchCategories(@Url String url);

        @Headers("urlName:cache")
        @GET("/page_one_index_v3")
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> getHomeIndexV3(@Query("page") int page);

        @GET("/page_net_slide_game")
        Flowable<BaseResponse<List<OnlineGameEventInfo>>> getSlideGames(
                @Query("tab") int tab,
                @Query("start_at") long startAt,
                @Query("direction") int direction
        );
    }
}
