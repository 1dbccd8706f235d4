/*
 * Holds one search entry with its keyword, the Date it was stored and a count, which
 * SearchHistoryAdapter maps to table columns keyed by keyword.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class SearchHistory extends BaseModel {
    public String keyword;
    public Date time;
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
