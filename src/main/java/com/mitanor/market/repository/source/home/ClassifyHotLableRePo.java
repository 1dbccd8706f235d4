/*
 * Loads one page of apps carrying a given label. loadHotLabel forwards page and label to
 * fetchHotLabel, a GET of /page_label_list, and the inherited requestFlowable delivers the paged
 * AppJson list to the subscriber.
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

public class ClassifyHotLableRePo extends CommonParamsRepository<ClassifyHotLableRePo.ClassifyHotLableService> {

    public ClassifyHotLableRePo() {
    }

    public void loadHotLabel(int page, String label, ApiSubscriber<BasePageResponse<List<AppJson>>> lrr) {
        requestFlowable(mService.fetchHotLabel(page, label), lrr);
    }

    public interface ClassifyHotLableService {
        @Headers("urlName:cache")
        @GET("/page_label_list")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> fetchHotLabel(@Query("page") int page,
                                                                              @Query("label") String label);
    }
}
