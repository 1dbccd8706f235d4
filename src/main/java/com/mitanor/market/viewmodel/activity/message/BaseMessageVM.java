/*
 * Pages through one tab of the user's messages, picked by the observable type, and runs read,
 * clear and delete actions on them. Both paging hooks first let SrlCommonVM adjust page, then call
 * loadMessages with the current type and page. Each action shows loading before its request and
 * hides it on both the error and data paths; per-item results go back through optional callbacks.
 */
package com.mitanor.market.viewmodel.activity.message;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class BaseMessageVM extends SrlCommonVM<MsgRepo> {
    public ObservableInt type = new ObservableInt();

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadMessages();
    }

    /**
     * The shared V12 callback from SrlCommonVM fills the list from the response.
     */
    public void loadMessages() {
        repository.getMessageList(type.get(), page.get(), createV12Callback());
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadMessages();
    }

    public ObservableInt getType() {
        return type;
    }

    /**
     * On success the message id is passed back so the caller can update that item; a null callback
     * is skipped and a failure only hides loading.
     */
    public void markRead(int id, ResultCallback<Integer> readCallback) {
        showLoading();
        repository.markMessageRead(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(null);
                if (response.isSuccess()) {
                    hideLoading(null);
                    if (readCallback != null) {
                        readCallback.onResult(id);
                    }
                }
            }
        });
    }

    /**
     * Marks every message of the current type as read, then reloads through resetPaging and posts
     * msgRefreshTag so other listeners can refresh as well.
     */
    public void clearMessages() {
        showLoading();
        repository.markTabMessagesRead(type.get(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(null);
                if (response.isSuccess()) {
                    resetPaging();
                    BusUtils.post("msgRefreshTag");
                }
            }
        });
    }

    /**
     * On success the id is passed back to an optional callback; on error or a failed response the
     * list switches to its empty state, with showEmpty true and hasData false.
     */
    public void deleteMessage(int id, ResultCallback<Integer> deleteCallback) {
        showLoading();
        repository.deleteMessage(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
                showEmpty.set(true);
                hasData.set(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(null);
                if (response.isSuccess()) {
                    if (deleteCallback != null) {
                        deleteCallback.onResult(id);
                    }
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                }
            }
        });
    }
}
