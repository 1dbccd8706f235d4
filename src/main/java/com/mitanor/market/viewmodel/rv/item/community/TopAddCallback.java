/*
 * Handles the reply to a pin request from a community topic item. The server message is always
 * shown as a toast. Only a successful reply posts an event to the shared add/remove tag.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.util.ToastHelper;
import app.callback2.ResponseSubscriber;

import kotlin.Triple;

/**
 * <p>
 * 添加置顶回调
 */
public class TopAddCallback extends ResponseSubscriber<Object> {
    public final ItemCommunityTopic owner;

    public TopAddCallback(final ItemCommunityTopic owner) {
        this.owner = owner;
    }

    @Override
    public void onData(BaseResponse<Object> baseResponse) {
        super.onData(baseResponse);
        ToastHelper.showToast(baseResponse.getMsg());
        if (baseResponse.isSuccess()) {
            // A first value of 1 marks an addition. The attention state and topic are read from
            // owner when the reply arrives, not when the request was sent.
            BusUtils.post("community_topic_top_add_remove_tag",
                    new Triple<>(1, owner.getAttentionState().get(),
                            owner.getTopicInfo().get()));
        }
    }

    @Override
    public void showError(ApiException e) {
    }
}
