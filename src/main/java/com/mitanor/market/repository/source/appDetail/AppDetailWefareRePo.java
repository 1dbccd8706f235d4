/*
 * Serves the app detail page's welfare data: gift cards, mall item exchange, game coupons,
 * open-server and notice pages, and card lookup. Each public method builds one request through the
 * nested Retrofit interface held in the inherited mService. It then passes the resulting Flowable,
 * with the caller's ApiSubscriber, to the inherited requestFlowable. Each subscriber's type
 * parameter matches the payload type inside the BaseResponse of its request. This class keeps no
 * state of its own, and its methods do not depend on one another's order.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppCouponsInfo;
import com.mitanor.market.repository.entry.AppDetailCouponsInfo;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.repository.entry.SnJsonInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The type parameter ties mService to AppDetailWefareService, and every method here reads that
 * field, so the base class must have it set before any call.
 */
public class AppDetailWefareRePo extends CommonParamsRepository<AppDetailWefareRePo.AppDetailWefareService> {

    /**
     * 获取礼包数据
     * app_cards
     */
    public void getAppGifts(int app_id, ApiSubscriber<List<AppGift>> responseResult) {
        requestFlowable(mService.queryAppCards(app_id), responseResult);
    }

    /**
     * 兑换
     * mall_exchange_item
     */
    public void exchangeMallItem(int id, ApiSubscriber<Object> responseResult) {
        // exchangeItem is a form-encoded POST, so id travels in the request body as field id
        // rather than in the URL, and the reply body is typed only as Object.
        requestFlowable(mService.exchangeItem(id), responseResult);
    }

    /**
     * 获取游戏优惠券数据
     * mall_game_coupons
     */
    public void getAppCoupons(int app_id, ApiSubscriber<List<AppDetailCouponsInfo>> responseResult) {
        // Uses the same endpoint as getAppCouponList; the two differ only in the entry class the
        // JSON is mapped to, so pick by which fields the caller needs.
        requestFlowable(mService.queryCoupons(app_id), responseResult);
    }

    /**
     * Same mall_game_coupons list, read as AppCouponsInfo (which also keeps end_time).
     */
    public void getAppCouponList(int app_id, ApiSubscriber<List<AppCouponsInfo>> responseResult) {
        requestFlowable(mService.queryCouponList(app_id), responseResult);
    }

    /**
     * 开服信息
     * app_open_server
     */
    public void getOpenServers(int appId, int page, ApiSubscriber<BasePageResponseV12<List<OpenServerInfo>>> responseResult) {
        // appId goes out under the app_id key and page unchanged under page; the list comes
        // wrapped in BasePageResponseV12.
        requestFlowable(mService.queryOpenServers(appId, page), responseResult);
    }

    /**
     * 应用公告
     * app_notices
     */
    public void getAppNotices(int appId, int page, ApiSubscriber<BasePageResponseV12<List<AppActivities>>> responseResult) {
        requestFlowable(mService.queryNotices(appId, page), responseResult);
    }

    /**
     * 获取对应的卡密详情
     * user_receive_card
     */
    public void receiveCard(int id, ApiSubscriber<SnJsonInfo> responseResult) {
        // Despite its name, this issues a GET to user_receive_card with id in the query string and
        // yields a single SnJsonInfo.
        requestFlowable(mService.queryReceiveCard(id), responseResult);
    }


    public interface AppDetailWefareService {

        /**
         * 礼包
         * app_cards
         */
        @GET("/app_cards")
        Flowable<BaseResponse<List<AppGift>>> queryAppCards(@Query("app_id") int app_id);

        /**
         * 兑换
         * mall_exchange_item
         */
        @POST("/mall_exchange_item")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> exchangeItem(@Field("id") int id);


        /**
         * mall_game_coupons
         */
        @GET("/mall_game_coupons")
        Flowable<BaseResponse<List<AppDetailCouponsInfo>>> queryCoupons(@Query("app_id") int app_id);

        /**
         * Second mapping of /mall_game_coupons: Retrofit allows two methods on one path, each with
         * its own response type.
         */
        @GET("/mall_game_coupons")
        Flowable<BaseResponse<List<AppCouponsInfo>>> queryCouponList(@Query("app_id") int app_id);

        /**
         * 开服信息
         * app_open_server
         */
        @GET("/app_open_server")
        Flowable<BaseResponse<BasePageResponseV12<List<OpenServerInfo>>>> queryOpenServers(@Query("app_id") int appId, @Query("page") int page);

        /**
         * 应用公告
         * app_notices
         */
        @GET("/app_notices")
        Flowable<BaseResponse<BasePageResponseV12<List<AppActivities>>>> queryNotices(@Query("app_id") int appId, @Query("page") int page);

        /**
         * 卡密码
         * user_receive_card
         */
        @GET("/user_receive_card")
        Flowable<BaseResponse<SnJsonInfo>> queryReceiveCard(@Query("id") int id);
    }
}
