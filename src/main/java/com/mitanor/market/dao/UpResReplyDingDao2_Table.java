package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of UpResReplyDingDao2 (`tb_up_res_remark_ding`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class UpResReplyDingDao2_Table {
    public static final Property<Integer> upResRemarkId = new Property<>(UpResReplyDingDao2.class, "remark_id");

    private UpResReplyDingDao2_Table() {
    }
}
