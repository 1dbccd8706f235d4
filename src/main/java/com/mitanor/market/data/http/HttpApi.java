/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method maps one
 * server path to an ApiCall whose body is parsed into a Response wrapper, a bare Code, or an Item
 * or Data page. The interface holds no state: Retrofit builds the implementation and fills the
 * query string, form body, multipart parts or headers from the annotated arguments on each call.
 * Paths that start with a slash resolve from the host root of the base URL, while paths without
 * one resolve under the base URL's own path. A few methods add a fixed urlName header so their
 * requests can be told apart from the rest.
 */
package com.mitanor.market.data.http;

import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.http.data.Response;
import com.mitanor.market.data.json.AppCommentJson;
import com.mitanor.market.data.json.AppReplyJson;
import com.mitanor.market.data.json.AppUserInfo;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.data.json.BbsReplyJson;
import com.mitanor.market.data.json.BbsUserInfo;
import com.mitanor.market.data.json.CanAddSpecialJson;
import com.mitanor.market.data.json.CheckInsAwardJson;
import com.mitanor.market.data.json.CheckInsJson;
import com.mitanor.market.data.json.CompanyCommentJson;
import com.mitanor.market.data.json.CompanyReplyJson;
import com.mitanor.market.data.json.CooperationInfo;
import com.mitanor.market.data.json.EveryDayRecommendMoreInfo;
import com.mitanor.market.data.json.GameList;
import com.mitanor.market.data.json.GoogleGameInfo;
import com.mitanor.market.data.json.HongbaoDetailJson;
import com.mitanor.market.data.json.HongbaoListJson;
import com.mitanor.market.data.json.HongbaokeyJson;
import com.mitanor.market.data.json.InSaleInfo;
import com.mitanor.market.data.json.MallGiftJson;
import com.mitanor.market.data.json.MiniGameInfo;
import com.mitanor.market.data.json.NoticeJson;
import com.mitanor.market.data.json.OfficialServiceInfo;
import com.mitanor.market.data.json.PayAmountInfo;
import com.mitanor.market.data.json.PreDownloadJson;
import com.mitanor.market.data.json.RebateStoreJson;
import com.mitanor.market.data.json.SdkAccount;
import com.mitanor.market.data.json.SellGame;
import com.mitanor.market.data.json.SnJson;
import com.mitanor.market.data.json.ThreadDetailJson;
import com.mitanor.market.data.json.TradingAttentionInfo;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.data.json.TradingInfo;
import com.mitanor.market.repository.entry.TradingLeaveMessageInfo;
import com.mitanor.market.data.json.TradingPurchaseRecordInfo;
import com.mitanor.market.data.json.UploadImageJson;
import com.mitanor.market.data.json.UserJson;
import com.mitanor.market.data.json.UserMsgJson;
import com.mitanor.market.ui.pay.RePayInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.ApiCall;

/**
 * Every int or long argument is sent as decimal text and is always present. When a String,
 * RequestBody or header argument is null, Retrofit leaves it out of the query, form or multipart
 * body, so passing null omits an optional value instead of sending it empty. Only the annotation
 * value reaches the server, not the Java parameter name.
 */
public interface HttpApi {
	/**
	 * The same path is also declared as a form POST in appDownloadFinish. This variant sends id,
	 * md5 and pre_download_id in the query string instead of a single json field.
	 */
	@GET("/log/download_finish.api")
	ApiCall<Response<Object>> logDownloadFinish(@Query("id") int id, @Query("md5") String md5, @Query("pre_download_id") int pre_download_id);

	/**
	 * The query key is spelled packge on the wire, and the server receives exactly that key. The
	 * same path also exists as a POST in appLogInstall, which carries a json form field instead.
	 */
	@GET("/log/install.api")
	ApiCall<Response<Object>> logInstall(@Query("packge") String packge);

	@GET("/log/uninstall.api")
	ApiCall<Response<Object>> logUninstall(@Query("packge") String packge);

	@GET("/log/pre_download.api")
	ApiCall<Response<PreDownloadJson>> logPreDownload(@Query("id") int id);

	@GET("/notice.api")
	ApiCall<Response<NoticeJson>> appNotice();

	@GET("/user/status.api")
	ApiCall<Response<UserMsgJson>> userStatus();

