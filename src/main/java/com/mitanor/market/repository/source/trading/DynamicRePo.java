/*
 * Fetches one page of TradingGameInfo entries: loadDynamicPage builds the accout_dongtai GET from
 * DynamicService and passes it, with the subscriber, to the inherited requestFlowable.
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

public class DynamicRePo extends CommonParamsRepository<DynamicRePo.DynamicService> {
    /**
     * The relative path resolves against the base URL's path, not its host root.
     */
    public interface DynamicService {

        /**
         * 动态
         */
        @GET("accout_dongtai")
        Flowable<BaseResponse<BasePageResponse<List<TradingGameInfo>>>> loadDynamicPage(@Query("page") int page);
    }

    /**
     * Unlike AttentionRePo's bare List, the items here arrive wrapped in BasePageResponse.
     */
    public void loadDynamicPage(int page, final ApiSubscriber<BasePageResponse<List<TradingGameInfo>>> responseResult) {
        requestFlowable(mService.loadDynamicPage(page), responseResult);
    }
}
