/*
 * Declares the store's REST endpoints as a Retrofit interface. Each method maps to one relative
 * path under the base URL that Service supplies. @Query values are appended to the URL, and @Field
 * values are sent as a form-encoded POST body. Each call returns an RxJava 1 Observable that
 * performs the request when subscribed and emits the Gson-decoded envelope: Data wraps one
 * payload, Paginate a page of items, and Code only a status, whose code Service.reportError then
 * checks.
 */
package com.mitanor.market.storage.http;

import com.mitanor.market.domain.json.AppDetailJson;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.domain.json.DateAppListJson;
import com.mitanor.market.domain.json.DevJson;
import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.storage.data.Code;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.data.Paginate;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit implements this at runtime through create(). Service.app holds the current instance and
 * setUser replaces it, so callers should read Service.app at call time rather than keep a copy.
 */
public interface IAppService {

    @GET("config")
    Observable<Data<InfoJson.Config>> appConfig();

    /**
     * Service.check calls this with Build values, the manifest channel, the default locale's
     * country and language, and the package version name and code, when no user is held or saved.
     */
    @FormUrlEncoded
    @POST("reg")
    Observable<Data<InfoJson.User>> guestReg(@Field("brand") String brand, @Field("device") String device
            , @Field("serial") String serial, @Field("channel") String channel, @Field("country") String country
            , @Field("language") String language, @Field("app_version") String appVersion, @Field("app_vercode") int appVercode);

    /**
     * Sends user_id and token together with the same device fields as guestReg. The path contains
     * "login", so Service's interceptor skips its user check for this call.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Data<InfoJson.User>> login(@Field("user_id") int uid, @Field("token") String token
            , @Field("brand") String brand, @Field("device") String device
            , @Field("serial") String serial, @Field("channel") String channel
            , @Field("country") String country, @Field("language") String language
            , @Field("app_version") String appVersion, @Field("app_vercode") int appVercode);

    /**
     * The phone/login path also contains "login", so like login it bypasses the interceptor's
     * check for a held user.
     */
    @FormUrlEncoded
    @POST("phone/login")
    Observable<Data<InfoJson.User>> phoneLogin(
            @Field("phone") String phone, @Field("code") String code
            , @Field("brand") String brand, @Field("device") String device
            , @Field("serial") String serial, @Field("channel") String channel
            , @Field("country") String country, @Field("language") String language
            , @Field("app_version") String appVersion, @Field("app_vercode") int appVercode);

    /**
     * The user id is not in the body; only the user and token headers added by the interceptor
     * carry it.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Data<InfoJson.User>> logout(@Field("brand") String brand, @Field("device") String device
            , @Field("serial") String serial, @Field("app_version") String appVersion
            , @Field("app_vercode") int appVercode);

    /**
     * Unlike the other sign-ins this is a GET, so the access token and profile values travel in
     * the URL query string. "oauth" in the path exempts it from the user check.
     */
    @GET("oauth")
    Observable<Data<InfoJson.User>> appOauthLogin(@Query("platform") int platform
            , @Query("openid") String openId
            , @Query("access_token") String accessToken, @Query("union_id") String unionId
            , @Query("name") String name, @Query("avatar") String avatar);

    /**
     * Paged lists take a page number and a page size limit and answer with a Paginate envelope.
     */
    @GET("good_list")
    Observable<Paginate<AppJson>> indexGood(@Query("page") int page, @Query("limit") int limit);

    /**
     * Selects by an int date instead of paging and returns one DateAppListJson inside Data.
     */
    @GET("new_list")
    Observable<Data<DateAppListJson>> indexNew(@Query("date") int date);

    @GET("advert_netgame_list")
    Observable<Data<List<AppJson>>> advertNetgame(@Query("page_id") String pageId);

    @GET("star_list")
    Observable<Paginate<AppJson>> indexStar(@Query("page") int page, @Query("limit") int limit);

    @GET("recommend_list")
    Observable<Paginate<AppJson>> indexRecommend(@Query("page") int page, @Query("limit") int limit);

    /**
     * rank_list, big_list and crack_list take identical parameters: an int sort key, lang and size
     * as strings, then page and limit. Only the path differs.
     */
    @GET("rank_list")
    Observable<Paginate<AppJson>> rankList(@Query("sort") int sort, @Query("lang") String lang, @Query("size") String size
            , @Query("page") int page, @Query("limit") int limit);

    @GET("big_list")
    Observable<Paginate<AppJson>> bigList(@Query("sort") int sort, @Query("lang") String lang, @Query("size") String size
            , @Query("page") int page, @Query("limit") int limit);

    @GET("crack_list")
    Observable<Paginate<AppJson>> crackList(@Query("sort") int sort, @Query("lang") String lang, @Query("size") String size
            , @Query("page") int page, @Query("limit") int limit);