	/**
	 * The OAuth token, openid, union_id and profile fields travel together in one form body with
	 * the device fields. A null union_id, name or avatar is dropped from the form rather than sent
	 * as an empty value.
	 */
	@FormUrlEncoded
	@POST("/auth/oauth_login.api")
	ApiCall<Response<UserJson>> appUserOauthLogin(@Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("platform") int platform, @Field("access_token") String access_token, @Field("openid") String openid, @Field("union_id") String union_id, @Field("name") String name, @Field("avatar") String avatar, @Field("osver") int osver, @Field("device_token") String device_token);

	@GET("/user/del_special.api")
	ApiCall<Response<Object>> userSpecialDel(@Query("id") int id);

	@GET("/bbs/special.api")
	ApiCall<Response<ThreadDetailJson>> bbsDetail(@Query("id") int id);

	@FormUrlEncoded
	@POST("/bbs_reply.api")
	ApiCall<Response<BbsReplyJson>> bbsReply(@Field("comment_id") int comment_id, @Field("content") String content, @Field("quote_id") int quote_id);

	@FormUrlEncoded
	@POST("/bbs_comment.api")
	ApiCall<Response<BbsCommentJson>> bbsComment(@Field("thread_id") int thread_id, @Field("score") int score, @Field("content") String content);

	@GET("/bbs_comment_ding.api")
	ApiCall<Response<Object>> bbsCommentDing(@Query("comment_id") int comment_id);

	@GET("/bbs/ding.api")
	ApiCall<Response<Object>> bbsCrackDing(@Query("id") int id);

	@GET("/bbs/user_can_add_special.api")
	ApiCall<Response<CanAddSpecialJson>> bbsUserCanAddSpecial();

	/**
	 * This path has no leading slash, so it resolves under the base URL's path. The slashed
	 * /auth/login.api resolves from the host root, so the two differ whenever the base URL has a
	 * path segment.
	 */
	@FormUrlEncoded
	@POST("auth/pswlogin.api")
	ApiCall<Response<UserJson>> appAccountLogin(@Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("phone") String phone, @Field("password") String password, @Field("osver") int osver, @Field("device_token") String device_token);

	@FormUrlEncoded
	@POST("auth/register.api")
	ApiCall<Response<UserJson>> appUserReg(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("osver") int osver, @Field("device_token") String device_token);

	/**
	 * Here user and token go as per-call HTTP headers while the device fields go in the form body.
	 * appUserLogin below sends user_id and token as form fields instead.
	 */
	@FormUrlEncoded
	@POST("/auth/logout.api")
	ApiCall<Response<UserJson>> appUserLogout(@Header("user") int user, @Header("token") String token, @Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("osver") int osver, @Field("device_token") String device_token);

	@FormUrlEncoded
	@POST("/auth/login.api")
	ApiCall<Response<UserJson>> appUserLogin(@Field("user_id") int user_id, @Field("token") String token, @Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("osver") int osver, @Field("device_token") String device_token);

	/**
	 * Returns the same Data page type that getNextUrl returns. sort_type is an int here, whereas
	 * the comment_detail endpoints take sort as a string.
	 */
	@GET("/page/app/comment.api")
	ApiCall<Response<Data>> pageAppComment(@Query("appid") int appid, @Query("sort_type") int sort_type);

	@GET("/page/app/comment_detail.api")
	ApiCall<Response<Data>> pageAppCommentDetial(@Query("comment_id") int comment_id, @Query("sort") String sort);

	@GET("/page/company/comment.api")
	ApiCall<Response<Data>> pageCompanyComment(@Query("company") String company);

	@GET("/page/company/comment_detail.api")
	ApiCall<Response<Data>> pageCompanyCommentDetial(@Query("comment_id") int comment_id, @Query("sort") String sort);

	@GET("/bbs/special_comment.api")
	ApiCall<Response<Data>> pageBbsComment(@Query("id") int id);

	@GET("/bbs/special_comment_detail.api")
	ApiCall<Response<Data>> pageBbsCommentDetial(@Query("id") int id, @Query("sort") String sort);

	@GET("/page/beans_task.api")
	ApiCall<Response<Data>> pageBeansTask();

	@GET("/user/task.api")
	ApiCall<Response<Data>> pageUserTask();

