/*
 * Plain DBFlow BaseModel with three fields, a keyword string, a Date time and an int count num,
 * each read and written through a getter and setter; no method validates or derives anything.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class TopicSearchEntry extends BaseModel {
    /**
     * 搜索内容
     */
    public String keyword;

    /**
     * 搜索时间
     */
    public Date time;

    /**
     * 搜索次数
     */
    public int num;

    public Date getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
