/*
 * Loads two account lists. loadBaseAccounts returns SdkAccountInfo items, and loadChildAccounts
 * takes a parent id and returns SellGameInfo items. Both go through the inherited requestFlowable
 * with the caller's subscriber.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SdkAccountInfo;
import com.mitanor.market.repository.entry.SellGameInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class TradingBindSdkRePo extends CommonParamsRepository<TradingBindSdkRePo.SellAccountListService> {


    public interface SellAccountListService {
        /**
         * Takes no parameters and returns the full list in one response.
         */
        @GET("accout_base")
        Flowable<BaseResponse<List<SdkAccountInfo>>> loadBaseAccounts();

        /**
         * parent_id is a String query; under Retrofit's rules a null value is dropped from the
         * URL.
         */
        @GET("accout_child")
        Flowable<BaseResponse<List<SellGameInfo>>> loadChildAccounts(@Query("parent_id") String parent_id);

    }

    public void loadBaseAccounts(final ApiSubscriber<List<SdkAccountInfo>> responseResult) {
        requestFlowable(mService.loadBaseAccounts(), responseResult);
    }

    /**
     * The wrapper's id argument becomes the parent_id query.
     */
    public void loadChildAccounts(String id, final ApiSubscriber<List<SellGameInfo>> responseResult) {
        requestFlowable(mService.loadChildAccounts(id), responseResult);
    }
}
