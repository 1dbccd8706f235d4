/*
 * Fetches the follow summary list from GET /concern_index. It sends the category and id as the
 * type and id query parameters and passes the Flowable with the caller's subscriber to the
 * inherited requestFlowable.
 */
package com.mitanor.market.repository.source.attention;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.attention.AttentionInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注
 */
public class AttentionRePo extends CommonParamsRepository<AttentionRePo.AttentionService> {

    public interface AttentionService {
        /**
         * The response type is paged, but no page parameter is sent. Each call carries only type
         * and id, so the same pair always asks for the same data.
         */
        @GET("/concern_index")
        Flowable<BaseResponse<BasePageResponse<List<AttentionInfo>>>> getAttentionPage(@Query("type") int type,
                                                                                       @Query("id") int uid);
    }

    /**
     * 分页加载关注基本信息
     *
     * @param type           关注类别
     * @param uid            id
     * @param responseResult 回调
     */
    public void loadAttentions(int type, int uid, ApiSubscriber<BasePageResponse<List<AttentionInfo>>> responseResult) {
        requestFlowable(mService.getAttentionPage(type, uid), responseResult);
    }
}
