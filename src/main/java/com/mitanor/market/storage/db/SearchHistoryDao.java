/*
 * Model row for the search_history table, holding a keyword, an int num and a Date time.
 */
package com.mitanor.market.storage.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class SearchHistoryDao extends BaseModel {

    public String keyword;

    public int num;

    public Date time;

}
