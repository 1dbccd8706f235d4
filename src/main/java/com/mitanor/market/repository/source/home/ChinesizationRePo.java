/*
 * Serves the localized-games screen. getChinesizationTypes loads the category list, and
 * getChinesizationGames loads one page of games for a category id. Each method passes its Flowable
 * and subscriber to requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.ClassifyInfo;

import io.reactivex.Flowable;

import java.util.List;

import app.http.callback.ApiSubscriber;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 汉化游戏集合
 */
public class ChinesizationRePo extends CommonParamsRepository<ChinesizationRePo.ChinesizationService> {

    /**
     * typeId is sent as the type_id query parameter alongside page, so the id selects which
     * category's games come back.
     */
    public void getChinesizationGames(int page, int typeId, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(
                mService.getChinesizationGames(page, typeId),
                responseResult);
    }

    /**
     * Takes no parameters and returns the categories as a plain list of ClassifyInfo, without
     * paging.
     */
    public void getChinesizationTypes(ApiSubscriber<List<ClassifyInfo>> responseResult) {
        requestFlowable(
                mService.getChinesizationTypes(),
                responseResult);
    }

    /**
     * Both endpoints send the header urlName: cache.
     */
    public interface ChinesizationService {
        /**
         * 汉化游戏
         *
         * @param page   页码
         * @param typeId 汉化所属id
         */
        @GET("/page_index_cn")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getChinesizationGames(@Query("page") int page, @Query("type_id") int typeId);

        /**
         * 汉化分类
         */
        @GET("/page_index_cn_types")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<ClassifyInfo>>> getChinesizationTypes();
    }
}
