/*
 * Reads and updates game categories: the full category list, the user's chosen categories, paged
 * category-page entries and a batch save of the user's choice. Each public method wraps one call
 * of the parent-supplied service in a Flowable and passes it, with the caller's ApiSubscriber, to
 * the inherited requestFlowable. The class keeps no state of its own.
 */
package com.mitanor.market.repository.source.classify;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.ObjectValueInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 游戏分类数据源
 */
public class ClassifyRePo extends CommonParamsRepository<ClassifyRePo.ClassfiService> {

    public interface ClassfiService {
        /**
         * The urlName: cache header is added to this request only; the other three calls in the
         * service go out without it.
         */
        @GET("/h5_category_v1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<ClassifyInfo>>> getClassifies();

        @GET("/user_category_list_native")
        Flowable<BaseResponse<List<ClassifyInfo>>> getUserClassifies();

        @GET("/page_cate_v1_index")
        Flowable<BaseResponse<List<ObjectValueInfo>>> getPageCategories(@Query("page") int page);

        /**
         * The body is form-encoded with a single ids field. The string is sent exactly as given,
         * so the caller does any joining of several ids.
         */
        @FormUrlEncoded
        @POST("/user_category_action_batch")
        Flowable<BaseResponse<Object>> updateUserCategories(@Field("ids") String ids);
    }

    /**
     * 获取所有类别
     *
     * @param responseResult 回调
     */
    public void loadClassifies(ApiSubscriber<List<ClassifyInfo>> responseResult) {
        requestFlowable(mService.getClassifies(), responseResult);
    }

    /**
     * 获取用户类别
     *
     * @param responseResult 回调
     */
    public void loadUserClassifies(ApiSubscriber<List<ClassifyInfo>> responseResult) {
        requestFlowable(mService.getUserClassifies(), responseResult);
    }

    /**
     * 分页获取游戏分类页面类别
     *
     * @param page 页码
     */
    public void loadPageCategories(int page, ApiSubscriber<List<ObjectValueInfo>> responseResult) {
        requestFlowable(mService.getPageCategories(page), responseResult);
    }

    /**
     * 选择的用户类别更新
     *
     * @param ids 类别id
     */
    public void updateUserCategories(String ids, ApiSubscriber<Object> responseResult) {
        // A null ids is skipped by Retrofit for @Field, which leaves the form without an ids
        // field.
        requestFlowable(mService.updateUserCategories(ids), responseResult);
    }
}
