/*
 * Plain model row holding one searched keyword, its time and a count.
 */
package com.mitanor.market.data.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class SearchHistoryDao extends BaseModel {

    public String keyword;

    public Date time;

    public int num;
}