	@GET("/user/task_receive.api")
	ApiCall<Response<Object>> appTaskReceive(@Query("task_id") int task_id);

	/**
	 * Declared with a raw Response, so the body is parsed as Response with no declared payload
	 * type. The whole log record goes as one form field named json, built by the caller.
	 */
	@FormUrlEncoded
	@POST("/log/download_finish.api")
	ApiCall<Response> appDownloadFinish(@Field("json") String json);

	@FormUrlEncoded
	@POST("/log/install.api")
	ApiCall<Response> appLogInstall(@Field("json") String json);

	@FormUrlEncoded
	@POST("/log/uninstall.api")
	ApiCall<Response> appLogUnInstall(@Field("json") String json);

	@GET("/user/fav.api")
	ApiCall<Response<Object>> appFav(@Query("id") int id);

	@GET("/user/unfav.api")
	ApiCall<Response<Object>> appUnfav(@Query("id") int id);

	/**
	 * for_search is an int, so it is always sent, even as 0.
	 */
	@GET("/app_user.api")
	ApiCall<Response<AppUserInfo>> appUser(@Query("id") int id, @Query("for_search") int for_search);

	@GET("/user/share_app.api")
	ApiCall<Response<Object>> userShareApp(@Query("id") int id);

	@GET("page/recommend_list.api")
	ApiCall<Response<Data>> discoveRecommend();

	/**
	 * date, money and role_id are strings, so their format is whatever the caller builds. app_id
	 * is the only numeric field.
	 */
	@FormUrlEncoded
	@POST("/rebate/store.api")
	ApiCall<Response<RebateStoreJson>> appRebateStore(@Field("app_id") int app_id, @Field("account") String account, @Field("server") String server, @Field("role") String role, @Field("role_id") String role_id, @Field("date") String date, @Field("money") String money);

	@GET("/user/card.api")
	ApiCall<Response<Data>> pageUserCards();

	@GET("/user/receive_card.api")
	ApiCall<Response<List<SnJson>>> appUserReceiveCard(@Query("id") int id);

	/**
	 * Takes the same id and returns the same list of SnJson as appUserReceiveCard; the two differ
	 * only in the server path they call.
	 */
	@GET("/user/receive_card_for_gold.api")
	ApiCall<Response<List<SnJson>>> appUserReceiveNextCard(@Query("id") int id);

	@GET("/user/daily_sign.api")
	ApiCall<Response<CheckInsJson>> userDailySign();

	@GET("/user/gold_log.api")
	ApiCall<Response<Data>> pageUserGolds();

	@GET("/user/play_game.api")
	ApiCall<Response<Data>> pageUserPlayGame();

	/**
	 * All package names go in one form field named packges, in a format set by the caller.
	 * addBbsInstall posts the same key to another path.
	 */
	@FormUrlEncoded
	@POST("/user/install_game.api")
	ApiCall<Response<Data>> pageUserInstalls(@Field("packges") String packages);

	@GET("/user/bug_list.api")
	ApiCall<Response<Data>> pageUserFeeds();

	/**
	 * images is a single string field, so several image references must already be joined by the
	 * caller, for example the results of userUploadImages.
	 */
	@FormUrlEncoded
	@POST("/bug/add.api")
	ApiCall<Response<Object>> appBugAdd(@Field("id") int id, @Field("content") String content, @Field("images") String images, @Field("option") int option);

	@GET("/user/fav_game.api")
	ApiCall<Response<Data>> pageUserStars();

	@GET("/user/expect_game.api")
	ApiCall<Response<Data>> pageUserExpectGame();

	@GET("/user/app_comment.api")
	ApiCall<Response<AppCommentJson>> userAppComment(@Query("id") int id);

	@GET("/user/bbs_comment.api")
	ApiCall<Response<BbsCommentJson>> userBbsComment(@Query("id") int id);

	@GET("/user/company_comment.api")
	ApiCall<Response<CompanyCommentJson>> userCompanyComment(@Query("id") String id);

	@GET("/user/special_list.api")
	ApiCall<Response<Data>> userSpecialList();

	@GET("/user/fav_special_list.api")
	ApiCall<Response<Data>> userStarSpecialList();

