/*
 * Client-side access to the community, topic, Q&A, favourites and phone-catalogue HTTP endpoints.
 * CommunityService declares each endpoint as a Retrofit method returning a Flowable of
 * BaseResponse, and the outer class wraps them in callback-style methods that pass that Flowable
 * and an ApiSubscriber to the inherited requestFlowable. Several wrappers choose the endpoint path
 * from a flag and send it through an @Url parameter, and many list calls always send the fixed
 * value 621261028 as release_ver. Only loadPostsWithRecommend subscribes on its own: for page 1 it
 * zips three requests and lets mergeRecommendTopics put extra rows ahead of the hot posts.
 */
package com.mitanor.market.repository.source;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AnswerRewardUserInfo;
import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandHomeBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.repository.entry.CommonPostsReply;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.CommunityTopicSearchInfo;
import com.mitanor.market.repository.entry.DeviceRecord;
import com.mitanor.market.repository.entry.HomeRecommendTopicInfo;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.MobileInfo;
import com.mitanor.market.repository.entry.MobileParameterInfo;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.OutSiteVideo;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.entry.RewardBean;
import com.mitanor.market.repository.entry.TopicClassify;
import com.mitanor.market.repository.entry.TopicInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The type argument ties the inherited mService field to CommunityService, so every wrapper below
 * calls mService and hands the result to requestFlowable, or for the first hot-posts page
 * subscribes itself.
 */
public class CommunityRepo extends CommonParamsRepository<CommunityRepo.CommunityService> {
    public interface CommunityService {
        /**
         * Sends the post id as the form field id. The Integer result is passed through unchanged
         * to markPostRead's subscriber.
         */
        @FormUrlEncoded
        @POST("/community_posts_setatread")
        Flowable<BaseResponse<Integer>> markPostRead(@Field("id") int id);

        //标记消息全部已读
        @POST("/community_posts_setatreadall")
        Flowable<BaseResponse<Object>> markAllRead();

        //我回复相关话题的问答
        @GET("/community_posts_mycommentedposts")
        Flowable<BaseResponse<BasePageResponseV12<List<CommonPostsReply>>>> getMyCommentedPosts(@Query("page") int page);

        //取消点赞
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<CommunityPosts>> postUrlForAction(@Url String url, @Field("id") int id);

        /**
         * Used by votePosts. It has the same shape as the untyped-url method above, a form field
         * id and a CommunityPosts result, but the two are kept as separate declarations.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<CommunityPosts>> postUrlWithId(@Url String url, @Field("id") int id);

        /**
         * Used by unDingComment with either the comment or the reply un-ding path. The response
         * payload is left untyped as Object.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlWithIdField(@Url String url, @Field("id") int id);

        /**
         * Used by setTopicFav and unsetTopicFav. The topic id goes in the form field topic_id, not
         * id.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlWithTopic(@Url String url, @Field("topic_id") int topicId);

        //置顶取消置顶话题
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlWithTopicId(@Url String url, @Field("topic_id") int topicId);

        //创建话题
        @FormUrlEncoded
        @POST("/community_topics_add")
        Flowable<BaseResponse<TopicInfo>> addTopic(@Field("title") String title);

        //回复相关接口
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> deleteComment(@Url String url, @Field("comment_id") int id);

        /**
         * Used by dingComment. Its request shape matches postUrlWithIdField, and only the name
         * differs.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlForId(@Url String url, @Field("id") int id);

        /**
         * Used by deleteCommentReply. The id goes in reply_id, while deleteComment sends
         * comment_id.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postUrlForReply(@Url String url, @Field("reply_id") int replyId);

        //评论置顶
        @FormUrlEncoded
        @POST("/community_postcomment_user_top")
        Flowable<BaseResponse<Object>> topComment(@Field("id") int id);

        //评论取消置顶
        @FormUrlEncoded
        @POST("/community_postcomment_user_untop")
        Flowable<BaseResponse<Object>> untopComment(@Field("id") int id);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<PostsReply>> postUrlWithParams(@Url String url, @FieldMap Map<String, Object> paramsMap);

        /**
         * Has the same form-map request as postUrlWithParams, but the response is read as
         * CommunityPosts. Only submitPostForm uses it.
         */
        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<CommunityPosts>> postUrlWithFields(@Url String url, @FieldMap Map<String, Object> paramsMap);

        /**
         * The multipart body holds a bucket_name part, built as text/plain by uploadImages, and
         * then the caller's file parts in list order.
         */
        @Multipart
        @POST("/community_upload_image_v1")
        Flowable<BaseResponse<List<ImageUrl>>> uploadImage(@Part("bucket_name") RequestBody bucketName, @Part List<MultipartBody.Part> files);

