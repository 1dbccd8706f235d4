/*
 * Data model for one follow relation between two users: a row id, a userId and a followedUserId.
 * All three are public longs with plain getters and setters, and the class inherits DBFlow's
 * BaseModel persistence methods.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FollowedUser extends BaseModel {
    public static final String TAG = "FollowedUsersDao";
    public long followedUserId;
    public long id;
    public long userId;

    public long getFollowedUserId() {
        return followedUserId;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setFollowedUserId(long followedUserId) {
        this.followedUserId = followedUserId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The printed label is the same text as TAG, not the class name.
        return "FollowedUsersDao{id=" + id + ", userId=" + userId + ", followedUserId=" + followedUserId + '}';
    }
}
