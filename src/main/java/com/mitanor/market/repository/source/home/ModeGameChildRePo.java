/*
 * Fetches one page of app entries for a given type string: loadChildPage passes the page index and
 * type to the single Retrofit endpoint, then hands the resulting Flowable and the caller's
 * subscriber to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.home;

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

public class ModeGameChildRePo extends CommonParamsRepository<ModeGameChildRePo.ModeGameChildService> {

    public void loadChildPage(int pageIndex, String typeValue,
                              ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getCrackPage(pageIndex, typeValue);
        requestFlowable(resultFlowable, responseResult);
    }

    public interface ModeGameChildService {
        /**
         * Retrofit adds the header urlName with value cache; pageIndex is sent as the query page
         * and typeValue as type, so (2, "abc") requests page=2&type=abc.
         */
        @Headers("urlName:cache")
        @GET("/page_crack")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getCrackPage(@Query("page") int pageIndex, @Query("type") String typeValue);
    }
}
