/*
 * Loads the followed-games list: loadFocusList sends a page number through AttentionService and
 * hands the Flowable to the inherited requestFlowable. The List of TradingGameInfo is then
 * delivered to the caller's subscriber.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class AttentionRePo extends CommonParamsRepository<AttentionRePo.AttentionService> {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path instead of
     * the host root.
     */
    public interface AttentionService {

        /**
         * 我关注游戏
         */
        @GET("accout_focus")
        Flowable<BaseResponse<List<TradingGameInfo>>> loadFocusList(@Query("page") int page);
    }

    /**
     * page is sent as is, and the reply is a bare List with no paging wrapper.
     */
    public void loadFocusList(int page, final ApiSubscriber<List<TradingGameInfo>> responseResult) {
        requestFlowable(mService.loadFocusList(page), responseResult);
    }
}
