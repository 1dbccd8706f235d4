/*
 * Searches users by keyword into the inherited paged list and lets the caller follow or unfollow a
 * user by id. Both onLoadData and onLoadMore call loadSpace, which sends the current page and the
 * stored keyword with the base class's list observer, so setKeyword must be called before loading.
 */
package com.mitanor.market.viewmodel.fragment;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.DataCallback;

import app.callback2.ResponseObserver;

public class SearchUserVM extends SrlCommonVM<PersonalSpaceRepo> {
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The callback receives null, and only after a successful response; API errors are ignored,
     * and a null callback is allowed.
     */
    public void cancelFollow(int id, DataCallback callback) {
        repository.cancelFollowUser(id, new ResponseObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Same flow as cancelFollow, but it follows the user.
     */
    public void follow(int id, DataCallback callback) {
        repository.followUser(id, new ResponseObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onResponse(BaseResponse<Object> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadSpace();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        loadSpace();
    }

    public void loadSpace() {
        repository.searchUsers(page.get(), keyword, getListObserver());
    }
}
