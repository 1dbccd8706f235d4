/*
 * Holds a single int, upResRemarkId, as a DBFlow BaseModel; the getter and setter read and write
 * that public field, and toString prints it.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UpResReplyDingDao2 extends BaseModel {

    public int upResRemarkId;

    public int getUpResRemarkId() {
        return upResRemarkId;
    }

    public void setUpResRemarkId(int upResRemarkId) {
        this.upResRemarkId = upResRemarkId;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpResReplyDingDao{" +
                "upResRemarkId=" + upResRemarkId +
                '}';
    }
}
