/*
 * Holds the state of one community post's detail screen and sends all its requests through a
 * single CommunityRepo. loadPostsDetail fetches the post by postsId and hands it to a caller's
 * callback. loadReplyPage reads the post stored through setPosts, so a post must be set before
 * reply paging starts. Replies are added to the shared items list. The favorite flag is updated
 * from the fetched post and from the favorite-status request. Most one-off actions toast the
 * server message and report their outcome through a ResultCallback, usually only from onData.
 */
package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;

import kotlin.Triple;

public class PostsDetailsVM extends SrlCommonVM<CommunityRepo> {

    public ObservableInt postsId = new ObservableInt();
    public final ObservableField<CommunityPosts> posts = new ObservableField<>();
    public final ObservableField<UpResInfo> upResInfo = new ObservableField<>();
    public final ObservableField<TopicInfo> topicInfo = new ObservableField<>();
    public final ObservableField<AppJson> appJson = new ObservableField<>();
    public final ObservableField<CollectionInfo> collectionInfo = new ObservableField<>();
    public final ObservableField<ArchiveInfo> archiveInfo = new ObservableField<>();
    public final ObservableField<PostsLinkDetailInfo> postsLinkDetailInfo = new ObservableField<>();
    public ObservableBoolean favorite = new ObservableBoolean();
    /**
     * Replies are requested four at a time unless the view changes this value.
     */
    public ObservableInt pageSize = new ObservableInt(4);
    public ObservableField<String> descriptionText = new ObservableField<>();
    public ObservableField<String> tagText = new ObservableField<>();
    public ObservableField<String> replyHint = new ObservableField<>();
    public ObservableField<String> replyContent = new ObservableField<>();
    /**
     * The reply page index starts at 0 and is sent alongside the base page counter in every reply
     * request.
     */
    public final ObservableInt pageIndex = new ObservableInt();

    /**
     * Receives pageSize after every reply response, whether it succeeded, failed or errored. That
     * value is the requested page size, not the number of rows returned.
     */
    public ResultCallback<Integer> replyCountCallback;

    public void setReplyCountCallback(ResultCallback<Integer> mCallback) {
        this.replyCountCallback = mCallback;
    }


    public ObservableInt getPageIndex() {
        return pageIndex;
    }

    public ObservableInt getPageSize() {
        return pageSize;
    }

    public ObservableField<String> getTagText() {
        return tagText;
    }

    public ObservableField<String> getReplyHint() {
        return replyHint;
    }

    public ObservableField<String> getReplyContent() {
        return replyContent;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Only a positive index is reset, so 3 becomes 0 while 0 or a negative value stays as it
        // is. The first page is then reloaded.
        if (pageIndex.get() > 0) pageIndex.set(0);
        loadReplyPage();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReplyPage();
    }

    public ObservableInt getPostsId() {
        return postsId;
    }

    public ObservableField<CommunityPosts> getPosts() {
        return posts;
    }

    /**
     * The reply list is the shared items list; loadReplyPage fills it with PostsReply rows.
     */
    @SuppressWarnings("unchecked")
    public ObservableList<PostsReply> getReplies() {
        return (ObservableList<PostsReply>) items;
    }

    public void setPosts(CommunityPosts mPosts) {
        this.posts.set(mPosts);
    }

    public ObservableField<UpResInfo> getUpResInfo() {
        return upResInfo;
    }

