/*
 * Loads the message-center entries, hands them to the caller and, when any entry reports a status,
 * requests the user's message status and publishes a sticky badge flag on the event bus.
 * refreshMessages sends a separate comment request whose response gets only the base subscriber's
 * handling.
 */
package com.mitanor.market.viewmodel.activity.message;

import app.simulator.ResultCallback;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MsgEntity;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * @description：消息中心
 */
public class MyMessageVM extends BaseTabVM<MsgRepo> {

    /**
     * On failure the callback is never invoked and only the loading state is hidden. The caller
     * receives the list before the status check runs.
     */
    public void loadMessages(ResultCallback<List<MsgEntity>> resultCallback) {
        repository.getMessageStatuses(new ApiSubscriber<List<MsgEntity>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                MyMessageVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<MsgEntity>> response) {
                super.onData(response);
                MyMessageVM.this.hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    List<MsgEntity> msgs = response.getData();
                    resultCallback.onResult(msgs);

                    boolean hasStatus = false;
                    // Stops at the first entry whose isHas is true; if none is true, the second
                    // request is skipped.
                    for (MsgEntity msg : msgs) {
                        if (msg.isHas()) {
                            hasStatus = msg.isHas();
                            break;
                        }
                    }
                    if (hasStatus) {
                        repository.getUserStatus(new ApiSubscriber<MsgStatus>() {
                            @Override
                            public void onData(BaseResponse<MsgStatus> response) {
                                super.onData(response);
                                if (response.isSuccess()) {
                                    MsgStatus data = response.getData();
                                    // Posted sticky so a subscriber that registers later still
                                    // receives the last value; the flag is true only for a
                                    // non-null status with a count above zero, so a count of 0
                                    // posts false.
                                    BusUtils.postSticky("bfBadgeRefreshTagSticky", data != null && data.getMsgCount() > 0);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void refreshMessages() {
        repository.getCommentAtMe(1, new ApiSubscriber<>());
    }
}
