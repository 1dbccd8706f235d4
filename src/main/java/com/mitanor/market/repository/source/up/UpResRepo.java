/*
 * Wraps a set of Retrofit HTTP endpoints, all under paths starting with up_ or user_, in
 * callback-style methods that take an ApiSubscriber instead of returning a stream. Most public
 * methods build one Flowable from the nested UpResService held in the inherited mService and hand
 * it, with the caller's subscriber, to the inherited requestFlowable. The two token methods
 * instead subscribe on Schedulers.single() and add the subscriber to the inherited mDisposable
 * themselves. A few methods first pick an endpoint or query keys from an int flag, and
 * renewDisposable replaces mDisposable once it has been disposed.
 */
package com.mitanor.market.repository.source.up;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.BosFilePermissionInfo;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.repository.entry.UpFeedbackTypeInfo;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.UpResFeedbackInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.UpResReviewInfo;
import com.mitanor.market.repository.entry.UploadInfo;
import com.mitanor.market.repository.entry.UploaderCardInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The type argument ties the inherited mService to the nested UpResService interface. mService and
 * mDisposable are inherited, not declared in this class, and every method here reads at least one
 * of them.
 */
public class UpResRepo extends CommonParamsRepository<UpResRepo.UpResService> {
    /**
     * Bypasses requestFlowable. It subscribes the token request on RxJava's single-thread
     * scheduler and adds the returned subscriber to mDisposable, so disposing that container
     * cancels the request. No observeOn is applied here, so this code does not move the
     * subscriber's callbacks to another thread.
     */
    public void getResOssToken(ApiSubscriber<BaiduBosInfo> responseResult) {
        mDisposable.add(mService.getResOssToken().subscribeOn(Schedulers.single()).subscribeWith(responseResult));
    }

