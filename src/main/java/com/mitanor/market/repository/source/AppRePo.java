/*
 * Wraps app detail lookups and the download, install and uninstall logging endpoints. The report
 * methods and getPreDownload choose between two endpoint families by file id: a positive id goes
 * to the plain log endpoint, and any other id goes to the up_ variant, which also carries the up
 * id. Several calls add the OAID read from UmengManager at call time instead of taking it from the
 * caller. Each method ends by passing the chosen Flowable and subscriber to the inherited
 * requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.push.UmengManager;
import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.data.json.PreDownloadJson;
import com.mitanor.market.utils.BfUtils;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Describe：应用详情相关网络调用
 */
public class AppRePo extends CommonParamsRepository<AppRePo.AppService> {

    /**
     * Describe：与app相关的服务
     */
    public interface AppService {
        /**
         * Fields travel as a form-encoded POST body, and packges is a single string, so the caller
         * must join several package names into it.
         */
        @FormUrlEncoded
        @POST("/detail_packges")
        Flowable<BaseResponse<List<AppJson>>> getAppsByPackages(@Field("packges") String packges, @Field("channel") String channel, @Field("archive") int archive);

        @FormUrlEncoded
        @Headers("urlName:cache")
        @POST("/detail_ids")
        Flowable<BaseResponse<List<AppDetailInfo>>> getAppDetailsByIds(@Field("ids") String ids);

        /**
         * All five values are sent as form fields, and reportAdEvent fills in oaid so its callers
         * never supply it.
         */
        @POST("/log_dsp_ads_log")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> logAdEvent(@Field("ad_id") String adId, @Field("oaid") String oaid, @Field("event_type") String type, @Field("package_name") String packageName, @Field("app_name") String appName);

        //日志记录下载完成
        @GET("/log_download_finish")
        Flowable<BaseResponse<Object>> logDownloadFinish(@Query("id") int fileId, @Query("md5") String md5, @Query("oaid") String oaid);

        /**
         * The up_ endpoints receive both up_id and id, and callers in this class reach them only
         * when id is zero or negative.
         */
        @GET("/up_log_download_finish")
        Flowable<BaseResponse<Object>> logUpDownloadFinish(@Query("up_id") int upId, @Query("id") int fileId, @Query("md5") String md5, @Query("oaid") String oaid);

        //记录安装日志
        @GET("/log_install")
        Flowable<BaseResponse<Object>> logInstall(@Query("id") int fileId, @Query("packge") String packge, @Query("oaid") String oaid);

        @GET("/up_log_install")
        Flowable<BaseResponse<Object>> logUpInstall(@Query("up_id") int upId, @Query("id") int fileId, @Query("packge") String packge, @Query("oaid") String oaid);

        //预下载日志
        @GET("/log_pre_download")
        Flowable<BaseResponse<PreDownloadJson>> getPreDownload(@Query("id") int fileId, @QueryMap Map<String, String> params);

        /**
         * Unlike getPreDownload, this variant takes no map of device parameters.
         */
        @GET("/up_log_pre_download")
        Flowable<BaseResponse<PreDownloadJson>> logUpPreDownload(@Query("up_id") int upId, @Query("id") int fileId);


        /**
         * Uninstall logs send no oaid in either endpoint family.
         */
        @GET("/log_uninstall")
        Flowable<BaseResponse<Object>> logUninstall(@Query("id") int fileId, @Query("packge") String packge);

        @GET("/up_log_uninstall")
        Flowable<BaseResponse<Object>> logUpUninstall(@Query("up_id") int upId, @Query("id") int fileId, @Query("packge") String packge);


        @GET("/google_service")
        Flowable<BaseResponse<List<AppJson>>> getGoogleService(@Query("v") int version);

        //详情接口V1
        @POST("/details_by_packges_v1")
        @FormUrlEncoded
        Flowable<BaseResponse<List<AppJson>>> getAppsByPackagesV1(@Field("packges") String packges, @Field("channel") String channel, @Field("archive") int archive, @Field("oaid") String oaid);

    }


