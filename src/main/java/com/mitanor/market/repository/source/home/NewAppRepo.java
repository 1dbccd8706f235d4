/*
 * Groups the paged app-list requests behind one Retrofit interface. Each load method calls exactly
 * one NewAppService method with its arguments, then passes the returned Flowable and the caller's
 * ApiSubscriber to the inherited requestFlowable, so the subscriber's payload type must match the
 * generic inside BaseResponse. Most endpoints return a BasePageResponseV12 page of
 * AppJsonOfficial, AppJson or CollectionInfo, while the latest-games and v2 calls return a plain
 * list. The load methods keep no state of their own and share only the inherited mService.
 */
package com.mitanor.market.repository.source.home;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述:新游
 */

public class NewAppRepo extends CommonParamsRepository<NewAppRepo.NewAppService> {

    /**
     * The payload is a V12 page of AppJsonOfficial, so the subscriber's type must stay in step
     * with getBigGamePage.
     */
    public void loadBigGamePage(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getBigGamePage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * tab and page are sent in that order as the queries tab and page, so tab 2 and page 1 give
     * tab=2&page=1.
     */
    public void loadReservationTab(int tab, int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getReservationTab(tab, page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * mCreateId is sent as the query parameter type, not as an id field, so a call with 7 and page
     * 3 requests type=7&page=3.
     */
    public void loadCreatedGames(int mCreateId, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> resultFlowable = mService.getCreatedPage(mCreateId, page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadHanhuaGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getHanhuaPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadRecommendedCategory(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getRecommendedPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * Unlike its neighbours, this returns a plain List of HomeLatestAppInfo rather than a paged
     * wrapper, and the subscriber receives that list type.
     */
    public void loadLatestGames(int pageNum, ApiSubscriber<List<HomeLatestAppInfo>> responseResult) {
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> resultFlowable = mService.getLatestGames(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadStrongeGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getStrongePage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadAcceleratorGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getAcceleratorPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadLatestCategory(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getLatestCategoryPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadDiscountGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> resultFlowable = mService.getDiscountPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadTestGames(final int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> resultFlowable = mService.getCheshiPage(page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * type is bound to the service parameter named date, which is sent as the query type; page is
     * sent as page.
     */
    public void loadMonthRank(int type, int page, ApiSubscriber<BasePageResponseV12<List<AppJsonOfficial>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> resultFlowable = mService.getMonthRankPage(type, page);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadUpdatedGames(HashMap<String, String> paramsMap,
                                 ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> resultFlowable = mService.postUpdatedGames(paramsMap);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * Returns a plain List of ObjectValueInfo for the given page, not a paged wrapper.
     */
    public void loadV2Games(int page, ApiSubscriber<List<ObjectValueInfo>> responseResult) {
        Flowable<BaseResponse<List<ObjectValueInfo>>> resultFlowable = mService.getV2Page(page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * Returns CollectionInfo items instead of apps; tab and page are sent as the queries tab and
     * page.
     */
    public void loadCollectionTab(int tab, int page, ApiSubscriber<BasePageResponseV12<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> resultFlowable = mService.getCollectionTabPage(tab, page);
        requestFlowable(resultFlowable, responseResult);
    }


    public interface NewAppService {

        @Headers("urlName:cache")
        @GET("/new_game_v1_big")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getBigGamePage(@Query("page") int pageNoun);

        @Headers("urlName:cache")
        @GET("/new_game_v4")
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> getLatestGames(@Query("page") int pageNum);

        @Headers("urlName:cache")
        @GET("/app_reservation_tab")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getReservationTab(@Query("tab") int tab, @Query("page") int page);

        @Headers("urlName:cache")
        @GET("/new_game_v1_month_rank")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getMonthRankPage(@Query("type") int date, @Query("page") int pageNation);

        @Headers("urlName:cache")
        @GET("/new_game_v1_heji_tab_v2")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> getCollectionTabPage(@Query("tab") int tab, @Query("page") int page);

        @Headers("urlName:cache")
        @GET("/new_game_v1_hanhua")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getHanhuaPage(@Query("page") int pageNum);

        @Headers("urlName:cache")
        @GET("/new_game_v1_cheshi")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getCheshiPage(@Query("page") int pageNum);

        @Headers("urlName:cache")
        @GET("/new_game_v1_jiasu")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getAcceleratorPage(@Query("page") int pageNum);

        @Headers("urlName:cache")
        @GET("/new_game_v1_stronge")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getStrongePage(@Query("page") int pageNum);

        /**
         * Combines the cache header with a POST body, and the converter of the Retrofit instance
         * serializes the HashMap.
         */
        @Headers("urlName:cache")
        @POST("/new_game_v1_update")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> postUpdatedGames(@Body HashMap<String, String> paramsMap);

        /**
         * The parameter named type carries the creator value passed in by loadCreatedGames.
         */
        @Headers("urlName:cache")
        @GET("/new_game_v1_creates")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getCreatedPage(@Query("type") int type, @Query("page") int pageNun);

        @GET("/page_cate_recommend")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getRecommendedPage(@Query("page") int pageNum);

        @Headers("urlName:cache")
        @GET("/new_game_v2")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getV2Page(@Query("page") int pageNum);

        @GET("/page_cate_latest")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonOfficial>>>> getLatestCategoryPage(@Query("page") int pageNum);

        /**
         * The path has no leading slash, so Retrofit resolves it against the base URL's path,
         * while the slash-prefixed paths above resolve from the host root; the two differ only
         * when the base URL has a path segment.
         */
        @GET("welfare_page_discount")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getDiscountPage(@Query("page") int pageNum);
    }

}