    public ObservableField<TopicInfo> getTopicInfo() {
        return topicInfo;
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public ObservableField<CollectionInfo> getCollectionInfo() {
        return collectionInfo;
    }

    public ObservableField<ArchiveInfo> getArchiveInfo() {
        return archiveInfo;
    }

    public ObservableField<PostsLinkDetailInfo> getPostsLinkDetailInfo() {
        return postsLinkDetailInfo;
    }

    /**
     * favorite is set from the response data cast to Boolean, and only on success. A failed
     * response or an API error leaves the flag at its previous value.
     */
    public void loadFavoriteStatus(int userId) {
        repository.getUserFavStatus(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    favorite.set((Boolean) response.getData());
                }
            }
        });
    }

    /**
     * On an API error a toast with no message is shown and loading ends. Every data response goes
     * to handlePostsResponse, together with the text shown when the post is missing.
     */
    public void loadPostsDetail(ResultCallback<CommunityPosts> callback) {
        repository.getPostDetails(postsId.get(), new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
                hideLoading();
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                handlePostsResponse(response, callback, "该动态不存在!");
            }
        });
    }

    /**
     * 加载动态回复列表
     */
    public void loadReplyPage() {
        // The request sends the stored post's id, the reply page index, the page size, the post's
        // user id and the base page counter. If no post has been set, posts.get() returns null and
        // this line cannot run.
        repository.getPostCommentsV1(posts.get().getId(), pageIndex.get(), pageSize.get(), posts.get().getUserId(), page.get(),
                new ApiSubscriber<BasePageResponseV12<List<PostsReply>>>() {
                    @Override
                    public void onData(BaseResponse<BasePageResponseV12<List<PostsReply>>> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            // The reply rows sit one level down, inside the page response's own
                            // data field.
                            List<PostsReply> cache = response.getData().getData();
                            if (cache == null || cache.size() == 0) {
                                handleEmptyResponse();
                            } else {
                                // The flags are set again from the size after conversion, so they
                                // describe the rows actually added.
                                java.util.Collection<PostsReply> list = toCollection(cache);
                                int size = list.size();
                                showEmpty.set(size == 0);
                                hasData.set(size > 0);
                                // 模式为 100 时先清空已有列表
                                if (mode == 100 &&
                                        items.size() > 0) {
                                    items.clear();
                                }
                                items.addAll(list);
                                // handleV12Response is called only after the rows are in items. It
                                // is not reached for an empty page or a failed response.
                                handleV12Response(response);
                            }
                        } else {
                            showMessage(response.getMsg());
                        }

                        // This runs after every onData, success or not, so the view always gets a
                        // value once a reply page completes.
                        if (replyCountCallback != null) {
                            replyCountCallback.onResult(pageSize.get());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error path reports the same page-size value, so the caller is
                        // notified on any completion.
                        if (replyCountCallback != null) {
                            replyCountCallback.onResult(pageSize.get());
                        }
                    }
                });
    }

    /**
     * Sends dingComment for the reply and toasts any non-empty server message. The callback gets
     * the success flag from any data response. Only onData is overridden, so an API error never
     * reaches the callback.
     */
    public void toggleReplyLike(int type, int replyId, ResultCallback<Boolean> callback) {
        repository.dingComment(type, replyId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    /**
     * Mirrors toggleReplyLike but sends unDingComment. The callback again gets only the success
     * flag, and only from a data response.
     */
    public void toggleReplyDislike(int type, int replyId, ResultCallback<Boolean> callback) {
        repository.unDingComment(type, replyId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    /**
     * There are three outcomes. Success with data sets favorite from the post's isFavUser and
     * passes the post to the callback. Success with null data shows msg and ends loading. A failed
     * response toasts the server message and ends loading. hideLoading is not called on the first
     * path.
     */
    public void handlePostsResponse(BaseResponse<CommunityPosts> response,
                                    ResultCallback<CommunityPosts> callback, String msg) {
        if (response.isSuccess()) {
            CommunityPosts cache = response.getData();
            if (cache != null) {
                favorite.set(cache.isFavUser());
                if (callback != null) callback.onResult(cache);
            } else {
                showMessage(msg);
                hideLoading();
            }
        } else {
            showToast(response.getMsg());
            hideLoading();
        }
    }

    /**
     * Sends votePosts and toasts any non-empty message. The callback receives the returned post
     * only when the response succeeds. An API error calls nothing.
     */
    public void likePosts(int type, int postsId, ResultCallback<CommunityPosts> callback) {
        repository.votePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * Sends unvotePosts with the same type and id arguments. The callback receives the returned
     * post only on a successful response.
     */
    public void loadPosts(int type, int postsId, ResultCallback<CommunityPosts> callback) {
        repository.unvotePosts(type, postsId, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    /**
     * Calls getFoldReason with the id and a fixed second argument of 1. The server message is
     * toasted on every data response, and the callback gets the returned string only on success.
     */
    public void fetchShareText(int id, ResultCallback<String> callback) {
        repository.getFoldReason(id, 1, new ApiSubscriber<String>() {
            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                showToast(response.getMsg());
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * Sends unFavPost for the user id and reports the success flag from any data response to the
     * callback.
     */
    public void toggleFollow(int userId, ResultCallback<Boolean> callback) {
        repository.unFavPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    /**
     * Sends favPost for the user id and reports the success flag from any data response to the
     * callback.
     */
    public void toggleBlockUser(int userId, ResultCallback<Boolean> callback) {
        repository.favPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    public ObservableBoolean getFavorite() {
        return favorite;
    }

    /**
     * The triple holds the flag passed to deleteCommentReply first, then the post id, then the
     * reply id. Loading is ended on every outcome of the delete and the refetch.
     */
    public void submitReply(Triple<Boolean, Integer, Integer> triple, ResultCallback<List<PostsReply>> callback) {
        showLoading();
        // The second and third triple entries are unboxed into ints, so neither may be null.
        int replyId = triple.getThird();
        int postsId = triple.getSecond();
        repository.deleteCommentReply(triple.getFirst(), replyId, new ApiSubscriber<Object>() {


            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // The (post id, reply id) pair is posted on the bus before the refetch starts,
                    // so listeners hear of the delete even if the refetch fails.
                    BusUtils.post("posts_discussion_reply_refresh_tag", new Pair<>(postsId, replyId));
                    // Refetches page 1 of the post's replies. The list reaches the callback only
                    // when that refetch succeeds. A failed delete or refetch never calls the
                    // callback.
                    repository.getPostCommentReplies(1, postsId, new ApiSubscriber<BasePageResponseV12<List<PostsReply>>>() {

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showToast(e.getMessage());
                            hideLoading();
                        }

                        @Override
                        public void onData(BaseResponse<BasePageResponseV12<List<PostsReply>>> response1) {
                            super.onData(response1);
                            showToast(response1.getMsg());
                            hideLoading();
                            if (response1.isSuccess()) {
                                List<PostsReply> cache = response1.getData().getData();
                                if (callback != null) callback.onResult(cache);
                            }
                        }
                    });
                } else {
                    showToast(response.getMsg());
                    hideLoading();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(e.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * The callback gets the success flag. On an API error a toast with no message is shown
     * and the callback receives false.
     */
    public void deleteRemark(boolean isPostMaster, int remarkId, ResultCallback<Boolean> callback) {
        showLoading();
        // isPostMaster is forwarded unchanged, and the remark id names the comment to delete.
        repository.deletePostComment(isPostMaster, remarkId, new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
                hideLoading();
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showToast(response.getMsg());
                hideLoading();
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });

    }

    /**
     * Forwards the id and the useTop value to setCommentTop and toasts the message. The callback
     * gets the success flag from a data response but is not called on an API error.
     */
    public void pinReply(int id, int useTop, ResultCallback<Boolean> callback) {
        repository.setCommentTop(id, useTop, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showToast(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }
}
