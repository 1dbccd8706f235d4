/*
 * Loads one page of recommendation entries. loadRecommend passes the caller's page number
 * unchanged to fetchRecommend, a GET of /page_more_tuijian. The inherited requestFlowable then
 * delivers the paged EveryDayRecommendInfo list to the subscriber.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;
import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.EveryDayRecommendInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class EveryDayRecommendRePo extends CommonParamsRepository<EveryDayRecommendRePo.RecommendService> {

    public EveryDayRecommendRePo() {
    }

    public void loadRecommend(int page, ApiSubscriber<BasePageResponse<List<EveryDayRecommendInfo>>> lrr) {
        requestFlowable(mService.fetchRecommend(page), lrr);
    }

    public interface RecommendService {
        @Headers("urlName:cache")
        @GET("/page_more_tuijian")
        Flowable<BaseResponse<BasePageResponse<List<EveryDayRecommendInfo>>>> fetchRecommend(@Query("page") int page);
    }
}
