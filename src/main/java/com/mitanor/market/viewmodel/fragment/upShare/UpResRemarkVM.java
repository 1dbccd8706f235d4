/*
 * A view model for a paged reply list. It also votes on replies and deletes them. Refresh and
 * load-more both run the superclass paging step and then call loadReplies, which sends page
 * together with the replyType, floor, replyId and page4 observables. Reply votes keep the
 * UpResReplyDingDao2 table in step with the server in the same way as UpResDetailVM. deleteReply
 * chains two requests: first it deletes, then it posts a bus event and refetches page 1 of the
 * preserved reply's list. Every branch of that chain ends in hideLoading.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import android.os.SystemClock;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResReplyDingDao2;
import com.mitanor.market.dao.UpResReplyDingDao2_Table;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import kotlin.Triple;

public class UpResRemarkVM extends SrlCommonVM<UpResRepo> {
    /**
     * Sent with each loadReplies request. upType, declared next, is exposed by getUpType but not
     * sent by any request in this class.
     */
    public final ObservableInt replyType = new ObservableInt();
    public final ObservableInt upType = new ObservableInt();
    public final ObservableInt floor = new ObservableInt();
    public final ObservableLong replyId = new ObservableLong();

    /**
     * Starts at 1 and is exposed through getPage3. It is sent as the last paging argument of
     * getCommentOneList, separate from the inherited page.
     */
    public final ObservableInt page4 = new ObservableInt(1);

    /**
     * 刷新处理
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        // A refresh resets a positive floor to 0 before loading, while zero and negative values
        // are kept. For example, floor 5 becomes 0, and -1 stays -1.
        if (floor.get() > 0) {
            floor.set(0);
        }
        loadReplies();
    }

    /**
     * 加载更多处理只需要
     * 调用本类中所需加载更多的内容的方法即可
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReplies();
    }

    /**
     * 回复列表
     */
    public void loadReplies() {
        // The arguments go in the order page, replyType, floor, replyId, page4. Each refresh or
        // load-more reads all of them fresh.
        repository.getCommentOneList(page.get(),
                replyType.get(),
                floor.get(), replyId.get(),
                page4.get(),
                createV12Callback());
    }

    /**
     * 点赞回复
     *
     * @param replyIndex
     */
    public void likeReply(int replyIndex, ResultCallback<Boolean> callback) {
        // Same flow as likeReply in UpResDetailVM: the first argument is the fixed 1, and on
        // success a UpResReplyDingDao2 row keyed by replyIndex is saved before the callback
        // receives true.
        repository.voteUpComment(1, replyIndex, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    UpResReplyDingDao2 upResReplyDing = new UpResReplyDingDao2();
                    upResReplyDing.setUpResRemarkId(replyIndex);
                    upResReplyDing.save();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * 取消点赞回复
     *
     * @param replyIndex
     */
    public void cancelLikeReply(int replyIndex, ResultCallback<Boolean> callback) {
        // On success, every UpResReplyDingDao2 row for replyIndex is deleted in one statement, and
        // then the callback receives true.
        repository.cancelVoteComment(1, replyIndex, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    SQLite.delete().from(UpResReplyDingDao2.class).where(UpResReplyDingDao2_Table.upResRemarkId.eq(replyIndex)).execute();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * 删除回复
     */
    public void deleteReply(Triple<Boolean, Integer, Integer> PreserveReplyIdWithToDeleteIdTriple, ResultCallback<List<RemarkReply>> callback) {
        // showLoading runs first. Each later branch, whether delete failure, delete error, refetch
        // success or refetch error, ends in hideLoading.
        showLoading();
        // The triple's first value picks the endpoint, the second names the reply whose list is
        // refetched, and the third is the id sent for deletion. For example, (true, 7, 12) posts
        // 12 to "/up_up_reply_del" and then reloads page 1 of the replies for 7. Unboxing a null
        // second or third value would throw here.
        int preserveReplyId = PreserveReplyIdWithToDeleteIdTriple.getSecond();
        int toDeleteId = PreserveReplyIdWithToDeleteIdTriple.getThird();
        repository.postUrlWithId(PreserveReplyIdWithToDeleteIdTriple.getFirst()
                ? "/up_up_reply_del"
                : "/up_reply_del", toDeleteId, new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    // The bus event goes out before the refetch starts. Subscribers of the tag
                    // receive both ids as a Pair.
                    BusUtils.post("upResReplyDeleteRefreshTag",
                            new Pair<>(preserveReplyId, toDeleteId));
                    // Pauses for 200 ms on the thread running this callback before the refetch
                    // request is made.
                    SystemClock.sleep(200);
                    // Page 1 is always requested for preserveReplyId, whatever page was loaded
                    // before. The callback receives that first page and is not called if the
                    // refetch fails.
                    repository.getReplyList(1, preserveReplyId, new ApiSubscriber<BasePageResponseV12<List<RemarkReply>>>() {
                        @Override
                        public void onData(BaseResponse<BasePageResponseV12<List<RemarkReply>>> response) {
                            super.onData(response);
                            hideLoading(response.getMsg());
                            if (response.isSuccess()) {
                                // The outer getData returns the page object, and the inner getData
                                // returns its list of replies.
                                List<RemarkReply> replies = response.getData().getData();
                                if (callback != null) {
                                    callback.onResult(replies);
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            hideLoading(e.getMessage());
                        }
                    });
                } else {
                    hideLoading(data.getMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On a delete error, hideLoading receives null rather than the exception message,
                // unlike the refetch error path, which passes e.getMessage().
                hideLoading(null);
            }
        });
    }

    public ObservableInt getReplyType() {
        return replyType;
    }

    public ObservableLong getReplyId() {
        return replyId;
    }

    public ObservableInt getFloor() {
        return floor;
    }

    public ObservableInt getPage3() {
        return page4;
    }

    public ObservableInt getUpType() {
        return upType;
    }
}
