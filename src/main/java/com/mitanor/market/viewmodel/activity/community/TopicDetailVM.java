/*
 * Holds one topic for a detail screen, with a separate observable favorite flag, and toggles that
 * flag through the repository. setTopicInfo seeds the flag from the topic. After that, the flag
 * changes only when a favorite or unfavorite request returns success. Each change is also posted
 * on the bus under the same tag that TopicCorrelationVM uses.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class TopicDetailVM extends BaseTabVM<CommunityRepo> {

    public ObservableBoolean favorite = new ObservableBoolean(false);

    public ObservableField<TopicInfo> topicInfo = new ObservableField<>();

    /**
     * topicInfo must be non-null here, because its fav flag is read to seed favorite.
     */
    public void setTopicInfo(TopicInfo topicInfo){
        this.topicInfo.set(topicInfo);
        favorite.set(topicInfo.isFav());
    }

    public ObservableField<TopicInfo> getTopicInfo() {
        return topicInfo;
    }

    public ObservableBoolean getFavorite() {
        return favorite;
    }

    public void favoriteTopic(int topicId) {
        repository.setTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Only the observable flag changes here. The TopicInfo held in topicInfo keeps
                    // the fav value it was set with.
                    getFavorite().set(true);
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicId, true));
                }
            }
        });
    }

    public void unfavoriteTopic(int topicId) {
        repository.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    getFavorite().set(false);
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicId, false));
                }
            }
        });
    }

}
