/*
 * Loads one page of update entries for followed games: loadGameUpdates builds a GET
 * /concern_app_update Flowable for the given page and hands it, with the caller's ApiSubscriber,
 * to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.attention;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateListInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注游戏更新列表
 */
public class AttentionGameUpdateReRo extends CommonParamsRepository<AttentionGameUpdateReRo.AttentionGameUpdateService> {

    public interface AttentionGameUpdateService {
        @GET("/concern_app_update")
        Flowable<BaseResponse<BasePageResponseV12<List<AttentionGameUpdateListInfo>>>> getGameUpdatePage(@Query("page") int page);
    }

    /**
     * 分页加载数据
     *
     * @param page           当前页
     * @param responseResult 回调
     */
    public void loadGameUpdates(int page, ApiSubscriber<BasePageResponseV12<List<AttentionGameUpdateListInfo>>> responseResult) {
        // Nothing is cached or checked here, so every call creates a fresh request for the page it
        // is given.
        requestFlowable(mService.getGameUpdatePage(page), responseResult);
    }
}
