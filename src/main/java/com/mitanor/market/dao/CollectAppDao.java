/*
 * Wraps one int, collectAppId, in a DBFlow BaseModel so it can be stored as a row; a getter and
 * setter expose it and toString prints it.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import annotation.NotNull;

public class CollectAppDao extends BaseModel {
    public int collectAppId;

    public int getCollectAppId() {
        return collectAppId;
    }

    public void setCollectAppId(int collectAppId) {
        this.collectAppId = collectAppId;
    }

    @NotNull
    @Override
    public String toString() {
        return "CollectAppDao{" +
                ", collectAppId=" + collectAppId +
                '}';
    }
}
