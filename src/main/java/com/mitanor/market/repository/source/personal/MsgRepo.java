/*
 * Handles user messages: paged lists by tab, read marking per tab and per message, deletion,
 * unread status and comment mentions. It also covers the separate official notice list with its
 * detail, read and delete calls. Each public method of MsgRepo forwards its arguments to one
 * MsgService endpoint through the inherited mService. It passes the Flowable, with the caller's
 * ApiSubscriber, to requestFlowable. Calls that only change state are typed to Object results.
 */
package com.mitanor.market.repository.source.personal;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.MsgEntity;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.entry.OfficialNoticeInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MsgRepo extends CommonParamsRepository<MsgRepo.MsgService> {

    public void getMessageList(int messageType,
                               int curPage,
                               ApiSubscriber<BasePageResponseV12<List<MsgList>>> responseResult) {
        // messageType becomes the tab query parameter. The fixed integer sent as releaseVer is the
        // same one that getCommentAtMe and MyDynamicMessgaeRePo send, so changing it here leaves
        // those calls unchanged.
        requestFlowable(mService.getMessageList(messageType, curPage, 621261028), responseResult);
    }

    public void getUserStatus(ApiSubscriber<MsgStatus> responseResult) {
        requestFlowable(mService.getUserStatus(), responseResult);
    }

    /**
     * Official notices are marked read with a GET that carries id as a query parameter, whereas
     * markMessageRead posts id as a form field, so the two calls are not interchangeable.
     */
    public void markOfficialMessageRead(Integer id, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.markOfficialMessageRead(id), responseResult);
    }

    /**
     * Hits the same /user_comment_at_me endpoint and releaseVer as MyDynamicMessgaeRePo, but
     * leaves the response untyped as Object.
     */
    public void getCommentAtMe(int pageIndex, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.getCommentAtMe(pageIndex, 621261028), responseResult);
    }

    /**
     * Marks a whole tab read in one form POST, unlike markMessageRead, which targets a single
     * message id.
     */
    public void markTabMessagesRead(Integer tabItem,
                                    ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.markTabMessagesRead(tabItem), responseResult);
    }

    public void getMessageStatuses(ApiSubscriber<List<MsgEntity>> responseResult) {
        requestFlowable(mService.getMessageStatuses(), responseResult);
    }

    public void markMessageRead(Integer id,
                                ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.markMessageRead(id), responseResult);
    }

    /**
     * Regular messages are deleted via /user_del_message_v2; official notices go through
     * deleteOfficialMessage and /del_guan_message instead.
     */
    public void deleteMessage(int id, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteMessage(id), responseResult);
    }

    public void getOfficialMessages(int page, ApiSubscriber<BasePageResponseV12<List<OfficialNoticeInfo>>> responseResult) {
        requestFlowable(mService.getOfficialMessages(page), responseResult);
    }

    public void getOfficialMessageDetail(int id,
                                         ApiSubscriber<OfficialNoticeInfo> responseResult) {
        requestFlowable(mService.getOfficialMessageDetail(id), responseResult);
    }

    public void deleteOfficialMessage(int id, ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.deleteOfficialMessage(id), subscriber);
    }

    public interface MsgService {

        @GET("/user_message_list_v2")
        Flowable<BaseResponse<BasePageResponseV12<List<MsgList>>>> getMessageList(@Query("tab") int tab,
                                                                                  @Query("page") int page,
                                                                                  @Query("releaseVer") int version);

        @GET("/user_status")
        Flowable<BaseResponse<MsgStatus>> getUserStatus();

        @GET("/use_read_guan_message")
        Flowable<BaseResponse<Object>> markOfficialMessageRead(@Query("id") Integer messageId);

        @GET("/user_comment_at_me")
        Flowable<BaseResponse<Object>> getCommentAtMe(@Query("page") int page,
                                                      @Query("releaseVer") int version);

        @FormUrlEncoded
        @POST("/user_read_message_batch")
        Flowable<BaseResponse<Object>> markTabMessagesRead(@Field("tab") Integer tabId);

        @GET("/user_message_status")
        Flowable<BaseResponse<List<MsgEntity>>> getMessageStatuses();

        @FormUrlEncoded
        @POST("/user_read_message_id")
        Flowable<BaseResponse<Object>> markMessageRead(@Field("id") Integer messageId);


        @FormUrlEncoded
        @POST("/user_del_message_v2")
        Flowable<BaseResponse<Object>> deleteMessage(@Field("id") int id);

        @GET("/use_guan_message_list")
        Flowable<BaseResponse<BasePageResponseV12<List<OfficialNoticeInfo>>>> getOfficialMessages(@Query("page") int page
        );

        @GET("/use_guan_message_detail")
        Flowable<BaseResponse<OfficialNoticeInfo>> getOfficialMessageDetail(@Query("id") int id);

        @FormUrlEncoded
        @POST("/del_guan_message")
        Flowable<BaseResponse<Object>> deleteOfficialMessage(@Field("id") int id);


    }
}
