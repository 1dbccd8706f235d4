/*
 * Pages through failed posts and lets the screen delete one of them. Each paging hook from
 * SrlCommonVM first runs the base class version and then calls loadPosts, so the request reads
 * whatever page value the base class has just set. The status, filter, type and userId fields are
 * held here for the bound view, and none of the requests shown reads them.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class CommunityPostsFailVM extends SrlCommonVM<CommunityRepo> {
    public ObservableInt status = new ObservableInt(4);
    public ObservableInt filter = new ObservableInt(-1);
    public ObservableInt type = new ObservableInt();
    public int userId = -1;

    @Override
    public void setLoadMoreMode() {
        // The base call must come first, because loadPosts reads page.get() and would otherwise
        // request the page as it was before the base class changed it.
        super.setLoadMoreMode();
        loadPosts();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadPosts();
    }

    public void loadPosts() {
        // The callback from createV12Callback goes straight to the repository, so the list update
        // for each page happens there and not in this class.
        repository.getFailedPosts(page.get(), createV12Callback());
    }

    public void reportPost(int id, ResultCallback<String> callback) {
        showLoading();
        // Both branches hide the loading indicator shown above. A failed request reports "0" to
        // the caller, and any response passes on the server's own code.
        repository.deletePost(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);

                hideLoading(null);

                if (callback != null)
                    callback.onResult("0");
            }

            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);

                String code = objectBaseResponse.getCode();
                // code "4" is passed on without showing a message
                hideLoading(TextUtils.equals("4", code) ? null : objectBaseResponse.getMsg());

                if (callback != null)
                    callback.onResult(code);
            }
        });
    }

    public ObservableInt getStatus() {
        return status;
    }

    public ObservableInt getFilter() {
        return filter;
    }

    public ObservableInt getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
