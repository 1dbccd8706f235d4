/*
 * Maps RemarkDraftsDao objects to and from the SQLite table tb_remark_drafts for the DBFlow ORM,
 * which calls these overrides to build SQL and fill its placeholders. The static Property fields
 * name each of the 24 columns for query building. The bind methods copy the model's getters into
 * prepared statements or ContentValues, in the exact column order of the SQL strings at the end of
 * the class. Reads go the other way through loadFromCursor, which fills the model from a cursor
 * row and then calls loadImages. The id column is AUTOINCREMENT: the plain insert leaves it out,
 * the generated key comes back through updateAutoIncrement, and exists, delete and update all key
 * on it.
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
 * The adapter keeps no instance fields of its own, so one instance can serve every RemarkDraftsDao
 * row without carrying state between calls.
 */
public final class RemarkDraftsAdapter extends ModelAdapter<RemarkDraftsDao> {
    /**
     * Each Property pairs a column name string with RemarkDraftsDao; the string must match the
     * column in getCreationQuery exactly, because queries built from these properties use it as
     * the SQL column name.
     */
    public static final Property<Long> id = new Property<>(RemarkDraftsDao.class, "id");
    public static final Property<String> tabId = new Property<>(RemarkDraftsDao.class, "tab_id");
    public static final Property<Integer> tab = new Property<>(RemarkDraftsDao.class, "tab");
    public static final Property<String> content = new Property<>(RemarkDraftsDao.class, "content");
    /**
     * Unlike its neighbours this column keeps the camel-case name youZhi. Any rename must change
     * this string, getProperty, the SQL strings and loadFromCursor together.
     */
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
    /**
     * Listed in the same order as the columns of getCreationQuery and getCompiledStatementQuery.
     * getAllColumnProperties returns this array itself, so every caller gets the same instance.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{id, tabId, tab, content,youZhi, score, userId, createTime, updateTime, tabName, tabLogo, tabWatermarkUrl, tabAppType, tabScore, tabDesc, tabAppSize, tabUserId, tabUserName, tabUserAvatar, tabUserFavNum, tabUserFans, remark, remarkId, imagesJson};

        /**
         * Passes the database definition up to ModelAdapter; nothing else is set up here.
         */
        public RemarkDraftsAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Binds the 23 non-id columns at positions 1+i through 23+i. With i = 0 they fill
     * getInsertStatementQuery, whose first placeholder is tab_id. bindToStatement passes i = 1, so
     * the same values land at 2 through 24, after id. The binding order must follow the column
     * order of those SQL strings, or values go into the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, RemarkDraftsDao remarkDraftsDao, int i) {
        databaseStatement.bindStringOrNull(1 + i, remarkDraftsDao.getTabId());
        databaseStatement.bindLong(2 + i, remarkDraftsDao.getTab());
        databaseStatement.bindStringOrNull(3 + i, remarkDraftsDao.getContent());
        // The boolean is stored in an INTEGER column: true binds 1 and false binds 0, which
        // loadFromCursor reads back as a boolean.
        databaseStatement.bindLong(4 + i, remarkDraftsDao.isYouZhiChecked()?1:0);
        // The float score is widened to double for the REAL column; 4.5f is stored exactly, while
        // 4.1f is stored as the double nearest the float, not the double nearest 4.1, and reads
        // back as the same float.
        databaseStatement.bindDouble(5 + i, remarkDraftsDao.getScore());
        databaseStatement.bindLong(6 + i, remarkDraftsDao.getUserId());
        databaseStatement.bindLong(7 + i, remarkDraftsDao.getCreateTime());
        databaseStatement.bindLong(8 + i, remarkDraftsDao.getUpdateTime());
        databaseStatement.bindStringOrNull(9 + i, remarkDraftsDao.getTabName());
        // From here several getters drop the tab prefix (getLogo, getWatermarkUrl, getAppType,
        // getDesc, getAppSize, getFans) while their columns keep it, so match bindings by column,
        // not by name.
        databaseStatement.bindStringOrNull(10 + i, remarkDraftsDao.getLogo());
        databaseStatement.bindStringOrNull(11 + i, remarkDraftsDao.getWatermarkUrl());
        databaseStatement.bindLong(12 + i, remarkDraftsDao.getAppType());
        databaseStatement.bindDouble(13 + i, remarkDraftsDao.getTabScore());
        databaseStatement.bindStringOrNull(14 + i, remarkDraftsDao.getDesc());
        databaseStatement.bindLong(15 + i, remarkDraftsDao.getAppSize());
        databaseStatement.bindLong(16 + i, remarkDraftsDao.getTabUserId());
        databaseStatement.bindStringOrNull(17 + i, remarkDraftsDao.getTabUserName());
        databaseStatement.bindStringOrNull(18 + i, remarkDraftsDao.getTabUserAvatar());
        databaseStatement.bindLong(19 + i, remarkDraftsDao.getTabUserFavNum());
        databaseStatement.bindLong(20 + i, remarkDraftsDao.getFans());
        databaseStatement.bindStringOrNull(21 + i, remarkDraftsDao.getRemark());
        databaseStatement.bindLong(22 + i, remarkDraftsDao.getRemarkId());
        databaseStatement.bindStringOrNull(23 + i, remarkDraftsDao.getImagesJson());
    }

    /**
     * Adds the id under its backtick-quoted key, then reuses bindToInsertValues for the other 23
     * columns, so a column added there also appears here.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, RemarkDraftsDao remarkDraftsDao) {
        contentValues.put("`id`", Long.valueOf(remarkDraftsDao.getId()));
        bindToInsertValues(contentValues, remarkDraftsDao);
    }

            /**
             * Gives DBFlow an empty model that loadFromCursor can then fill.
             */
            @Override
    public final RemarkDraftsDao newInstance() {
        return new RemarkDraftsDao();
    }

    /**
     * Binds only the id, the single placeholder in getDeleteStatementQuery; an id of 0 matches no
     * row that AUTOINCREMENT created, since SQLite starts such keys at 1.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, RemarkDraftsDao remarkDraftsDao) {
        databaseStatement.bindLong(1, remarkDraftsDao.getId());
    }

    /**
     * Receives the row id produced by an insert, so a saved draft carries its database key; the
     * Number is narrowed with longValue.
     */
    @Override
    public final void updateAutoIncrement(RemarkDraftsDao remarkDraftsDao, Number number) {
                remarkDraftsDao.setId(number.longValue());
    }

    /**
     * Fills getCompiledStatementQuery, which includes id: id goes at position 1, and the offset of
     * 1 moves every other column up by one. For example tab_id goes to 1 + 1 = 2 and images_json
     * to 23 + 1 = 24.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, RemarkDraftsDao remarkDraftsDao) {
        databaseStatement.bindLong(1, remarkDraftsDao.getId());
        bindToInsertStatement(databaseStatement, remarkDraftsDao, 1);
    }

    /**
     * Same column set and order as bindToInsertStatement, but keyed by quoted column name. The
     * boolean becomes the Integer 1 or 0, as in the statement binding.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, RemarkDraftsDao remarkDraftsDao) {
        contentValues.put("`tab_id`", remarkDraftsDao.getTabId());
        contentValues.put("`tab`", Integer.valueOf(remarkDraftsDao.getTab()));
        contentValues.put("`content`", remarkDraftsDao.getContent());
        contentValues.put("`youZhi`", Integer.valueOf(remarkDraftsDao.isYouZhiChecked()?1:0));
        contentValues.put("`score`", Float.valueOf(remarkDraftsDao.getScore()));
        contentValues.put("`user_id`", Long.valueOf(remarkDraftsDao.getUserId()));
        contentValues.put("`create_time`", Long.valueOf(remarkDraftsDao.getCreateTime()));
        contentValues.put("`update_time`", Long.valueOf(remarkDraftsDao.getUpdateTime()));
        contentValues.put("`tab_name`", remarkDraftsDao.getTabName());
        contentValues.put("`tab_logo`", remarkDraftsDao.getLogo());
        contentValues.put("`tab_watermark_url`", remarkDraftsDao.getWatermarkUrl());
        contentValues.put("`tab_app_type`", Integer.valueOf(remarkDraftsDao.getAppType()));
        contentValues.put("`tab_score`", Float.valueOf(remarkDraftsDao.getTabScore()));
        contentValues.put("`tab_desc`", remarkDraftsDao.getDesc());
        contentValues.put("`tab_app_size`", Integer.valueOf(remarkDraftsDao.getAppSize()));
        contentValues.put("`tab_user_id`", Integer.valueOf(remarkDraftsDao.getTabUserId()));
        contentValues.put("`tab_user_name`", remarkDraftsDao.getTabUserName());
        contentValues.put("`tab_user_avatar`", remarkDraftsDao.getTabUserAvatar());
        contentValues.put("`tab_user_fav_num`", Integer.valueOf(remarkDraftsDao.getTabUserFavNum()));
        contentValues.put("`tab_user_fans`", Integer.valueOf(remarkDraftsDao.getFans()));
        contentValues.put("`remark`", remarkDraftsDao.getRemark());
        contentValues.put("`remark_id`", Long.valueOf(remarkDraftsDao.getRemarkId()));
        contentValues.put("`images_json`", remarkDraftsDao.getImagesJson());
    }

    /**
     * Returns the id boxed as a Long; this is the same value that exists compares against zero.
     */
    @Override
    public final Number getAutoIncrementingId(RemarkDraftsDao remarkDraftsDao) {
        return Long.valueOf(remarkDraftsDao.getId());
    }

    @Override
    public final boolean save(RemarkDraftsDao remarkDraftsDao) {
        return super.save(remarkDraftsDao);
    }

    /**
     * Builds the clause `id` = value, the only condition used to identify a row; exists reuses it.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(RemarkDraftsDao remarkDraftsDao) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(remarkDraftsDao.getId())));
        return clause;
    }

    /**
     * The auto-increment saver lets SQLite assign the id and hands it back through
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<RemarkDraftsDao> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final Class<RemarkDraftsDao> getModelClass() {
        return RemarkDraftsDao.class;
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so "tab_id" and "`tab_id`" both reach the same
     * case. Keys are SQL column names, not Java field names: "tabId" falls through to the
     * exception.
     */
    @Override
    public final Property getProperty(String columnName) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`tab`":
                return tab;
            case "`content`":
                return content;
            case "`youZhi`":
                return youZhi;
            case "`score`":
                return score;
            case "`user_id`":
                return userId;
            case "`create_time`":
                return createTime;
            case "`update_time`":
                return updateTime;
            case "`tab_id`":
                return tabId;
            case "`tab_name`":
                return tabName;
            case "`tab_logo`":
                return tabLogo;
            case "`tab_watermark_url`":
                return tabWatermarkUrl;
            case "`tab_app_type`":
                return tabAppType;
            case "`tab_score`":
                return tabScore;
            case "`tab_desc`":
                return tabDesc;
            case "`tab_app_size`":
                return tabAppSize;
            case "`tab_user_id`":
                return tabUserId;
            case "`tab_user_name`":
                return tabUserName;
            case "`tab_user_avatar`":
                return tabUserAvatar;
            case "`tab_user_fav_num`":
                return tabUserFavNum;
            case "`tab_user_fans`":
                return tabUserFans;
            case "`remark`":
                return remark;
            case "`remark_id`":
                return remarkId;
            case "`images_json`":
                return imagesJson;
            default:
                // Any name not in the table ends here, including a wrong letter case such as "ID",
                // since the switch compares strings exactly.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Stops early when the id is zero or below, so an unsaved draft never queries the database.
     * Otherwise it runs a count with the primary clause and reports whether any row has that id.
     */
    @Override
    public final boolean exists(RemarkDraftsDao remarkDraftsDao, DatabaseWrapper databaseWrapper) {
        return remarkDraftsDao.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(RemarkDraftsDao.class).where(getPrimaryConditionClause(remarkDraftsDao)).hasData(databaseWrapper);
    }

    @Override
    public final boolean save(RemarkDraftsDao remarkDraftsDao, DatabaseWrapper databaseWrapper) {
        return super.save(remarkDraftsDao, databaseWrapper);
    }

    /**
     * Binds 25 placeholders: the 24 SET columns with id first, then id again at 25 for the WHERE
     * clause. Both id positions take the same value, so the row keeps its key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, RemarkDraftsDao remarkDraftsDao) {
        databaseStatement.bindLong(1, remarkDraftsDao.getId());
        databaseStatement.bindStringOrNull(2, remarkDraftsDao.getTabId());
        databaseStatement.bindLong(3, remarkDraftsDao.getTab());
        databaseStatement.bindStringOrNull(4, remarkDraftsDao.getContent());
        databaseStatement.bindLong(5, remarkDraftsDao.isYouZhiChecked()?1:0);
        databaseStatement.bindDouble(6, remarkDraftsDao.getScore());
        databaseStatement.bindLong(7, remarkDraftsDao.getUserId());
        databaseStatement.bindLong(8, remarkDraftsDao.getCreateTime());
        databaseStatement.bindLong(9, remarkDraftsDao.getUpdateTime());
        databaseStatement.bindStringOrNull(10, remarkDraftsDao.getTabName());
        databaseStatement.bindStringOrNull(11, remarkDraftsDao.getLogo());
        databaseStatement.bindStringOrNull(12, remarkDraftsDao.getWatermarkUrl());
        databaseStatement.bindLong(13, remarkDraftsDao.getAppType());
        databaseStatement.bindDouble(14, remarkDraftsDao.getTabScore());
        databaseStatement.bindStringOrNull(15, remarkDraftsDao.getDesc());
        databaseStatement.bindLong(16, remarkDraftsDao.getAppSize());
        databaseStatement.bindLong(17, remarkDraftsDao.getTabUserId());
        databaseStatement.bindStringOrNull(18, remarkDraftsDao.getTabUserName());
        databaseStatement.bindStringOrNull(19, remarkDraftsDao.getTabUserAvatar());
        databaseStatement.bindLong(20, remarkDraftsDao.getTabUserFavNum());
        databaseStatement.bindLong(21, remarkDraftsDao.getFans());
        databaseStatement.bindStringOrNull(22, remarkDraftsDao.getRemark());
        databaseStatement.bindLong(23, remarkDraftsDao.getRemarkId());
        databaseStatement.bindStringOrNull(24, remarkDraftsDao.getImagesJson());
        // This is the WHERE id; adding a column to the SET list moves it up by one.
        databaseStatement.bindLong(25, remarkDraftsDao.getId());
    }

    /**
     * Reads every column by name, so the query need not select the columns in table order. The
     * OrDefault readers give 0, or null for strings, when a column is absent or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, RemarkDraftsDao remarkDraftsDao) {
        remarkDraftsDao.setId(flowCursor.getLongOrDefault("id"));
        remarkDraftsDao.setTabId(flowCursor.getStringOrDefault("tab_id"));
        remarkDraftsDao.setTab(flowCursor.getIntOrDefault("tab"));
        remarkDraftsDao.setContent(flowCursor.getStringOrDefault("content"));
        // The boolean column is read by hand: a missing column (index -1) and a NULL value both
        // give false, and otherwise the stored integer is converted, with 1 reading as true.
        int columnIndex = flowCursor.getColumnIndex("youZhi");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            remarkDraftsDao.setYouZhi(flowCursor.getBoolean(columnIndex));
        } else {
            remarkDraftsDao.setYouZhi(false);
        }
        remarkDraftsDao.setScore(flowCursor.getFloatOrDefault("score"));
        remarkDraftsDao.setUserId(flowCursor.getLongOrDefault("user_id"));
        remarkDraftsDao.setCreateTime(flowCursor.getLongOrDefault("create_time"));
        remarkDraftsDao.setUpdateTime(flowCursor.getLongOrDefault("update_time"));
        remarkDraftsDao.setTabName(flowCursor.getStringOrDefault("tab_name"));
        remarkDraftsDao.setLogo(flowCursor.getStringOrDefault("tab_logo"));
        remarkDraftsDao.setWatermarkUrl(flowCursor.getStringOrDefault("tab_watermark_url"));
        remarkDraftsDao.setAppType(flowCursor.getIntOrDefault("tab_app_type"));
        remarkDraftsDao.setTabScore(flowCursor.getFloatOrDefault("tab_score"));
        remarkDraftsDao.setDesc(flowCursor.getStringOrDefault("tab_desc"));
        remarkDraftsDao.setAppSize(flowCursor.getIntOrDefault("tab_app_size"));
        remarkDraftsDao.setTabUserId(flowCursor.getIntOrDefault("tab_user_id"));
        // The tab_user_name value goes in through setUserName, while the bind methods read it with
        // getTabUserName.
        remarkDraftsDao.setUserName(flowCursor.getStringOrDefault("tab_user_name"));
        remarkDraftsDao.setTabUserAvatar(flowCursor.getStringOrDefault("tab_user_avatar"));
        remarkDraftsDao.setTabUserFavNum(flowCursor.getIntOrDefault("tab_user_fav_num"));
        remarkDraftsDao.setFans(flowCursor.getIntOrDefault("tab_user_fans"));
        remarkDraftsDao.setRemark(flowCursor.getStringOrDefault("remark"));
        remarkDraftsDao.setRemarkId(flowCursor.getLongOrDefault("remark_id"));
        remarkDraftsDao.setImagesJson(flowCursor.getStringOrDefault("images_json"));
        // Runs last, after images_json and every other column have been set on the model; moving
        // it earlier would run it before this row's images_json is present.
        remarkDraftsDao.loadImages();
    }

    @Override
    public final long insert(RemarkDraftsDao remarkDraftsDao) {
        return super.insert(remarkDraftsDao);
    }

    @Override
    public final boolean update(RemarkDraftsDao remarkDraftsDao) {
        return super.update(remarkDraftsDao);
    }

    @Override
    public final long insert(RemarkDraftsDao remarkDraftsDao, DatabaseWrapper databaseWrapper) {
        return super.insert(remarkDraftsDao, databaseWrapper);
    }

    @Override
    public final boolean update(RemarkDraftsDao remarkDraftsDao, DatabaseWrapper databaseWrapper) {
        return super.update(remarkDraftsDao, databaseWrapper);
    }

    /**
     * Names the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Full insert including id, with 24 placeholders in the order bindToStatement fills them.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_remark_drafts`(`id`,`tab_id`,`tab`,`content`,`youZhi`,`score`,`user_id`,`create_time`,`update_time`,`tab_name`,`tab_logo`,`tab_watermark_url`,`tab_app_type`,`tab_score`,`tab_desc`,`tab_app_size`,`tab_user_id`,`tab_user_name`,`tab_user_avatar`,`tab_user_fav_num`,`tab_user_fans`,`remark`,`remark_id`,`images_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every column except id is nullable and has no default. IF NOT EXISTS means that a changed
     * definition here does not alter a table that already exists.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_remark_drafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tab_id` TEXT, `tab` INTEGER, `content` TEXT, `youZhi` INTEGER, `score` REAL, `user_id` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `tab_name` TEXT, `tab_logo` TEXT, `tab_watermark_url` TEXT, `tab_app_type` INTEGER, `tab_score` REAL, `tab_desc` TEXT, `tab_app_size` INTEGER, `tab_user_id` INTEGER, `tab_user_name` TEXT, `tab_user_avatar` TEXT, `tab_user_fav_num` INTEGER, `tab_user_fans` INTEGER, `remark` TEXT, `remark_id` INTEGER, `images_json` TEXT)";
    }

    /**
     * One placeholder, filled with the id by bindToDeleteStatement.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_remark_drafts` WHERE `id`=?";
    }

            /**
             * Insert without id, with 23 placeholders in the order bindToInsertStatement binds at
             * offset 0, so SQLite assigns the key.
             */
            @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tb_remark_drafts`(`tab_id`,`tab`,`content`,`youZhi`,`score`,`user_id`,`create_time`,`update_time`,`tab_name`,`tab_logo`,`tab_watermark_url`,`tab_app_type`,`tab_score`,`tab_desc`,`tab_app_size`,`tab_user_id`,`tab_user_name`,`tab_user_avatar`,`tab_user_fav_num`,`tab_user_fans`,`remark`,`remark_id`,`images_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Returned already wrapped in backticks, ready to place into SQL.
     */
    @Override
    public final String getTableName() {
        return "`tb_remark_drafts`";
    }

    /**
     * The SET list starts with id and mirrors the column order of the compiled insert;
     * bindToUpdateStatement must bind in this same order.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_remark_drafts` SET `id`=?,`tab_id`=?,`tab`=?,`content`=?,`youZhi`=?,`score`=?,`user_id`=?,`create_time`=?,`update_time`=?,`tab_name`=?,`tab_logo`=?,`tab_watermark_url`=?,`tab_app_type`=?,`tab_score`=?,`tab_desc`=?,`tab_app_size`=?,`tab_user_id`=?,`tab_user_name`=?,`tab_user_avatar`=?,`tab_user_fav_num`=?,`tab_user_fans`=?,`remark`=?,`remark_id`=?,`images_json`=? WHERE `id`=?";
    }
}
