/*
 * Reads and deletes the user's app browsing log and download log. Each public method of
 * HistoryRepo forwards to one HistoryService endpoint through the inherited mService. It hands the
 * resulting Flowable, with the caller's ApiSubscriber, to requestFlowable. Reads are page-numbered
 * GETs that return a BasePageResponse of AppJson. Deletes are form-encoded POSTs that send the
 * caller's ids string unchanged as the id field and report an untyped Object result.
 */
package com.mitanor.market.repository.source.personal;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class HistoryRepo extends CommonParamsRepository<HistoryRepo.HistoryService> {

    public void getAppShowLog(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getAppShowLog(page), responseResult);
    }

    /**
     * Deletes from the show log via /log_app_del_v2, the v2 counterpart of the /log_app_show_v2
     * list getAppShowLog reads; ids is neither parsed nor checked here.
     */
    public void deleteAppShowLog(String ids, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteAppShowLog(ids), responseResult);
    }

    public void deleteDownloadLog(String ids, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteDownloadLog(ids), responseResult);
    }

    public void getDownloadLog(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getDownloadLog(page), responseResult);
    }

    public interface HistoryService {

        @GET("/log_app_show_v2")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getAppShowLog(@Query("page") int page);

        @GET("/log_app_download")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getDownloadLog(@Query("page") int page);

        @FormUrlEncoded
        @POST("/log_download_del")
        Flowable<BaseResponse<Object>> deleteDownloadLog(@Field("id") String ids);

        @FormUrlEncoded
        @POST("/log_app_del_v2")
        Flowable<BaseResponse<Object>> deleteAppShowLog(@Field("id") String ids);


        @FormUrlEncoded
        @POST("/log_app_del")
        Flowable<BaseResponse<Object>> deleteAppLog(@Field("id") String ids);

        @GET("/log_app_show")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getAppLogList(@Query("page") int page);


    }


}
