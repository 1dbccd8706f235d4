/*
 * Wraps the purchase-record endpoints: a status-filtered list load plus three form-encoded POSTs.
 * The POSTs delete an order, delete a purchase record or cancel an order, each keyed by a String
 * id. Every public method passes the Flowable built by tradingRecordService, with the caller's
 * ApiSubscriber, to the inherited requestFlowable. Outcomes therefore reach the caller only
 * through that subscriber.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * tradingRecordService is also the name of the service nested in MySellRecordRePo; as nested types
 * they do not clash, but imports must name the outer class.
 */
public class MyBuyRecordRePo extends CommonParamsRepository<MyBuyRecordRePo.tradingRecordService> {
    /**
     * Paths have no leading slash, so they resolve relative to the base URL's path.
     */
    public interface tradingRecordService {

        // ---------------购买记录-----------------

        /**
         * 购买记录
         */
        @GET("accout_buy_log")
        Flowable<BaseResponse<List<TradingPurchaseRecordInfo>>> loadBuyLog(@Query("status") int status);

        // ---------------删除 订单-----------------

        /**
         * 删除订单
         */
        @FormUrlEncoded
        @POST("accout_del_order")
        Flowable<BaseResponse<Object>> deleteOrder(@Field("id") String id);

        /**
         * 购买记录 删除
         */
        @FormUrlEncoded
        @POST("accout_del_buy")
        Flowable<BaseResponse<Object>> deleteBuy(@Field("id") String id);


        // ---------------取消 订单-----------------

        /**
         * 取消订单
         */
        @FormUrlEncoded
        @POST("accout_cancel_order")
        Flowable<BaseResponse<Object>> cancelOrder(@Field("id") String id);
    }

    /**
     * status is a primitive int query and is therefore always sent; unlike the sell-log
     * repository, there is no unfiltered variant.
     */
    public void loadBuyLog(int status, final ApiSubscriber<List<TradingPurchaseRecordInfo>> responseResult) {
        requestFlowable(mService.loadBuyLog(status), responseResult);
    }

    /**
     * Posts the id field to accout_del_order, while deleteBuy below posts the same field name to
     * accout_del_buy.
     */
    public void deleteOrder(String id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteOrder(id), responseResult);
    }

    /**
     * Same form shape as the deletes, with a String id sent as field id to accout_cancel_order.
     */
    public void cancelOrder(String id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.cancelOrder(id), responseResult);
    }

    /**
     * Mirrors deleteOrder, but targets the purchase-record delete path.
     */
    public void deleteBuy(String id, final ApiSubscriber<Object> responseResult){
        requestFlowable(mService.deleteBuy(id),responseResult);
    }
}
