/*
 * Wraps three advertising endpoints: fetching ads for a page slot, reporting a click against a
 * slot, and logging a click by ad id. Each public method builds a Retrofit Flowable and hands it,
 * with the caller's ApiSubscriber, to the inherited requestFlowable, which runs the request and
 * delivers the result.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdInfos;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>description：广告相关<p/>
 */
public class AdRePo extends CommonParamsRepository<AdRePo.AdService> {

    /**
     * Retrofit generates this interface's implementation at runtime, and the leading slash in each
     * path makes it resolve against the base URL's host root.
     */
    public interface AdService {
        /**
         * The lite=1 query is fixed in the path, page_id is appended after it, and the request
         * carries the header urlName with value cache.
         */
        @GET("/advert_app?lite=1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<AdInfos>> getAdInfo(@Query("page_id") int spaceId);

        //提交广告点击
        @POST("/advert_click_app")
        @FormUrlEncoded
        Flowable<BaseResponse<String>> clickAdvert(@Field("page_id") int spaceId, @Field("advert_id") int advertId);

        @POST("/log_sys_advert_click")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> logAdClick(@Field("advert_id") String advertId);
    }

    public void logAdClick(String advertId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.logAdClick(advertId), responseResult);
    }

    public void getAdInfo(int spaceId, ApiSubscriber<AdInfos> responseResult) {
        requestFlowable(mService.getAdInfo(spaceId), responseResult);
    }

    public void clickAdvert(int spaceId, int advertId, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.clickAdvert(spaceId, advertId), responseResult);
    }
}
