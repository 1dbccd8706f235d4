/*
 * Wraps the comment ("remark") and ranking endpoints as callback methods. Each public method
 * builds a Flowable from RecommendService and passes it, with the caller's ApiSubscriber, to the
 * inherited requestFlowable. Results and errors therefore reach the caller through the subscriber,
 * not through a return value. The wrappers add nothing to the service calls, except that two of
 * them insert a fixed releaseVer value.
 */
package com.mitanor.market.repository.source.recommend;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.choiceness.OfficialUser;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The inherited mService is used as a RecommendService by every wrapper below, matching the type
 * argument given here.
 */
public class RecommendRepo extends CommonParamsRepository<RecommendRepo.RecommendService> {

    /**
     * Each declaration returns a Flowable of BaseResponse that performs the request when
     * subscribed. All fixed paths start with a slash, so Retrofit resolves them from the host root
     * of the base URL.
     */
    public interface RecommendService {
        /**
         * Both queries are primitive ints, so both appear in every request; the loadNewUserComment
         * wrapper below never lets its callers pick the version.
         */
        @GET("/new_one_user_comment")
        Flowable<BaseResponse<Remark>> loadNewUserComment(@Query("appid") int appid,
                                                          @Query("releaseVer") int version);

        /**
         * Form-encoded POST with a single fav_id field; unfavorite below has the same shape and
         * differs only by its path.
         */
        @POST("/user_postFav")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> favorite(@Field("fav_id") int id);

        @POST("/user_post_unFav")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> unfavorite(@Field("fav_id") int id);

        /**
         * The urlName:cache header travels as an ordinary request header; loadAnliPage and
         * loadWealthRank send it too, while loadLevelRank does not.
         */
        @GET("/page_anli_comment_rank")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<BasePageResponse<List<RecommendRank>>>> loadCommentRank(@Query("page") int page);

        /**
         * A GET that acts on a comment: the id goes in the query string and the payload is typed
         * only as Object.
         */
        @GET("/app_comment_ding")
        Flowable<BaseResponse<Object>> dingAppComment(@Query("id") int id);

        /**
         * The query key here is app_id, while loadNewUserComment sends appid; keep each spelling
         * with its endpoint.
         */
        @GET("/get_kf_list")
        Flowable<BaseResponse<List<OfficialUser>>> loadOfficialUsers(@Query("app_id") int id);

        /**
         * 游戏点评区首页
         */
        @GET("/page_anli")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> loadAnliPage(@Query("page") int page,
                                                                            @Query("releaseVer") int version);

        @POST
        @Multipart
        Flowable<BaseResponse<Remark>> uploadRemark(@Url String url,
                                                         @PartMap Map<String, RequestBody> params,
                                                         @Part List<MultipartBody.Part> images);

        /**
         * 账号等级排行榜单
         */
        @GET("/page_anli_level_rank")
        Flowable<BaseResponse<BasePageResponse<List<RecommendRank>>>> loadLevelRank(@Query("page") int page);

        /**
         * 账号财富排行榜
         */
        @GET("/page_anli_wealth_rank")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<BasePageResponse<List<RecommendRank>>>> loadWealthRank(@Query("page") int page);
    }


    /**
     * Sends the constant 621261028 as releaseVer, the same value loadAnliPage uses, so both must
     * be changed together.
     */
    public void loadNewUserComment(int appid, final ApiSubscriber<Remark> responseResult) {
        requestFlowable(mService.loadNewUserComment(appid, 621261028), responseResult);
    }

    /**
     * page is forwarded unchanged; no range check happens here, so out-of-range pages are left to
     * the server's reply.
     */
    public void loadAnliPage(int page, final ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        requestFlowable(mService.loadAnliPage(page, 621261028), responseResult);
    }

    /**
     * The payload is untyped Object, so the subscriber learns little beyond success or failure of
     * the wrapped response.
     */
    public void favorite(int favId, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.favorite(favId), responseResult);
    }

    public void unfavorite(int favId, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.unfavorite(favId), responseResult);
    }

    /**
     * Same paging shape as loadLevelRank and loadWealthRank, all three returning a
     * BasePageResponse of RecommendRank lists.
     */
    public void loadCommentRank(int page, final ApiSubscriber<BasePageResponse<List<RecommendRank>>> responseResult) {
        requestFlowable(mService.loadCommentRank(page), responseResult);
    }

    /**
     * The id is sent as a query value on a GET, with no local check that it refers to an existing
     * comment.
     */
    public void dingAppComment(int id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.dingAppComment(id), responseResult);
    }

    public void loadOfficialUsers(int id, final ApiSubscriber<List<OfficialUser>> responseResult) {
        requestFlowable(mService.loadOfficialUsers(id), responseResult);
    }

    /**
     * url, params and imageFiles go into the multipart request unchanged; an empty imageFiles list
     * adds no file parts, but if params is empty too OkHttp refuses to build a multipart body with
     * no parts.
     */
    public void uploadRemark(String url, Map<String, RequestBody> params, List<MultipartBody.Part> imageFiles, final ApiSubscriber<Remark> responseResult) {
        requestFlowable(mService.uploadRemark(url, params, imageFiles), responseResult);
    }

    /**
     * The one ranking loader whose request carries no urlName:cache header.
     */
    public void loadLevelRank(int page, final ApiSubscriber<BasePageResponse<List<RecommendRank>>> responseResult) {
        requestFlowable(mService.loadLevelRank(page), responseResult);
    }

    /**
     * page is passed straight through, as in the other two ranking loaders.
     */
    public void loadWealthRank(int page, final ApiSubscriber<BasePageResponse<List<RecommendRank>>> responseResult) {
        requestFlowable(mService.loadWealthRank(page), responseResult);
    }
}
