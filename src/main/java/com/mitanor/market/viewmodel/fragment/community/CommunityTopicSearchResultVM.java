/*
 * Serves topic search results and the vote, unvote and delete actions on the posts found. The
 * bound view sets keyword and type. loadResults chooses one of three search endpoints by type and
 * asks for the current page, and each paging hook updates the page through SrlCommonVM before
 * calling it. The vote and unvote calls show any server message and return the updated post on
 * success. reportPost sends a delete request and reports the server code back.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class CommunityTopicSearchResultVM extends SrlCommonVM<CommunityRepo> {

    /**
     * Read fresh at every request, so changing it only takes effect on the next reset or
     * load-more.
     */
    public final ObservableField<String> keyword = new ObservableField<>();
    /**
     * Only the values 0, 1 and 2 map to a search endpoint; any other value sends no request at
     * all.
     */
    public final ObservableInt type = new ObservableInt();

    public void fetchPostDetail(int type,
                                int postsId,
                                ResultCallback<CommunityPosts> callback) {
        // Despite its name, this method sends a vote through votePosts. There is no onError
        // override, so on a failed request the subscriber's default handling runs and the callback
        // is never called.
        repository.votePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> baseResponse) {
                super.onData(baseResponse);

                // Any non-empty server message is shown on both success and failure; the callback
                // runs only on success.
                ToastHelper.showIfNotEmpty(baseResponse.getMsg());

                if (baseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(baseResponse.getData());
                    }
                }
            }
        });
    }

    public void fetchPost(int type,
                          int postsId,
                          ResultCallback<CommunityPosts> callback) {
        // Sends an unvote through unvotePosts and follows the same rules as fetchPostDetail: the
        // message is shown and the callback runs only on success.
        repository.unvotePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> baseResponse) {
                super.onData(baseResponse);

                ToastHelper.showIfNotEmpty(baseResponse.getMsg());

                if (baseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(baseResponse.getData());
                    }
                }
            }
        });
    }

    public void reportPost(int id, ResultCallback<String> callback) {
        showLoading();
        // The callback gets "0" when the request fails and the server code otherwise; code "4"
        // hides the loading indicator without showing a message.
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
                hideLoading(TextUtils.equals("4", code) ? null : objectBaseResponse.getMsg());

                if (callback != null)
                    callback.onResult(code);
            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadResults();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadResults();
    }

    public void loadResults() {
        // For example, with type 1, keyword "phone" and page 2, the method calls
        // searchTopicsV1("phone", 2, ...).
        if (type.get() == 0) {
            repository.searchPosts(keyword.get(), page.get(), createV12Callback());
        } else if (type.get() == 1) {
            repository.searchTopicsV1(keyword.get(), page.get(), createV12Callback());
        } else if (type.get() == 2) {
            repository.searchQaPosts(keyword.get(), page.get(), createV12Callback());
        }
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public ObservableInt getType() {
        return type;
    }
}
