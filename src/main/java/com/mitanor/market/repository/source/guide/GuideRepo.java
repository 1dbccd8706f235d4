/*
 * Sends guide likes and fetches guide details. Each public method builds its Retrofit call from
 * the inherited mService and hands the Flowable and the caller's ApiSubscriber to requestFlowable,
 * so results and errors reach the caller only through that subscriber.
 */
package com.mitanor.market.repository.source.guide;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.GuidelineDetailInfo;

import io.reactivex.Flowable;

import app.http.callback.ApiSubscriber;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class GuideRepo extends CommonParamsRepository<GuideRepo.GuideService> {

    /**
     * The id goes as a form field in a POST body, and the reply payload is an untyped Object.
     */
    public void likeGuide(int id, ApiSubscriber<Object> responseResult) {
        requestFlowable(
                mService.likeGuide(id),
                responseResult);
    }

    /**
     * The id goes as the id query parameter of a GET, and the payload is read as
     * GuidelineDetailInfo.
     */
    public void getGuideDetail(int id, ApiSubscriber<GuidelineDetailInfo> responseResult) {
        requestFlowable(
                mService.getGuideDetail(id),
                responseResult);
    }

    public interface GuideService {
        // 点赞一条攻略
        @POST("/game_new_ding")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> likeGuide(@Field("id") int id);

        //攻略详情
        @GET("/game_new_detail")
        Flowable<BaseResponse<GuidelineDetailInfo>> getGuideDetail(@Query("id") int id);
    }
}