	@FormUrlEncoded
	@POST("/user/info.api")
	ApiCall<Response<UserJson>> editUserInfo(@Field("nick") String nick, @Field("age") int age, @Field("sex") int sex, @Field("remark") String remark);

	/**
	 * The part name embeds a quoted filename, so the Content-Disposition header reads
	 * name="image"; filename="temp.jpg" and the server sees a file upload. Every image is
	 * therefore sent as temp.jpg whatever its real name.
	 */
	@Multipart
	@POST("/user/upload_image.api")
	ApiCall<Response<UploadImageJson>> userUploadImage(@Part("image\"; filename=\"temp.jpg") RequestBody requestBody);

	/**
	 * The part annotation has no name because each MultipartBody.Part carries its own name and
	 * headers. A null list sends no image parts.
	 */
	@Multipart
	@POST("/user/upload_images.api")
	ApiCall<Response<List<UploadImageJson>>> userUploadImages(@Part() List<MultipartBody.Part> parts);

	@GET("/user/message_list.api")
	ApiCall<Response<Data>> pageUserMessages(@Query("type") int type);

	@GET("/red_packet/receive.api")
	ApiCall<Response<HongbaokeyJson>> redPacketReceive(@Query("packet_id") int packet_id);

	@GET("/red_packet/order.api")
	ApiCall<Response<Object>> redPacketBet(@Query("id") int id);

	@GET("/red_packet/index.api")
	ApiCall<Response<HongbaoListJson>> redPacketList();

	@GET("/red_packet/user_log.api")
	ApiCall<Response<Data>> myRedPackets();

	@GET("/red_packet/detail.api")
	ApiCall<Response<HongbaoDetailJson>> redPacketDetail(@Query("packet_id") int packet);

	/**
	 * Returns a bare Code rather than a Response. The long date is sent in full as decimal text,
	 * so for example 1700000000000 goes out unchanged.
	 */
	@FormUrlEncoded
	@POST("/mall/daily_sign.api")
	ApiCall<Code> userSign(@Field("date") long date);

	@GET("/page/mall.api")
	ApiCall<Response<Data>> pageMitanorMall(@Query("type") int type);

	@GET("/shop/list.api")
	ApiCall<Response<Data>> pageMitanorShop();

	@GET("/mall/user_coupons.api")
	ApiCall<Response<Data>> pageUseCoupons();

	@FormUrlEncoded
	@POST("/mall/exchange_item.api")
	ApiCall<Code> mallExchangeItem(@Field("id") int id, @Field("user_text") String user_text);

	@GET("/mall/exchange_item_log.api")
	ApiCall<Response<Data>> mallExchangeItemLog();

	@FormUrlEncoded
	@POST("/mall/daily_sign_award.api")
	ApiCall<Response<CheckInsAwardJson>> dailySignAward(@Field("date") long date);

	/**
	 * Despite the key json, the value is an int and is sent as decimal text.
	 */
	@FormUrlEncoded
	@POST("/mall/receive_user_gift.api")
	ApiCall<Response<MallGiftJson>> receiveUserGift(@Field("json") int json);

	@FormUrlEncoded
	@POST("/mall/receive_download_game_task_award.api")
	ApiCall<Response<MallGiftJson>> receiveDownloadGameAward(@Field("app_id") int app_id);

	@GET("/user/conversionLog.api")
	ApiCall<Response<Data>> goldenBeanTransactionRecord(@Query("type") int type);

	/**
	 * nums is a string, so the amount is sent exactly as the caller formats it.
	 */
	@FormUrlEncoded
	@POST("/user/conversion.api")
	ApiCall<Code> exchangeGoldenBean(@Field("nums") String nums);

	/**
	 * gold is an int, so an amount of 0 is still sent as the field value 0.
	 */
	@FormUrlEncoded
	@POST("/mall/gold_to_beans.api")
	ApiCall<Code> gold2beans(@Field("gold") int gold);

	@FormUrlEncoded
	@POST("/company_comment.api")
	ApiCall<Response<CompanyCommentJson>> companyComment(@Field("company") String company, @Field("score") int score, @Field("content") String content);

	@GET("/company_comment_ding.api")
	ApiCall<Response<Object>> companyCommentDing(@Query("id") int id);

