/*
 * Wraps a set of user-space HTTP endpoints for the app. The nested Retrofit interface declares
 * each request, and each public method builds the matching Flowable from the inherited mService.
 * It then passes that Flowable, with the caller's ApiSubscriber, to the inherited requestFlowable.
 * No method keeps state or changes its arguments, except getDynamics, which adds a fixed constant.
 * Results therefore reach the caller only through the subscriber, and paged calls put their page
 * number straight into the "page" query parameter.
 */
package com.mitanor.market.repository.source.personalspace;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppointWarnInfo;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.PersonalBg;
import com.mitanor.market.repository.entry.PersonalSpace;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The type argument binds mService to PersonalSpaceService. To add an endpoint, declare it in the
 * interface and add a one-line wrapper here. The wrapper's subscriber type must equal the payload
 * inside that method's BaseResponse.
 */
public class PersonalSpaceRepo extends CommonParamsRepository<PersonalSpaceRepo.PersonalSpaceService> {

    /**
     * userId becomes the user_id query parameter. The subscriber is typed to the PersonalSpace
     * payload, not to the BaseResponse around it.
     */
    public void getUserDetail(int userId, ApiSubscriber<PersonalSpace> responseResult) {
        requestFlowable(mService.getUserDetail(userId), responseResult);
    }

    /**
     * The third argument is a fixed constant sent as the releaseVer query parameter on every call,
     * so callers cannot choose it. Each page holds untyped maps, so callers must read fields by
     * key.
     */
    public void getDynamics(int page, int userId, ApiSubscriber<BasePageResponseV12<List<Map<String, Object>>>> responseResult) {
        requestFlowable(mService.getDynamics(page, userId, 621261028), responseResult);
    }

    public void getFavSpecials(int page, int userId, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        requestFlowable(mService.getFavSpecials(page, userId), responseResult);
    }

    /**
     * Same query shape as getSpecialList but sent to the other_user_space_special_list path.
     * Nothing here decides which of the two a screen should use.
     */
    public void getOtherSpecialList(int page, int userId, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        requestFlowable(mService.getOtherSpecialList(page, userId), responseResult);
    }

    public void getSpecialList(int page, int userId, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        requestFlowable(mService.getSpecialList(page, userId), responseResult);
    }

