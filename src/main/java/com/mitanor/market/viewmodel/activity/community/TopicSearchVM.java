package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class TopicSearchVM extends SrlCommonVM<CommunityRepo> {
    public TopicSearchVM() {
    }

    /**
     * Sends the typed text to repo.addTopic. The server or error message is passed to hideLoading
     * on both paths. resultCallback may be null; the created topic is delivered only on success.
     */
    public void searchTopic(String text, ResultCallback<TopicInfo> resultCallback) {
        repository.addTopic(text, new ApiSubscriber<TopicInfo>() {
            @Override
            public void onData(BaseResponse<TopicInfo> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess() && null != resultCallback) {
                    resultCallback.onResult(response.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                hideLoading(t.getMessage());
            }
        });
    }
}
