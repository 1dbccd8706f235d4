/*
 * Covers the mini-game screens: home data, categories, paged game lists, search, recently played
 * and login logging. Several public methods are thin wrappers that fix a path or a page size and
 * delegate to getMiniGamesByPath or getMiniGameList. Every call ends in requestFlowable with the
 * caller's subscriber, so the order of calls does not matter.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameWxHomeInfo;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 小游戏
 */
public class MiniRepo extends CommonParamsRepository<MiniRepo.MiniService> {

    /**
     * 推荐
     */
    public void getMiniRecommendGames(int page, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        // The recommended list reuses the generic path request with a page size of 21, one more
        // than the 20 used by the other list wrappers.
        getMiniGamesByPath("/wx_mini_recommend_game", page, 21, responseResult);
    }

    /**
     * 全部
     */
    public void getMiniAllGames(int page, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        // Fixes the page size at 20 and delegates to the paged variant.
        getMiniAllGamesPaged(page, 20, responseResult);
    }

    /**
     * Lets callers choose the page size while keeping the all-games path fixed.
     */
    public void getMiniAllGamesPaged(int page, int pageSize, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        getMiniGamesByPath("/wx_mini_all_play", page, pageSize, responseResult);
    }

    public void getMiniGamesByPath(String url, int page, int pageSize, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        requestFlowable(
                mService.getMiniGamesByPath(url, page, pageSize),
                responseResult);
    }

    /**
     * Uses the same generic endpoint as getMiniGamesByPath, but fixes page_size at 20.
     */
    public void getMiniGamesByUrl(String url, int page, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        requestFlowable(
                mService.getMiniGamesByPath(url, page, 20),
                responseResult);
    }

    /**
     * 最近
     */
    public void getRecentlyPlayedMiniGames(int page, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        // Takes only a page number; this endpoint sends no urlName header.
        requestFlowable(
                mService.getRecentlyPlayedMiniGames(page),
                responseResult);
    }

    /**
     * 首页标签分类
     */
    public void getMiniIndexCategories(ApiSubscriber<List<String>> responseResult) {
        requestFlowable(
                mService.getMiniIndexCategories(),
                responseResult);
    }

    /**
     * 移除近期玩过小游戏
     */
    public void removeRecentlyPlayed(String ids, ApiSubscriber<Object> responseResult) {
        // ids is sent unchanged as a single ids form field, so any joining of multiple ids happens
        // before this call.
        requestFlowable(
                mService.removeRecentlyPlayed(ids),
                responseResult);
    }

    /**
     * 顶部分类
     */
    public void getMiniCategories(ApiSubscriber<List<String>> responseResult) {
        requestFlowable(
                mService.getMiniCategories(),
                responseResult);
    }

    /**
     * 分类点击获取小游戏
     */
    public void getMiniGamesByCategory(String url, int page, String classifyName, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        // url replaces the endpoint path through @Url, and classifyName is sent as the cate_name
        // query parameter.
        requestFlowable(
                mService.getMiniGamesByCategory(url, page, classifyName),
                responseResult);
    }

    /**
     * 小游戏首页数据
     */
    public void getMiniHomeInfo(ApiSubscriber<List<MiniGameWxHomeInfo>> responseResult) {
        requestFlowable(
                mService.getMiniHomeInfo(),
                responseResult);
    }

    /**
     * Fixes page_size at 20 and sends tagName as the tag query parameter of /wx_mini_game_list.
     */
    public void getMiniGameListByTag(int page, String tagName, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        requestFlowable(
                mService.getMiniGameList(page, tagName, 20),
                responseResult);
    }

    /**
     * The same request as getMiniGameListByTag, with the page size supplied by the caller.
     */
    public void getMiniGameList(int page, String tagName, int pageSize, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        requestFlowable(
                mService.getMiniGameList(page, tagName, pageSize),
                responseResult);
    }

    /**
     * The keyword is sent as the keyword query parameter, and this request has no cache header.
     */
    public void searchMiniGames(int page, String keyword, ApiSubscriber<BasePageResponseV12<List<MiniGameAppInfo>>> responseResult) {
        requestFlowable(
                mService.searchMiniGames(page, keyword),
                responseResult);
    }

    /**
     * 记录小游戏登录人数
     */
    public void logMiniGameLogin(String appId, int type, String appName, ApiSubscriber<Object> responseResult) {
        // appId, type and appName go as the app_id, type and app_name form fields of a POST.
        requestFlowable(
                mService.logMiniGameLogin(appId, type, appName),
                responseResult);
    }

    public interface MiniService {
        /**
         * 小游戏记录登录人数
         */
        @FormUrlEncoded
        @POST("/mini_game_login_log")
        Flowable<BaseResponse<Object>> logMiniGameLogin(@Field("app_id") String appId, @Field("type") int type, @Field("app_name") String appName);

        /**
         * Search results use the same BasePageResponseV12 page type as the other mini-game lists.
         */
        @GET("/mini_game_search")
        Flowable<BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>>> searchMiniGames(@Query("page") int page, @Query("keyword") String keyword);

        /**
         * Returns the category names as plain strings, not objects.
         */
        @GET("/wx_mini_index_category")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<String>>> getMiniIndexCategories();

        /**
         * 最近游戏
         */
        @GET("/wx_mini_recently_play")
        Flowable<BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>>> getRecentlyPlayedMiniGames(@Query("page") int page);

        /**
         * 移除最近玩过的小游戏
         */
        @FormUrlEncoded
        @POST("/mini_recently_play_del")
        Flowable<BaseResponse<Object>> removeRecentlyPlayed(@Field("ids") String ids);

        /**
         * 顶部分类
         *
         * @return 顶部类目
         */
        @GET("/wx_mini_category")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<String>>> getMiniCategories();

        /**
         * 类目点击获取小游戏
         */
        @GET
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>>> getMiniGamesByCategory(@Url String urlPath, @Query("page") int page, @Query("cate_name") String cateName);


        /**
         * 小游戏首页数据
         */
        @GET("/wx_mini_game_index_v2")
        Flowable<BaseResponse<List<MiniGameWxHomeInfo>>> getMiniHomeInfo();

        // 全部与推荐等列表共用此请求，路径由参数传入
        @GET
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>>> getMiniGamesByPath(@Url String path, @Query("page") int page, @Query("page_size") int pageSize);

        /**
         * 获取微信小游戏分类tag游戏列表
         */
        @GET("/wx_mini_game_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<MiniGameAppInfo>>>> getMiniGameList(@Query("page") int page, @Query("tag") String tags, @Query("page_size") int pageSize);
    }
}
