/*
 * Wraps the trading endpoints in callback-style methods: each public method gets a Flowable of a
 * BaseResponse from the inherited mService and passes it, with the caller's ApiSubscriber, to the
 * inherited requestFlowable. No method returns data; results reach callers only through the
 * subscriber. Adding an endpoint takes both a TradingApi method and a wrapper here.
 */
package trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.PurchaseRecordInfo;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.entry.TradingGoodsDetailInfo;
import com.mitanor.market.repository.entry.TradingLeaveMessageInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 交易服务
 */
public class TradingService extends CommonParamsRepository<TradingService.TradingApi> {

    /**
     * 获取交易商品详情
     */
    public void getGoodsDetail(int id, ApiSubscriber<TradingGoodsDetailInfo> responseResult) {
        // The id goes out as the id query key; the interface calls that argument gameId, but only
        // the key reaches the server.
        Flowable<BaseResponse<TradingGoodsDetailInfo>> flow = mService.getGoodsDetail(id);
        requestFlowable(flow, responseResult);
    }
    public void getPurchaseRecords(int status, ApiSubscriber<List<PurchaseRecordInfo>> responseResult) {
        // The status value is sent as the status query key, even though the interface names its
        // argument start.
        Flowable<BaseResponse<List<PurchaseRecordInfo>>> flow = mService.getPurchaseRecords(status);
        requestFlowable(flow, responseResult);
    }
    public void getLeaveMessage(int id, ApiSubscriber<TradingLeaveMessageInfo> responseResult) {
        Flowable<BaseResponse<TradingLeaveMessageInfo>> flow = mService.getLeaveMessage(id);
        requestFlowable(flow, responseResult);
    }
    public void focusSeller(int id, ApiSubscriber<Object> responseResult) {
        // Posted as the form field buy_id; the body is typed Object, so no model is parsed from
        // it.
        Flowable<BaseResponse<Object>> flow = mService.focusSeller(id);
        requestFlowable(flow, responseResult);
    }
    public void replyMessage(int id,int commentId,int userId,String content,ApiSubscriber<TradingLeaveMessageInfo> responseResult) {
        // Arguments map by position to buy_id, comment_id, comment_user_id and content; swapping
        // two ints still compiles but sends them under the wrong keys.
        Flowable<BaseResponse<TradingLeaveMessageInfo>> flow = mService.replyMessage(id,commentId,userId,content);
        requestFlowable(flow, responseResult);
    }
    public void getSellingGames(String orderField, String direction,String ganemId, int bufenAppid, int page, ApiSubscriber<BasePageResponse<List<TradingGameInfo>>> responseResult) {
        // ganemId is sent as game_id and bufenAppid as the app id key, together with the sort
        // field, the sort direction and the page number.
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> flow = mService.getSellingGames(orderField,direction,ganemId,bufenAppid,page);
        requestFlowable(flow, responseResult);
    }
    public void sendMessage(int id, String content, ApiSubscriber<Object> responseResult) {
        Flowable<BaseResponse<Object>> flow = mService.sendMessage(id, content);
        requestFlowable(flow, responseResult);
    }

    public interface TradingApi {
        /**
         * Retrofit needs FormUrlEncoded on any method with Field parameters and rejects the method
         * without it.
         */
        @FormUrlEncoded
        @POST("accout_send_message")
        Flowable<BaseResponse<Object>> sendMessage(@Field(value = "buy_id") int buyId, @Field(value = "content") String content);
        /**
         * Because of the leading slash, Retrofit resolves this path against the host root and
         * drops any path of the base URL, unlike the relative paths of the other endpoints.
         */
        @GET("/accout_sell")
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> getSellingGames(@Query("orderField") String orderField,
                                                                                        @Query("orderDirection") String orderDirection,
                                                                                        @Query("game_id") String gameId,
                                                                                        @Query("mitanor_app_id")int mitanorGameId,
                                                                                        @Query("page") int page);
        @GET("accout_sell_detail")
        Flowable<BaseResponse<TradingGoodsDetailInfo>> getGoodsDetail(@Query("id") int gameId);
        @GET("accout_buy_log")
        Flowable<BaseResponse<List<PurchaseRecordInfo>>> getPurchaseRecords(@Query("status") int start);
        @GET("accout_message")
        Flowable<BaseResponse<TradingLeaveMessageInfo>> getLeaveMessage(@Query(value = "buy_id") int buy_id);
        @FormUrlEncoded
        @POST("accout_focus_send")
        Flowable<BaseResponse<Object>> focusSeller(@Field(value = "buy_id") int buy_id);
        @FormUrlEncoded
        @POST("accout_reply_message")
        Flowable<BaseResponse<TradingLeaveMessageInfo>> replyMessage(@Field(value = "buy_id") int buy_id, @Field(value = "comment_id") int comment_id
                ,@Field(value = "comment_user_id") int comment_user_id, @Field(value = "content") String content);
    }
}
