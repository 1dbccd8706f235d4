package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of UpResReplyDingDao (`tb_up_res_reply_ding`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class UpResReplyDingDao_Table {
    public static final Property<Integer> upResReplyId = new Property<>(UpResReplyDingDao.class, "reply_id");

    private UpResReplyDingDao_Table() {
    }
}
