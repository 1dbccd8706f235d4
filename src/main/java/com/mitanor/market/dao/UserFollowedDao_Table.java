package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of UserFollowedDao (`tb_user_followed`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class UserFollowedDao_Table {
    public static final Property<Integer> userId = new Property<>(UserFollowedDao.class, "user_id");

    private UserFollowedDao_Table() {
    }
}
