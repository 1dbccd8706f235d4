/*
 * Exposes trading endpoints through a Retrofit service interface. Each public method calls one
 * TradingService method on the inherited mService and hands the resulting Flowable, with the
 * caller's ApiSubscriber, to the inherited requestFlowable. The service methods only describe the
 * HTTP request: GET calls put their arguments in the query string, and POST calls send url-encoded
 * form fields. This class keeps no state of its own beyond what the base class holds.
 */
package app.trading.api;

import androidx.annotation.NonNull;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.PurchaseRecordInfo;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.entry.TradingGoodsDetailInfo;
import com.mitanor.market.repository.entry.TradingLeaveMessageInfo;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class TradingRepository extends CommonParamsRepository<TradingRepository.TradingService> {
    /**
     * type is sent as the status query parameter of the purchase log request.
     */
    public void getPurchaseRecords(int type, @NonNull ApiSubscriber<List<PurchaseRecordInfo>> subscriber) {
        requestFlowable(mService.queryPurchaseLog(type), subscriber);
    }

    public void getLeaveMessage(int buy_id, @NonNull ApiSubscriber<TradingLeaveMessageInfo> subscriber) {
        requestFlowable(mService.queryMessages(buy_id), subscriber);
    }

    public void getGoodsDetail(int id, @NonNull ApiSubscriber<TradingGoodsDetailInfo> subscriber) {
        requestFlowable(mService.queryGoodsDetail(id), subscriber);
    }

    /**
     * parentId is sent as comment_id and replyId as comment_user_id; the server sees only those
     * field names.
     */
    public void replyToMessage(int buyId, int parentId, int replyId, String content, @NonNull ApiSubscriber<TradingLeaveMessageInfo> subscriber) {
        requestFlowable(mService.replyComment(buyId, parentId, replyId, content), subscriber);
    }

    public void sendFocus(int buyId, @NonNull ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.focusBuyer(buyId), subscriber);
    }

    public void sendMessage(int buyId, String content, @NonNull ApiSubscriber<Object> subscriber) {
        requestFlowable(mService.postMessage(buyId, content), subscriber);
    }


    /**
     * Retrofit leaves a null gameId out of the query. appId is sent as mitanor_app_id.
     */
    public void getSellingGames(String orderField, String orderDirection, String gameId, int appId, int page, @NonNull ApiSubscriber<BasePageResponse<List<TradingGameInfo>>> subscriber) {
        requestFlowable(mService.querySellingGames(orderField, orderDirection, gameId, appId, page), subscriber);
    }

    public interface TradingService {
        /**
         * The leading slash makes Retrofit resolve this path from the host root of the base URL,
         * while the other paths, without it, are appended to the base URL's own path.
         */
        @GET("/accout_sell")
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> querySellingGames(@Query("orderField") String orderField, @Query("orderDirection") String orderDirection, @Query("game_id") String gameId, @Query("mitanor_app_id") int appId, @Query("page") int page);

        @GET("accout_sell_detail")
        Flowable<BaseResponse<TradingGoodsDetailInfo>> queryGoodsDetail(
                @Query("id") int id);

        /**
         * FormUrlEncoded is needed for Field parameters; each Field becomes one name-value pair in
         * the POST body.
         */
        @FormUrlEncoded
        @POST("accout_send_message")
        Flowable<BaseResponse<Object>> postMessage(
                @Field("buy_id") int buy_id,
                @Field("content") String content
        );

        @GET("accout_message")
        Flowable<BaseResponse<TradingLeaveMessageInfo>> queryMessages(
                @Query("buy_id") int buy_id
        );

        @FormUrlEncoded
        @POST("accout_reply_message")
        Flowable<BaseResponse<TradingLeaveMessageInfo>> replyComment(
                @Field("buy_id") int buy_id,
                @Field("comment_id") int comment_id,
                @Field("comment_user_id") int comment_user_id,
                @Field("content") String content
        );


        @GET("accout_buy_log")
        Flowable<BaseResponse<List<PurchaseRecordInfo>>> queryPurchaseLog(
                @Query("status") int status
        );

        @FormUrlEncoded
        @POST("accout_focus_send")
        Flowable<BaseResponse<Object>> focusBuyer(
                @Field("buy_id") int buy_id
        );
    }
}
