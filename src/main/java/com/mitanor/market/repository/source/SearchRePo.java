/*
 * Wraps the search screen endpoints: recommendation and hot lists by page, keyword suggestions,
 * the search home header and a click log. The recommendation, hots and home requests carry the
 * header urlName with value cache, while suggestions and the click log do not. Each public method
 * passes its Flowable and subscriber to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.SearchHomeInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe：搜索相关
 */
public class SearchRePo extends CommonParamsRepository<SearchRePo.SearchService> {

    public interface SearchService {
        //搜素推荐
        @GET("/page_search_recommend")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getSearchRecommend(@Query("page") int page);

        //搜索联想
        @GET("/page_search_autocomple")
        Flowable<BaseResponse<List<AutoSearchInfo>>> getSearchSuggestions(@Query("keyword") String keyword);

        //搜索热点
        @GET("/page_search_hots")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getSearchHots(@Query("page") int page);

        //搜索首页头部
        @GET("/page_new_search_page_v3")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<SearchHomeInfo>>> getSearchHome();

        //点击日志
        @POST("/log_new_search_click")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> logSearchClick(@Field("app_id") String appId, @Field("keyword_id") String keywordId);
    }

    /**
     * page is sent as a query parameter, and the result comes wrapped in BasePageResponseV12, the
     * same as getSearchHots.
     */
    public void getSearchRecommend(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getSearchRecommend(page), responseResult);
    }

    /**
     * The request is dropped when the service is missing or the keyword is null or empty. In that
     * case no callback reaches the subscriber, so callers must not wait on one.
     */
    public void getSearchSuggestions(String keyword, ApiSubscriber<List<AutoSearchInfo>> responseResult) {
        if (mService != null && !TextUtils.isEmpty(keyword)) {
            requestFlowable(mService.getSearchSuggestions(keyword), responseResult);
        }
    }

    public void getSearchHots(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getSearchHots(page), responseResult);
    }

    /**
     * Takes no parameters and returns the header as a list of SearchHomeInfo entries.
     */
    public void getSearchHome(ApiSubscriber<List<SearchHomeInfo>> responseResult) {
        requestFlowable(mService.getSearchHome(), responseResult);
    }

    /**
     * The second argument is sent as the keyword_id form field, and appId is sent as app_id.
     */
    public void logSearchClick(String appId, String id, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.logSearchClick(appId, id), responseResult);
    }
}
