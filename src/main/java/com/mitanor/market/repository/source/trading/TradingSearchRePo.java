/*
 * Searches games by name: searchGames sends the name as game_name to accout_game_list. It then
 * delivers the List of TradingSearchInfo through the inherited requestFlowable to the caller's
 * subscriber.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingSearchInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class TradingSearchRePo extends CommonParamsRepository<TradingSearchRePo.TradingSearchService> {
    public interface TradingSearchService {

        /**
         * 游戏搜索
         */
        @GET("accout_game_list")
        Flowable<BaseResponse<List<TradingSearchInfo>>> searchGames(@Query("game_name") String gameName);
    }

    /**
     * Nothing trims or checks the name, so an empty string is sent as an empty game_name value and
     * null leaves the parameter out.
     */
    public void searchGames(String name, final ApiSubscriber<List<TradingSearchInfo>> responseResult) {
        requestFlowable(mService.searchGames(name), responseResult);
    }
}
