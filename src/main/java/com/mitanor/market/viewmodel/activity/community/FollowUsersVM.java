/*
 * Pages through the users returned for one targetId by CommunityRepo. resetPaging and
 * setLoadMoreMode each run the base-class step first and then call loadFollowers, which hands the
 * reply to the shared V12 callback.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FollowUsersVM extends SrlCommonVM<CommunityRepo> {

    public ObservableInt targetId = new ObservableInt();

    public ObservableInt getTargetId() {
        return targetId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadFollowers();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadFollowers();
    }

    public void loadFollowers() {
        repository.getTopicUsers(targetId.get(), page.get(), createV12Callback());
    }
}