	@FormUrlEncoded
	@POST("/company_reply.api")
	ApiCall<Response<CompanyReplyJson>> companyReply(@Field("comment_id") int comment_id, @Field("content") String content, @Field("quote_id") int quote_id);

	@FormUrlEncoded
	@POST("/report/add.api")
	ApiCall<Response<Object>> reportAdd(@Field("report_type") int report_type, @Field("id") int id, @Field("content") String content, @Field("option") int option);

	/**
	 * The four listing pages below each take a page int, which is always sent, and return their
	 * own info type.
	 */
	@GET("page/hezuo.api")
	ApiCall<Response<CooperationInfo>> getCooperation(@Query("page") int page);

	@GET("page/tuijian.api")
	ApiCall<Response<EveryDayRecommendMoreInfo>> getEveryDayRecommend(@Query("page") int page);

	@GET("page/fufei.api")
	ApiCall<Response<GoogleGameInfo>> getGoogleGame(@Query("page") int page);

	@GET("page/guanfu.api")
	ApiCall<Response<OfficialServiceInfo>> getOficialService(@Query("page") int page);

	@GET("/bbs/my_app.api")
	ApiCall<Response<Data>> bbsMyApp();

	@GET("/bbs/app.api")
	ApiCall<Response<Data>> bbsApp(@Query("id") int id);

	@GET("/bbs/pre_add_app.api")
	ApiCall<Response<Data>> bbsPreAdd();

	@FormUrlEncoded
	@POST("/bbs/add_app.api")
	ApiCall<Response<Object>> bbsAddApp(@Field("name") String name, @Field("url") String url, @Field("content") String content, @Field("images") String images);

	@FormUrlEncoded
	@POST("/app_comment.api")
	ApiCall<Response<AppCommentJson>> appComment(@Field("appid") int appid, @Field("vercode") int vercode, @Field("version") String version, @Field("score") int score, @Field("content") String content);

	@GET("/app_comment_ding.api")
	ApiCall<Response<Object>> appCommentDing(@Query("id") int id);

	@GET("/app_comment_labels.api")
	ApiCall<Response<List<String>>> appCommentLabels(@Query("id") int id);

	@FormUrlEncoded
	@POST("/app_reply.api")
	ApiCall<Response<AppReplyJson>> appReply(@Field("comment_id") int comment_id, @Field("content") String content, @Field("quote_id") int quote_id);

	@GET("/bbs/unfav.api")
	ApiCall<Response<Object>> bbsUnfav(@Query("id") int id);

	@GET("/bbs/fav.api")
	ApiCall<Response<Object>> bbsFav(@Query("id") int id);

	@GET("/bbs/user_thread.api")
	ApiCall<Response<BbsUserInfo>> bbsUser(@Query("id") int id);

	/**
	 * Each map entry becomes a text part named by its key. The cover part always carries filename
	 * cover.png and is omitted when cover is null. updateBbs posts the same layout to its own
	 * path.
	 */
	@Multipart
	@POST("/bbs/add_special.api")
	ApiCall<Response<Object>> addBbs(@PartMap Map<String, RequestBody> part, @Part("cover\"; filename=\"cover.png") RequestBody cover);

	@FormUrlEncoded
	@POST("/auth/phone/login.api")
	ApiCall<Response<UserJson>> appPhoneLogin(@Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("code") String code, @Field("phone") String phone, @Field("osver") int osver, @Field("device_token") String device_token);

	/**
	 * type is a string, so the caller supplies the exact code kind the server expects.
	 */
	@GET("/auth/phone/send_code.api")
	ApiCall<Response<Object>> appSendCode(@Query("phone") String phone, @Query("type") String type);

	@GET("/mall/beans_log.api")
	ApiCall<Response<Data>> pageUserBeans();

	/**
	 * gameId is dropped from the URL when null. mitanorAppId and page are ints, so they are always
	 * sent.
	 */
	@GET("accout/sell.api")
	ApiCall<Response<TradingInfo>> trading(@Query("orderField") String orderField, @Query("orderDirection") String orderDirection, @Query("game_id") String gameId, @Query("mitanor_app_id") int mitanorAppId, @Query("page") int page);

	/**
	 * Only page is sent, and the result has the same TradingInfo type that trading returns.
	 */
	@GET("accout/dongtai.api")
	ApiCall<Response<TradingInfo>> accountTradingDynamic(@Query("page") int page);

