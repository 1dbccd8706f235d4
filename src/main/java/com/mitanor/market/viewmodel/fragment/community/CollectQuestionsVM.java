/*
 * Loads the favourited question posts page by page and sends favourite-state changes for single
 * posts. A paging reset and load-more both call loadPosts, which reads the current page from
 * SrlCommonVM and hands results to createV12Callback. collectPosts sends repository.unvotePosts
 * and cancelCollectPosts sends repository.votePosts. Both show any server message and pass the
 * returned post to the callback only on success.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class CollectQuestionsVM extends SrlCommonVM<CommunityRepo> {

    public void collectPosts(int type, int postsId, ResultCallback<CommunityPosts> loginCallback) {
        repository.unvotePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    if (loginCallback != null) {
                        loginCallback.onResult(data.getData());
                    }
                }
            }
        });
    }

    public void loadPosts() {
        // A missing repository, or one whose service is null, is replaced with a new CommunityRepo
        // before the request is made.
        if (repository == null || repository.getService() == null) {
            repository = new CommunityRepo();
        }
        repository.getAskFavPosts(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        // super runs before loadPosts, so any paging state it changes is already set when the
        // request reads page.
        super.resetPaging();
        loadPosts();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadPosts();
    }

    /**
     * The callback may be null; it receives the response data only when success is reported.
     */
    public void cancelCollectPosts(int type, int postsId, ResultCallback<CommunityPosts> loginCallback) {
        repository.votePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    if (loginCallback != null) {
                        loginCallback.onResult(data.getData());
                    }
                }
            }
        });
    }
}