        /**
         * Each PartMap entry becomes a named multipart part next to the file parts. The caller
         * builds the RequestBody values, so content types are decided there.
         */
        @Multipart
        @POST("/user_device_correction")
        Flowable<BaseResponse<Object>> uploadDeviceCorrection(@PartMap() Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

        /**
         * Fetches upload credentials for images, read into BaiduBosInfo. The video variant below
         * uses a separate path and the same response type.
         */
        @GET("/get_res_community_oss_token")
        Flowable<BaseResponse<BaiduBosInfo>> fetchOssToken();

        /**
         * Fetches the video counterpart of fetchOssToken. It takes no parameters.
         */
        @GET("/get_res_community_video_oss_token")
        Flowable<BaseResponse<BaiduBosInfo>> fetchVideoOssToken();

        /**
         * Extends getComments with an extra comment_id query parameter. Every parameter is a
         * primitive int, so all six are always present in the query string.
         */
        @GET("/community_postcomment_index_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<PostsReply>>>> getCommentsV1(@Query("post_id") int postsId,
                                                                                    @Query("comment_id") int commentId,
                                                                                    @Query("order_type") int orderId,
                                                                                    @Query("post_user_id") int postUserId,
                                                                                    @Query("page") int page,
                                                                                    @Query("release_ver") int version);

        /**
         * Pages through a post's comments. postUserId goes out as post_user_id and orderId as
         * order_type.
         */
        @GET("/community_postcomment_index")
        Flowable<BaseResponse<BasePageResponseV12<List<PostsReply>>>> getComments(@Query("post_id") int postsId,
                                                                                  @Query("order_type") int orderId,
                                                                                  @Query("post_user_id") int postUserId,
                                                                                  @Query("page") int page,
                                                                                  @Query("release_ver") int version);

        /**
         * Pages through the replies under one comment. Note the argument order: page comes first,
         * then comment_id.
         */
        @GET("/community_postcommentreply_index")
        Flowable<BaseResponse<BasePageResponseV12<List<PostsReply>>>> getReplies(@Query("page") int page,
                                                                                 @Query("comment_id") int commentId);

        /**
         * Returns a plain list rather than a paged wrapper, so the caller gets no page metadata.
         */
        @GET("/user_device_log")
        Flowable<BaseResponse<List<DeviceRecord>>> getDeviceLog();

        /**
         * Adds the request header urlName with value cache. The same header appears on
         * getSubSeries, getBrandHome and getRecommendTopic.
         */
        @GET("/mobile_search_param")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<BrandParamsBean>>> getSearchParams();

        /**
         * Paged list of post messages, read into PostsMsgInfo.
         */
        @GET("/community_posts_getatlist")
        Flowable<BaseResponse<BasePageResponseV12<List<PostsMsgInfo>>>> getAtPosts(@Query("page") int page);

        //当前有问题发布
        @GET("/community_posts_my_posts_fail")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getFailedPosts(@Query("page") int page, @Query("release_ver") int version);

        //我的收藏
        @GET("/community_posts_askuserfavlist")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getAskFavList(@Query("page") int page, @Query("release_ver") int version);

        @GET("/community_posts_index")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getPostsIndex(@Query("topic_id") Integer topicId, @Query("page") int page, @Query("order_type") int orderType, @Query("type") int type, @Query("release_ver") int version);

        /**
         * Has no parameters. The whole result is one CommunityTopicSearchInfo object.
         */
        @GET("/community_topics_hot_search")
        Flowable<BaseResponse<CommunityTopicSearchInfo>> getHotSearch();

        /**
         * keyword goes out as a query parameter, which Retrofit URL-encodes. A null keyword is
         * left out of the URL.
         */
        @GET("/community_topics_search")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> searchTopics(@Query("keyword") String keyword, @Query("page") int page);

        /**
         * Paged favourite topics. getUserFavTopicsV1 adds caller-supplied query parameters to a
         * different path.
         */
        @GET("/community_topics_user_fav_list")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getUserFavTopics(@Query("page") int page);

        /**
         * user_id selects whose posts are listed, so the same endpoint serves any user id the
         * caller passes.
         */
        @GET("/community_posts_my_posts")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getMyPosts(@Query("page") int page, @Query("user_id") int userId, @Query("release_ver") int version);

        //用户收藏
        @FormUrlEncoded
        @POST("/user_postFav")
        Flowable<BaseResponse<Object>> favPost(@Field("fav_id") int fav_id);

        //取消用户收藏
        @FormUrlEncoded
        @POST("/user_post_unFav")
        Flowable<BaseResponse<Object>> unFavPost(@Field("fav_id") int fav_id);

        //用户收藏
        @GET("/community_posts_user_fav")
        Flowable<BaseResponse<Object>> getUserFavStatus(@Query("fav_id") int fav_id);

        //移除问答收藏
        @FormUrlEncoded
        @POST("/community_posts_delfav")
        Flowable<BaseResponse<Object>> removeFav(@Field("id") long id);

        //收藏
        @FormUrlEncoded
        @POST("/community_posts_addfav")
        Flowable<BaseResponse<Object>> addFav(@Field("id") long id);

        //is收藏
        @GET("/community_posts_is_fav")
        Flowable<BaseResponse<Boolean>> isPostFav(@Query("id") int id);

        //删除自己发布的动态
        @FormUrlEncoded
        @POST("/community_posts_del")
        Flowable<BaseResponse<Object>> deletePost(@Field("id") int id);

        /**
         * Both strings are sent as query parameters. A null one is left out rather than sent
         * empty.
         */
        @GET("/user_device_more")
        Flowable<BaseResponse<List<String>>> getMoreDevices(@Query("phone_brand") String phoneBrand, @Query("phone_device") String phoneDevice);

        //标记话题查询
        @GET("/community_topics_search_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> searchTopicsV1(@Query("keyword") String keyword, @Query("page") int page);

        //话题索引
        @GET("/community_topics_index")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getTopicIndex(@Query("page") int page);

        //手机配置信息
        @GET("/mobile_config_data")
        Flowable<BaseResponse<MobileParameterInfo>> getMobileConfig(@Query("id") int id);

        //机型详情
        @GET("/mobile_model_detail")
        Flowable<BaseResponse<MobileInfo>> getModelDetail(@Query("id") int id);

        /**
         * Sends the urlName: cache header, and brand_id picks the brand whose sub-series are
         * listed.
         */
        @GET("/mobile_sub_series")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<BrandBean>>> getSubSeries(@Query("brand_id") int brandId);

        //机型
        @GET("/mobile_sub_cate")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BrandHomeBean>> getBrandHome();

        //查询问答列表
        @GET("/community_posts_ask_list")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getAskList(@Query("keyword") String keyword, @Query("page") int page, @Query("release_ver") int version);

        //问答索引
        @GET("/community_posts_anslist_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getAnswersV1(@Query("id") int id, @Query("ans_id") int ansId, @Query("order_type") int orderId, @Query("page") int page, @Query("release_ver") int version);

        //话题收藏索引
        @GET("/community_topics_index_fav_list")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getFavTopicIndexPage(@Query("page") int page);

        //回答列表
        @GET("/community_posts_anslist")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getAnswers(@Query("id") int id, @Query("order_type") int orderId, @Query("page") int page, @Query("release_ver") int version);

        //问答详情
        @GET("/community_posts_ansdetails")
        Flowable<BaseResponse<CommunityPosts>> getAnswerDetail(@Query("id") int id);

        //问答打赏记录
        @GET("/community_reward_log")
        Flowable<BaseResponse<BasePageResponseV12<List<AnswerRewardUserInfo>>>> getRewardLog(@Query("id") long ansId, @Query("page") int page);

        //打赏
        @POST("/community_reward_pay")
        Flowable<BaseResponse<RewardBean>> payReward(@Body HashMap<String, String> reward);

        /**
         * Returns an unpaged suggestion list for the typed keyword.
         */
        @GET("/community_posts_search_app")
        Flowable<BaseResponse<List<AutoSearchInfo>>> getSearchSuggest(@Query("keyword") String keyword);

        /**
         * Paged Q&A search. release_ver is filled by searchQaPosts.
         */
        @GET("/community_posts_search_qa")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> searchQa(@Query("keyword") String keyword, @Query("page") int page, @Query("release_ver") int version);

        /**
         * General post search, with the same parameters as searchQa but a different path.
         */
        @GET("/community_posts_search")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> searchPosts(@Query("keyword") String keyword, @Query("page") int page, @Query("release_ver") int version);

        //话题分类
        @GET("/community_topics_cates")
        Flowable<BaseResponse<List<TopicClassify>>> getTopicCates();

        @GET("/community_topics_user_fav_list_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getUserFavTopicsV1(@QueryMap Map<String, Object> paramsMap, @Query("page") int page);

        /**
         * Paged list of users for one topic, read into the shared User type.
         */
        @GET("/community_topics_topic_users")
        Flowable<BaseResponse<BasePageResponseV12<List<User>>>> getTopicUsers(@Query("topic_id") int id, @Query("page") int page);

        //分类下的话题
        @GET("/community_topics_cate_topic_list")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getCateTopics(@Query("page") int page, @Query("cate_key") String cateKey);

        //最近参与话题
        @GET("/community_topics_recent_participation")
        Flowable<BaseResponse<List<TopicInfo>>> getRecentTopics();

        //置顶话题
        @GET("/community_topics_get_fav_top")
        Flowable<BaseResponse<List<TopicInfo>>> getTopTopics();

        //清空最近参与话题
        @POST("/community_topics_clean_participation")
        Flowable<BaseResponse<Object>> cleanParticipation();

        //话题搜索
        @GET("/community_topics_mobile_search")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> searchTopicsMobile(@QueryMap Map<String, Object> paramsMap, @Query("page") int page);

        //话题详情接口
        @GET("/community_topics_detailsbytitle")
        Flowable<BaseResponse<MobileTopicInfo>> getTopicByTitle(@Query("title") String title);

        //话题详情接口
        @GET("/community_topics_details_v2")
        Flowable<BaseResponse<MobileTopicInfo>> getTopicDetailV2(@Query("id") int id, @Query("action_type") int actionType);

        //热门话题分页接口
        @GET("/community_topics_hot")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getHotTopicsPage(@Query("page") int page, @Query("type") int type);

        //是否折叠回复信息
        @GET("/community_posts_fold_reason")
        Flowable<BaseResponse<String>> getFoldReason(@Query("action_table_id") int actionTableId, @Query("action_table") int actionType);


        /**
         * Shared by both branches of loadPostsWithRecommend. In the repo, the order_type argument
         * comes from that method's type parameter.
         */
        @GET("/community_posts_hots")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> getHotPosts(@Query("page") int page, @Query("order_type") int orderId, @Query("release_ver") int version);

        //与这个相关话题问答
        @GET("/community_topics_related")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getRelatedTopics(@Query("keyword") String keyword, @Query("topic_id") int topicId, @Query("page") int page);

        /**
         * Post detail by id. getPostDetails supplies the fixed release_ver.
         */
        @GET("/community_posts_details")
        Flowable<BaseResponse<CommunityPosts>> getPostDetails(@Query("id") int postsId, @Query("release_ver") int version);

        /**
         * id and page are sent as query parameters. The result is a paged TopicInfo list.
         */
        @GET("/mobile_guess_list")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> getGuessList(@Query("id") int id, @Query("page") int page);

        //推荐话题
        @GET("/community_topics_post_topic_rec")
        @Headers("urlName:cache")
        Flowable<BaseResponse<HomeRecommendTopicInfo>> getRecommendTopic();

        //获取外站视频链接
        @FormUrlEncoded
        @POST("/community_postvideos_jx_url")
        Flowable<BaseResponse<OutSiteVideo>> parseVideoUrl(@Field("content") String content);

        //根据标签查询话题
        @GET("/community_topics_mobile_tag_search")
        Flowable<BaseResponse<BasePageResponseV12<List<TopicInfo>>>> searchByTag(@Query("tag") String tag, @Query("page") int page);

        /**
         * linkUrl is sent URL-encoded as the url query parameter. It does not become the request
         * path.
         */
        @GET("/community_posts_get_url_info_v1")
        Flowable<BaseResponse<PostsLinkDetailInfo>> getLinkInfo(@Query("url") String linkUrl);

        //收藏索引页
        @GET("/community_favpage_index")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getFavPage(@Query("page") int page, @Query("type") int type, @Query("release_ver") int version);

        /**
         * Returns an unpaged TopicInfo list and takes no parameters.
         */
        @GET("/community_favpage_topic_index")
        Flowable<BaseResponse<List<TopicInfo>>> getFavTopicList();

        /**
         * Returns an unpaged topic list. Only the repo's getHotTopics calls it, while
         * getHotTopicsPage uses the paged endpoint.
         */
        @GET("/community_favpage_hot_topics")
        Flowable<BaseResponse<List<TopicInfo>>> getHotTopics();
    }


    // 第一页时在帖子列表前插入推荐话题与置顶话题
    public static BaseResponse mergeRecommendTopics(BaseResponse<BasePageResponseV12<List<CommunityPosts>>> data
            , BaseResponse<HomeRecommendTopicInfo> recommendInfo
            , BaseResponse<List<TopicInfo>> topTopicsData) throws Exception {
        // Preconditions: data, its page object and that page's post list must be non-null, and so
        // must recommendInfo and topTopicsData. Only their payloads may be null. The list is
        // changed in place and then set back on the same objects, so data is returned with the
        // extra rows added.
        BasePageResponseV12<List<CommunityPosts>> pageInfo = data.getData();
        List<CommunityPosts> posts = pageInfo.getData();
        HomeRecommendTopicInfo recommend = recommendInfo.getData();
        // The recommend block is added only when its payload exists and its display flag is set.
        // Otherwise nothing is added for it.
        if (recommend != null && recommend.isDisplay()) {
            // This entry carries no post data. Type -100 marks it as a header row, holding the
            // recommend title and the show-more flag copied into top.
            CommunityPosts messageHeader = new CommunityPosts();
            messageHeader.setType(-100);
            messageHeader.setTitle(recommend.getTitle());
            messageHeader.setTop(recommend.isShowMore());
            // Type -101 marks the row that carries the recommended topic list itself.
            CommunityPosts recommendTopic = new CommunityPosts();
            recommendTopic.setType(-101);
            List<TopicInfo> topicInfos = recommend.getTopicInfoList();
            // Replaces a null topic list with an empty one, so this row never carries null.
            if (topicInfos == null) {
                topicInfos = new ArrayList<>();
            }
            recommendTopic.setTopicInfoList(topicInfos);
            // Both rows are inserted at index 0, so the one added second comes first. The result
            // is the -100 header, then the -101 row, then the original posts.
            posts.add(0, recommendTopic);
            posts.add(0, messageHeader);
        }
        List<TopicInfo> topTopics = topTopicsData.getData();
        // A null or empty top-topics list adds no row.
        if (topTopics != null && topTopics.size() > 0) {
            CommunityPosts messageHeader = new CommunityPosts();
            messageHeader.setType(-102);
            messageHeader.setTopicInfoList(topTopics);
            // Inserted at index 0 after the recommend rows, so it lands ahead of them. Example: 10
            // posts, a displayed recommend block and 2 top topics give 13 entries in the order
            // -102, -100, -101, then the 10 posts. With only the recommend block shown, there are
            // 12 entries starting at -100.
            posts.add(0, messageHeader);
        }
        pageInfo.setData(posts);
        data.setData(pageInfo);
        return data;
    }

    public void cleanParticipation(ApiSubscriber<Object> subscriber) {
        // Takes no arguments. The response payload is untyped.
        requestFlowable(mService.cleanParticipation(), subscriber);
    }

    /**
     * paramsMap entries and page become query parameters of the mobile topic search.
     */
    public void searchTopicsMobile(Map<String, Object> paramsMap, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.searchTopicsMobile(paramsMap, page), subscriber);
    }

    /**
     * The long id is sent as the form field id to the add-favourite path. removePostFav is its
     * counterpart.
     */
    public void addPostFav(long id, ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.addFav(id), subscriber);
    }

    /**
     * isLandlord picks the path: true sends to /community_postcomment_ldel, false to
     * /community_postcomment_del. Both send commentId as comment_id.
     */
    public void deletePostComment(boolean isLandlord, int commentId, ApiSubscriber<Object> subscriber) {
        String url = "/community_postcomment_del";
        if (isLandlord) {
            url = "/community_postcomment_ldel";
        }
        requestFlowable(mService.deleteComment(url, commentId), subscriber);
    }


    public void getHotTopics(ApiSubscriber<List<TopicInfo>> subscriber) {
        requestFlowable(mService.getHotTopics(), subscriber);
    }

    /**
     * Argument order matches the service method: page first, then cateKey.
     */
    public void getTopicListByCate(int page, String cateKey, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.getCateTopics(page, cateKey), subscriber);
    }