	/**
	 * The parameter named type is sent under the key status.
	 */
	@GET("accout/buy_log.api")
	ApiCall<Response<List<TradingPurchaseRecordInfo>>> accountBuyRecord(@Query("status") int type);

	@GET("accout/sell_log.api")
	ApiCall<Response<List<InSaleInfo>>> accountSoldRecord(@Query("status") int status);

	/**
	 * Calls the same path as accountSoldRecord but without the status key, which is the only
	 * difference between the two.
	 */
	@GET("accout/sell_log.api")
	ApiCall<Response<List<InSaleInfo>>> accountSellRecord();

	@FormUrlEncoded
	@POST("/user/message_del.api")
	ApiCall<Code> deleteUserMessage(@Field("id") int id);

	/**
	 * buy_id is a string here, while the sell endpoints take an int id.
	 */
	@GET("accout/message.api")
	ApiCall<Response<TradingLeaveMessageInfo>> tradingGetMessage(@Query("buy_id") String buyId);

	@GET("accout/sell_detail.api")
	ApiCall<Response<TradingGameInfo>> accountSellDetail(@Query("id") int id);

	/**
	 * Sends buy_id as a form field and returns TradingAttentionInfo. getAttentionList reads the
	 * followed entries from /accout/focus.api.
	 */
	@FormUrlEncoded
	@POST("/accout/focus_send.api")
	ApiCall<Response<TradingAttentionInfo>> operationTradingAttention(@Field("buy_id") String buyId);

	@FormUrlEncoded
	@POST("accout/send_message.api")
	ApiCall<Code> tradingSendMessage(@Field("buy_id") String buyId, @Field("content") String content);

	/**
	 * Every id is passed as a string, and all four values go as form fields.
	 */
	@FormUrlEncoded
	@POST("accout/reply_message.api")
	ApiCall<Response<TradingLeaveMessageInfo>> tradingSendReplyMessage(@Field("buy_id") String buyId, @Field("comment_id") String commentId, @Field("comment_user_id") String commentUserId, @Field("content") String content);

	@GET("/accout/focus.api")
	ApiCall<Response<List<TradingGameInfo>>> getAttentionList();

	@GET("accout/sell_edit.api")
	ApiCall<Response<TradingGameInfo>> accountSellEdit(@Query("id") int id);

	/**
	 * Text fields come from the map, one part per key. Each element of images becomes its own
	 * part, all named old_image[], so the server receives them as an array. New images are parts
	 * that carry their own names.
	 */
	@Multipart
	@POST("accout/sell_update.api")
	ApiCall<Response<TradingGameInfo>> accountSellUpdate(@PartMap Map<String, RequestBody> part, @Part("old_image[]") List<RequestBody> images, @Part List<MultipartBody.Part> newImages);

	@GET("accout/game_list.api")
	ApiCall<Response<List<GameList>>> gameList(@Query("game_name") String gameName);

	@GET("accout/base.api")
	ApiCall<Response<List<SdkAccount>>> sdkAccount();

	@GET("accout/child.api")
	ApiCall<Response<List<SellGame>>> sdkAccountGame(@Query("parent_id") String game_id);

	/**
	 * The empty parentheses on Multipart and PartMap change nothing. The form text comes from the
	 * map and the images come from self-named parts, as in accountSellUpdate.
	 */
	@Multipart()
	@POST("accout/sellCount.api")
	ApiCall<Code> buyAccountGame(@PartMap() Map<String, RequestBody> part, @Part() List<MultipartBody.Part> newImages);

	/**
	 * Annotation order does not matter to Retrofit. The parameter orderNumber is sent as the form
	 * field id.
	 */
	@POST("accout/cancel_order.api")
	@FormUrlEncoded
	ApiCall<Code> accountCancelPayment(@Field("id") String orderNumber);

	/**
	 * The fixed header urlName: pay is added to the request. The order number goes under the key
	 * order.
	 */
	@GET("/pay/api_order_status.api")
	@Headers({"urlName:pay"})
	ApiCall<Code> orderStatus(@Query("order") String orderNumber);

	@GET("/pay/accout_order_status.api")
	@Headers({"urlName:pay"})
	ApiCall<Code> accountOrderStatus(@Query("order") String orderNumber);

