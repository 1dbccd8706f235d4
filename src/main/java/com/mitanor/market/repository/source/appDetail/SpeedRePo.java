/*
 * Loads two paged app lists, page_google and page_speed, each taking only a page number and
 * returning a BasePageResponse of AppJson through the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class SpeedRePo extends CommonParamsRepository<SpeedRePo.SpeedService> {
    /**
     * 谷歌游戏
     * page_google
     */
    public void getGooglePages(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // page is forwarded unchanged, with no bounds check here.
        requestFlowable(mService.queryGooglePages(page), responseResult);
    }

    /**
     * 游戏加速
     * page_speed
     */
    public void getSpeedPages(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.querySpeedPages(page), responseResult);
    }

    /**
     * Both queries carry the urlName:cache header and differ only in path, so header-based
     * handling treats them alike; the wrapper is BasePageResponse, not the V12 form.
     */
    public interface SpeedService {
        /**
         * 谷歌游戏
         * page_google
         */
        @GET("/page_google")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> queryGooglePages(@Query("page") int page);

        /**
         * 游戏加速
         * page_speed
         */
        @GET("/page_speed")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> querySpeedPages(@Query("page") int page);
    }
}
