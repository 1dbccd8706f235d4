/*
 * Loads one page of TradingGameInfo listings with sort and filter options. loadTradingPage passes
 * orderField, orderDirection, gameId, appId and page straight to the accout_sell GET. The
 * BasePageResponse result reaches the caller's subscriber through the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class TradingRePo extends CommonParamsRepository<TradingRePo.TradingService> {
    /**
     * The three String queries are left out of the URL when null, so sort and game filter are
     * optional in the request, while appId and page are ints and always sent.
     */
    public interface TradingService {

        /**
         * 上架
         */
        @GET("/accout_sell")
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> loadTradingPage(@Query("orderField") String orderField,
                                                                                        @Query("orderDirection") String orderDirection,
                                                                                        @Query("game_id") String gameId,
                                                                                        @Query("mitanor_app_id") int appId,
                                                                                        @Query("page") int page);
    }

    /**
     * Arguments are forwarded in the same order as the service declaration; the first three are
     * all Strings, so swapping them would still compile.
     */
    public void loadTradingPage(String orderField, String orderDirection, String gameId, int appId, int page,
                                final ApiSubscriber<BasePageResponse<List<TradingGameInfo>>> responseResult) {
        // No defaults are filled in here, so whatever the caller passes, including nulls, reaches
        // the request.
        requestFlowable(mService.loadTradingPage(orderField, orderDirection, gameId, appId, page), responseResult);
    }
}
