/*
 * Fetches one page of apps filtered by a label, handing the Retrofit Flowable and the caller's
 * subscriber to the inherited requestFlowable so results arrive only through that subscriber.
 */
package com.mitanor.market.repository.source.appDetail;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class AppDetailLabelRePo extends CommonParamsRepository<AppDetailLabelRePo.AppDetailLableService> {

    /**
     * Page is a primitive int and so is always sent, while a null label is left out of the query
     * by Retrofit.
     */
    public void fetchLabelList(int page, String label, ApiSubscriber<BasePageResponse<List<AppJson>>> resultSubscriber) {
        requestFlowable(mService.getPageLabelList(page, label), resultSubscriber);
    }

    public interface AppDetailLableService {
        @GET("/page_label_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getPageLabelList(@Query("page") int page, @Query("label") String label);
    }
}
