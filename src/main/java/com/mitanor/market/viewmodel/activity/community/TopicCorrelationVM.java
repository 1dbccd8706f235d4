/*
 * Backs a pull-to-refresh list of topics related to one topic, fetched by its title and id, and
 * lets each row be favorited or unfavorited. Callers set topicId and topicTitle before paging
 * starts, since every load reads both. After a favorite change succeeds, the row object gets the
 * new flag and is stored back at its position in items. A bus event with the topic id and the new
 * state is then posted.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class TopicCorrelationVM extends SrlCommonVM<CommunityRepo> {

    public int topicId;
    public String topicTitle;

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    @Override
    public void resetPaging() {
        // The base reset runs first, so the request below reads page as the base class leaves it.
        super.resetPaging();
        loadTopics();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTopics();
    }

    public void loadTopics() {
        // Results go through the shared callback from createV12Callback. If the setters were never
        // called, the request is sent with a null title and id 0.
        repository.getRelatedTopics(topicTitle, topicId, page.get(), createV12Callback());
    }

    public void favoriteTopic(int position, TopicInfo topicInfo) {
        repository.setTopicFav(topicInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    topicInfo.setFav(true);
                    // Writing the updated object back at position replaces that entry in items, so
                    // position must still be a valid index when the response arrives.
                    items.set(position, topicInfo);
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicInfo.getId(), true));
                }
            }
        });
    }

    public void unfavoriteTopic(int position, TopicInfo topicInfo) {
        repository.unsetTopicFav(topicInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    topicInfo.setFav(false);
                    items.set(position, topicInfo);
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicInfo.getId(), false));
                }
            }
        });
    }
}
