/*
 * Supplies data for the cloud game screens: the index list, the classification list, a category
 * listing filtered by sub type and sort order, and a topic listing by id. Every request carries
 * the header urlName with value cache. Each public method passes its Flowable and subscriber to
 * the inherited requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CloudAppInfo;
import com.mitanor.market.repository.entry.CloudGameClassifyInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class CloudGameRepo extends CommonParamsRepository<CloudGameRepo.CloudGameService> {

    /**
     * <p>description：云游戏服务
     */
    public interface CloudGameService {
        @GET("/yun_game_index")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<CloudAppInfo>>> getCloudGameIndex(@Query("page") int page);

        /**
         * The category and topic listings arrive wrapped in BasePageResponseV12, whereas the index
         * and the classification list return plain lists.
         */
        @GET("/yu_game_category_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getCloudGameCategoryList(@Query("page") int page, @Query("sub_type") int subType, @Query("sort") int sort);

        @GET("/yun_game_category")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<CloudGameClassifyInfo>>> getCloudGameClassify();

        /**
         * id selects the topic, and page selects the page within it.
         */
        @GET("/yun_game_zt")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getCloudGameTopic(@Query("page") int page, @Query("id") int id);
    }

    /**
     * The arguments map in order to the page, sub_type and sort query parameters.
     */
    public void getCloudGameCategoryList(int page, int subType, int sort, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getCloudGameCategoryList(page, subType,sort), responseResult);
    }

    /**
     * Takes no parameters and fetches the classification list in one piece.
     */
    public void getCloudGameClassify(ApiSubscriber<List<CloudGameClassifyInfo>> responseResult) {
        requestFlowable(mService.getCloudGameClassify(), responseResult);
    }

    public void getCloudGameTopic(int page, int id, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.getCloudGameTopic(page, id), responseResult);
    }

    public void getCloudGameIndex(int page, ApiSubscriber<List<CloudAppInfo>> responseResult) {
        requestFlowable(mService.getCloudGameIndex(page), responseResult);
    }
}
