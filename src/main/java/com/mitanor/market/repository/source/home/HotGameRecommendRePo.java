/*
 * Loads one page of hot recommended games from /page_index_sys_hot by passing the Retrofit
 * Flowable and subscriber to requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class HotGameRecommendRePo extends CommonParamsRepository<HotGameRecommendRePo.HotGameRecommendService> {

    public void getHotRecommendGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getHotRecommendGames(page),
                responseResult);
    }

    /**
     * Unlike most endpoints in these repositories, this one sends no urlName header. Its payload
     * uses the BasePageResponseV12 page type.
     */
    public interface HotGameRecommendService {
        /**
         * 热门推荐游戏
         */
        @GET("/page_index_sys_hot")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getHotRecommendGames(@Query("page") int page);
    }
}
