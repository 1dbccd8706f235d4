/*
 * A view model for an uploaded-resource detail screen that sends like, dislike, reply-vote,
 * favourite, pin and praise-stat requests through the repository, and holds the detail, favourite,
 * has-comment and praise state as observables. Each request method passes an ApiSubscriber. Its
 * onData runs the superclass handling first and then reacts to the response. For reply votes and
 * favourites, a successful response first updates a local DBFlow table: UpResReplyDingDao2 for
 * reply votes and UpResCollectDao for favourites. The caller's callback runs after that, so the
 * local tables follow what the server accepted. showDetails fills the detail, hasComment and
 * collect observables from one UpResDetailsInfo.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;
import app.storage2.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResCollectDao;
import com.mitanor.market.dao.UpResCollectDao_Table;
import com.mitanor.market.dao.UpResReplyDingDao2;
import com.mitanor.market.dao.UpResReplyDingDao2_Table;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class UpResDetailVM extends SrlCommonVM<UpResRepo> {
    /**
     * Filled by showDetails. It is public, so bindings can read it directly as well as through
     * getDetailsInfo.
     */
    public ObservableField<UpResDetailsInfo> detailsInfo = new ObservableField<>();
    public ObservableField<AnswerPraise> answerPraise = new ObservableField<>();
    /**
     * Favourite state, copied from the detail by showDetails and changed by setCollect. Within
     * this class, addLike and cancelLike leave it unchanged and update only the local table.
     */
    public ObservableBoolean collect = new ObservableBoolean();
    /**
     * True only when the detail's comment list is non-null and holds at least one entry.
     */
    public ObservableBoolean hasComment = new ObservableBoolean();

    /**
     * 上传资源点踩
     *
     * @param id
     */
    public void dislikeUpRes(int id, ResultCallback<Boolean> callback) {
        // The server message is shown whatever the outcome. The callback gets true only when the
        // response succeeds and is not called from here on a failed response.
        repository.quitUpdate(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * 上传资源点赞
     *
     * @param id
     */
    public void likeUpRes(int id, ResultCallback<Boolean> callback) {
        // Same flow as dislikeUpRes but calls transferUp: the message is always shown, and the
        // callback gets true only on success.
        repository.transferUp(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * 点赞回复
     *
     * @param replyIndex
     */
    public void likeReply(int replyIndex, ResultCallback<Boolean> callback) {
        // The fixed first argument 1 is passed unchanged with replyIndex. On success a
        // UpResReplyDingDao2 row keyed by replyIndex is saved, so the vote is kept locally, and
        // then the callback receives true.
        repository.voteUpComment(1, replyIndex, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    UpResReplyDingDao2 upResReplyDing = new UpResReplyDingDao2();
                    upResReplyDing.setUpResRemarkId(replyIndex);
                    // The row is saved before the callback runs, so code in the callback that
                    // reads the table already sees the new vote.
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
        // On success, one delete statement removes every UpResReplyDingDao2 row whose
        // upResRemarkId equals replyIndex, however many there are, and then the callback receives
        // true.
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
     * 收藏
     *
     * @param id
     */
    public void addLike(int id, ResultCallback<Object> callback) {
        // Unlike cancelLike, no server message is shown here. On success a UpResCollectDao row for
        // id is saved, and the callback receives null, which serves only as a completion signal.
        repository.favSame(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    UpResCollectDao dao = new UpResCollectDao();
                    dao.setUpResId(id);
                    dao.save();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param id
     */
    public void cancelLike(int id, ResultCallback<Object> callback) {
        // On success, every UpResCollectDao row whose up_res_id equals id is deleted, and then the
        // callback receives null.
        repository.unFavSame(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    SQLite.delete().from(UpResCollectDao.class).where(UpResCollectDao_Table.up_res_id.eq(id)).execute();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Unlike the methods above, the callback runs for every response and receives
     * data.isSuccess(), so a failed response gives false. The server message goes to hideLoading,
     * and useTop is passed to setCommentTop unchanged.
     */
    public void praiseComment(int id, int useTop, ResultCallback<Boolean> callback) {
        repository.setCommentTop(id, useTop, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                hideLoading(data.getMsg());
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    public void loadAnswerPraise(int id, ResultCallback<AnswerPraise> callback) {
        repository.getPraiseStat(id, new ApiSubscriber<AnswerPraise>() {
            @Override
            public void onData(BaseResponse<AnswerPraise> data) {
                super.onData(data);
                // The answerPraise field is set only when the response succeeds and a callback is
                // given, so a call with a null callback leaves answerPraise unchanged.
                if (data.isSuccess() && callback != null) {
                    setAnswerPraise(data.getData());
                    callback.onResult(data.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                // On an ApiException the callback receives null, so a null result can mean the
                // load failed.
                super.onError(e);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 展示详情内容
     *
     * @param upResDetailsInfo
     */
    public void showDetails(UpResDetailsInfo upResDetailsInfo) {
        // The argument must not be null, because getComment and isCollect are called on it. For
        // example, a null comment list and an empty one both set hasComment to false, while a list
        // with one entry sets it to true.
        detailsInfo.set(upResDetailsInfo);
        hasComment.set(upResDetailsInfo.getComment() != null && upResDetailsInfo.getComment().size() > 0);
        setCollect(upResDetailsInfo.isCollect());
    }

    /**
     * 状态
     */
    public void setCollect(boolean collect) {
        this.collect.set(collect);
    }

    public void setAnswerPraise(AnswerPraise rwardInfo) {
        answerPraise.set(rwardInfo);
    }

    public ObservableField<UpResDetailsInfo> getDetailsInfo() {
        return detailsInfo;
    }

    public ObservableBoolean getCollect() {
        return collect;
    }

    public ObservableBoolean getHasComment() {
        return hasComment;
    }

    public ObservableField<AnswerPraise> getAnswerPraise() {
        return answerPraise;
    }
}
