/*
 * Plain DBFlow model holding an emoji resource id, tag and time.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class RecentEmojiEntity extends BaseModel {
    public int resId;
    public String tag;
    public Date time;
}
