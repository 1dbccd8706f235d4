/*
 * Plain DBFlow model holding a text value, a date and a count.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class DraftExtra extends BaseModel {
    public String text;
    public Date date;
    public int count;
}