    @GET("netgame")
    Observable<Paginate<AppJson>> netgame(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    @GET("type_list")
    Observable<Paginate<AppJson>> typeList(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    @GET("category")
    Observable<Paginate<AppJson>> category(@Query("category") int category, @Query("category_child") int categoryChild
            , @Query("page") int page, @Query("limit") int limit);

    /**
     * The Java parameter is named type, but it is sent under the query name soft.
     */
    @GET("soft_list")
    Observable<Paginate<AppJson>> softList(@Query("soft") int type, @Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit URL-encodes the keywords value, so spaces and non-ASCII text can be passed as
     * typed.
     */
    @GET("search_list")
    Observable<Paginate<AppJson>> search(@Query("keywords") String keywords, @Query("page") int page, @Query("limit") int limit);

    /**
     * The Java names appsFromDev and similarApps go out as dev_limit and similar_limit, alongside
     * the app id.
     */
    @GET("app")
    Observable<Data<AppDetailJson>> appDetail(@Query("id") int id
            , @Query("dev_limit") int appsFromDev, @Query("similar_limit") int similarApps);

    @GET("comment_list")
    Observable<Paginate<CommentJson>> comments(@Query("app_id") int id, @Query("page") int page
            , @Query("limit") int limit);

    @GET("company_list")
    Observable<Paginate<AppJson>> devList(@Query("company") String company, @Query("page") int page
            , @Query("limit") int limit);

    @GET("label_list")
    Observable<Paginate<AppJson>> labelList(@Query("label") String labelName, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * Posts a score and text for app_id with a version code and name, sent as vercode and version.
     * setCommentReply below has the same shape but keys on comment_id.
     */
    @FormUrlEncoded
    @POST("set_comment")
    Observable<Data<CommentJson>> setComment(@Field("app_id") int appId, @Field("score") int score
            , @Field("desc") String desc, @Field("vercode") int vercode, @Field("version") String version);

    /**
     * A GET that yields only a Code status. Service.reportError compares a Code with 200, unlike
     * the Data and Paginate checks, which expect 1.
     */
    @GET("fav")
    Observable<Code> fav(@Query("app_id") int appId);

    @FormUrlEncoded
    @POST("set_comment_reply")
    Observable<Data<CommentJson>> setCommentReply(@Field("comment_id") int replyId, @Field("score") int score
            , @Field("desc") String desc, @Field("vercode") int vercode, @Field("version") String version);

    @GET("ding")
    Observable<Code> ding(@Query("comment_id") int commentId);

    @FormUrlEncoded
    @POST("send_code")
    Observable<Code> sendCode(@Field("phone") String phoneNumber);

    /**
     * ids and packges are each a single form string, so a caller with several values must join
     * them into one. packges is the exact key the server receives.
     */
    @FormUrlEncoded
    @POST("update")
    Observable<Data<List<AppJson>>> update(@Field("ids") String ids, @Field("packges") String packges
            , @Field("channel") String channel);

    @FormUrlEncoded
    @POST("packge_list")
    Observable<Data<List<AppJson>>> packgeList(@Field("packges") String packges);

    /**
     * Sends ids in the query string rather than a form body, unlike update.
     */
    @GET("id_list")
    Observable<Data<List<AppJson>>> idList(@Query("ids") String ids);

    /**
     * Takes no parameters, so the only caller identity sent is the user and token headers added by
     * Service's interceptor.
     */
    @GET("fav_list")
    Observable<Data<List<AppJson>>> myFavList();

    @GET("hot_dev")
    Observable<Paginate<DevJson>> hotDev(@Query("page") int page, @Query("limit") int limit);

    /************************ 意见反馈 ***********************/
    @GET("feedback")
    Observable<Paginate<FeedbackJson>> appFeedbackList(@Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<Data<FeedbackJson>> appFeedbackAdd(@Field("content") String content);

    /**
     * Retrofit writes the part name inside quotes in Content-Disposition. The embedded quotes
     * therefore make the header read name="avatar"; filename="avatar.jpg", giving the upload a
     * file name.
     */
    @Multipart
    @POST("user/icon")
    Observable<Data<InfoJson.User>> userEditAvatar(@Part("avatar\"; filename=\"avatar.jpg") RequestBody avatar);

    @FormUrlEncoded
    @POST("user/nick")
    Observable<Code> userNick(@Field("nick_name") String nick);

    @GET("card_list")
    Observable<Paginate<Card>> appCardList(@Query("page") int page, @Query("limit") int limit);

    @GET("app_card_list")
    Observable<Paginate<Card>> appGameCardList(@Query("app_id") int appId, @Query("page") int page, @Query("limit") int limit);

    @GET("user/card_list")
    Observable<Paginate<Card>> appUserCardList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Returns a Card.Sn inside Data for the given card_id.
     */
    @GET("user/receive_card")
    Observable<Data<Card.Sn>> appUserReceiveCard(@Query("card_id") int cardId);


}
