/*
 * Sends user reports to the server. Feedback, operation logs and bug reports go up as multipart
 * uploads of named text parts plus file parts. The problem-type list is fetched by a plain GET.
 * Each public method forwards its arguments unchanged to the matching feedbackService method and
 * hands the Flowable, with the caller's subscriber, to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ProblemTypeInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class FeedbackRePo extends CommonParamsRepository<FeedbackRePo.feedbackService> {
    /**
     * 提交反馈
     * feedback_add
     */
    public void submitFeedback(Map<String, RequestBody> partMap, List<MultipartBody.Part> file, ApiSubscriber<String> responseResult) {
        // Only this request carries the urlName:reportBug header; the other three send none, so
        // any handling keyed on that header applies to feedback_add alone.
        requestFlowable(mService.addFeedback(partMap, file), responseResult);
    }

    /**
     * 提交操作日志
     * log_operation_log
     */
    public void submitOperationLog(Map<String, RequestBody> partMap, List<MultipartBody.Part> file, ApiSubscriber<String> responseResult) {
        // Each key of partMap becomes a part name and each MultipartBody.Part in file is added as
        // given, so callers set names and content types themselves.
        requestFlowable(mService.addOperationLog(partMap, file), responseResult);
    }

    /**
     * 获取问题类型列表
     * bug_app
     */
    public void getProblemTypes(ApiSubscriber<List<ProblemTypeInfo>> responseResult) {
        // Takes no arguments, and the reply is a plain List rather than a page wrapper.
        requestFlowable(mService.queryProblemTypes(), responseResult);
    }

    /**
     * 提交bug信息
     * bug_add
     */
    public void submitBugReport(Map<String, RequestBody> partMap, List<MultipartBody.Part> file, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.addBugReport(partMap, file), responseResult);
    }


    public interface feedbackService {

        /**
         * 提交反馈
         * feedback_add
         */
        @Headers({"urlName:reportBug"})
        @POST("/feedback_add")
        @Multipart
        Flowable<BaseResponse<String>> addFeedback(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> file);

        /**
         * 提交操作日志
         * log_operation_log
         */
        @POST("/log_operation_log")
        @Multipart
        Flowable<BaseResponse<String>> addOperationLog(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> file);

        /**
         * 问题类型
         * bug_app
         */
        @GET("/bug_app")
        Flowable<BaseResponse<List<ProblemTypeInfo>>> queryProblemTypes();

        /**
         * 提交bug信息
         * bug_add
         */
        @Multipart
        @POST("/bug_add")
        Flowable<BaseResponse<String>> addBugReport(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> file);
    }
}
