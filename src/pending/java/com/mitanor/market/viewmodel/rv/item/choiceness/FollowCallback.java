/*
 * Handles the server reply to a follow request from the remark list. The reply message is always
 * shown as a toast. On success it marks the remark as followed, writes it back into the style's
 * remark list at its position, and saves a local FollowedUser row.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.FollowedUser;
import com.mitanor.market.repository.entry.Remark;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class FollowCallback extends ResponseSubscriber<Object> {
    public final RemarkAdapter adapter;
    public final Remark remark;
    public final int position;

    public FollowCallback(RemarkAdapter adapter, Remark remark, int position) {
        this.adapter = adapter;
        this.remark = remark;
        this.position = position;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            remark.setIsFans(1);
            ItemAmwayStyle.getRemarks(adapter.style).set(position, remark);
            FollowedUser followedUser = new FollowedUser();
            // The saved row pairs the signed-in user's id with the followed author's id, which is
            // the same pair UnfollowCallback later queries and deletes.
            followedUser.setUserId( ((ItemAmwayStyle.getSignedInUser(this.adapter.style)).getUserId()));
            followedUser.setFollowedUserId( remark.getUser().getUserId());
            followedUser.save();
        }
    }
}
