/*
 * Drives a community question detail screen: it loads the question, pages through its answers, and
 * runs follow, vote and delete requests through the repository. Paging state is shared: page and
 * mode come from the superclass, and page2 and pageSize are held here. resetPaging and
 * setLoadMoreMode update that state first and then call loadPostsList, so each refresh or
 * load-more issues exactly one answer request. The screen learns of each finished list request
 * through the Integer callback. The other actions report through per-call callbacks and by
 * updating posts and favUser.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.Collection;
import java.util.List;

public class QuestionDetailVM extends SrlCommonVM<CommunityRepo> {

    /**
     * Set through setCallback and read only by loadPostsList. It may stay null, in which case list
     * results are not reported.
     */
    public ResultCallback<Integer> callback;
    /**
     * Sent as the page size of each answer request, with a default of 4.
     */
    public ObservableInt pageSize = new ObservableInt(4);
    public ObservableField<CommunityPosts> posts = new ObservableField<>();
    public ObservableInt questionId = new ObservableInt();
    /**
     * Second paging value sent with the answer request. Nothing here ever advances it; resetPaging
     * only returns it to 0.
     */
    public final ObservableInt page2 = new ObservableInt();
    /**
     * Set by loadQuestionDetail from the loaded post and by checkFavUser. followUser and
     * unfollowUser leave it unchanged.
     */
    public ObservableBoolean favUser = new ObservableBoolean();

    @Override
    public void resetPaging() {
        super.resetPaging();
        // page2 must be back at 0 before the reload below, because loadPostsList reads it when it
        // builds the request.
        if (page2.get() > 0) {
            page2.set(0);
        }
        loadPostsList();
    }

    @Override
    public void setLoadMoreMode() {
        // The superclass switches to load-more mode first, so the request and the later merge see
        // the new mode.
        super.setLoadMoreMode();
        loadPostsList();
    }

    public void followUser(int userId, ResultCallback<Boolean> callback) {
        // The callback receives the response's success flag, so a false result still arrives. Any
        // server message is shown as a toast. unfollowUser works the same way through unFavPost.
        repository.favPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    public void unfollowUser(int userId, ResultCallback<Boolean> callback) {
        repository.unFavPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    public void checkFavUser(int userId) {
        repository.getUserFavStatus(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // On a failed response favUser keeps its previous value. On success the response
                // data is cast to Boolean.
                if (response.isSuccess()) {
                    favUser.set((Boolean) response.getData());
                }
            }
        });
    }

    public void votePosts(int voteType, int postsId, ResultCallback<CommunityPosts> callback) {
        repository.votePosts(voteType, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                // The message toast appears whatever the outcome, but the callback fires only on
                // success and receives the post the server returns.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    public void unvotePosts(int voteType, int postsId, ResultCallback<CommunityPosts> callback) {
        repository.unvotePosts(voteType, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    public void loadQuestionDetail(ResultCallback<CommunityPosts> callback) {
        // Fetches the question for the current questionId, so that id must be set before this is
        // called.
        repository.getPostDetails(this.questionId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Both forms of hideLoading run here, and again on a failed response below.
                hideLoading(null);
                hideLoading();
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    CommunityPosts data = response.getData();
                    // A successful response with no data counts as a missing question. A toast is
                    // shown and the callback is not called.
                    if (data != null) {
                        posts.set(data);
                        favUser.set(data.isFavUser());
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    } else {
                        showToast("该提问不存在!");
                        hideLoading();
                    }
                } else {
                    hideLoading(response.getMsg());
                    hideLoading();
                }
            }
        });
    }

    public void loadPostsList() {
        // The request carries questionId, page2, pageSize and the superclass page, in that order.
        repository.getAnswerPostList(this.questionId.get(), this.page2.get(), this.pageSize.get(), this.page.get(), new ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                onLoadError(exception);
                if (callback != null) {
                    callback.onResult(pageSize.get());
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<CommunityPosts>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    List<CommunityPosts> data = response.getData().getData();
                    if (data != null && data.size() != 0) {
                        Collection<CommunityPosts> newItems = toCollection(data);
                        int newActualCount = newItems.size();
                        showEmpty.set(newActualCount == 0);
                        hasData.set(newActualCount > 0);
                        // In mode 100 the old items are cleared so the new page replaces them; in
                        // any other mode the new page is appended.
                        if (mode == 100) {
                            if (items.size() > 0) {
                                items.clear();
                            }
                        }
                        items.addAll(newItems);
                        handleV12Response(response);
                    } else {
                        handleEmptyResponse();
                    }
                } else {
                    showError(response.getMsg());
                }
                // The callback receives pageSize once per request, whether it succeeded, failed or
                // returned nothing. onError does the same.
                if (callback != null) {
                    callback.onResult(pageSize.get());
                }
            }
        });
    }

    public void deleteQuestion(int posts, ResultCallback<String> callback) {
        // Loading is shown before the request, and both onError and onData hide it.
        showLoading();
        repository.deletePost(posts, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
                if (callback != null) {
                    callback.onResult("0");
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                String code = response.getCode();
                // A response code of "4" hides loading without a message; any other code shows the
                // server message. The callback always receives the raw code, or "0" when the
                // request fails.
                hideLoading(TextUtils.equals("4", code) ? null : response.getMsg());
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    /**
     * Getters return the live observable instances, so values set through them reach the bindings
     * directly.
     */
    public ObservableInt getQuestionId() {
        return questionId;
    }

    public ObservableInt getPage2() {
        return page2;
    }

    public void setPosts(CommunityPosts posts) {
        this.posts.set(posts);
    }

    public ObservableBoolean getFavUser() {
        return favUser;
    }

    public ObservableInt getPageSize() {
        return pageSize;
    }

    public void setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
    }

    public ObservableField<CommunityPosts> getPostsObservable() {
        return posts;
    }
}
