/*
 * Holds a single integer userId as a DBFlow BaseModel, and its toString prints only that id.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserFollowedDao extends BaseModel {
    public int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        return "UserFollowedDao{" +
                "userId=" + userId +
                '}';
    }
}
