/*
 * Backs a dialog that shows replies under one collection reply. loadReplyDetail pages replies for
 * the current reply id through the base callback. setLoadMoreMode first drops the item at
 * position, if that index is valid, then advances and loads. The praise, delete and submit methods
 * each call the repository, show the server message and pass data to the callback only on success.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

/**
 * <p>文件描述：二级评论对话框vm</p>
 */
public class CollectionTwoReplyVM extends SrlCommonVM<AppDetailRePo> {

    public ObservableField<CollectionReply> reply = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> placeholder = new ObservableField<>();
    /**
     * -1 marks no item pending removal; setLoadMoreMode sets it back to -1 after removing an item.
     */
    public ObservableInt position = new ObservableInt(-1);

    public void praiseRemark(int remarkId, ResultCallback<Object> callback) {
        // Only onData is overridden, so a failed request gets just the ApiSubscriber default
        // handling and the callback is not called.
        repository.undingCollectionComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> rbj) {
                super.onData(rbj);
                ToastHelper.showIfNotEmpty(rbj.getMsg());
                if (rbj.isSuccess() && callback != null) {
                    callback.onResult(rbj.getData());
                }
            }
        });
    }

    public void deleteReply(int replyId, ResultCallback<Object> callback) {
        // Uses dingCollectionComment with the reply id; on success the callback receives null
        // rather than response data.
        repository.dingCollectionComment(replyId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> rbj) {
                super.onData(rbj);
                ToastHelper.showIfNotEmpty(rbj.getMsg());
                if (rbj.isSuccess() && callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 提交回复
     */
    public void submitReply(HashMap<String, String> paramsMap, ResultCallback<CollectionReply> callback) {
        // Loading is shown before the request; on error showToast gets null instead of the
        // exception message.
        showLoading();
        repository.postCollectionReply(paramsMap, new ApiSubscriber<CollectionReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
            }

            @Override
            public void onData(BaseResponse<CollectionReply> response) {
                super.onData(response);
                showToast(response.getMsg());
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    public ObservableField<CollectionReply> getReply() {
        return reply;
    }

    /**
     * Empty: resetting pages neither calls the base class nor reloads.
     */
    @Override
    public void resetPaging() {
    }

    @Override
    public void setLoadMoreMode() {
        // The item is removed only when position is a valid index: with 5 items, position 3
        // removes the fourth item, while 5 or -1 removes nothing.
        if (position.get() >= 0 && items.size() > position.get()) {
            items.remove(position.get());
            position.set(-1);
        }
        super.setLoadMoreMode();
        loadReplyDetail();
    }

    public void loadReplyDetail() {
        CollectionReply r = reply.get();
        // Falls back to id 0 when no reply is set.
        long innerId = 0;
        if (r != null) {
            innerId = r.getId();
        }
        repository.listCollectionReplies(innerId, page.get(), createV12Callback());
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableInt getPosition() {
        return position;
    }

    public ObservableField<String> getPlaceholder() {
        return placeholder;
    }
}
