/*
 * Maps ArchiveDao objects to the SQLite table tb_archive for DBFlow: the Property constants name
 * columns for typed queries, the SQL strings define the table and its statements, and the bind
 * methods fill those statements' placeholders by position. The insert path leaves out id, so
 * SQLite assigns it, and AutoIncrementModelSaver writes the new row id back through
 * updateAutoIncrement. The update and delete statements, and exists, find a row by id through
 * getPrimaryConditionClause. Reading copies every column from a cursor into the model, then calls
 * loadImages on it.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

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

public final class ArchiveDaoAdapter extends ModelAdapter<ArchiveDao> {

    public static final Property<Long> ID = new Property<>(ArchiveDao.class, "id");
    public static final Property<Long> USER_ID = new Property<>(ArchiveDao.class, "user_id");
    public static final Property<String> CONTENT = new Property<>(ArchiveDao.class, "content");
    public static final Property<Long> APP_ID = new Property<>(ArchiveDao.class, "app_id");
    public static final Property<String> APP_PACKAGE = new Property<>(ArchiveDao.class, "app_package ");
    public static final Property<Long> APP_BYTES = new Property<>(ArchiveDao.class, "app_bytes");
    public static final Property<String> APP_NAME = new Property<>(ArchiveDao.class, "app_name");
    public static final Property<String> APP_LOGO = new Property<>(ArchiveDao.class, "app_logo");
    public static final Property<Integer> APP_TYPE = new Property<>(ArchiveDao.class, "app_type");
    public static final Property<Float> APP_SCORE = new Property<>(ArchiveDao.class, "app_score");
    public static final Property<String> APP_VERSION = new Property<>(ArchiveDao.class, "app_version");
    public static final Property<Integer> APP_STATE = new Property<>(ArchiveDao.class, "app_state");
    public static final Property<String> APP_REMARK = new Property<>(ArchiveDao.class, "app_remark");
    public static final Property<String> APP_WATERMARK_URL = new Property<>(ArchiveDao.class, "app_watermark_url");
    public static final Property<String> APP_TAG = new Property<>(ArchiveDao.class, "app_tag");
    public static final Property<String> APP_LABEL = new Property<>(ArchiveDao.class, "app_label");
    public static final Property<String> APP_CATEGORIES = new Property<>(ArchiveDao.class, "app_categories");


    /**
     * Kept in the same column order as the SQL strings below, starting with id and ending with
     * app_categories.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, USER_ID, CONTENT, APP_ID, APP_PACKAGE, APP_BYTES,
            APP_NAME, APP_LOGO, APP_TYPE, APP_SCORE, APP_VERSION, APP_STATE, APP_REMARK,APP_WATERMARK_URL,APP_TAG,APP_LABEL,APP_CATEGORIES};

    public ArchiveDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Returns the long field boxed as a Number, which the saver reads to tell whether the model
     * already has a row id.
     */
    @Override
    public Number getAutoIncrementingId(ArchiveDao model) {
        return model.id;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public Class<ArchiveDao> getModelClass() {
        return ArchiveDao.class;
    }

    @Override
    public String getTableName() {
        return "`tb_archive`";
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Called after an insert with the row id SQLite generated, so the in-memory model matches its
     * stored row.
     */
    @Override
    public void updateAutoIncrement(ArchiveDao model, Number id) {
        model.id = id.longValue();
    }

    /**
     * This saver inserts with getInsertStatementQuery, which has no id column, and then stores the
     * generated id through updateAutoIncrement.
     */
    @Override
    public ModelSaver<ArchiveDao> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * The clause is only id = model.id, so update, delete and exists all match at most one row,
     * since id is the primary key.
     */
    @Override
    public OperatorGroup getPrimaryConditionClause(ArchiveDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    /**
     * Has 16 placeholders and no id column, so SQLite assigns the id; bindToInsertStatement fills
     * them in this order.
     */
    @Override
    public String getInsertStatementQuery() {
        return "INSERT INTO `tb_archive`(`user_id`,`content`,`app_id`,`app_package `,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Has 17 placeholders, with id first; bindToStatement fills them, so a row can be written with
     * a chosen id.
     */
    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `tb_archive`(`id`,`user_id`,`content`,`app_id`,`app_package `,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Has 18 placeholders: 17 for the SET list, with id first, and one more for the WHERE clause;
     * bindToUpdateStatement binds id at both 1 and 18.
     */
    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `tb_archive` SET `id`=?,`user_id`=?,`content`=?,`app_id`=?,`app_package `=?,`app_bytes`=?,`app_name`=?,`app_logo`=?,`app_type`=?,`app_score`=?,`app_version`=?,`app_state`=?,`app_remark`=?,`app_watermark_url`=?,`app_tag`=?,`app_label`=?,`app_categories`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `tb_archive` WHERE `id`=?";
    }

    /**
     * AUTOINCREMENT makes SQLite hand out ids that rise and are never reused, even after rows are
     * deleted.
     */
    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_archive`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `content` TEXT, `app_id` INTEGER, `app_package ` TEXT, `app_bytes` INTEGER, `app_name` TEXT, `app_logo` TEXT, `app_type` INTEGER, `app_score` REAL, `app_version` TEXT, `app_state` INTEGER, `app_remark` TEXT, `app_watermark_url` TEXT, `app_tag` TEXT, `app_label` TEXT, `app_categories` TEXT)";
    }

    /**
     * Placeholders are numbered from start + 1, so one method serves both insert shapes: with
     * start 0, user_id goes to 1 and app_categories to 16; with start 1, as bindToStatement
     * passes, they go to 2 and 17.
     */
    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull ArchiveDao model, int start) {
        statement.bindLong(start + 1, model.userId);
        // bindStringOrNull binds SQL NULL when the string is null instead of failing.
        statement.bindStringOrNull(start + 2, model.content);
        statement.bindLong(start + 3, model.getAppId());
        statement.bindStringOrNull(start + 4, model.getPackage());
        statement.bindLong(start + 5, model.getBytes());
        statement.bindStringOrNull(start + 6, model.getName());
        statement.bindStringOrNull(start + 7, model.getLogo());
        statement.bindLong(start + 8, model.getType2());
        // The float score is widened to double to match the REAL column.
        statement.bindDouble(start + 9, model.getScore());
        statement.bindStringOrNull(start + 10, model.getVersion());
        statement.bindLong(start + 11, model.getState());
        statement.bindStringOrNull(start + 12, model.getRemark());
        statement.bindStringOrNull(start + 13, model.getWatermarkUrl());
        statement.bindStringOrNull(start + 14, model.getTag());
        statement.bindStringOrNull(start + 15, model.getLabel());
        statement.bindStringOrNull(start + 16, model.getCategories());
    }

    /**
     * Binds id to placeholder 1, and the offset of 1 shifts the other 16 columns to places 2
     * through 17, matching getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(@NonNull DatabaseStatement statement, @NonNull ArchiveDao model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * The SET list is bound in the same order as getUpdateStatementQuery names it; if a column is
     * added there, every index after it here must shift too.
     */
    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull ArchiveDao model) {
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.userId);
        statement.bindStringOrNull(3, model.content);
        statement.bindLong(4, model.getAppId());
        statement.bindStringOrNull(5, model.getPackage());
        statement.bindLong(6, model.getBytes());
        statement.bindStringOrNull(7, model.getName());
        statement.bindStringOrNull(8, model.getLogo());
        statement.bindLong(9, model.getType2());
        statement.bindDouble(10, model.getScore());
        statement.bindStringOrNull(11, model.getVersion());
        statement.bindLong(12, model.getState());
        statement.bindStringOrNull(13, model.getRemark());
        statement.bindStringOrNull(14, model.getWatermarkUrl());
        statement.bindStringOrNull(15, model.getTag());
        statement.bindStringOrNull(16, model.getLabel());
        statement.bindStringOrNull(17, model.getCategories());

        // Binds the WHERE id, so the row is found by the id the model already holds.
        statement.bindLong(18, model.id);
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull ArchiveDao model) {
        statement.bindLong(1, model.id);
    }

    /**
     * Keys carry the same backticks as the SQL column names, and id is left out so an insert from
     * these values also gets a generated id.
     */
    @Override
    public final void bindToInsertValues(@NonNull ContentValues values, @NonNull ArchiveDao model) {
        values.put("`user_id`", model.userId);
        values.put("`content`", model.content);
        values.put("`app_id`", model.getAppId());
        values.put("`app_package `", model.getPackage());
        values.put("`app_bytes`", model.getBytes());
        values.put("`app_name`", model.getName());
        values.put("`app_logo`", model.getLogo());
        values.put("`app_type`", model.getType2());
        values.put("`app_score`", model.getScore());
        values.put("`app_version`", model.getVersion());
        values.put("`app_state`", model.getState());
        values.put("`app_remark`", model.getRemark());
        values.put("`app_watermark_url`",model.getWatermarkUrl());
        values.put("`app_tag`",model.getTag());
        values.put("`app_label`",model.getLabel());
        values.put("`app_categories`",model.getCategories());
    }

    /**
     * Same as bindToInsertValues, plus id, for writes that must keep the model's existing id.
     */
    @Override
    public final void bindToContentValues(@NonNull ContentValues values, @NonNull ArchiveDao model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Each getXOrDefault returns the type's default, 0 or null, when a column is SQL NULL, so a
     * NULL app_score loads as 0.
     */
    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull ArchiveDao model) {
        model.id = cursor.getLongOrDefault("id");
        model.userId = cursor.getLongOrDefault("user_id");
        model.content = cursor.getStringOrDefault("content");
        model.setAppId(cursor.getLongOrDefault("app_id"));
        model.setPackage(cursor.getStringOrDefault("app_package "));
        model.setBytes(cursor.getLongOrDefault("app_bytes"));
        model.setName(cursor.getStringOrDefault("app_name"));
        model.setLogo(cursor.getStringOrDefault("app_logo"));
        model.setType(cursor.getIntOrDefault("app_type"));
        model.setScore(cursor.getFloatOrDefault("app_score"));
        model.setVersion(cursor.getStringOrDefault("app_version"));
        model.setState(cursor.getIntOrDefault("app_state"));
        model.setRemark(cursor.getStringOrDefault("app_remark"));
        model.setWatermarkUrl(cursor.getStringOrDefault("app_watermark_url"));
        model.setTag(cursor.getStringOrDefault("app_tag"));
        model.setLabel(cursor.getStringOrDefault("app_label"));
        model.setCategories(cursor.getStringOrDefault("app_categories"));
        // Runs only after every column has been copied, so it sees the fully loaded model.
        model.loadImages();
    }

    @Override
    public ArchiveDao newInstance() {
        return new ArchiveDao();
    }

    /**
     * This and the insert and update overloads below add nothing and hand the work to
     * ModelAdapter.
     */
    @Override
    public boolean save(ArchiveDao model) {
        return super.save(model);
    }

    @Override
    public boolean save(ArchiveDao model, DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public long insert(ArchiveDao model) {
        return super.insert(model);
    }

    @Override
    public long insert(ArchiveDao model, DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public boolean update(ArchiveDao model) {
        return super.update(model);
    }

    @Override
    public boolean update(ArchiveDao model, DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }

    /**
     * An id of 0 or less means the model has never been given a row id, since AUTOINCREMENT starts
     * at 1, so false is returned without a query; otherwise a COUNT by id tells whether the row is
     * there.
     */
    @Override
    public boolean exists(ArchiveDao model, DatabaseWrapper wrapper) {
        return model.id > 0
                && SQLite.selectCountOf()
                .from(ArchiveDao.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * Accepts names with or without backticks, since quoteIfNeeded adds them, so both "app_id" and
     * "`app_id`" return APP_ID.
     */
    @Override
    public Property getProperty(String columnName) {

        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return ID;
            case "`user_id`":
                return USER_ID;
            case "`content`":
                return CONTENT;
            case "`app_id`":
                return APP_ID;
            case "`app_package `":
                return APP_PACKAGE;
            case "`app_bytes`":
                return APP_BYTES;
            case "`app_name`":
                return APP_NAME;
            case "`app_logo`":
                return APP_LOGO;
            case "`app_type`":
                return APP_TYPE;
            case "`app_score`":
                return APP_SCORE;
            case "`app_version`":
                return APP_VERSION;
            case "`app_state`":
                return APP_STATE;
            case "`app_remark`":
                return APP_REMARK;
            case "`app_watermark_url`":
                return APP_WATERMARK_URL;
            case "`app_tag`":
                return APP_TAG;
            case "`app_label`":
                return APP_LABEL;
            case "`app_categories`":
                return APP_CATEGORIES;
            // Any name that is not one of this table's 17 columns throws instead of returning
            // null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
