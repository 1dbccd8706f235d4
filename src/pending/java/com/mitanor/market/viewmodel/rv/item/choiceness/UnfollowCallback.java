/*
 * Handles the server reply to an unfollow request from the remark list. The reply message is
 * always toasted. On success it deletes the matching local FollowedUser row, if one exists, and
 * sets the remark's isFans to 0. It then writes the remark back into the style's remark list at
 * its position.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.FollowedUser;
import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.repository.entry.Remark;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class UnfollowCallback extends ResponseSubscriber<Object> {
    public final RemarkAdapter adapter;
    public final Remark remark;
    public final int position;

    public UnfollowCallback(RemarkAdapter adapter, Remark remark, int position) {
        this.adapter = adapter;
        this.remark = remark;
        this.position = position;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        if (response.isSuccess()) {
            // Looks up a single row by the current user's id and the remark author's id. Either id
            // falls back to 0L when its source is null: no login user for the first, or no remark
            // or author for the second. When no row matches, querySingle yields null and the
            // delete below is skipped.
            FollowedUser followedUser = SQLite.select().from(FollowedUser.class).where(FollowedUserAdapter.USER_ID.eq((ItemAmwayStyle.getLoginUser(this.adapter.style) == null ? 0L : ItemAmwayStyle.getCurrentUser(this.adapter.style).getUserId()))).and(FollowedUserAdapter.FOLLOWED_USER_ID.eq((remark == null || remark.getUser() == null ? 0L : remark.getUser().getUserId()))).querySingle();
            if (null != followedUser){
                followedUser.delete();
            }
            remark.setIsFans(0);
            ItemAmwayStyle.getRemarks(adapter.style).set(position, remark);
        }
    }
}
