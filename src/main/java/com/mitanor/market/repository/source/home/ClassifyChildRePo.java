/*
 * Loads one page of apps for a category and subcategory. loadClassifyChild hands page, type and
 * subType to fetchClassifyChild, which Retrofit turns into a GET of /page_type_list. The inherited
 * requestFlowable runs that Flowable and delivers the paged AppJson list to the subscriber.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;
import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class ClassifyChildRePo extends CommonParamsRepository<ClassifyChildRePo.ClassifyChildService> {

    public ClassifyChildRePo() {
    }

    /**
     * @param page    页数
     * @param type    类型
     * @param subType 子类型
     */
    public void loadClassifyChild(int page, int type, int subType, ApiSubscriber<BasePageResponse<List<AppJson>>> lrr) {
        requestFlowable(mService.fetchClassifyChild(page, type, subType), lrr);
    }

    public interface ClassifyChildService {
        @Headers("urlName:cache")
        @GET("/page_type_list")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> fetchClassifyChild(@Query("page") int page,
                                                                                   @Query("type") int type,
                                                                                   @Query("sub_type") int subType);
    }
}