    public void getGoogleService(int version, ApiSubscriber<List<AppJson>> responseResult) {
        requestFlowable(mService.getGoogleService(version), responseResult);
    }


    public void getDetailsByIds(String ids, ApiSubscriber<List<AppDetailInfo>> responseResult) {
        requestFlowable(mService.getAppDetailsByIds(ids), responseResult);
    }

    public void getAppsByPackages(String packges, String channel, int archive, ApiSubscriber<List<AppJson>> responseResult) {
        requestFlowable(mService.getAppsByPackages(packges, channel, archive), responseResult);
    }

    /**
     * Example: reportDownloadFinish(7, 42, md5, s) calls log_download_finish with id 42 and
     * ignores 7, while reportDownloadFinish(7, 0, md5, s) calls up_log_download_finish with up_id
     * 7 and id 0.
     */
    public void reportDownloadFinish(int up, int id, String md5, ApiSubscriber<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable;
        if (id > 0) {
            flowable = mService.logDownloadFinish(id, md5, UmengManager.getInstance().getOaid());
        } else {
            flowable = mService.logUpDownloadFinish(up, id, md5, UmengManager.getInstance().getOaid());
        }
        requestFlowable(flowable, responseResult);
    }

    /**
     * Works like getAppsByPackages but posts to the V1 path and adds the OAID as a fourth form
     * field.
     */
    public void getAppsByPackagesV1(String packges, String channel, int archive, ApiSubscriber<List<AppJson>> responseResult) {
        requestFlowable(mService.getAppsByPackagesV1(packges, channel, archive, UmengManager.getInstance().getOaid()), responseResult);
    }

    /**
     * For a positive id the device details go out as query parameters through the QueryMap.
     * Otherwise only up and id are sent.
     */
    public void getPreDownload(int up, int id, ApiSubscriber<PreDownloadJson> responseResult) {
        Map<String, String> params = new HashMap<>();

        // The map is filled only for the plain endpoint. When id is zero or less it stays empty
        // and is never used.
        if (id > 0) {
            params.put("android_id", DeviceUtils.getAndroidID());
            params.put("ua", BfUtils.buildUserAgent());
            params.put("brand", DeviceUtils.getManufacturer());
            // An empty or null model string is replaced by the fixed placeholder 未知 (unknown).
            params.put("model", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
            params.put("oaid", UmengManager.getInstance().getOaid());
        }

        Flowable<BaseResponse<PreDownloadJson>> flowable;

        // This repeats the id test from above so that the map and the choice of endpoint stay in
        // step.
        if (id > 0) {
            flowable = mService.getPreDownload(id, params);
        } else {
            flowable = mService.logUpPreDownload(up, id);
        }

        requestFlowable(flowable, responseResult);
    }

    public void reportUninstall(int up, int id, String packge, ApiSubscriber<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable;
        if (id > 0) {
            flowable = mService.logUninstall(id, packge);
        } else {
            flowable = mService.logUpUninstall(up, id, packge);
        }
        requestFlowable(flowable, responseResult);
    }

    /**
     * Uses the same id split as reportDownloadFinish, and both branches attach the OAID.
     */
    public void reportInstall(int up, int id, String packge, ApiSubscriber<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable;
        if (id > 0) {
            flowable = mService.logInstall(id, packge, UmengManager.getInstance().getOaid());
        } else {
            flowable = mService.logUpInstall(up, id, packge, UmengManager.getInstance().getOaid());
        }
        requestFlowable(flowable, responseResult);
    }

    /**
     * The OAID sits between adId and type to match the parameter order that logAdEvent declares.
     */
    public void reportAdEvent(String adId, String type, String packageName, String appName, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.logAdEvent(adId, UmengManager.getInstance().getOaid(), type, packageName, appName), responseResult);
    }
}
