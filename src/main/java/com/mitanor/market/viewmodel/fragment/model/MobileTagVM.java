/*
 * Drives a paged, refreshable list of topics for one tag and lets the user like or unlike topics
 * in it. The tag should be set before loading, since each fetch sends it with the current page
 * value and the base class's list callback. Refresh and load-more run the base paging step first
 * and then refetch.
 */
package com.mitanor.market.viewmodel.fragment.model;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class MobileTagVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Passed unchanged to the repository on every load, including when it is still null.
     */
    public String tag;

    /**
     * 帖子点赞
     */
    public void voteTopic(int topicId, ResultCallback<Boolean> callback) {
        // The callback gets true only for a successful response; an error shows its message and
        // yields false.
        repository.setTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    public void loadTagList() {
        // The page is read at call time, so a direct call refetches whatever page is current.
        repository.getTopicsByTag(tag, page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTagList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTagList();
    }

    /**
     * 取消帖子点赞
     */
    public void cancelTopicVote(int topicId, ResultCallback<Boolean> callback) {
        // Same contract as voteTopic against the unlike endpoint.
        repository.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
