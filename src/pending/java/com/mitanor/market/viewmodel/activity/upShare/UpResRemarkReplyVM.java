/*
 * Drives the detail screen of one remark and its paged reply list. SrlCommonVM supplies the paging
 * state, dataList and the list callback. refresh and loadMore defer to it and then fetch replies
 * for the remark held in remark, so that field must be filled before either runs. The other
 * methods wrap single repository calls: most toast the server message and hand a success flag or
 * data to an optional callback. loadRemark and sendReply also update this model's state, and
 * loadRemark may close the screen.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.ResponseCallback;

import listener.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.ToastHelper;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpResRemarkReplyVM extends SrlCommonVM<UpResRepo> {
    public ObservableField<DiscussionRemark> remark = new ObservableField<>();
    public ObservableField<String> replyHint = new ObservableField<>();
    public ObservableField<String> replyInput = new ObservableField<>();
    public ObservableBoolean isFavorite = new ObservableBoolean();
    /**
     * Defaults to -1 until setPosition is called. sendReply uses its own position argument rather
     * than this field.
     */
    public int position = -1;

    @Override
    public void refresh() {
        super.refresh();
        // Runs after super.refresh, so the request uses whatever page value the base class leaves.
        loadReplies();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Runs after super.loadMore, so the request uses the page value the base class has just
        // set.
        loadReplies();
    }

    public void toggleFav(int upResId, ResultCallback<Boolean> callback) {
        // The message is toasted on every response. The callback, when given, gets only the
        // success flag, and transport errors never reach it.
        repository.toggleFav(upResId, new ResponseCallback<Object>() {
            @Override
            public void onResponse(BaseResponse<Object> baseResponse) {
                super.onResponse(baseResponse);
                ToastHelper.showToast(baseResponse.getMsg());
                if (callback != null) {
                    callback.onResult(baseResponse.isSuccess());
                }
            }
        });
    }

    public void fetchRemark(int upResId, int remarkId, ResultCallback<DiscussionRemark> callback) {
        // Unlike toggleFav, the callback runs only on success and receives the remark; a failed
        // response shows only its toast.
        repository.fetchRemark(upResId, remarkId, new ResponseCallback<DiscussionRemark>() {
            @Override
            public void onResponse(BaseResponse<DiscussionRemark> baseResponse) {
                super.onResponse(baseResponse);
                ToastHelper.showToast(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(baseResponse.getData());
                    }
                }
            }
        });
    }

    public void deleteReply(int REPLY_ID, ResultCallback<Boolean> callback) {
        // Loading is shown first, and both the error path and the response path hide it, so the
        // indicator is released however the call ends.
        showLoading();
        repository.deleteReply("/up_reply_del", REPLY_ID, new ResponseCallback<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<Object> baseResponse) {
                super.onResponse(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (callback != null) {
                    callback.onResult(baseResponse.isSuccess());
                }
            }
        });
    }

    public void likeReply(int REPLY_ID, ResultCallback<Boolean> callback) {
        // Same shape as toggleFav: the message is toasted, then the success flag goes to the
        // optional callback.
        repository.likeReply(REPLY_ID, new ResponseCallback<Object>() {
            @Override
            public void onResponse(BaseResponse<Object> baseResponse) {
                super.onResponse(baseResponse);
                ToastHelper.showToast(baseResponse.getMsg());
                if (callback != null) {
                    callback.onResult(baseResponse.isSuccess());
                }
            }
        });
    }

    public ObservableField<DiscussionRemark> getRemark() {
        return remark;
    }

    public ObservableBoolean getFavorite() {
        return isFavorite;
    }

    public int getPosition() {
        return position;
    }

    public ObservableField<String> getReplyInput() {
        return replyInput;
    }

    public ObservableField<String> getReplyHint() {
        return replyHint;
    }

    public void loadRemark(int remarkId, ResultCallback<DiscussionRemark> callback) {
        // Every outcome except a usable remark finishes the screen: a transport error, a failed
        // response, an empty payload, or a remark without resource info. On success the remark's
        // favourite state is copied into isFavorite before the callback sees it.
        repository.loadRemark(remarkId, new ResponseCallback<DiscussionRemark>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
                finish();
            }

            @Override
            public void onResponse(BaseResponse<DiscussionRemark> baseResponse) {
                super.onResponse(baseResponse);
                if (baseResponse.isSuccess()) {
                    hideLoading(null);
                    DiscussionRemark remark = baseResponse.getData();
                    if (remark != null) {
                        if(remark.getUpResInfo() == null){
                            showMessage("该资源已丢失!");
                            finish();
                            return;
                        }
                        isFavorite.set(remark.isFav());
                        if (callback != null) {
                            callback.onResult(remark);
                        }
                    } else {
                        showMessage("该点评不存在!");
                        finish();
                    }
                } else {
                    hideLoading(baseResponse.getMsg());
                    finish();
                }
            }
        });
    }

    public void loadReplies() {
        // Requires remark to be set. Replies are requested by the current page and the remark's
        // id, and results go to the base class's list callback.
        repository.loadReplies(page.get(), remark.get().getId(), createListCallback());
    }

    public void sendReply(int position, Map<String, RequestBody> params, List<MultipartBody.Part> files, ResultCallback<Object> callback) {
        repository.sendReply(params, files, new ResponseCallback<RemarkReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<RemarkReply> baseResponse) {
                super.onResponse(baseResponse);
                hideLoading(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    RemarkReply reply = baseResponse.getData();
                    // A quote id of 0 marks a top-level reply, which is inserted at the head of
                    // dataList. Any other id is a nested reply shown under the item at position,
                    // which must be a RemarkReply in dataList.
                    if (reply.getQuoteId() == 0) {
                        dataList.add(0, reply);
                    } else {
                        RemarkReply oldReply = (RemarkReply) dataList.get(position);
                        List<RemarkReply> oldReplies = oldReply.getTwoReply();
                        if (oldReplies == null) {
                            oldReplies = new ArrayList<>();
                        }
                        RemarkReply quote = reply.getQuote();
                        if (quote != null) {
                            // When the server includes the quoted reply, its user is copied onto
                            // the new reply's quoteUser.
                            reply.setQuoteUser(quote.getUser());
                        }
                        oldReplies.add(0, reply);
                        // 最多保留三条回复
                        oldReplies = oldReplies.size() >= 3 ? oldReplies.subList(0, 3) : oldReplies;
                        oldReply.setTwoReply(oldReplies);
                        int replyNum = oldReply.getReplyNum() + 1;
                        oldReply.setReplyNum(replyNum);
                        dataList.set(position, oldReply);
                    }
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    // Empty and list visibility are recomputed from dataList after either insert
                    // path, and the input is cleared only on success.
                    int replyTotalSize = dataList.size();
                    showEmpty.set(replyTotalSize == 0);
                    showList.set(replyTotalSize > 0);
                    replyInput.set("");
                }
            }
        });
    }

    public void fetchRemarkInfo(int remarkId, int isLike, ResultCallback<DiscussionRemark> callback) {
        // isLike is passed through to the repository as given. The message is toasted, and the
        // callback receives the remark only on success.
        repository.fetchRemarkInfo(remarkId, isLike, new ResponseCallback<DiscussionRemark>() {
            @Override
            public void onResponse(BaseResponse<DiscussionRemark> baseResponse) {
                super.onResponse(baseResponse);
                ToastHelper.showToast(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(baseResponse.getData());
                    }
                }
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void reportReply(int REPLY_ID, ResultCallback<Boolean> callback) {
        // Same shape as likeReply: the message is toasted, then the success flag goes to the
        // optional callback.
        repository.reportReply(REPLY_ID, new ResponseCallback<Object>() {
            @Override
            public void onResponse(BaseResponse<Object> baseResponse) {
                super.onResponse(baseResponse);
                ToastHelper.showToast(baseResponse.getMsg());
                if (callback != null) {
                    callback.onResult(baseResponse.isSuccess());
                }
            }
        });
    }
}
