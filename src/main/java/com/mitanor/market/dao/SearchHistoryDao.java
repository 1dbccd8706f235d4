/*
 * Holds one search history entry as a DBFlow BaseModel: a keyword string, an int count and a Date
 * time, each with a getter and a setter.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class SearchHistoryDao extends BaseModel {
    public String keyword;

    public int count;

    /**
     * Stays null until set, because the no-argument constructor leaves every field at its default.
     */
    public Date time;

    /**
     * Method to generate no prams constructor
     */
    public SearchHistoryDao() {
    }

    public Date getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(Date time) {
        this.time = time;
    }

}
