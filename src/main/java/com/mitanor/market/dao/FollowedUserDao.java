/*
 * Holds one follow relation as a DBFlow BaseModel: a row id plus userId and followedUserId values,
 * all public longs with plain getters and setters.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FollowedUserDao extends BaseModel {
    /**
     * Matches the label that toString prints, but toString writes that label as its own literal
     * and does not read this constant.
     */
    public static final String DAO_NAME = "FollowedUsersDao";

    public long id;

    public long userId;
    public long followedUserId;

    public long getUserId() {
        return userId;
    }

    public long getFollowedUserId() {
        return followedUserId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFollowedUserId(long followedUserId) {
        this.followedUserId = followedUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "FollowedUsersDao{" +
                "id=" + id +
                ", userId=" + userId +
                ", followedUserId=" + followedUserId +
                '}';
    }
}