    public void getHotTopicSearch(ApiSubscriber<CommunityTopicSearchInfo> subscriber) {
        requestFlowable(mService.getHotSearch(), subscriber);
    }

    /**
     * page is passed straight through. Paging numbers are not checked here.
     */
    public void getAtPostsMessages(int page, ApiSubscriber<BasePageResponseV12<List<PostsMsgInfo>>> subscriber) {
        requestFlowable(mService.getAtPosts(page), subscriber);
    }

    /**
     * Has no parameters, so it applies to all messages at once.
     */
    public void markAllPostsRead(ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.markAllRead(), subscriber);
    }

    /**
     * Unpaged-wrapper list per page, read into ObjectValueInfo.
     */
    public void getFavTopicIndex(int page, ApiSubscriber<List<ObjectValueInfo>> subscriber) {
        requestFlowable(mService.getFavTopicIndexPage(page), subscriber);
    }

    public void getAskFavPosts(int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // Always sends 621261028 as release_ver. The other release_ver wrappers send the same
        // value.
        requestFlowable(mService.getAskFavList(page, 621261028), subscriber);
    }

    /**
     * Payload items are CommonPostsReply rather than PostsReply.
     */
    public void getMyCommentedPosts(int page, ApiSubscriber<BasePageResponseV12<List<CommonPostsReply>>> subscriber) {
        requestFlowable(mService.getMyCommentedPosts(page), subscriber);
    }

