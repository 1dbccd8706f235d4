package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Holds one listing of sell entries for an app.
 */
public class AppdetailTradingRePo extends CommonParamsRepository<AppdetailTradingRePo.AppdetailTradingService> {

    /**
     * 出售游戏
     * account_app_sells
     */
    public void getTradingGames(int bufenAppid, int page, ApiSubscriber<BasePageResponse<List<TradingGameInfo>>> responseResult) {
        // bufenAppid goes out under the mitanor_app_id query key. The page wrapper here is
        // BasePageResponse, not the V12 one the other detail repositories use.
        requestFlowable(mService.queryTradingGames(bufenAppid, page), responseResult);
    }

    public interface AppdetailTradingService {
        /**
         * 出售游戏
         * account_app_sells
         */
        @GET("/account_app_sells")
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> queryTradingGames(@Query("mitanor_app_id") int bufenAppid, @Query("page") int page);
    }
}
