package com.mitanor.market.repository.source;

import com.mitanor.base.data.repository.BaseRePo;
import app.callback2.ResponseObserver;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.HomeInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public class HomeRePo extends BaseRePo<HomeRePo.HomeService> {

    public HomeRePo() {
    }

    /**
     * Takes no arguments, so every call requests the same path. The result or error reaches lrr
     * through requestFlowable.
     */
    public void loadHome(ResponseObserver<HomeInfo> lrr) {
        requestFlowable(mService.fetchHome(), lrr);
    }

    public interface HomeService {
        /**
         * Every home request carries the urlName:cache header.
         */
        @Headers("urlName:cache")
        @GET("/page_index")
        Flowable<BaseResponse<HomeInfo>> fetchHome();
    }
}
