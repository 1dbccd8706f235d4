/*
 * Fetches the paged official news list for one app from game_new_index, sending appId as app_id
 * and page as page. It delivers a BasePageResponseV12 of GuidelineInfo to the caller's subscriber
 * through the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.GuidelineInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class OfficialTrendRePo extends CommonParamsRepository<OfficialTrendRePo.OfficialTrendService> {

    /**
     * 官方动态
     * game_new_index
     */
    public void getOfficialTrends(int appId, int page, ApiSubscriber<BasePageResponseV12<List<GuidelineInfo>>> responseResult) {
        // No page arithmetic happens here; the caller chooses each page number.
        requestFlowable(mService.queryOfficialTrends(appId, page), responseResult);
    }

    public interface OfficialTrendService {
        /**
         * 官方动态
         * game_new_index
         */
        @GET("/game_new_index?")
        Flowable<BaseResponse<BasePageResponseV12<List<GuidelineInfo>>>> queryOfficialTrends(@Query("app_id") int appId, @Query("page") int page);
    }
}
