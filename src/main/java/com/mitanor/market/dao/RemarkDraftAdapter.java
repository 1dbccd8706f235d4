/*
 * Maps RemarkDraft objects to and from rows of the tb_remark_drafts SQLite table for DBFlow.
 * Static Property objects name each column, and the adapter's bind methods copy model getters into
 * statement placeholders or ContentValues in a fixed column order. That order must match the SQL
 * strings returned further down. loadFromCursor runs the reverse path, filling a model from a
 * query row. The table's auto-increment id links it all: it is bound for delete and update, left
 * out of plain inserts, and written back to the model through updateAutoIncrement.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Every column appears in several places: the Property fields, ALL_COLUMN_PROPERTIES, the bind
 * methods, getProperty, the SQL strings and loadFromCursor, so adding or renaming a column means
 * editing each of them.
 */
public final class RemarkDraftAdapter extends ModelAdapter<RemarkDraft> {
    /**
     * Primary key column; its value decides existence checks, the delete and update WHERE clauses
     * and auto-increment write-back.
     */
    public static final Property<Long> idProperty = new Property<>(RemarkDraft.class, "id");

    public static final Property<String> tabIdProperty = new Property<>(RemarkDraft.class, "tab_id");

    public static final Property<Integer> tabProperty = new Property<>(RemarkDraft.class, "tab");

    public static final Property<String> contentProperty = new Property<>(RemarkDraft.class, "content");

    /**
     * Column name keeps its camel case, unlike the snake_case columns, and every SQL string and
     * cursor lookup uses that exact spelling.
     */
    public static final Property<Boolean> youZhiProperty = new Property<>(RemarkDraft.class, "youZhi");

    public static final Property<Float> scoreProperty = new Property<>(RemarkDraft.class, "score");

    public static final Property<Long> userIdProperty = new Property<>(RemarkDraft.class, "user_id");

    public static final Property<Long> createTimeProperty = new Property<>(RemarkDraft.class, "create_time");

    public static final Property<Long> updateTimeProperty = new Property<>(RemarkDraft.class, "update_time");

    public static final Property<String> tabNameProperty = new Property<>(RemarkDraft.class, "tab_name");

    public static final Property<String> tabLogoProperty = new Property<>(RemarkDraft.class, "tab_logo");

    public static final Property<String> tabWatermarkUrlProperty = new Property<>(RemarkDraft.class, "tab_watermark_url");

    public static final Property<Integer> tabAppTypeProperty = new Property<>(RemarkDraft.class, "tab_app_type");

    public static final Property<Float> tabScoreProperty = new Property<>(RemarkDraft.class, "tab_score");

    public static final Property<String> tabDescProperty = new Property<>(RemarkDraft.class, "tab_desc");

    public static final Property<Integer> tabAppSizeProperty = new Property<>(RemarkDraft.class, "tab_app_size");

    public static final Property<Integer> tabUserIdProperty = new Property<>(RemarkDraft.class, "tab_user_id");

    public static final Property<String> tabUserNameProperty = new Property<>(RemarkDraft.class, "tab_user_name");

    public static final Property<String> tabUserAvatarProperty = new Property<>(RemarkDraft.class, "tab_user_avatar");

    public static final Property<Integer> tabUserFavNumProperty = new Property<>(RemarkDraft.class, "tab_user_fav_num");

    public static final Property<Integer> tabUserFansProperty = new Property<>(RemarkDraft.class, "tab_user_fans");

    public static final Property<String> remarkProperty = new Property<>(RemarkDraft.class, "remark");

    public static final Property<String> imagesJsonProperty = new Property<>(RemarkDraft.class, "images_json");

