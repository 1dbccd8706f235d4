/*
 * Backs a comment-detail screen: it loads one comment, pages through its replies, posts and
 * deletes replies, and likes or unlikes items. The int remarkType picks the repository call family
 * for each operation: 101 and 102 have their own calls, and 100 shares a branch with any unlisted
 * value in most methods. The remark field must hold a comment before replies load, because
 * loadReplies reads its id and both resetPaging and setLoadMoreMode call loadReplies after the
 * superclass updates paging. Results reach the screen through observable fields, ResultCallback
 * arguments and BusUtils tags.
 */
package com.mitanor.market.viewmodel.activity.other;

import app.simulator.ResultCallback;

import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.RemarkDingDaoAdapter;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import annotation.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

public class RemarkReplyVM extends SrlCommonVM<AppDetailRePo> {
    public ObservableField<Remark> remark = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<String> replyContent = new ObservableField<>();
    public ObservableField<String> remarkText = new ObservableField<>();
    public ObservableField<String> remarkReplyUser = new ObservableField<>();
    /**
     * Each operation reads this value when it is called, so set it through setRemarkType before
     * loading anything.
     */
    public int remarkType; // 点赞、取消赞逻辑不一样，需要根据 type 处理
    public ObservableInt replyVisibility = new ObservableInt(View.GONE); // 回复是否可见
    /**
     * The value -1 means the screen is not tied to a list row; sendReply then posts a Pair without
     * a position instead of a Triple with one.
     */
    public int remarkPosition = -1;

