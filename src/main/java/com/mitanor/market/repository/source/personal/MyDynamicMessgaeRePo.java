/*
 * Loads the user's paged mentions feed from /user_comment_at_me, typed as a BasePageResponseV12 of
 * MyDynamicInfo. It passes the page number and a fixed releaseVer integer to the service, then
 * passes the resulting Flowable, with the subscriber, to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.personal;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.dynamic.MyDynamicInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MyDynamicMessgaeRePo extends CommonParamsRepository<MyDynamicMessgaeRePo.MyDynamicMessgaeService> {

    public void getMyDynamicMessages(int curPage, ApiSubscriber<BasePageResponseV12<List<MyDynamicInfo>>> responseResult) {
        // The releaseVer constant is the same one MsgRepo.getCommentAtMe sends to this endpoint.
        requestFlowable(mService.getMyDynamicMessages(curPage, 621261028), responseResult);
    }

    public interface MyDynamicMessgaeService {

        @GET("/user_comment_at_me")
        Flowable<BaseResponse<BasePageResponseV12<List<MyDynamicInfo>>>> getMyDynamicMessages(@Query("page") int page,
                                                                                              @Query("releaseVer") int version);

    }
}