    /**
     * Order matches the column list of getCompiledStatementQuery, id first and images_json last,
     * 23 entries in all.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {idProperty, tabIdProperty, tabProperty, contentProperty, youZhiProperty, scoreProperty, userIdProperty, createTimeProperty, updateTimeProperty, tabNameProperty, tabLogoProperty, tabWatermarkUrlProperty, tabAppTypeProperty, tabScoreProperty, tabDescProperty, tabAppSizeProperty, tabUserIdProperty, tabUserNameProperty, tabUserAvatarProperty, tabUserFavNumProperty, tabUserFansProperty, remarkProperty, imagesJsonProperty};

    /**
     * Back-quoted so it can be pasted straight into the SQL strings.
     */
    private static final String TABLE_NAME = "`tb_remark_drafts`";

    public RemarkDraftAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RemarkDraft> getModelClass() {
        return RemarkDraft.class;
    }

    @Override
    public final String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the model's id; a value of 0 marks a draft that has not yet been inserted.
     */
    @Override
    public final Number getAutoIncrementingId(RemarkDraft model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Fills the full-insert statement from getCompiledStatementQuery, which lists id explicitly.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, RemarkDraft model) {
        // Binds id to placeholder 1, so the remaining columns must start at index 2.
        sqLiteStatement.bindLong(1, model.getId());
        // Passing start = 1 shifts each offset by one: tab_id lands at 1 + 1 = 2 and images_json
        // at 1 + 22 = 23, the last of the 23 placeholders.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, RemarkDraft model) {
        // Column keys carry back-quotes to match how the SQL strings quote names.
        contentValues.put("`id`", Long.valueOf(model.getId()));
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, RemarkDraft model) {
        // Only placeholder is the id in DELETE ... WHERE `id`=?.
        sqLiteStatement.bindLong(1, model.getId());
    }