    /**
     * type 1 targets the comment ding path, and any other value targets the reply ding path. For
     * example, type 2 posts to /community_postcommentreply_ding.
     */
    public void dingComment(int type, int id, ApiSubscriber<Object> subscriber) {
        String url = "/community_postcomment_ding";
        if (type != 1) {
            url = "/community_postcommentreply_ding";
        }
        requestFlowable(mService.postUrlForId(url, id), subscriber);
    }

    /**
     * Uses the same type rule as dingComment: 1 means a comment and anything else a reply. The
     * call goes through postUrlWithIdField, which sends the same id field.
     */
    public void unDingComment(int type, int id, ApiSubscriber<Object> subscriber) {
        String url = "/community_postcomment_unding";
        if (type != 1) {
            url = "/community_postcommentreply_unding";
        }
        requestFlowable(mService.postUrlWithIdField(url, id), subscriber);
    }

    /**
     * params and files are passed on unchanged. The caller must have built each RequestBody and
     * part already.
     */
    public void uploadDeviceCorrection(Map<String, RequestBody> params, List<MultipartBody.Part> files, ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.uploadDeviceCorrection(params, files), subscriber);
    }

    public void uploadImages(String bucketName, List<MultipartBody.Part> files, ApiSubscriber<List<ImageUrl>> subscriber) {
        // Wraps bucketName as a text/plain body, so it travels as the bucket_name multipart part
        // ahead of the files.
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), bucketName);
        requestFlowable(mService.uploadImage(fileName, files), subscriber);
    }

    /**
     * id goes out as the query parameter id of the config endpoint.
     */
    public void getMobileConfig(int id, ApiSubscriber<MobileParameterInfo> subscriber) {
        requestFlowable(mService.getMobileConfig(id), subscriber);
    }

    /**
     * Either string may be null, in which case Retrofit leaves it out of the query.
     */
    public void getMoreDevices(String phoneBrand, String phoneDevice, ApiSubscriber<List<String>> subscriber) {
        requestFlowable(mService.getMoreDevices(phoneBrand, phoneDevice), subscriber);
    }

    /**
     * Calls the v1 tag search path. searchTopics below uses the older path.
     */
    public void searchTopicsV1(String keywords, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.searchTopicsV1(keywords, page), subscriber);
    }

    //话题收藏索引分页
    public void getFavPageIndex(int page, int sortType, ApiSubscriber<List<ObjectValueInfo>> subscriber) {
        // sortType is sent as the type query parameter, next to the fixed release_ver.
        requestFlowable(mService.getFavPage(page, sortType, 621261028), subscriber);
    }

    /**
     * Takes no parameters. The result is the favourites-page topic list.
     */
    public void getFavTopicList(ApiSubscriber<List<TopicInfo>> subscriber) {
        requestFlowable(mService.getFavTopicList(), subscriber);
    }

    /**
     * Forwards page and commentId in the order the service declares.
     */
    public void getPostCommentReplies(int page, int commentId, ApiSubscriber<BasePageResponseV12<List<PostsReply>>> subscriber) {
        requestFlowable(mService.getReplies(page, commentId), subscriber);
    }

    /**
     * No paging. The subscriber receives the whole record list.
     */
    public void getDeviceLog(ApiSubscriber<List<DeviceRecord>> subscriber) {
        requestFlowable(mService.getDeviceLog(), subscriber);
    }

    /**
     * Gets image upload credentials. getVideoOssToken uses the video path.
     */
    public void getOssToken(ApiSubscriber<BaiduBosInfo> subscriber) {
        requestFlowable(mService.fetchOssToken(), subscriber);
    }

    /**
     * Same response type as getOssToken, from the video path.
     */
    public void getVideoOssToken(ApiSubscriber<BaiduBosInfo> subscriber) {
        requestFlowable(mService.fetchVideoOssToken(), subscriber);
    }

    /**
     * Q&A search with the fixed release_ver.
     */
    public void searchQaPosts(String keywords, int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        requestFlowable(mService.searchQa(keywords, page, 621261028), subscriber);
    }

    /**
     * Goes through getSearchParams, which carries the urlName: cache header.
     */
    public void getBrandSearchParams(ApiSubscriber<List<BrandParamsBean>> subscriber) {
        requestFlowable(mService.getSearchParams(), subscriber);
    }

    /**
     * postsId goes out as the form field id. The subscriber receives an Integer payload.
     */
    public void markPostRead(int postsId, ApiSubscriber<Integer> subscriber) {
        requestFlowable(mService.markPostRead(postsId), subscriber);
    }


    /**
     * Goes through getBrandHome, which carries the urlName: cache header.
     */
    public void getBrandHome(ApiSubscriber<BrandHomeBean> subscriber) {
        requestFlowable(mService.getBrandHome(), subscriber);
    }

    /**
     * type is passed as the type query parameter of the paged hot-topics path.
     */
    public void getHotTopicsPage(int page, int type, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.getHotTopicsPage(page, type), subscriber);
    }

    /**
     * General post search with the fixed release_ver.
     */
    public void searchPosts(String keywords, int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        requestFlowable(mService.searchPosts(keywords, page, 621261028), subscriber);
    }

    /**
     * Posts the id to the delete-own-post path.
     */
    public void deletePost(int id, ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.deletePost(id), subscriber);
    }

    public void setTopicFav(int topicId, ApiSubscriber<Object> subscriber) {
        // Sends topicId as topic_id to the set-favourite path. unsetTopicFav uses the same service
        // method with the unfav path.
        String url = "/community_topics_set_fav";
        requestFlowable(mService.postUrlWithTopic(url, topicId), subscriber);
    }

    /**
     * Unpaged list of recently joined topics.
     */
    public void getRecentTopics(ApiSubscriber<List<TopicInfo>> subscriber) {
        requestFlowable(mService.getRecentTopics(), subscriber);
    }

    /**
     * The same request is also zipped into the first page of loadPostsWithRecommend.
     */
    public void getTopTopics(ApiSubscriber<List<TopicInfo>> subscriber) {
        requestFlowable(mService.getTopTopics(), subscriber);
    }

    public void loadPostsWithRecommend(int page, int type, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // Only page 1 gets the extra rows. Later pages go through requestFlowable unchanged, so
        // the merged rows appear once, at the top of the list.
        if (page == 1) {
            // Flowable.zip waits for one item from each of the three requests before merging them.
            // If any of them fails, the combined stream fails and the subscriber gets the error.
            // The work runs on the io scheduler, the result is delivered on the Android main
            // thread, and the subscription is added to mDisposable.
            mDisposable.add(
                    Flowable.zip(mService.getHotPosts(page, type, 621261028), mService.getRecommendTopic(), mService.getTopTopics()
                            , (data, recommendInfo, topTopicsData) -> (BaseResponse<BasePageResponseV12<List<CommunityPosts>>>) mergeRecommendTopics(data, recommendInfo, topTopicsData))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(subscriber));
        } else {
            // The type argument goes out as order_type, because getHotPosts takes it in that
            // position.
            requestFlowable(mService.getHotPosts(page, type, 621261028), subscriber);
        }
    }

    /**
     * id is sent as action_table_id and type as action_table.
     */
    public void getFoldReason(int id, int type, ApiSubscriber<String> subscriber) {
        requestFlowable(mService.getFoldReason(id, type), subscriber);
    }

    public void getTopicDetail(int topicId, String title, int type, ApiSubscriber<MobileTopicInfo> subscriber) {
        // A topicId of 0 means look up by title instead. Example: topicId 0 and a title ask
        // getTopicByTitle and ignore type, while topicId 5 asks getTopicDetailV2 with 5 and type.
        if (topicId != 0) {
            requestFlowable(mService.getTopicDetailV2(topicId, type), subscriber);
        } else {
            requestFlowable(mService.getTopicByTitle(title), subscriber);
        }
    }

    /**
     * brandId becomes brand_id on a request that carries the urlName: cache header.
     */
    public void getSubSeries(int brandId, ApiSubscriber<List<BrandBean>> subscriber) {
        requestFlowable(mService.getSubSeries(brandId), subscriber);
    }

    public void unsetTopicFavTop(int id, ApiSubscriber<Object> subscriber) {
        // Sends id as topic_id through postUrlWithTopicId, the method also used by setTopicFavTop.
        String url = "/community_topics_set_fav_untop";
        requestFlowable(mService.postUrlWithTopicId(url, id), subscriber);
    }

    public void unsetTopicFav(int id, ApiSubscriber<Object> subscriber) {
        // Uses the same service method as setTopicFav, with the unfavourite path.
        String url = "/community_topics_set_unfav";
        requestFlowable(mService.postUrlWithTopic(url, id), subscriber);
    }

    public void setTopicFavTop(int id, ApiSubscriber<Object> subscriber) {
        // Pairs with unsetTopicFavTop: same service method and field, different path.
        String url = "/community_topics_set_fav_top";
        requestFlowable(mService.postUrlWithTopicId(url, id), subscriber);
    }

    /**
     * Page through the older favourite-topics path. The V1 wrapper adds query parameters.
     */
    public void getUserFavTopics(int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.getUserFavTopics(page), subscriber);
    }

    /**
     * id is sent as topic_id.
     */
    public void getTopicUsers(int id, int page, ApiSubscriber<BasePageResponseV12<List<User>>> subscriber) {
        requestFlowable(mService.getTopicUsers(id, page), subscriber);
    }

    /**
     * Older topic search path. searchTopicsV1 calls the v1 path.
     */
    public void searchTopics(String searchStr, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        requestFlowable(mService.searchTopics(searchStr, page), subscriber);
    }

    public void getPostDetails(int id, ApiSubscriber<CommunityPosts> subscriber) {
        // Fixed release_ver, same as the other list and detail wrappers.
        requestFlowable(mService.getPostDetails(id, 621261028), subscriber);
    }

    //    ----------------------------------------------------------------------问答专区--------------------------------------------------------
    public void getGuessList(int id, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        // Forwards id and page to the guess-list path.
        requestFlowable(mService.getGuessList(id, page), subscriber);
    }

    /**
     * Goes through the v1 answer list, which also takes ans_id.
     */
    public void getAnswerPostList(int id, int ansId, int orderId, int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        requestFlowable(mService.getAnswersV1(id, ansId, orderId, page, 621261028), subscriber);
    }

    //搜索问答
    public void searchAskPosts(String keywords, int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // Q&A list filtered by keyword, with the fixed release_ver.
        requestFlowable(mService.getAskList(keywords, page, 621261028), subscriber);
    }

    //问答列表
    public void getAnswers(int id, int orderId, int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // Same as getAnswerPostList without ans_id, on the non-v1 path.
        requestFlowable(mService.getAnswers(id, orderId, page, 621261028), subscriber);
    }

    //问答详情
    public void getAnswerDetails(int id, ApiSubscriber<CommunityPosts> subscriber) {
        // Answer detail by id, without release_ver.
        requestFlowable(mService.getAnswerDetail(id), subscriber);
    }

    //问答打赏记录
    public void getRewardLog(long id, int page, ApiSubscriber<BasePageResponseV12<List<AnswerRewardUserInfo>>> subscriber) {
        // id stays a long and is sent as the id query parameter.
        requestFlowable(mService.getRewardLog(id, page), subscriber);
    }

    //问答打赏
    public void payReward(HashMap<String, String> reward, ApiSubscriber<RewardBean> subscriber) {
        // The map is sent as the request body through Retrofit's configured converter, not as form
        // fields.
        requestFlowable(mService.payReward(reward), subscriber);
    }

    /**
     * The subscriber receives the Boolean payload from the server.
     */
    public void isPostFav(int id, ApiSubscriber<Boolean> subscriber) {
        requestFlowable(mService.isPostFav(id), subscriber);
    }

    public void addPostComment(Map<String, Object> paramsMap, ApiSubscriber<PostsReply> subscriber) {
        // Fixed path. submitFormForReply does the same with a path chosen by the caller.
        requestFlowable(mService.postUrlWithParams("/community_postcomment_add", paramsMap), subscriber);
    }

    /**
     * The link text is sent in the form field content, and the parsed result comes back as
     * OutSiteVideo.
     */
    public void parseVideoLink(String linkVideo, ApiSubscriber<OutSiteVideo> subscriber) {
        requestFlowable(mService.parseVideoUrl(linkVideo), subscriber);
    }

    /**
     * Counterpart of addPostFav, also taking a long id.
     */
    public void removePostFav(long id, ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.removeFav(id), subscriber);
    }

    //顶或踩帖子，type 为 3 时踩
    public void votePosts(int type, int id, ApiSubscriber<CommunityPosts> subscriber) {
        // Only type 3 selects the down path. Every other value, including 0, posts to the ding
        // path.
        String url = "/community_posts_ding";
        if (type == 3) {
            url = "/community_posts_down";
        }
        requestFlowable(mService.postUrlWithId(url, id), subscriber);
    }

    //取消顶或踩，type 为 3 时取消踩
    public void unvotePosts(int type, int id, ApiSubscriber<CommunityPosts> subscriber) {
        // Only type 3 selects the undown path. Any other value posts to the unding path.
        String url = "/community_posts_unding";
        if (type == 3) {
            url = "/community_posts_undown";
        }
        requestFlowable(mService.postUrlForAction(url, id), subscriber);
    }


    //创建话题
    public void addTopic(String title, ApiSubscriber<TopicInfo> subscriber) {
        // title is sent as a form field, and the created topic comes back as TopicInfo.
        requestFlowable(mService.addTopic(title), subscriber);
    }

    /**
     * No parameters. The result is the list of topic categories.
     */
    public void getTopicClassify(ApiSubscriber<List<TopicClassify>> subscriber) {
        requestFlowable(mService.getTopicCates(), subscriber);
    }

    /**
     * Page of index entries, read into ObjectValueInfo.
     */
    public void getTopicIndex(int page, ApiSubscriber<List<ObjectValueInfo>> subscriber) {
        requestFlowable(mService.getTopicIndex(page), subscriber);
    }

    public void getRelatedTopics(String title, int id, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        // title is sent as the keyword query parameter and id as topic_id.
        requestFlowable(mService.getRelatedTopics(title, id, page), subscriber);
    }


    /**
     * The link goes out as a query value, not as the request URL.
     */
    public void getLinkDetail(String linkUrl, ApiSubscriber<PostsLinkDetailInfo> subscriber) {
        requestFlowable(mService.getLinkInfo(linkUrl), subscriber);
    }

    public void getTopicsByTag(String tag, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        // tag and page go out as query parameters.
        requestFlowable(mService.searchByTag(tag, page), subscriber);
    }

    //评论置顶：flag 为 1 时表示已置顶，取消置顶，否则置顶
    public void setCommentTop(int id, int flag, ApiSubscriber<Object> subscriber) {
        // Only flag 1 calls untop. Any other value, for example 0, calls top.
        if (flag == 1) {
            requestFlowable(mService.untopComment(id), subscriber);
        } else {
            requestFlowable(mService.topComment(id), subscriber);
        }
    }

    public void deleteCommentReply(boolean isLandlord, int id, ApiSubscriber<Object> subscriber) {
        // isLandlord picks the path: true sends to /community_postcommentreply_ldel, false to
        // /community_postcommentreply_del. The id is sent as reply_id.
        String url = "/community_postcommentreply_del";
        if (isLandlord) {
            url = "/community_postcommentreply_ldel";
        }
        requestFlowable(mService.postUrlForReply(url, id), subscriber);
    }

    /**
     * The caller gives both the path and every form field. Nothing is added here.
     */
    public void submitPostForm(String url, Map<String, Object> paramsMap, ApiSubscriber<CommunityPosts> subscriber) {
        requestFlowable(mService.postUrlWithFields(url, paramsMap), subscriber);
    }

    /**
     * The same service method as addPostComment, with the path left to the caller.
     */
    public void submitFormForReply(String url, Map<String, Object> paramsMap, ApiSubscriber<PostsReply> subscriber) {
        requestFlowable(mService.postUrlWithParams(url, paramsMap), subscriber);
    }

    public void getPostComments(int postsId, int orderType, int postUserId, int page, ApiSubscriber<BasePageResponseV12<List<PostsReply>>> subscriber) {
        // orderType is sent as order_type, together with the fixed release_ver.
        requestFlowable(mService.getComments(postsId, orderType, postUserId, page, 621261028), subscriber);
    }

    public void getPostCommentsV1(int postsId, int commentId, int orderType, int postUserId, int page, ApiSubscriber<BasePageResponseV12<List<PostsReply>>> subscriber) {
        // Like getPostComments, plus commentId sent as comment_id.
        requestFlowable(mService.getCommentsV1(postsId, commentId, orderType, postUserId, page, 621261028), subscriber);
    }

    /**
     * Model detail by id.
     */
    public void getModelDetail(int id, ApiSubscriber<MobileInfo> subscriber) {
        requestFlowable(mService.getModelDetail(id), subscriber);
    }

    public void favPost(int userId, ApiSubscriber<Object> subscriber) {
        // The argument is sent as the form field fav_id.
        requestFlowable(mService.favPost(userId), subscriber);
    }

    public void unFavPost(int userId, ApiSubscriber<Object> subscriber) {
        // Counterpart of favPost: the same fav_id field on the unfavourite path.
        requestFlowable(mService.unFavPost(userId), subscriber);
    }

    public void getUserFavStatus(int id, ApiSubscriber<Object> subscriber) {
        // Sends id as fav_id in the query. The payload stays untyped.
        requestFlowable(mService.getUserFavStatus(id), subscriber);
    }

    public void getUserFavTopicsV1(Map<String, Object> paramsMap, int page, ApiSubscriber<BasePageResponseV12<List<TopicInfo>>> subscriber) {
        // Map entries and page become query parameters of the v1 favourite-topics path.
        requestFlowable(mService.getUserFavTopicsV1(paramsMap, page), subscriber);
    }

    public void getTopicPosts(Integer topicId, int page, int orderType, int type, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // A null topicId leaves topic_id out of the request entirely.
        requestFlowable(mService.getPostsIndex(topicId, page, orderType, type, 621261028), subscriber);
    }

    public void getUserPosts(int page, int userId, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // userId picks whose posts are listed, with the fixed release_ver.
        requestFlowable(mService.getMyPosts(page, userId, 621261028), subscriber);
    }

    public void getFailedPosts(int page, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> subscriber) {
        // Page of posts from the failed-posts path, with the fixed release_ver.
        requestFlowable(mService.getFailedPosts(page, 621261028), subscriber);
    }

    public void getSearchSuggest(String keyword, ApiSubscriber<List<AutoSearchInfo>> subscriber) {
        // Forwards the keyword. A null keyword is left out of the query.
        requestFlowable(mService.getSearchSuggest(keyword), subscriber);
    }
}