    /**
     * Type 100 deletes through "/app_comment_reply_del" and every other type through
     * "/bbs_reply_del". Both go through the repository call that takes a URL. On success the
     * server message is shown, replies reload through the overridden resetPaging, and other
     * screens are told through the bus tag.
     */
    public void deleteReply(int replyId) {
        showLoading();
        String delUrl = remarkType == 100 ? "/app_comment_reply_del" : "/bbs_reply_del";
        repository.dingCompanyComment(delUrl, replyId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showError(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showError(response.getMsg());
                    resetPaging();
                    BusUtils.post("remarkRefreshReplyDeleteTag");
                } else {
                    showError(null);
                }
            }
        });
    }

    /**
     * The callback receives getData() whether or not the response reports success, so it may get
     * null. showError(null) ends the loading state before the callback runs.
     */
    public void loadInstallState(ResultCallback callback) {
        repository.getAppInstallState(0, new ApiSubscriber<AppInstallState>() {

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showError(null);
            }

            @Override
            public void onData(BaseResponse<AppInstallState> response) {
                super.onData(response);
                showError(null);
                if (callback != null)
                    callback.onResult(response.getData());
            }
        });
    }

    public void loadRemark(int remarkId, ResultCallback<Remark> resultCallback) {
        loadRemarkWithFallback(remarkId, null, resultCallback);
    }

    /**
     * The fallback comment stands in when the request fails or returns no comment. For type 100 it
     * also supplies the app when the fetched comment has none.
     */
    public void loadRemarkWithFallback(int remarkId, Remark fallbackRemark, ResultCallback<Remark> resultCallback) {
        switch (remarkType) {
            case 101:
                repository.getSpecialCommentDetail(remarkId, createRemarkCallback(fallbackRemark, resultCallback));
                break;
            case 102:
                repository.getCompanyCommentDetail(remarkId, createRemarkCallback(fallbackRemark, resultCallback));
                break;
            case 100:
            default:
                repository.getMessageAppComment(remarkId, createRemarkCallback(fallbackRemark, resultCallback));
                break;
        }

    }

    /**
     * Every path that delivers no comment ends with onLoadComplete; the fallback and success paths
     * leave that to the callback's owner. For example, a type-100 response whose comment lacks an
     * app borrows the fallback's app. If the fallback is null or has no app, only the lost-game
     * message is shown.
     */
    @NotNull
    public final ApiSubscriber<Remark> createRemarkCallback(Remark fallbackRemark, ResultCallback<Remark> resultCallback) {
        return new ApiSubscriber<Remark>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                if (!tryFallbackRemark(fallbackRemark, resultCallback)) {
                    showError(null);
                    onLoadComplete();
                }
            }

            @Override
            public void onData(BaseResponse<Remark> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showError(null);
                    Remark remark = response.getData();
                    if (remark != null) {
                        if (remark.getApp() == null && 100 == remarkType) {
                            if (fallbackRemark == null || fallbackRemark.getApp() == null) {
                                showMessage("该游戏已丢失!");
                                onLoadComplete();
                                return;
                            }
                            remark.setApp(fallbackRemark.getApp());
                        }

                        if (resultCallback != null) {
                            resultCallback.onResult(remark);
                        }
                    } else if (!tryFallbackRemark(fallbackRemark, resultCallback)) {
                        showMessage("该点评不存在!");
                        onLoadComplete();
                    }
                } else if (!tryFallbackRemark(fallbackRemark, resultCallback)) {
                    showError(response.getMsg());
                    onLoadComplete();
                }
            }
        };
    }

    /**
     * Returns true even when resultCallback is null, so the callers skip their own error message
     * whenever a fallback exists. With a null fallback nothing on screen changes.
     */
    public final boolean tryFallbackRemark(Remark fallbackRemark, ResultCallback<Remark> resultCallback) {
        if (fallbackRemark == null) {
            return false;
        }
        showError(null);
        if (resultCallback != null) {
            resultCallback.onResult(fallbackRemark);
        }
        return true;
    }

    /**
     * Every reset to the first page immediately fetches replies, so remark must already be set.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadReplies();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReplies();
    }

    /**
     * Only type 100 and the default branch show the reply input. All branches pass the current
     * page from the superclass and a shared page callback.
     */
    public void loadReplies() {
        switch (remarkType) {
            case 101:
                replyVisibility.set(View.GONE);
                repository.loadSpecialCommentDetailPage(remark.get().getId(), page.get(), createPageCallback());
                break;
            case 102:
                replyVisibility.set(View.GONE);
                repository.listCompanyCommentDetail(remark.get().getId(), page.get(), createPageCallback());
                break;
            case 100:
            default:
                replyVisibility.set(View.VISIBLE);
                repository.listAppCommentDetail(remark.get().getId(), page.get(), createPageCallback());
                break;
        }
    }

    // 取消点赞
    public void cancelPraise(int replyId, ResultCallback<Boolean> resultCallback) {
        // The server message is toasted for every response, successful or not. The callback runs
        // only on success and then always receives true.
        ApiSubscriber apiSubscriber = new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (remarkType == 100) {
                        // Undoes what praise stores for type 100: the id leaves the in-memory
                        // cache and the local row with that REMARK_ID is deleted, so both records
                        // stay in step.
                        ResourceCache.getInstance().removeRemarkId(replyId);
                        SQLite.delete().from(AppointmentAppDao.class).where(RemarkDingDaoAdapter.REMARK_ID.eq(replyId)).execute();
                    }
                    if (resultCallback != null) {
                        resultCallback.onResult(response.isSuccess());
                    }
                }
            }
        };
        // Only types 100, 101 and 102 send a request; any other type sends nothing and the
        // callback never runs.
        if (remarkType == 100) {
            repository.undingAppComment(replyId, apiSubscriber);
        } else if (remarkType == 101) {
            repository.undingCollectionComment(replyId, apiSubscriber);
        } else if (remarkType == 102) {
            repository.dingCompanyComment(replyId, apiSubscriber);
        }
    }

    // 点赞
    public void praise(int remarkId, ResultCallback<Object> resultCallback) {
        // A successful like shows a fixed toast rather than the server message, and the callback
        // gets null. A failed like toasts the server message and skips the callback.
        ApiSubscriber apiSubscriber = new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    ToastHelper.showIfNotEmpty("点赞成功");
                    if (remarkType == 100) {
                        // For type 100 the id is both cached in memory and saved as a local row,
                        // which cancelPraise later removes.
                        ResourceCache.getInstance().addRemarkId(remarkId);
                        AppointmentAppDao appointmentApp = new AppointmentAppDao();
                        appointmentApp.setAppRemarkId(remarkId);
                        appointmentApp.save();
                    }
                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                } else {
                    ToastHelper.showIfNotEmpty(response.getMsg());
                }
            }
        };
        switch (remarkType) {
            case 101:
                repository.dingCollectionComment(remarkId, apiSubscriber);
                break;
            case 102:
                repository.dingCompanyComment(remarkId, apiSubscriber);
                break;
            case 100:
            default:
                repository.dingAppComment(remarkId, apiSubscriber);
                break;
        }
    }

    /**
     * A negative replyPosition inserts the new reply at the top of items, while any other value
     * replaces the reply at that index, which must be within the list.
     */
    public void sendReply(int replyPosition, String replyUrl, HashMap<String, String> params, ResultCallback<Object> resultCallback) {
        ApiSubscriber apiSubscriber = new ApiSubscriber<RemarkReply>() {

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showError(null);
            }

            @Override
            public void onData(BaseResponse<RemarkReply> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    RemarkReply remarkReply = response.getData();
                    if (replyPosition < 0) {
                        items.add(0, remarkReply);
                    } else {
                        items.set(replyPosition, remarkReply);
                    }
                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }

                    // The empty flags are recomputed after the insert or replace so the list shows
                    // again, and the input text is cleared.
                    int size = items.size();
                    showEmpty.set(size == 0);
                    hasData.set(size > 0);
                    replyContent.set("");
                    hideLoading();

                    if (remarkPosition == -1) {
                        BusUtils.post("remarkItemRefreshTag", new Pair<>(2, remarkReply));
                    } else {
                        Remark remark = RemarkReplyVM.this.remark.get();
                        if (remark != null) {
                            List replies = new ArrayList<>();
                            // subList returns a view backed by items, so its entries are copied
                            // into a new list before the comment keeps them. For example, with 5
                            // items the comment gets items 0 to 2 and a reply count of 7 becomes
                            // 8.
                            replies.addAll(size >= 3 ? items.subList(0, 3) : items);
                            remark.setReplys(replies);
                            remark.setReplysCount(remark.getReplysCount() + 1);
                            BusUtils.post("remarkItemRefreshFgtTag",
                                    new Triple<>(2, remarkPosition, remark));

                        }
                    }
                } else {
                    showError(response.getMsg());
                }
            }
        };
        // Loading is shown before the request; a sent reply ends it with hideLoading (showError would
        // hide the list again), a failure with showError.
        showLoading();
        repository.postRemarkReply(replyUrl, params, apiSubscriber);
    }

    public ObservableField<Remark> getRemark() {
        return remark;
    }

    public ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public int getRemarkType() {
        return remarkType;
    }

    /**
     * Set this before loadRemark, loadReplies, praise or cancelPraise, since each one branches on
     * the value at call time.
     */
    public void setRemarkType(int remarkType) {
        this.remarkType = remarkType;
    }

    public ObservableField<String> getReplyContent() {
        return replyContent;
    }

    public ObservableField<String> getRemarkText() {
        return remarkText;
    }

    public ObservableField<String> getRemarkReplyUser() {
        return remarkReplyUser;
    }

    public ObservableInt getReplyVisibility() {
        return replyVisibility;
    }

    public int getRemarkPosition() {
        return remarkPosition;
    }

    public void setRemarkPosition(int remarkPosition) {
        this.remarkPosition = remarkPosition;
    }
}
