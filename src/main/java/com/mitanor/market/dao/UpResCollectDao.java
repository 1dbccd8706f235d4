/*
 * Holds a single integer id, upResId, as a DBFlow BaseModel, and its toString prints only that id.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UpResCollectDao extends BaseModel {
    public int upResId;

    public int getUpResId() {
        return upResId;
    }

    public void setUpResId(int upResId) {
        this.upResId = upResId;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpResCollectDao{" +
                "upResId=" + upResId +
                '}';
    }
}
