/*
 * A DBFlow model holding one int id, upResReplyId, exposed both as a public field and through a
 * getter and setter, with a toString that prints that id.
 */
package com.mitanor.market.dao;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

//点赞评论(资源点赞)
public class UpResReplyDingDao extends BaseModel {


    public int upResReplyId;

    public int getUpResReplyId() {
        return upResReplyId;
    }

    public void setUpResReplyId(int upResReplyId) {
        this.upResReplyId = upResReplyId;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpResReplyDingDao{" +
                "upResReplyId=" + upResReplyId +
                '}';
    }
}