    /**
     * Placeholder index is start plus the column's position, with id excluded. With start = 0,
     * tab_id binds to 1 and images_json to 22, matching the 22 placeholders of
     * getInsertStatementQuery, which omits id so SQLite can generate it.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, RemarkDraft model, int start) {
        // bindStringOrNull stores SQL NULL when the getter returns null, so absent strings
        // round-trip as null.
        sqLiteStatement.bindStringOrNull(start + 1, model.getTabId());
        sqLiteStatement.bindLong(start + 2, model.getTab());
        sqLiteStatement.bindStringOrNull(start + 3, model.getContent());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 in an INTEGER column.
        sqLiteStatement.bindLong(start + 4, model.hasYouZhi() ? 1L : 0L);
        // The float score is widened to double for binding; the REAL column keeps it as a double.
        sqLiteStatement.bindDouble(start + 5, model.getScore());
        sqLiteStatement.bindLong(start + 6, model.getUserId());
        sqLiteStatement.bindLong(start + 7, model.getCreateTime());
        sqLiteStatement.bindLong(start + 8, model.getUpdateTime());
        sqLiteStatement.bindStringOrNull(start + 9, model.getTabName());
        sqLiteStatement.bindStringOrNull(start + 10, model.getTabLogo());
        sqLiteStatement.bindStringOrNull(start + 11, model.getTabWatermarkUrl());
        sqLiteStatement.bindLong(start + 12, model.getTabAppType());
        sqLiteStatement.bindDouble(start + 13, model.getTabScore());
        sqLiteStatement.bindStringOrNull(start + 14, model.getTabDesc());
        sqLiteStatement.bindLong(start + 15, model.getTabAppSize());
        sqLiteStatement.bindLong(start + 16, model.getTabUserId());
        sqLiteStatement.bindStringOrNull(start + 17, model.getTabUserName());
        sqLiteStatement.bindStringOrNull(start + 18, model.getTabUserAvatar());
        sqLiteStatement.bindLong(start + 19, model.getTabUserFavNum());
        sqLiteStatement.bindLong(start + 20, model.getTabUserFans());
        sqLiteStatement.bindStringOrNull(start + 21, model.getRemark());
        sqLiteStatement.bindStringOrNull(start + 22, model.getImagesJson());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, RemarkDraft model) {
        contentValues.put("`tab_id`", model.getTabId());
        contentValues.put("`tab`", Integer.valueOf(model.getTab()));
        contentValues.put("`content`", model.getContent());
        // Boolean stored as 1 or 0, consistent with bindToInsertStatement.
        contentValues.put("`youZhi`", Integer.valueOf(model.hasYouZhi() ? 1 : 0));
        contentValues.put("`score`", Float.valueOf(model.getScore()));
        contentValues.put("`user_id`", Long.valueOf(model.getUserId()));
        contentValues.put("`create_time`", Long.valueOf(model.getCreateTime()));
        contentValues.put("`update_time`", Long.valueOf(model.getUpdateTime()));
        contentValues.put("`tab_name`", model.getTabName());
        contentValues.put("`tab_logo`", model.getTabLogo());
        contentValues.put("`tab_watermark_url`", model.getTabWatermarkUrl());
        contentValues.put("`tab_app_type`", Integer.valueOf(model.getTabAppType()));
        contentValues.put("`tab_score`", Float.valueOf(model.getTabScore()));
        contentValues.put("`tab_desc`", model.getTabDesc());
        contentValues.put("`tab_app_size`", Integer.valueOf(model.getTabAppSize()));
        contentValues.put("`tab_user_id`", Integer.valueOf(model.getTabUserId()));
        contentValues.put("`tab_user_name`", model.getTabUserName());
        contentValues.put("`tab_user_avatar`", model.getTabUserAvatar());
        contentValues.put("`tab_user_fav_num`", Integer.valueOf(model.getTabUserFavNum()));
        contentValues.put("`tab_user_fans`", Integer.valueOf(model.getTabUserFans()));
        contentValues.put("`remark`", model.getRemark());
        contentValues.put("`images_json`", model.getImagesJson());
    }

    /**
     * Fills the 24 placeholders of getUpdateStatementQuery: 23 SET values and one WHERE value.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, RemarkDraft model) {
        // id is rewritten with its own value in the SET list because the statement updates every
        // column.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindStringOrNull(2, model.getTabId());
        sqLiteStatement.bindLong(3, model.getTab());
        sqLiteStatement.bindStringOrNull(4, model.getContent());
        sqLiteStatement.bindLong(5, model.hasYouZhi() ? 1L : 0L);
        sqLiteStatement.bindDouble(6, model.getScore());
        sqLiteStatement.bindLong(7, model.getUserId());
        sqLiteStatement.bindLong(8, model.getCreateTime());
        sqLiteStatement.bindLong(9, model.getUpdateTime());
        sqLiteStatement.bindStringOrNull(10, model.getTabName());
        sqLiteStatement.bindStringOrNull(11, model.getTabLogo());
        sqLiteStatement.bindStringOrNull(12, model.getTabWatermarkUrl());
        sqLiteStatement.bindLong(13, model.getTabAppType());
        sqLiteStatement.bindDouble(14, model.getTabScore());
        sqLiteStatement.bindStringOrNull(15, model.getTabDesc());
        sqLiteStatement.bindLong(16, model.getTabAppSize());
        sqLiteStatement.bindLong(17, model.getTabUserId());
        sqLiteStatement.bindStringOrNull(18, model.getTabUserName());
        sqLiteStatement.bindStringOrNull(19, model.getTabUserAvatar());
        sqLiteStatement.bindLong(20, model.getTabUserFavNum());
        sqLiteStatement.bindLong(21, model.getTabUserFans());
        sqLiteStatement.bindStringOrNull(22, model.getRemark());
        sqLiteStatement.bindStringOrNull(23, model.getImagesJson());
        // Placeholder 24 is the WHERE `id`=? condition; the same id as index 1, so the row to
        // update is the one the model already points to.
        sqLiteStatement.bindLong(24, model.getId());
    }

    /**
     * Called by the saver to choose between insert and update.
     */
    @Override
    public final boolean exists(RemarkDraft model, DatabaseWrapper wrapper) {
        // An id of 0 or less short-circuits to false without touching the database, so an unsaved
        // draft is always treated as new; otherwise it counts rows with the same id.
        return model.getId() > 0L && SQLite.selectCountOf().from(RemarkDraft.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RemarkDraft model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(model.getId())));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalising the name lets both "tab" and "`tab`" reach the same case label, since every
        // label is back-quoted.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name){
            case "`tab_user_name`":
                return tabUserNameProperty;
            case "`tab_user_fav_num`":
                return tabUserFavNumProperty;
            case "`score`":
                return scoreProperty;
            case "`user_id`":
                return userIdProperty;
            case "`tab_user_avatar`":
                return tabUserAvatarProperty;
            case "`tab`":
                return tabProperty;
            case "`tab_user_fans`":
                return tabUserFansProperty;
            case "`tab_app_size`":
                return tabAppSizeProperty;
            case "`remark`":
                return remarkProperty;
            case "`youZhi`":
                return youZhiProperty;
            case "`tab_user_id`":
                return tabUserIdProperty;
            case "`tab_watermark_url`":
                return tabWatermarkUrlProperty;
            case "`update_time`":
                return updateTimeProperty;
            case "`id`":
                return idProperty;
            case "`content`":
                return contentProperty;
            case "`create_time`":
                return createTimeProperty;
            case "`images_json`":
                return imagesJsonProperty;
            case "`tab_id`":
                return tabIdProperty;
            case "`tab_desc`":
                return tabDescProperty;
            case "`tab_app_type`":
                return tabAppTypeProperty;
            case "`tab_name`":
                return tabNameProperty;
            case "`tab_score`":
                return tabScoreProperty;
            case "`tab_logo`":
                return tabLogoProperty;
            default:
                // Any name outside this table's columns fails loudly instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }

    }

    /**
     * Receives the row id produced by an insert, so a draft saved with id 0 holds its generated id
     * afterwards and later saves update rather than duplicate it.
     */
    @Override
    public final void updateAutoIncrement(RemarkDraft model, Number id) {
        model.setId(id.longValue());
    }

    /**
     * The save, insert and update overrides only forward to ModelAdapter with the same arguments.
     */
    @Override
    public final boolean save(RemarkDraft model) {
        return super.save(model);
    }

    @Override
    public final boolean save(RemarkDraft model, DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public final long insert(RemarkDraft model) {
        return super.insert(model);
    }

    @Override
    public final long insert(RemarkDraft model, DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public final boolean update(RemarkDraft model) {
        return super.update(model);
    }

    @Override
    public final boolean update(RemarkDraft model, DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }

    /**
     * Insert form that writes id explicitly; it pairs with bindToStatement and has 23
     * placeholders.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_remark_drafts`(`id`,`tab_id`,`tab`,`content`,`youZhi`,`score`,`user_id`,`create_time`,`update_time`,`tab_name`,`tab_logo`,`tab_watermark_url`,`tab_app_type`,`tab_score`,`tab_desc`,`tab_app_size`,`tab_user_id`,`tab_user_name`,`tab_user_avatar`,`tab_user_fav_num`,`tab_user_fans`,`remark`,`images_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Schema for the table: the id INTEGER PRIMARY KEY AUTOINCREMENT, booleans as INTEGER, floats
     * as REAL and strings as TEXT. IF NOT EXISTS makes repeated runs a no-op.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_remark_drafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tab_id` TEXT, `tab` INTEGER, `content` TEXT, `youZhi` INTEGER, `score` REAL, `user_id` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `tab_name` TEXT, `tab_logo` TEXT, `tab_watermark_url` TEXT, `tab_app_type` INTEGER, `tab_score` REAL, `tab_desc` TEXT, `tab_app_size` INTEGER, `tab_user_id` INTEGER, `tab_user_name` TEXT, `tab_user_avatar` TEXT, `tab_user_fav_num` INTEGER, `tab_user_fans` INTEGER, `remark` TEXT, `remark_id` INTEGER, `images_json` TEXT)";
    }

    /**
     * Bound by bindToDeleteStatement with the id at index 1.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_remark_drafts` WHERE `id`=?";
    }

    /**
     * Omits id so SQLite assigns the next auto-increment value; bound by bindToInsertStatement
     * starting at index 1.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tb_remark_drafts`(`tab_id`,`tab`,`content`,`youZhi`,`score`,`user_id`,`create_time`,`update_time`,`tab_name`,`tab_logo`,`tab_watermark_url`,`tab_app_type`,`tab_score`,`tab_desc`,`tab_app_size`,`tab_user_id`,`tab_user_name`,`tab_user_avatar`,`tab_user_fav_num`,`tab_user_fans`,`remark`,`images_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every column is overwritten; bindToUpdateStatement must supply all 24 values in this order.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_remark_drafts` SET `id`=?,`tab_id`=?,`tab`=?,`content`=?,`youZhi`=?,`score`=?,`user_id`=?,`create_time`=?,`update_time`=?,`tab_name`=?,`tab_logo`=?,`tab_watermark_url`=?,`tab_app_type`=?,`tab_score`=?,`tab_desc`=?,`tab_app_size`=?,`tab_user_id`=?,`tab_user_name`=?,`tab_user_avatar`=?,`tab_user_fav_num`=?,`tab_user_fans`=?,`remark`=?,`images_json`=? WHERE `id`=?";
    }

    /**
     * The auto-increment saver relies on getAutoIncrementingId and updateAutoIncrement to handle
     * the generated id.
     */
    @Override
    public final ModelSaver<RemarkDraft> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Used to obtain an empty model that loadFromCursor then fills from a row.
     */
    @Override
    public final RemarkDraft newInstance() {
        return new RemarkDraft();
    }

    /**
     * Reads columns by name, so the cursor's column order does not matter. The OrDefault getters
     * give 0, 0f or null when a column is absent or NULL, so partial projections load without
     * errors.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, RemarkDraft model) {
        // An id of 0 here means the query did not include the id column, which makes exists return
        // false for this model.
        model.setId(cursor.getLongOrDefault("id"));
        model.setTabId(cursor.getStringOrDefault("tab_id"));
        model.setTab(cursor.getIntOrDefault("tab"));
        model.setContent(cursor.getStringOrDefault("content"));
        // A missing or NULL youZhi column reads as false
        int index_youZhi = cursor.getColumnIndex("youZhi");
        if (index_youZhi != -1 && !cursor.isNull(index_youZhi)) {
            model.setYouZhi(cursor.getBoolean(index_youZhi));
        } else {
            model.setYouZhi(false);
        }
        model.setScore(cursor.getFloatOrDefault("score"));
        model.setUserId(cursor.getLongOrDefault("user_id"));
        model.setCreateTime(cursor.getLongOrDefault("create_time"));
        model.setUpdateTime(cursor.getLongOrDefault("update_time"));
        model.setTabName(cursor.getStringOrDefault("tab_name"));
        model.setTabLogo(cursor.getStringOrDefault("tab_logo"));
        model.setTabWatermarkUrl(cursor.getStringOrDefault("tab_watermark_url"));
        model.setTabAppType(cursor.getIntOrDefault("tab_app_type"));
        model.setTabScore(cursor.getFloatOrDefault("tab_score"));
        model.setTabDesc(cursor.getStringOrDefault("tab_desc"));
        model.setTabAppSize(cursor.getIntOrDefault("tab_app_size"));
        model.setTabUserId(cursor.getIntOrDefault("tab_user_id"));
        model.setTabUserName(cursor.getStringOrDefault("tab_user_name"));
        model.setTabUserAvatar(cursor.getStringOrDefault("tab_user_avatar"));
        model.setTabUserFavNum(cursor.getIntOrDefault("tab_user_fav_num"));
        model.setTabUserFans(cursor.getIntOrDefault("tab_user_fans"));
        model.setRemark(cursor.getStringOrDefault("remark"));
        model.setImagesJson(cursor.getStringOrDefault("images_json"));
        // Called last, after every column including images_json has been copied into the model.
        model.loadImages();
    }
}