	/**
	 * The parameter game_id is sent under the query key id.
	 */
	@GET("accout/sold_out.api")
	ApiCall<Code> accountSoldOut(@Query("id") int game_id);

	@FormUrlEncoded
	@POST("accout/del_order.api")
	ApiCall<Code> accountDeletePayment(@Field("id") String order_id);

	@FormUrlEncoded
	@POST("accout/del_buy.api")
	ApiCall<Code> accountDeleteBuy(@Field("id") String order_id);

	/**
	 * Unlike the string ids of the other two delete calls, this id is an int and is always sent.
	 */
	@FormUrlEncoded
	@POST("accout/del_sell.api")
	ApiCall<Code> accountDeleteSold(@Field("id") int order_id);

	/**
	 * price is a string, so the caller's decimal formatting, for example 12.50, reaches the server
	 * unchanged.
	 */
	@POST("accout/updatePrice.api")
	@FormUrlEncoded
	ApiCall<Code> accountModifyPrice(@Field("id") int id, @Field("price") String price);

	@FormUrlEncoded
	@POST("auth/newpassword.api")
	ApiCall<Code> accountModifyPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

	/**
	 * Takes the current phone and its code. accountModifyPhone takes the new phone and its code in
	 * a separate call.
	 */
	@FormUrlEncoded
	@POST("auth/unphonebind.api")
	ApiCall<Code> accountUnboundPhone(@Field("old_phone") String old_phone, @Field("old_code") String old_code);

	@FormUrlEncoded
	@POST("auth/newphonebind.api")
	ApiCall<Code> accountModifyPhone(@Field("new_phone") String new_phone, @Field("new_code") String new_code);

	/**
	 * This path has no .api suffix, unlike the other paths here, and carries the fixed header
	 * urlName: mini_game.
	 */
	@GET("/api/v7/mgc/channel_recommend_games")
	@Headers({"urlName:mini_game"})
	ApiCall<Response<List<MiniGameInfo>>> getRecommendMiniGame(@Query("channel_id") int channel_id, @Query("open_token") String open_token);

	/**
	 * Each map entry becomes one form field. Retrofit throws instead of sending if the map, a key
	 * or a value is null.
	 */
	@FormUrlEncoded
	@POST("/pay/accout_wx_h5.api")
	@Headers({"urlName:pay"})
	ApiCall<Response<RePayInfo>> accountPayWxWeb(@FieldMap Map<String, String> paramMap);

	/**
	 * The pay header is added and all three values are ints, so is_first is always present as 0 or
	 * 1 or any other int.
	 */
	@FormUrlEncoded
	@Headers({"urlName:pay"})
	@POST("/pay/api_wx_h5.api")
	ApiCall<Response<RePayInfo>> syPayWxWeb(@Field("user") int user, @Field("money") int money, @Field("is_first") int is_first);

	/**
	 * Same field map rules as accountPayWxWeb, sent to a different pay path.
	 */
	@FormUrlEncoded
	@POST("/pay/accout_ali_app.api")
	@Headers({"urlName:pay"})
	ApiCall<Response<RePayInfo>> accountPayAli(@FieldMap Map<String, String> paramMap);

	@FormUrlEncoded
	@Headers({"urlName:pay"})
	@POST("/pay/api_ali_app.api")
	ApiCall<Response<RePayInfo>> syPayAli(@Field("user") int user, @Field("money") int money, @Field("is_first") int is_first);

	@GET("user/rechargeList.api")
	ApiCall<Response<PayAmountInfo>> userRechargeList();

	@Multipart
	@POST("bbs/update_special.api")
	ApiCall<Response<Object>> updateBbs(@PartMap Map<String, RequestBody> part, @Part("cover\"; filename=\"cover.png") RequestBody cover);

	/**
	 * Reuses an existing order by its string id rather than building a new field map. The pay
	 * header is still added.
	 */
	@FormUrlEncoded
	@POST("pay/update_accout_wx_h5.api")
	@Headers({"urlName:pay"})
	ApiCall<Response<RePayInfo>> accountWeiXinContinuePay(@Field("id") String order_id);

