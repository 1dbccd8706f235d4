/*
 * Fetches one page of open-server records from the open_server endpoint for a caller-chosen type,
 * passing the request Flowable and the caller's subscriber to the inherited requestFlowable
 * helper.
 */
package com.mitanor.market.repository.source.welfare;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.OpenServerInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class OpenServerTableRePo extends CommonParamsRepository<OpenServerTableRePo.OpenServerTableService> {
    public void fetchOpenServers(int page, int type, ApiSubscriber<BasePageResponse<List<OpenServerInfo>>> responseResult) {
        requestFlowable(mService.requestOpenServers(page, type), responseResult);
    }

    public interface OpenServerTableService {
        /**
         * Retrofit adds the header urlName with value cache to each request made through this
         * method; the caller's type argument arrives here as sort and is sent as the type query
         * parameter.
         */
        @Headers("urlName:cache")
        @GET("/open_server")
        Flowable<BaseResponse<BasePageResponse<List<OpenServerInfo>>>> requestOpenServers(@Query("page") int page, @Query("type") int sort);
    }
}
