/*
 * Pages through the users the current user follows and lets one be unfollowed. Refresh and
 * load-more set the page in the superclass before loadFriends fetches it. A successful unfollow
 * calls resetPaging, which reloads the list through loadFriends so the removed user drops out.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class MyAttentionFriendVM extends SrlCommonVM<PersonalSpaceRepo> {

    public void toggleFollow(int targetUserId) {
        repository.cancelFavorite(targetUserId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                // 取关后更新数据
                if (data.isSuccess()) {
                    resetPaging();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadFriends();
    }


    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadFriends() ;
    }

    public void loadFriends() {
        // Needs a logged-in user in user, since its id selects whose follow list is read.
        repository.getMyFavorites(page.get(), user.get().getUserId(), createPageCallback());
    }
}
