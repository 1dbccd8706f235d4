/*
 * Handles the reply to a request that clears recent topics: after the base subscriber processes
 * it, a successful result is broadcast through BusUtils to subscribers registered for that tag.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.callback2.ResponseSubscriber;

public class ClearRecentTopicCallback extends ResponseSubscriber<Object> {
    private final ItemRvCommunityTopicSearchTitle title;

    public ClearRecentTopicCallback(ItemRvCommunityTopicSearchTitle title) {
        this.title = title;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
    }

    @Override
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        // A failed response posts nothing, though the base onData call above has already run.
        if (!data.isSuccess())
            return;
        BusUtils.post("clearRecentTopicListTag");
    }
}
