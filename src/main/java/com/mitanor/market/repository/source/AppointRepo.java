/*
 * Wraps the reservation endpoints: reading the reminder setting, reserving and cancelling an app
 * by id, and saving the setting. Each public method forwards its Flowable and the caller's
 * subscriber to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppointWarnInfo;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class AppointRepo extends CommonParamsRepository<AppointRepo.AppointService> {

    /**
     * <p>description：预约服务
     */
    public interface AppointService {
        //预约服务
        @GET("/is_reservation_setting")
        Flowable<BaseResponse<AppointWarnInfo>> getReservationSetting();

        /**
         * Reserving returns AppointWarnInfo, the same type as getReservationSetting, while
         * cancelling returns an untyped Object payload.
         */
        @FormUrlEncoded
        @POST("/user_reservation")
        Flowable<BaseResponse<AppointWarnInfo>> reserveApp(@Field("app_id") int appId);

        @FormUrlEncoded
        @POST("/user_cancel_reservation")
        Flowable<BaseResponse<Object>> cancelReservation(@Field("app_id") int appId);

        /**
         * This call is not form-encoded. The map is serialized as the request body by the
         * converter configured on the Retrofit instance, so its keys must match what the server
         * reads.
         */
        @POST("/user_reservation_setting")
        Flowable<BaseResponse<Object>> saveReservationSetting(@Body HashMap<String, String> map);
    }

    public void getReservationSetting(ApiSubscriber<AppointWarnInfo> responseResult) {
        requestFlowable(mService.getReservationSetting(), responseResult);
    }

    public void reserveApp(int appId, ApiSubscriber<AppointWarnInfo> responseResult) {
        requestFlowable(mService.reserveApp(appId), responseResult);
    }

    public void cancelReservation(int appId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.cancelReservation(appId), responseResult);
    }

    /**
     * The map is passed through unchanged, and building its keys and values is left to the caller.
     */
    public void saveReservationSetting(HashMap<String, String> map, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.saveReservationSetting(map), responseResult);
    }
}