    /**
     * Posts the target user's id as the fav_id form field. The payload type is Object, so no typed
     * result is read.
     */
    public void addFavorite(int userId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.addFavorite(userId), responseResult);
    }

    /**
     * Mirrors addFavorite: the same fav_id field, posted to the unfavourite path.
     */
    public void cancelFavorite(int userId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.cancelFavorite(userId), responseResult);
    }

    public void getFavGames(int page, int userId, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getFavGames(page, userId), responseResult);
    }

    public void submitForm(String url, String name, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.submitForm(url, name), responseResult);
    }

    public void getMyReplies(int page, int userId, ApiSubscriber<BasePageResponse<List<RemarkReply>>> responseResult) {
        requestFlowable(mService.getMyReplies(page, userId), responseResult);
    }

    public void getMyComments(int page, int userId, ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        requestFlowable(mService.getMyComments(page, userId), responseResult);
    }

    public void getMyFans(int page, int userId, ApiSubscriber<BasePageResponse<List<User>>> responseResult) {
        requestFlowable(mService.getMyFans(page, userId), responseResult);
    }

    /**
     * Returns User records like getMyFans, but from the user_space_myFav path.
     */
    public void getMyFavorites(int page, int userId, ApiSubscriber<BasePageResponse<List<User>>> responseResult) {
        requestFlowable(mService.getMyFavorites(page, userId), responseResult);
    }

    public void getCompanyList(int page, int userId, ApiSubscriber<BasePageResponseV12<List<BrandRankDetail>>> responseResult) {
        requestFlowable(mService.getCompanyList(page, userId), responseResult);
    }

    public void getReservationSetting(ApiSubscriber<AppointWarnInfo> responseResult) {
        requestFlowable(mService.getReservationSetting(), responseResult);
    }

    /**
     * type is sent as the "type" query parameter, and nothing here checks its value.
     */
    public void getReservationList(int type, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getReservationList(type, page), responseResult);
    }

    /**
     * appIds is sent unchanged as a single app_id form field, and nothing here splits or checks
     * it.
     */
    public void deleteReservation(String appIds, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteReservation(appIds), responseResult);
    }

    public void searchUsers(int page, String keyword, ApiSubscriber<BasePageResponseV12<List<User>>> responseResult) {
        requestFlowable(mService.searchUsers(page, keyword), responseResult);
    }

    /**
     * The GET carries no parameters of its own, so no user id is passed from this side.
     */
    public void removeUser(ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.removeUser(), responseResult);
    }

    public void getBackImages(int page, ApiSubscriber<BasePageResponseV12<List<PersonalBg>>> responseResult) {
        requestFlowable(mService.getBackImages(page), responseResult);
    }

    /**
     * Each params entry becomes a multipart part named by its key. file is added as one more part
     * whose name and filename are fixed in the interface.
     */
    public void uploadBackImage(Map<String, RequestBody> params, RequestBody file, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.uploadBackImage(params, file), responseResult);
    }
    public void uploadRealnameInfo(Map<String, RequestBody> params, MultipartBody.Part file, ApiSubscriber<String> responseResult){
        requestFlowable(mService.uploadRealnameInfo(params,file),responseResult);
    }

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host root of the base
     * URL and drops any path segment the base URL has.
     */
    public interface PersonalSpaceService {
        @GET("/user_detail")
        Flowable<BaseResponse<PersonalSpace>> getUserDetail(@Query("user_id") int userId);

        @GET("/user_dongtai")
        Flowable<BaseResponse<BasePageResponseV12<List<Map<String, Object>>>>> getDynamics(@Query("page") int page, @Query("user_id") int userId, @Query("releaseVer") int vercode);

        @GET("/user_space_favSpecial")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getFavSpecials(@Query("page") int page, @Query("user_id") int userId);

        @GET("/other_user_space_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getOtherSpecialList(@Query("page") int page, @Query("user_id") int userId);

        @GET("/user_space_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getSpecialList(@Query("page") int page, @Query("user_id") int userId);

        @FormUrlEncoded
        @POST("/user_postFav")
        Flowable<BaseResponse<Object>> addFavorite(@Field("fav_id") int userId);

        @FormUrlEncoded
        @POST("/user_post_unFav")
        Flowable<BaseResponse<Object>> cancelFavorite(@Field("fav_id") int userId);

        @GET("/user_space_favGameV1")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getFavGames(@Query("page") int page, @Query("user_id") int userId);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> submitForm(@Url String url, @Field("name") String name);

        @GET("/user_space_myReply")
        Flowable<BaseResponse<BasePageResponse<List<RemarkReply>>>> getMyReplies(@Query("page") int page, @Query("user_id") int userId);

        @GET("/user_space_myComment")
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> getMyComments(@Query("page") int page, @Query("user_id") int userId);

        @GET("/user_space_myFans")
        Flowable<BaseResponse<BasePageResponse<List<User>>>> getMyFans(@Query("page") int page, @Query("user_id") int userId);

        @GET("/user_space_myFav")
        Flowable<BaseResponse<BasePageResponse<List<User>>>> getMyFavorites(@Query("page") int page, @Query("user_id") int userId);

        @GET("/user_company_list")
        Flowable<BaseResponse<BasePageResponseV12<List<BrandRankDetail>>>> getCompanyList(@Query("page") int page, @Query("user_id") int userId);

        @GET("/is_reservation_setting")
        Flowable<BaseResponse<AppointWarnInfo>> getReservationSetting();

        /**
         * The Java parameter name nowappoint differs from the wire key; the annotation's "type" is
         * what gets sent.
         */
        @GET("/user_reservation_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getReservationList(@Query("type") int nowappoint, @Query("page") int page);

        @FormUrlEncoded
        @POST("/online_reservation_del")
        Flowable<BaseResponse<Object>> deleteReservation(@Field("app_id") String appId);

        @GET("/user_search_page")
        Flowable<BaseResponse<BasePageResponseV12<List<User>>>> searchUsers(@Query("page") int page, @Query("keyword") String keyword);

        @GET("/user_remove")
        Flowable<BaseResponse<Object>> removeUser();

        @GET("/user_back_img")
        Flowable<BaseResponse<BasePageResponseV12<List<PersonalBg>>>> getBackImages(@Query("page") int page);

        /**
         * The part name embeds a filename into the Content-Disposition header. Retrofit writes
         * form-data; name="back_img"; filename="backImg.png", so the server sees a file called
         * backImg.png whatever the image's real format.
         */
        @Multipart
        @POST("/user_change_back_img")
        Flowable<BaseResponse<String>> uploadBackImage(@PartMap Map<String, RequestBody> params, @Part("back_img\"; filename=\"backImg.png") RequestBody file);
        /**
         * No part name is given, so Retrofit takes the name and headers from the
         * MultipartBody.Part itself.
         */
        @Multipart
        @POST("/user_userrealnameverify_upinfo")
        Flowable<BaseResponse<String>> uploadRealnameInfo(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    }

}
