/*
 * Handles the reply to an un-pin request for one topic. It always shows the server's message. On
 * success it removes that topic from the list reached through the adapter's ref and posts a bus
 * event. It reads the edit-mode flag the same way, so it needs the adapter that shows the topic.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicInfo;

import app.util.ToastHelper;
import app.http.callback.ApiSubscriber;

import kotlin.Triple;

/**
 * <p>
 * 取消置顶回调
 */
public class RemoveTopCallback extends ApiSubscriber<Object> {
    public final TopicInfo info;
    public final TopAttentionTopicAdapter adapter;

    public RemoveTopCallback(final TopAttentionTopicAdapter adapter, final TopicInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onData(BaseResponse<Object> baseResponse) {
        super.onData(baseResponse);
        ToastHelper.showToast(baseResponse.getMsg());
        if (baseResponse.isSuccess()) {
            adapter.ref.topicInfos.remove(info);
            // A first value of 2 marks a removal. The other two values are the current edit mode
            // and the removed topic. TopAddCallback posts to the same tag with 1.
            BusUtils.post("community_topic_top_add_remove_tag",
                    new Triple<>(2, adapter.ref.editMode.get(), this.info));
        }
    }

    @Override
    public void onError(ApiException e) {
    }
}
