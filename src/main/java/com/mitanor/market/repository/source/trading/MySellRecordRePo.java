/*
 * Wraps the sell-log endpoints: loading entries as TradingGameInfo, with or without a status
 * filter, taking an entry down, changing its price and deleting it. Each public method builds a
 * Flowable from the nested tradingRecordService. It then passes that Flowable, with the caller's
 * ApiSubscriber, to the inherited requestFlowable. Ids here are ints, whereas the purchase-record
 * repository uses String ids.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MySellRecordRePo extends CommonParamsRepository<MySellRecordRePo.tradingRecordService> {

    /**
     * Relative paths without a leading slash, resolved against the base URL's path.
     */
    public interface tradingRecordService {
        /**
         * 卖号记录-按状态
         */
        @GET("accout_sell_log")
        Flowable<BaseResponse<List<TradingGameInfo>>> loadSellLog(@Query("status") int status);

        /**
         * 卖号记录-全部
         */
        @GET("accout_sell_log")
        Flowable<BaseResponse<List<TradingGameInfo>>> loadAllSellLog();

        /**
         * 卖家下架
         */
        @GET("accout_sold_out")
        Flowable<BaseResponse<Object>> markSoldOut(@Query("id") int id);

        /**
         * 调价接口
         */
        @FormUrlEncoded
        @POST("accout_update_price")
        Flowable<BaseResponse<Object>> updatePrice(@Field("id") int id,
                                                   @Field("price") String price);

        /**
         * 卖号记录 删除
         */
        @FormUrlEncoded
        @POST("accout_del_sell")
        Flowable<BaseResponse<Object>> deleteSell(@Field("id") int id);
    }

    /**
     * Sends status as a query on accout_sell_log, while loadAllSellLog hits the same path with no
     * query.
     */
    public void loadSellLog(int status, final ApiSubscriber<List<TradingGameInfo>> responseResult) {
        requestFlowable(mService.loadSellLog(status), responseResult);
    }

    /**
     * A primitive int query can never be omitted, so the unfiltered request needs this separate
     * declaration without status.
     */
    public void loadAllSellLog(final ApiSubscriber<List<TradingGameInfo>> responseResult) {
        requestFlowable(mService.loadAllSellLog(), responseResult);
    }

    /**
     * A GET that changes state, with the id in the query string of accout_sold_out.
     */
    public void markSoldOut(int id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.markSoldOut(id), responseResult);
    }

    /**
     * price is sent as a String form field, so nothing here parses, validates or rounds it; the
     * caller decides its format.
     */
    public void updatePrice(int id, String price, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.updatePrice(id, price), responseResult);
    }

    /**
     * Form-encoded POST of the int id to accout_del_sell; the payload is untyped Object.
     */
    public void deleteSell(int id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteSell(id), responseResult);
    }
}