	@FormUrlEncoded
	@POST("pay/update_accout_ali_app.api")
	@Headers({"urlName:pay"})
	ApiCall<Response<RePayInfo>> accountAliContinuePay(@Field("id") String order_id);

	/**
	 * Posts the same packges field as pageUserInstalls, but to a path nested under add_special.
	 */
	@FormUrlEncoded
	@POST("/bbs/add_special/install_game.api")
	ApiCall<Response<Data>> addBbsInstall(@Field("packges") String packages);

	@GET("/bbs/add_special/play_game.api")
	ApiCall<Response<Data>> addBbsPlay();

	@GET("/bbs/add_special/fav.api")
	ApiCall<Response<Data>> addBbsFav();

	@GET("/bbs/add_special/search.api")
	ApiCall<Response<Data>> addBbsSearch(@Query("keyword") String keyword);

	@FormUrlEncoded
	@POST("/user/bind_phone.api")
	ApiCall<Response<UserJson>> userBindPhone(@Field("code") String code, @Field("phone") String phone);

	/**
	 * The part name embeds filename avatar.jpg, so the server receives a file upload named
	 * avatar.jpg whatever the source file is called.
	 */
	@Multipart
	@POST("/user/avatar.api")
	ApiCall<Response<UserJson>> userEditAvatar(@Part("avatar\"; filename=\"avatar.jpg") RequestBody requestBody);

	@GET("/page/mall_download_game_task_list.api")
	ApiCall<Response<Data>> dlTaskPage();

	/**
	 * Both id and type are ints, so both are always sent.
	 */
	@GET("/user/read_msg.api")
	ApiCall<Response<Object>> userReadMsg(@Query("id") int id, @Query("type") int type);

	/**
	 * Links an existing phone-and-password account with OAuth credentials. The Wx variant below
	 * sends the same fields to its own path.
	 */
	@POST("auth/bindqq.api")
	@FormUrlEncoded
	ApiCall<Code> oauthQQBindAccount(@Field("phone") String phone, @Field("password") String password, @Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("access_token") String access_token, @Field("openid") String openid, @Field("union_id") String union_id, @Field("name") String name, @Field("avatar") String avatar, @Field("osver") int osver, @Field("device_token") String device_token);

	@POST("auth/bindwx.api")
	@FormUrlEncoded
	ApiCall<Code> oauthWxBindAccount(@Field("phone") String phone, @Field("password") String password, @Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("access_token") String access_token, @Field("openid") String openid, @Field("union_id") String union_id, @Field("name") String name, @Field("avatar") String avatar, @Field("osver") int osver, @Field("device_token") String device_token);

	/**
	 * The fast bind variants drop phone and password and send only device and OAuth fields.
	 */
	@POST("auth/xbindqq.api")
	@FormUrlEncoded
	ApiCall<Code> oauthQQFastBindAccount(@Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("access_token") String access_token, @Field("openid") String openid, @Field("union_id") String union_id, @Field("name") String name, @Field("avatar") String avatar, @Field("osver") int osver, @Field("device_token") String device_token);

	@POST("auth/xbindwx.api")
	@FormUrlEncoded
	ApiCall<Code> oauthWxFastBindAccount(@Field("version") String version, @Field("vercode") int vercode, @Field("brand") String brand, @Field("device") String device, @Field("serial") String serial, @Field("channel") String channel, @Field("access_token") String access_token, @Field("openid") String openid, @Field("union_id") String union_id, @Field("name") String name, @Field("avatar") String avatar, @Field("osver") int osver, @Field("device_token") String device_token);

	/**
	 * 通过SDK的USER_ID和TOKEN绑定帐号
	 */
	@FormUrlEncoded
	@POST("/bind_mitanor_sdk_user.api")
	ApiCall<Code> bindMitanorSdkUser(@Field("sdk_user_id") String sdk_user_id, @Field("sdk_user_token") String sdk_user_token);

	/**
	 * The empty path with a Url argument makes the passed string replace the whole request path.
	 * An absolute URL can point to any host, while a relative one resolves against the base URL.
	 */
	@GET(value = "")
	ApiCall<Response<Item>> getUrl(@Url String url);

	/**
	 * Works like getUrl, but the body is parsed as a Data page instead of an Item.
	 */
	@GET(value = "")
	ApiCall<Response<Data>> getNextUrl(@Url String url);
}
