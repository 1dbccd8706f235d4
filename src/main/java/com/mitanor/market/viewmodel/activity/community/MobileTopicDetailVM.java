/*
 * Holds one topic's details and whether the current user follows it. setTopicInfo seeds followed
 * from the topic, and followTopic or unfollowTopic send the change through CommunityRepo. Only a
 * successful reply flips followed and posts a topicId and state pair on the
 * communityPostsAttentionTag bus tag. Errors and failed replies leave followed unchanged.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class MobileTopicDetailVM extends BaseTabVM<CommunityRepo> {

    public ObservableBoolean followed = new ObservableBoolean(false);

    public ObservableField<MobileTopicInfo> topicInfo = new ObservableField<>();

    public void setFollowed(boolean isOrNo) {
        followed.set(isOrNo);
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public void followTopic(int topicId) {
        repository.setTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    followed.set(true);
                    // Listeners receive a Pair of topic id and true; unfollowTopic posts the same
                    // tag with false, so one subscriber can handle both directions.
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicId, true));
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void unfollowTopic(int topicId) {
        repository.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    followed.set(false);
                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicId, false));
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    public ObservableField<MobileTopicInfo> getTopicInfo() {
        return topicInfo;
    }

    /**
     * mTopicInfo must be non-null because isFav is read right after storing it; this also resets
     * followed to the topic's own flag.
     */
    public void setTopicInfo(MobileTopicInfo mTopicInfo) {
        topicInfo.set(mTopicInfo);
        followed.set(mTopicInfo.isFav());
    }
}
