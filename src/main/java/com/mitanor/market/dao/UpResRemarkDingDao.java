/*
 * Model whose single int field is the key that UpResRemarkDingAdapter stores as column remark_id.
 * BaseModel supplies DBFlow's save and delete calls.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * desc   :  支持资源评论点赞数据库表 类
 */
public class UpResRemarkDingDao extends BaseModel {
    /**
     * Defaults to 0 until set, and 0 is what then gets stored.
     */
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
