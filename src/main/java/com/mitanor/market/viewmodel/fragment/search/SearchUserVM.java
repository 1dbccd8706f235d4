/*
 * Pages through user search results for a keyword and follows or unfollows users. Both paging
 * overrides run the base step and then loadUsers, which sends the current page with keyword, so
 * setKeyword must come first. The follow calls report only success.
 */
package com.mitanor.market.viewmodel.fragment.search;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @description :搜索用户结果页ViewModel
 */
public class SearchUserVM extends SrlCommonVM<PersonalSpaceRepo> {

    public String keyword;

    public void loadUsers() {
        repository.searchUsers(page.get(), keyword, createV12Callback());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadUsers();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadUsers();
    }

    /**
     * The callback gets null only when the response succeeds; a failed response and an error are
     * both silent, since onError is empty and does not call super.
     */
    public void followUser(int userId, ResultCallback callback) {
        this.repository.addFavorite(userId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // callback may be null, for callers that ignore the outcome.
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Mirrors followUser with cancelFavorite: the same null result on success and silence
     * otherwise.
     */
    public void unfollowUser(int userId, ResultCallback callback) {
        this.repository.cancelFavorite(userId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }
}
