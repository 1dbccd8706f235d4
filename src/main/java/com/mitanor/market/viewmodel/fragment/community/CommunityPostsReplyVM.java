/*
 * Pages through posts the user has commented on and handles deletion of posts and of single
 * comments. The paging hooks update the page through SrlCommonVM and then call loadReplies.
 * deleteComment builds one subscriber and sends the request down one of three routes, chosen by
 * commentType: two routes go through CommunityRepo and one goes through upResRepo. fetchPost loads
 * one post's details and either hands the post to the callback or switches the screen to its
 * loading state.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class CommunityPostsReplyVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Created here rather than injected, so this view model owns it and releases it in onDestroy.
     */
    public final UpResRepo upResRepo = new UpResRepo();

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        // The base call runs first so that loadReplies requests the page the base class has just
        // set.
        loadReplies();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadReplies();
    }

    public void loadReplies() {
        repository.getMyCommentedPosts(page.get(), createV12Callback());
    }

    public void reportReply(int id, ResultCallback<String> callback) {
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

    public void deleteComment(int id, String commentType, ResultCallback<Boolean> callback) {
        showLoading();

        // One subscriber serves every route below. A failure reports false, and a response shows
        // the server message and reports isSuccess().
        ApiSubscriber<Object> result = new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);

                hideLoading(null);

                if (callback != null)
                    callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);

                hideLoading(objectBaseResponse.getMsg());

                if (callback != null)
                    callback.onResult(objectBaseResponse.isSuccess());
            }
        };

        // For example, "post_comment" goes to deletePostComment, and both reply types go to
        // deleteCommentReply. Any other value, including null, falls through to upResRepo, because
        // TextUtils.equals treats null as unequal to a non-null string.
        if (TextUtils.equals(commentType, "post_comment")) {
            repository.deletePostComment(false, id, result);
        } else if (TextUtils.equals(commentType, "post_comment_reply") ||
                TextUtils.equals(commentType, "post_comment_reply_reply")) {
            repository.deleteCommentReply(false, id,
                    result);
        } else {
            // any other comment type is removed through the upload resource repository
            String type = TextUtils.equals(commentType, "upload_comment") ? "/up_comment_del" : "up_reply_del";
            upResRepo.postUrlWithId(type, id, result);
        }
    }

    public void fetchPost(int postsId, ResultCallback<CommunityPosts> callback) {
        // The callback fires only when the response succeeds with a non-null post. Request
        // failures, server failures and null data all go to showLoadingState instead.
        repository.getPostDetails(postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
                showLoadingState();
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> data) {
                super.onData(data);

                if (data.isSuccess()) {
                    CommunityPosts posts = data.getData();
                    if (posts != null) {
                        if (callback != null)
                            callback.onResult(posts);
                    } else {
                        // A successful response with no post is treated as a post that no longer
                        // exists, so a toast is shown instead of the server message.
                        showToast("该动态不存在!");
                        showLoadingState();
                    }
                } else {
                    hideLoading(data.getMsg());
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upResRepo != null) {
            // upResRepo is released after the base cleanup, so requests it still has pending are
            // disposed when the screen goes away.
            upResRepo.unDisposable();
        }
    }
}
