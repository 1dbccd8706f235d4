/*
 * Wraps two reservation requests: loadReservationStatus sends an app id and delivers a String, and
 * loadReservationPage fetches one page of AppJson entries. Both pass their Flowable and subscriber
 * to the inherited requestFlowable.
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
 * 描述:预约
 */

public class ReservationRePo extends CommonParamsRepository<ReservationRePo.ReservationService> {

    /**
     * appId is sent as the query id, so 42 gives id=42, and the payload type is String rather than
     * an entity object.
     */
    public void loadReservationStatus(int appId, ApiSubscriber<String> responseResult) {
        Flowable<BaseResponse<String>> resultFlowable = mService.getUserReservation(appId);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadReservationPage(int pageNum, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getReservationPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public interface ReservationService {
        @Headers("urlName:cache")
        @GET("/page_more_yuyue")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getReservationPage(@Query("page") int pageNum);

        /**
         * Unlike the page request, this call carries no urlName header.
         */
        @GET("/user_yuyue")
        Flowable<BaseResponse<String>> getUserReservation(@Query("id") int appId);
    }

}
