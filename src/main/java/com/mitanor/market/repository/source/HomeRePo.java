/*
 * Fetches the home page data: loadHome passes the Retrofit call fetchHome, a GET of /page_index
 * returning BaseResponse<HomeInfo>, to the inherited requestFlowable, which reports the result to
 * the given ApiSubscriber.
 */
package com.mitanor.market.repository.source;

import app.repository.CommonParamsRepository;
import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.HomeInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public class HomeRePo extends CommonParamsRepository<HomeRePo.HomeService> {

    public HomeRePo() {
    }

    /**
     * mService is inherited and typed as HomeService by the class's generic argument.
     */
    public void loadHome(ApiSubscriber<HomeInfo> lrr) {
        requestFlowable(mService.fetchHome(), lrr);
    }

    public interface HomeService {
        @Headers("urlName:cache")
        @GET("/page_index")
        Flowable<BaseResponse<HomeInfo>> fetchHome();
    }
}
