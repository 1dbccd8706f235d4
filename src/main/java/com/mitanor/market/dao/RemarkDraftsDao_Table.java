package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of RemarkDraftsDao (`tb_remark_drafts`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class RemarkDraftsDao_Table {
    public static final Property<Long> id = new Property<>(RemarkDraftsDao.class, "id");
    public static final Property<String> tabId = new Property<>(RemarkDraftsDao.class, "tab_id");
    public static final Property<Integer> tab = new Property<>(RemarkDraftsDao.class, "tab");
    public static final Property<String> content = new Property<>(RemarkDraftsDao.class, "content");
    public static final Property<Boolean> youZhi = new Property<>(RemarkDraftsDao.class, "youZhi");
    public static final Property<Float> score = new Property<>(RemarkDraftsDao.class, "score");
    public static final Property<Long> userId = new Property<>(RemarkDraftsDao.class, "user_id");
    public static final Property<Long> createTime = new Property<>(RemarkDraftsDao.class, "create_time");
    public static final Property<Long> updateTime = new Property<>(RemarkDraftsDao.class, "update_time");
    public static final Property<String> tabName = new Property<>(RemarkDraftsDao.class, "tab_name");
    public static final Property<String> tabLogo = new Property<>(RemarkDraftsDao.class, "tab_logo");
    public static final Property<String> tabWatermarkUrl = new Property<>(RemarkDraftsDao.class, "tab_watermark_url");
    public static final Property<Integer> tabAppType = new Property<>(RemarkDraftsDao.class, "tab_app_type");
    public static final Property<Float> tabScore = new Property<>(RemarkDraftsDao.class, "tab_score");
    public static final Property<String> tabDesc = new Property<>(RemarkDraftsDao.class, "tab_desc");
    public static final Property<Integer> tabAppSize = new Property<>(RemarkDraftsDao.class, "tab_app_size");
    public static final Property<Integer> tabUserId = new Property<>(RemarkDraftsDao.class, "tab_user_id");
    public static final Property<String> tabUserName = new Property<>(RemarkDraftsDao.class, "tab_user_name");
    public static final Property<String> tabUserAvatar = new Property<>(RemarkDraftsDao.class, "tab_user_avatar");
    public static final Property<Integer> tabUserFavNum = new Property<>(RemarkDraftsDao.class, "tab_user_fav_num");
    public static final Property<Integer> tabUserFans = new Property<>(RemarkDraftsDao.class, "tab_user_fans");
    public static final Property<String> remark = new Property<>(RemarkDraftsDao.class, "remark");
    public static final Property<Long> remarkId = new Property<>(RemarkDraftsDao.class, "remark_id");
    public static final Property<String> imagesJson = new Property<>(RemarkDraftsDao.class, "images_json");

    private RemarkDraftsDao_Table() {
    }
}
