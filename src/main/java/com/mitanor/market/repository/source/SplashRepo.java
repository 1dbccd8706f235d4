/*
 * Issues the app's start-up network calls: black list, ad, app, security and mall configuration,
 * country, device info, login and app usage time. Each public method builds a request Flowable
 * from the nested Retrofit interface held in the inherited mService. It hands that Flowable, with
 * the caller's ApiSubscriber, to a request helper from CommonParamsRepository. No method returns a
 * value; results and errors reach the caller only through that subscriber.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.BfConfigSimple;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.bean.DeviceInfo;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.CountryInfo;
import com.mitanor.market.repository.entry.MallConfig;
import com.mitanor.market.utils.AppHelper;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The type argument makes the inherited mService a SplashService, so each payload type below
 * follows from that interface's declarations.
 */
public class SplashRepo extends CommonParamsRepository<SplashRepo.SplashService> {

    public void fetchBlackList(ApiSubscriber<BlackBean> resultSubscriber) {
        requestFlowable(mService.getBlackList(), resultSubscriber);
    }

    public void fetchBdNotice(String bdVid, String aType, String aValue, ApiSubscriber<Object> resultSubscriber) {
        requestFlowable(mService.getBdNotice(bdVid, aType, aValue), resultSubscriber);
    }

    public void fetchAppStartTime(String phoneSerial, ApiSubscriber<Long> resultSubscriber) {
        requestFlowable(mService.getAppStartTime(phoneSerial), resultSubscriber);
    }

    public void fetchAdConfig(ApiSubscriber<AdConfig> resultSubscriber) {
        // The version code is sent as its decimal text, so code 120 becomes the query vercode=120.
        requestFlowable(mService.getAdConfig(String.valueOf(AppHelper.getAppVersionCode())), resultSubscriber);
    }

    /**
     * Calls the same endpoint as fetchConfig; the two differ only in using requestFlowableAppScope
     * instead of requestFlowable, as fetchSecurityConfigAppScope does for fetchSecurityConfig.
     */
    public void fetchConfigAppScope(ApiSubscriber<BfConfig> resultSubscriber) {
        requestFlowableAppScope(mService.getConfig(), resultSubscriber);
    }

    public void fetchConfig(ApiSubscriber<BfConfig> resultSubscriber) {
        requestFlowable(mService.getConfig(), resultSubscriber);
    }

    public void fetchCountry(ApiSubscriber<CountryInfo> resultSubscriber) {
        requestFlowable(mService.getCountry(), resultSubscriber);
    }

    public void login(HashMap<String, String> params, ApiSubscriber<User> resultSubscriber) {
        requestFlowable(mService.postLogin(params), resultSubscriber);
    }

    public void fetchDeviceInfo(String phoneBrand, String phoneDevice, String phoneDeviceName, String osver, ApiSubscriber<DeviceInfo> resultSubscriber) {
        requestFlowable(mService.getDeviceInfo(phoneBrand, phoneDevice, phoneDeviceName, osver), resultSubscriber);
    }

    public void fetchSecurityConfigAppScope(ApiSubscriber<BfConfigSimple> resultSubscriber) {
        requestFlowableAppScope(mService.getApiSecurityConfig(), resultSubscriber);
    }

    public void updateAppTime(String phoneSerial, String packages, ApiSubscriber<Object> resultSubscriber) {
        requestFlowable(mService.postAppTimeUpdate(phoneSerial, packages), resultSubscriber);
    }

    public void fetchSecurityConfig(ApiSubscriber<BfConfigSimple> resultSubscriber) {
        requestFlowable(mService.getApiSecurityConfig(), resultSubscriber);
    }

    public void fetchMallConfig(ApiSubscriber<MallConfig> resultSubscriber) {
        requestFlowable(mService.getMallConfig(), resultSubscriber);
    }

    /**
     * Each endpoint returns a Flowable of BaseResponse around the payload, and that payload type
     * is the one the matching ApiSubscriber above is declared for.
     */
    public interface SplashService {
        @GET("/black_list")
        Flowable<BaseResponse<BlackBean>> getBlackList();

        /**
         * Adds urlName:cache as an ordinary request header, as do config, security config and mall
         * config.
         */
        @GET("/cqj_config")
        @Headers("urlName:cache")
        Flowable<BaseResponse<AdConfig>> getAdConfig(@Query("vercode") String version);

        @GET("/bdNotice?")
        Flowable<BaseResponse<Object>> getBdNotice(@Query("bd_vid") String bd_vid, @Query("a_type") String a_type, @Query("a_value") String a_value);

        @GET("/user_app_time_start")
        Flowable<BaseResponse<Long>> getAppStartTime(@Query("phone_serial") String phone_serial);

        /**
         * Unlike the other paths this one has no leading slash, so Retrofit resolves it against
         * the base URL's path instead of the host root.
         */
        @GET("config")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BfConfig>> getConfig();

        @GET("/get_country")
        Flowable<BaseResponse<CountryInfo>> getCountry();

        /**
         * The map is written as the request body by the converter the Retrofit instance is built
         * with, not as query or form fields.
         */
        @POST("/auth_login")
        Flowable<BaseResponse<User>> postLogin(@Body HashMap<String, String> params);

        /**
         * Retrofit leaves out any query parameter whose argument is null, so a missing brand or OS
         * version drops that key from the URL.
         */
        @GET("/get_device_info")
        Flowable<BaseResponse<DeviceInfo>> getDeviceInfo(@Query("phone_brand") String phoneBrand, @Query("phone_device") String phoneDevice,
                                                         @Query("phone_device_name") String phoneDeviceName, @Query("osver") String osver);

        /**
         * Sent as a form-encoded body, phone_serial=...&packages=...; a null argument omits that
         * field.
         */
        @FormUrlEncoded
        @POST("/user_app_time_update")
        Flowable<BaseResponse<Object>> postAppTimeUpdate(@Field("phone_serial") String phone_serial, @Field("packages") String packages);

        @GET("/config_api_security")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BfConfigSimple>> getApiSecurityConfig();

        @GET("/mall_config")
        @Headers("urlName:cache")
        Flowable<BaseResponse<MallConfig>> getMallConfig();
    }
}
