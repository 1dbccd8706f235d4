package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of UpResCollectDao (`tb_up_res_collect`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class UpResCollectDao_Table {
    public static final Property<Integer> up_res_id = new Property<>(UpResCollectDao.class, "up_res_id");

    private UpResCollectDao_Table() {
    }
}
