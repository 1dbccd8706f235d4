/*
 * Loads one page of followed users: loadFriends builds a GET /concern_user_log Flowable for the
 * given page and passes it, with the caller's ApiSubscriber, to the inherited requestFlowable. The
 * service instance comes from the parent repository.
 */
package com.mitanor.market.repository.source.attention;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注好友
 */
public class AttentionFriendRePo extends CommonParamsRepository<AttentionFriendRePo.AttentionFriendService> {

    public interface AttentionFriendService {
        @GET("/concern_user_log")
        Flowable<BaseResponse<BasePageResponseV12<List<User>>>> getFriendsPage(@Query("page") int page);
    }

    /**
     * 分页加载数据
     *
     * @param page           当前页
     * @param responseResult 回调
     */
    public void loadFriends(int page, ApiSubscriber<BasePageResponseV12<List<User>>> responseResult) {
        // The page number goes out unchanged as the page query parameter, so the caller chooses
        // the paging base.
        requestFlowable(mService.getFriendsPage(page), responseResult);
    }
}
