package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of AppBrowseDao (`tb_app_browse`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class AppBrowseDao_Table {
    public static final Property<Long> id = new Property<>(AppBrowseDao.class, "id");
    public static final Property<Long> userId = new Property<>(AppBrowseDao.class, "user_id");
    public static final Property<Long> appId = new Property<>(AppBrowseDao.class, "app_id");
    public static final Property<Long> browseTime = new Property<>(AppBrowseDao.class, "browse_timestamp");

    private AppBrowseDao_Table() {
    }
}
