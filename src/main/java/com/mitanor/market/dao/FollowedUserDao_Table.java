package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of FollowedUserDao (`tb_followed_users`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class FollowedUserDao_Table {
    public static final Property<Long> id = new Property<>(FollowedUserDao.class, "id");
    public static final Property<Long> userId = new Property<>(FollowedUserDao.class, "user_id");
    public static final Property<Long> followedUserId = new Property<>(FollowedUserDao.class, "followed_user_id");

    private FollowedUserDao_Table() {
    }
}
