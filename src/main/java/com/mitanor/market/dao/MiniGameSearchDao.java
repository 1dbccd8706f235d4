/*
 * Holds one search keyword together with a time and a count, as a DBFlow row that
 * MiniGameSearchDaoAdapter reads and writes through these accessors, keyed by keyword.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class MiniGameSearchDao extends BaseModel {
    public String keyword;
    public Date time;
    public int num;

    public MiniGameSearchDao() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getNum() {
        return this.num;
    }

    public Date getTime() {
        return this.time;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
