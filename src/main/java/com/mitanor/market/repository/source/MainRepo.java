/*
 * Groups requests used by the home screen: the notice, daily sign-in info, birthday welfare for a
 * VIP level and claiming it, a sign lookup that returns netplay invite info, and a splash click
 * log. Reads use GET with query parameters, and writes use form-encoded POSTs. Every public method
 * hands the built Flowable and its subscriber to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.DaliySignInfo;
import com.mitanor.market.repository.entry.NoticeJson;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>description：首页相关请求<p/>
 */
public class MainRepo extends CommonParamsRepository<MainRepo.MainService> {

    /**
     * <p>description：首页相关服务
     */
    public interface MainService {
        /**
         * In this interface, only the notice request carries the header urlName with value cache.
         */
        @GET("/notice")
        @Headers("urlName:cache")
        Flowable<BaseResponse<NoticeJson>> getNotice();

        @GET("/user_daily_sign_v1")
        Flowable<BaseResponse<DaliySignInfo>> getDailySignInfo();

        //VIP生日福利
        @GET("/svip_get_birthday_v2")
        Flowable<BaseResponse<UserBirthdayWelfare>> getBirthdayWelfare(@Query("level") int level);

        //领取生日福利
        @FormUrlEncoded
        @POST("/svip_post_birthday_v2")
        Flowable<BaseResponse<Object>> postBirthdayWelfare(@Field("level") int level);

        /**
         * sign is sent as a query parameter, and Retrofit URL-encodes its value.
         */
        @GET("/emulator_emulatorhotlist_getSignDetail")
        Flowable<BaseResponse<NetplayInviteInfo>> getSignDetail(@Query("sign") String sign);

        @FormUrlEncoded
        @POST("/log_bootstrap_splash_click")
        Flowable<BaseResponse<Object>> logSplashClick(@Field("splash_id") String splashId);
    }

    //点击启动广告
    public void logSplashClick(String splashId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.logSplashClick(splashId), responseResult);
    }

    //获取签名结果
    public void getSignDetail(String sign, ApiSubscriber<NetplayInviteInfo> responseResult) {
        requestFlowable(mService.getSignDetail(sign), responseResult);
    }

    //获取公告
    public void getNotice(ApiSubscriber<NoticeJson> responseResult) {
        requestFlowable(mService.getNotice(), responseResult);
    }

    //每日签到
    public void getDailySignInfo(ApiSubscriber<DaliySignInfo> responseResult) {
        requestFlowable(mService.getDailySignInfo(), responseResult);
    }

    //生日福利
    public void getBirthdayWelfare(int level, ApiSubscriber<UserBirthdayWelfare> responseResult) {
        // level is sent as a query parameter here and as a form field in postBirthdayWelfare, so
        // both calls should use the same level value.
        requestFlowable(mService.getBirthdayWelfare(level), responseResult);
    }

    /**
     * Claims the welfare for the given level. The response payload is untyped, so callers act only
     * on success or failure.
     */
    public void postBirthdayWelfare(int level, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.postBirthdayWelfare(level), responseResult);
    }
}
