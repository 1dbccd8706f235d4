/*
 * A DBFlow model for one appointment entry: a date, a description, a tag and an int resource id.
 * Each is a public field with a plain getter and setter, so callers can reach it either way.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

// 预约
public class AppointmentDao extends BaseModel {

    //时间
    public Date date;
    //描述
    public String description;
    //标签
    public String tag;
    //资源id
    public int resId;

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public int getResId() {
        return resId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The Date reference itself is stored, so later changes the caller makes to that Date object
     * also show up in this model.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