    public void getRecommendList(int page, int type, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getRecommendList(page, type), responseResult);
    }

    public void searchSameUp(String key, int page, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.searchSameUp(key, page), responseResult);
    }

    /**
     * isTop is read as the comment's current state. 1 sends the un-top request, and every other
     * value, including 0 or -1, sends the top request. For example, isTop 1 with id 42 calls
     * up_comment_unTop with id=42.
     */
    public void setCommentTop(int id, int isTop, ApiSubscriber<Object> responseResult) {
        if (isTop == 1) {
            requestFlowable(mService.unTopComment(id), responseResult);
        } else {
            requestFlowable(mService.topComment(id), responseResult);
        }
    }

    public void praiseReward(HashMap<String, String> maps, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.praiseReward(maps), responseResult);
    }

    /**
     * type 3 picks the up_comment_cai path and any other type falls back to up_comment_ding. For
     * example, type 3 with remarkId 7 requests up_comment_cai?id=7, while type 1 or 5 requests
     * up_comment_ding?id=7.
     */
    public void voteUpComment(int type, int remarkId, ApiSubscriber<Object> responseResult) {
        String url = switch (type) {
            //点踩
            case 3 -> "up_comment_cai";
            default -> "up_comment_ding";
        };
        // The chosen path has no leading slash, so Retrofit resolves it against the base URL's own
        // path. The annotated endpoints below start with a slash and resolve from the host root
        // instead.
        requestFlowable(mService.getUrlWithId(url, remarkId), responseResult);
    }

    public void useSign(String sign, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.useSign(sign), responseResult);
    }

    /**
     * isByUser 0 posts the map to the user-report endpoint and 1 posts it to the general report
     * endpoint. Any other value makes no request, so responseResult is never called back.
     */
    public void addReportByType(int isByUser, HashMap<String, Object> maps, ApiSubscriber<String> responseResult) {
        if (isByUser == 0) {
            //用户举报
            requestFlowable(mService.addReportUser(maps), responseResult);
        } else if (isByUser == 1) {
            requestFlowable(mService.addReport(maps), responseResult);
        }
    }

    public void replyDing(int remarkId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.replyDing(remarkId), responseResult);
    }

    public void quitUpdate(int upResId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.quitUpdate(upResId), responseResult);
    }

    public void cancelReplyDing(int remarkId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.cancelReplyDing(remarkId), responseResult);
    }

    public void getLikeList(int page, int id, int type, int sort, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getLikeList(page, id, type, sort), responseResult);
    }

    /**
     * Mirrors voteUpComment: type 3 cancels the cai vote and any other type cancels the ding vote.
     * It goes through getUrlWithIdV2, which is declared the same way as getUrlWithId, with the
     * same relative-path resolution.
     */
    public void cancelVoteComment(int type, int remarkId, ApiSubscriber<Object> responseResult) {
        String url = switch (type) {
            //取消点踩
            case 3 -> "up_comment_cancel_cai";
            default -> "up_comment_cancel_ding";
        };
        requestFlowable(mService.getUrlWithIdV2(url, remarkId), responseResult);
    }

    public void deleteUp(String upResId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteUp(upResId), responseResult);
    }

    public void getIdCardDetail(ApiSubscriber<UploaderCardInfo> responseResult) {
        requestFlowable(mService.getIdCardDetail(), responseResult);
    }

    public void getReportList(int page, ApiSubscriber<BasePageResponseV12<List<UpResFeedbackInfo>>> responseResult) {
        requestFlowable(mService.getReportList(page), responseResult);
    }

    /**
     * Acts only when mDisposable exists and is already disposed. A disposed CompositeDisposable
     * disposes anything later added to it at once, so a new empty one is installed for later
     * requests. Calling dispose again on it has no further effect. A live container is left
     * untouched, so its pending requests keep running.
     */
    public void renewDisposable() {
        if (null != mDisposable && mDisposable.isDisposed()) {
            this.mDisposable.dispose();
            this.mDisposable = new CompositeDisposable();
        }
    }

    /**
     * packageName goes out under the query name packge, and Retrofit drops it from the URL when it
     * is null.
     */
    public void getSameList(int page, int upResId, int sort, String packageName, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getSameList(page, upResId, sort, packageName), responseResult);
    }

    public void getSameDetail(int upId, ApiSubscriber<UpResDetailsInfo> responseResult) {
        requestFlowable(mService.getSameDetail(upId), responseResult);
    }

    public void replyUp(HashMap<String, Object> map, ApiSubscriber<RemarkReply> responseResult) {
        requestFlowable(mService.replyUp(map), responseResult);
    }

    public void favorite(int upId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.favorite(upId), responseResult);
    }

    public void checkUserSign(String sign, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.checkUserSign(sign), responseResult);
    }

    /**
     * The int id is turned into its decimal string because the service declares the up_id form
     * field as a String. For example, 15 is sent as up_id=15.
     */
    public void addShare(int upId, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.addShare(String.valueOf(upId)), responseResult);
    }

    public void unFavorite(int upId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.unFavorite(upId), responseResult);
    }

    public void favSame(int upResId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.favSame(upResId), responseResult);
    }

    public void getReplyList(int page, int remarkId, ApiSubscriber<BasePageResponseV12<List<RemarkReply>>> responseResult) {
        requestFlowable(mService.getReplyList(page, remarkId), responseResult);
    }

    public void postUrlWithId(String url, int remarkId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.postUrlWithId(url, remarkId), responseResult);
    }

    /**
     * maps becomes extra query parameters after page and sort. Retrofit fails the request if the
     * map holds a null key or value, rather than sending it.
     */
    public void getSameCategoryList(int page, int sort, Map<String, String> maps, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getSameCategoryList(page, sort, maps), responseResult);
    }

    public void postUrlWithMap(String url, Map<String, Object> map, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.postUrlWithMap(url, map), responseResult);
    }

    public void unFavSame(int upResId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.unFavSame(upResId), responseResult);
    }

    /**
     * Targets the same up_user_admin_up_del path as adminDeleteUp. This one sends the whole map as
     * a serialized request body instead of a single form field id.
     */
    public void adminDeleteUpBody(Map<String, Object> map, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.adminDeleteUpBody(map), responseResult);
    }

    /**
     * A negative status means no filter: the status key is left out and only page is sent. status
     * 0 or above is added, so status 2 gives page plus status=2, while -1 gives page alone. The
     * map is built fresh on each call, so nothing carries over between calls.
     */
    public void getMySameV2(int page, int status, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        Map<String, Object> maps = new HashMap<>();
        if (status >= 0) {
            maps.put("status", status);
        }
        requestFlowable(mService.getMySameV2(page, maps), responseResult);
    }

    public void uploadSuccess(Map<String, Object> map, ApiSubscriber<UploadInfo> responseResult) {
        requestFlowable(mService.uploadSuccess(map), responseResult);
    }

    public void getUserUp(int page, int userId, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getUserUp(page, userId), responseResult);
    }

    public void adminDeleteUp(int upId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.adminDeleteUp(upId), responseResult);
    }

    public void transferUp(int upId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.transferUp(upId), responseResult);
    }

    public void getPraiseStat(int id, ApiSubscriber<AnswerPraise> responseResult) {
        requestFlowable(mService.getPraiseStat(id), responseResult);
    }

    /**
     * upUserId is a long sent as up_user_id, upCommentId goes out as comment_id, and orderType
     * goes out under the query name type.
     */
    public void getCommentOneList(int page, int upId, int upCommentId, long upUserId, int orderType, ApiSubscriber<BasePageResponseV12<List<DiscussionRemark>>> responseResult) {
        requestFlowable(mService.getCommentOneList(page, upId, upCommentId, upUserId, orderType), responseResult);
    }

    public void getReportView(ApiSubscriber<UpFeedbackTypeInfo> responseResult) {
        requestFlowable(mService.getReportView(), responseResult);
    }

    public void getUpCategory(ApiSubscriber<List<WelfareOnlineGameClassify>> responseResult) {
        requestFlowable(mService.getUpCategory(), responseResult);
    }

    public void getFavUserList(int page, ApiSubscriber<BasePageResponseV12<List<UpExpertInfo>>> responseResult) {
        requestFlowable(mService.getFavUserList(page), responseResult);
    }

    public void getCommentList(int page, int upId, long upUserId, int orderType, ApiSubscriber<BasePageResponseV12<List<DiscussionRemark>>> responseResult) {
        requestFlowable(mService.getCommentList(page, upId, upUserId, orderType), responseResult);
    }

    public void getMySame(int page, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getMySame(page), responseResult);
    }

    public void getFavSameList(int page, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getFavSameList(page), responseResult);
    }

    public void deleteTransfer(String id, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteTransfer(id), responseResult);
    }

    /**
     * Posts maps as the body to a caller-supplied path and expects a single DiscussionRemark back.
     * postUrlWithMap also posts to a caller path, but its result type is a plain Object.
     */
    public void postUrlWithBody(String url, HashMap<String, Object> maps, ApiSubscriber<DiscussionRemark> responseResult) {
        requestFlowable(mService.postUrlWithBody(url, maps), responseResult);
    }

    public void createUp(Map<String, Object> map, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.createUp(map), responseResult);
    }

    public void getAdminList(int page, ApiSubscriber<BasePageResponseV12<List<UpResReviewInfo>>> responseResult) {
        requestFlowable(mService.getAdminList(page), responseResult);
    }

    public void updateUp(Map<String, Object> map, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.updateUp(map), responseResult);
    }

    public void getFavUpUserList(ApiSubscriber<List<UpExpertInfo>> responseResult) {
        requestFlowable(mService.getFavUpUserList(), responseResult);
    }

    /**
     * Uses the same direct subscription as getResOssToken. The file path and md5 go out as the
     * form fields path and md5, and the request runs on Schedulers.single() and is tracked in
     * mDisposable.
     */
    public void getBosUploadToken(String filePath, String md5, ApiSubscriber<BosFilePermissionInfo> responseResult) {
        mDisposable.add(mService.getBosUploadToken(filePath, md5).subscribeOn(Schedulers.single()).subscribeWith(responseResult));
    }

    public void getMessageComment(int upResCommentId, ApiSubscriber<DiscussionRemark> responseResult) {
        requestFlowable(mService.getMessageComment(upResCommentId), responseResult);
    }

    public void getRankList(int page, int sort, ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> responseResult) {
        requestFlowable(mService.getRankList(page, sort), responseResult);
    }

    public void getDarenList(ApiSubscriber<BasePageResponseV12<List<UpExpertInfo>>> responseResult) {
        requestFlowable(mService.getDarenList(), responseResult);
    }

    /**
     * The id is a long sent as up_id. getPraiseStat sends an int under that same query name to a
     * different path.
     */
    public void getPraiseList(long id, int page, ApiSubscriber<BasePageResponseV12<List<AnswerPraiseUserList>>> responseResult) {
        requestFlowable(mService.getPraiseList(id, page), responseResult);
    }

    /**
     * Up资源请求
     */
    public interface UpResService {
        /**
         * Every method returns a Flowable of BaseResponse wrapping the payload type, and the
         * repository methods above pass that Flowable on without unwrapping it. Paths written with
         * a leading slash resolve from the host root of the configured base URL.
         */
        @GET("/up_daren_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpExpertInfo>>>> getDarenList();

        @GET("/up_praise_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AnswerPraiseUserList>>>> getPraiseList(
                @Query("up_id") long id, @Query("page") int page);

        @GET("/up_rank_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getRankList(
                @Query("page") int page,
                @Query("type") int sort
        );

        @GET("/up_tuijian_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getRecommendList(
                @Query("page") int page, @Query("type") int type
        );

        @GET("/up_same_search_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> searchSameUp(
                @Query("name") String key, @Query("page") int page
        );

        @GET("/up_comment_one_list")
        Flowable<BaseResponse<BasePageResponseV12<List<DiscussionRemark>>>> getCommentOneList(
                @Query("page") int page,
                @Query("up_id") int upId,
                @Query("comment_id") int upCommentId,
                @Query("up_user_id") long upUserId,
                @Query("type") int orderType
        );

        /**
         * The single id query selects one record, and the payload is a detail object rather than a
         * paged list.
         */
        @GET("/up_same_detail")
        Flowable<BaseResponse<UpResDetailsInfo>> getSameDetail(@Query("id") int id);

        @GET("/up_same_category_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getSameCategoryList(
                @Query("page") int page,
                @Query("sort") int sort,
                @QueryMap Map<String, String> map
        );

        @GET("/use_message_up_comment")
        Flowable<BaseResponse<DiscussionRemark>> getMessageComment(@Query("id") int id);

        @GET("/up_reply_list")
        Flowable<BaseResponse<BasePageResponseV12<List<RemarkReply>>>> getReplyList(
                @Query("page") int page,
                @Query("id") int id
        );

        @GET("/up_user_admin_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResReviewInfo>>>> getAdminList(@Query("page") int page);

        @GET("/up_like")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getLikeList(
                @Query("page") int page,
                @Query("id") int id, @Query("type") int type,
                @Query("sort") int sort
        );

        @GET("/user_up")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getUserUp(
                @Query("page") int page,
                @Query("user_id") int userId
        );

        @GET("/up_comment_list")
        Flowable<BaseResponse<BasePageResponseV12<List<DiscussionRemark>>>> getCommentList(
                @Query("page") int page,
                @Query("up_id") int upId, @Query("up_user_id") long upUserId,
                @Query("type") int orderType
        );

        @GET("/up_fav_user_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpExpertInfo>>>> getFavUserList(@Query("page") int page);

        /**
         * The server receives the query name packge exactly as written, so changing the string
         * here changes the request.
         */
        @GET("/up_same")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getSameList(
                @Query("page") int page,
                @Query("id") int upResId,
                @Query("sort") int sort,
                @Query("packge") String packageName
        );

        @GET("/up_my_same")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getMySame(@Query("page") int page);

        /**
         * Each map entry becomes a query parameter whose value is converted with toString. An
         * Integer status of 2 is therefore sent as status=2, and an empty map adds nothing after
         * page.
         */
        @GET("/up_my_same_v2")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getMySameV2(
                @Query("page") int page,
                @QueryMap Map<String, Object> map
        );

        @GET("/up_fav_same_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResInfo>>>> getFavSameList(@Query("page") int page);

        @GET("/up_praise_stat")
        Flowable<BaseResponse<AnswerPraise>> getPraiseStat(@Query("up_id") int upId);

        @GET
        Flowable<BaseResponse<Object>> getUrlWithId(@Url String url, @Query("id") int id);

        @GET
        Flowable<BaseResponse<Object>> getUrlWithIdV2(@Url String url, @Query("id") int id);

        @GET("/up_comment_unTop")
        Flowable<BaseResponse<Object>> unTopComment(@Query("id") int id);

        @GET("/up_same_un_fav")
        Flowable<BaseResponse<Object>> unFavSame(@Query("up_id") int upId);

        @GET("/up_fav_up_user_list")
        Flowable<BaseResponse<List<UpExpertInfo>>> getFavUpUserList();

        /**
         * Adds the fixed header urlName with the value cache to every category-list request, next
         * to the usual query handling.
         */
        @GET("/up_category")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<WelfareOnlineGameClassify>>> getUpCategory();

        @GET("/up_reply_ding")
        Flowable<BaseResponse<Object>> replyDing(@Query("id") int replyId);

        @GET("/up_reply_cancel_ding")
        Flowable<BaseResponse<Object>> cancelReplyDing(@Query("id") int id);

        @GET("/up_same_fav")
        Flowable<BaseResponse<Object>> favSame(@Query("up_id") int upResId);

        @GET("/up_comment_top")
        Flowable<BaseResponse<Object>> topComment(@Query("id") int id);

        @GET("/up_report_view_v2")
        Flowable<BaseResponse<UpFeedbackTypeInfo>> getReportView();

        @GET("/up_report_list")
        Flowable<BaseResponse<BasePageResponseV12<List<UpResFeedbackInfo>>>> getReportList(@Query("page") int page);

        @GET("/up_load_id_card_detail")
        Flowable<BaseResponse<UploaderCardInfo>> getIdCardDetail();

        @GET("/get_res_oss_token")
        Flowable<BaseResponse<BaiduBosInfo>> getResOssToken();

        @FormUrlEncoded
        @POST("/user_post_unFav")
        Flowable<BaseResponse<Object>> unFavorite(@Field("fav_id") int id);

        @FormUrlEncoded
        @POST("/up_user_add_share")
        Flowable<BaseResponse<String>> addShare(@Field("up_id") String id);

        @FormUrlEncoded
        @POST("/up_user_check_sign")
        Flowable<BaseResponse<Object>> checkUserSign(@Field("sign") String sign);

        @FormUrlEncoded
        @POST("/up_user_useSign")
        Flowable<BaseResponse<Object>> useSign(@Field("sign") String sign);

        @FormUrlEncoded
        @POST("/up_del_transfer")
        Flowable<BaseResponse<Object>> deleteTransfer(@Field("id") String id);

        @FormUrlEncoded
        @POST("/user_postFav")
        Flowable<BaseResponse<Object>> favorite(@Field("fav_id") int id);

        /**
         * Both path and md5 travel in the form body, not in the URL.
         */
        @FormUrlEncoded
        @POST("/get_bd_oss_up_token")
        Flowable<BaseResponse<BosFilePermissionInfo>> getBosUploadToken(@Field("path") String filePath, @Field("md5") String md5);

        @FormUrlEncoded
        @POST("/up_qui_update")
        Flowable<BaseResponse<Object>> quitUpdate(@Field("up_id") int upId);

        /**
         * Shares its path with adminDeleteUpBody below. This variant sends only the id as a form
         * field.
         */
        @FormUrlEncoded
        @POST("/up_user_admin_up_del")
        Flowable<BaseResponse<Object>> adminDeleteUp(@Field("id") int id);

        @FormUrlEncoded
        @POST("/up_transfer")
        Flowable<BaseResponse<Object>> transferUp(@Field("up_id") int upId);

        @FormUrlEncoded
        @POST("/up_del")
        Flowable<BaseResponse<Object>> deleteUp(@Field("id") String id);

        @POST("/up_report_user_add")
        Flowable<BaseResponse<String>> addReportUser(@Body HashMap<String, Object> map);

        @POST("/up_reply")
        Flowable<BaseResponse<RemarkReply>> replyUp(@Body HashMap<String, Object> map);

        @POST("/up_report_add")
        Flowable<BaseResponse<String>> addReport(@Body HashMap<String, Object> map);

        @POST("/up_create")
        Flowable<BaseResponse<Object>> createUp(@Body Map<String, Object> map);

        @POST("/up_update")
        Flowable<BaseResponse<Object>> updateUp(@Body Map<String, Object> map);

        @POST("/up_file_success")
        Flowable<BaseResponse<UploadInfo>> uploadSuccess(@Body Map<String, Object> map);

        @POST("/up_user_admin_up_del")
        Flowable<BaseResponse<Object>> adminDeleteUpBody(@Body Map<String, Object> map);

        @POST
        Flowable<BaseResponse<Object>> postUrlWithMap(@Url String url, @Body Map<String, Object> map);

        @POST
        Flowable<BaseResponse<DiscussionRemark>> postUrlWithBody(@Url String url, @Body HashMap<String, Object> map);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlWithId(@Url String url, @Field("id") int id);

        /**
         * Unlike the other body endpoints, this map is typed String to String, so every value must
         * already be a string before the call.
         */
        @POST("/up_praise_reward")
        Flowable<BaseResponse<Object>> praiseReward(@Body HashMap<String, String> maps);
    }
}
