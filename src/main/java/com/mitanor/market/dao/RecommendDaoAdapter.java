/*
 * Maps the RecommendDao model to the tb_recommend_new table: an auto-increment long id plus
 * twenty-two data columns describing a recommendation and the app it concerns. Every bind method
 * and query string relies on the same fixed column order, and the id is handled apart from the
 * rest. The insert query omits id and binds the twenty-two data columns from position 1. The
 * compiled and update queries bind id at position 1 and shift the same twenty-two bindings up by
 * one. loadFromCursor fills the model by column name and then calls the model's loadImages.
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
 * Some columns go through public fields (id, userId, content, score) and the rest through getters
 * and setters; app_label uses getLabel and setLabel rather than names based on the column.
 */
public final class RecommendDaoAdapter extends ModelAdapter<RecommendDao> {

    /**
     * Primary Key
     **/
    public static final Property<Long> id = new Property<>(RecommendDao.class, "id");

    public static final Property<Long> userId = new Property<>(RecommendDao.class, "user_id");

    public static final Property<String> content = new Property<>(RecommendDao.class, "content");

    public static final Property<Long> remarkId = new Property<>(RecommendDao.class, "remark_id");

    public static final Property<String> remark = new Property<>(RecommendDao.class, "remark");

    /**
     * A float property stored in a REAL column; it is bound with bindDouble, which widens the
     * float value to a double.
     */
    public static final Property<Float> score = new Property<>(RecommendDao.class, "score");

    public static final Property<Integer> source = new Property<>(RecommendDao.class, "source");

    public static final Property<Long> appId = new Property<>(RecommendDao.class, "app_id");

    public static final Property<String> appPackage = new Property<>(RecommendDao.class, "app_package");

    public static final Property<Long> appBytes = new Property<>(RecommendDao.class, "app_bytes");

    public static final Property<String> appName = new Property<>(RecommendDao.class, "app_name");

    public static final Property<String> appLogo = new Property<>(RecommendDao.class, "app_logo");

    public static final Property<Integer> appType = new Property<>(RecommendDao.class, "app_type");

    public static final Property<Float> appScore = new Property<>(RecommendDao.class, "app_score");

    public static final Property<String> appVersion = new Property<>(RecommendDao.class, "app_version");

    public static final Property<Integer> appState = new Property<>(RecommendDao.class, "app_state");

    public static final Property<String> appRemark = new Property<>(RecommendDao.class, "app_remark");
    // 水印url
    public static final Property<String> appWatermarkUrl = new Property<>(RecommendDao.class, "app_watermark_url");
    // 标签
    public static final Property<String> appTag = new Property<>(RecommendDao.class, "app_tag");
    // 标签
    public static final Property<String> appLabel = new Property<>(RecommendDao.class, "app_label");

    public static final Property<String> appCategories = new Property<>(RecommendDao.class, "app_categories");

    public static final Property<Long> createTime = new Property<>(RecommendDao.class, "create_time");

    public static final Property<Long> updateTime = new Property<>(RecommendDao.class, "update_time");

    /**
     * Lists the columns in the same order as the compiled insert query; getAllColumnProperties
     * returns this one shared array.
     */
    public static final IProperty[] allColumnProperties = {
            id, userId, content, remarkId, remark, score, source, appId,
            appPackage, appBytes, appName, appLogo, appType, appScore, appVersion,
            appState, appRemark, appWatermarkUrl, appTag, appLabel, appCategories,
            createTime, updateTime
    };

    public RecommendDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final boolean exists(RecommendDao model, DatabaseWrapper wrapper) {
        // An id of 0 or below means the model has no stored row yet, so false is returned without
        // a query; otherwise a count query filtered on id decides.
        return model.id > 0 && SQLite.selectCountOf()
                .from(RecommendDao.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "app_id" and "`app_id`" both reach the
        // same case below.
        final String columnName1 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName1) {
            case "`id`":
                return id;
            case "`user_id`":
                return userId;
            case "`content`":
                return content;
            case "`remark_id`":
                return remarkId;
            case "`remark`":
                return remark;
            case "`score`":
                return score;
            case "`source`":
                return source;
            case "`app_id`":
                return appId;
            case "`app_package`":
                return appPackage;
            case "`app_bytes`":
                return appBytes;
            case "`app_name`":
                return appName;
            case "`app_logo`":
                return appLogo;
            case "`app_type`":
                return appType;
            case "`app_score`":
                return appScore;
            case "`app_version`":
                return appVersion;
            case "`app_state`":
                return appState;
            case "`app_remark`":
                return appRemark;
            case "`app_watermark_url`":
                return appWatermarkUrl;
            case "`app_tag`":
                return appTag;
            case "`app_label`":
                return appLabel;
            case "`app_categories`":
                return appCategories;
            case "`create_time`":
                return createTime;
            case "`update_time`":
                return updateTime;
            default:
                // Any name not in the table's twenty-three columns is rejected.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, RecommendDao model, int start) {
        // Positions are offset by start. With start 0, as for the twenty-two-placeholder insert
        // query, user_id is bound at 1 and update_time at 22. With start 1, as called from
        // bindToStatement, they land at 2 and 23, after the id bound at 1.
        statement.bindLong(1 + start, model.userId);
        statement.bindStringOrNull(2 + start, model.content);
        statement.bindLong(3 + start, model.getRemarkId());
        statement.bindStringOrNull(4 + start, model.getRemark());
        // The float score is widened to a double to match the REAL column.
        statement.bindDouble(5 + start, model.score);
        statement.bindLong(6 + start, model.getSource());
        statement.bindLong(7 + start, model.getAppId());
        statement.bindStringOrNull(8 + start, model.getAppPackage());
        statement.bindLong(9 + start, model.getAppBytes());
        statement.bindStringOrNull(10 + start, model.getAppName());
        statement.bindStringOrNull(11 + start, model.getAppLogo());
        statement.bindLong(12 + start, model.getAppType());
        statement.bindDouble(13 + start, model.getAppScore());
        statement.bindStringOrNull(14 + start, model.getAppVersion());
        statement.bindLong(15 + start, model.getAppState());
        statement.bindStringOrNull(16 + start, model.getAppRemark());
        statement.bindStringOrNull(17 + start, model.getAppWatermarkUrl());
        statement.bindStringOrNull(18 + start, model.getAppTag());
        // The app_label column is fed from getLabel, and loadFromCursor writes it back through
        // setLabel.
        statement.bindStringOrNull(19 + start, model.getLabel());
        statement.bindStringOrNull(20 + start, model.getAppCategories());
        statement.bindLong(21 + start, model.getCreateTime());
        statement.bindLong(22 + start, model.getUpdateTime());
    }

    @Override
    public final void updateAutoIncrement(RecommendDao model, Number id) {
        // Stores the key that SQLite generated for a new row; the saver calls this after the
        // insert.
        model.id = id.longValue();
    }

    @Override
    public final void bindToContentValues(ContentValues values, RecommendDao model) {
        // Puts the key under its quoted name; the delegated call then adds the twenty-two data
        // columns under their quoted names.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, RecommendDao model) {
        // Position 1 holds id, matching the first placeholder of the compiled insert query; the
        // other columns follow from position 2.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, RecommendDao model) {
        // Each key is the backtick-quoted column name; content and other string values may be
        // null.
        values.put("`user_id`", model.userId);
        values.put("`content`", model.content);
        values.put("`remark_id`", model.getRemarkId());
        values.put("`remark`", model.getRemark());
        values.put("`score`", model.score);
        values.put("`source`", model.getSource());
        values.put("`app_id`", model.getAppId());
        values.put("`app_package`", model.getAppPackage());
        values.put("`app_bytes`", model.getAppBytes());
        values.put("`app_name`", model.getAppName());
        values.put("`app_logo`", model.getAppLogo());
        values.put("`app_type`", model.getAppType());
        values.put("`app_score`", model.getAppScore());
        values.put("`app_version`", model.getAppVersion());
        values.put("`app_state`", model.getAppState());
        values.put("`app_remark`", model.getAppRemark());
        values.put("`app_watermark_url`", model.getAppWatermarkUrl());
        values.put("`app_tag`", model.getAppTag());
        values.put("`app_label`", model.getLabel());
        values.put("`app_categories`", model.getAppCategories());
        values.put("`create_time`", model.getCreateTime());
        values.put("`update_time`", model.getUpdateTime());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, RecommendDao model) {
        // Positions 1 to 23 fill the SET list in the same order as the update query. Position 24
        // is the WHERE id, so id is bound twice and a row keeps its key. For id 5, the query
        // starts SET id=5 and ends WHERE id=5.
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.userId);
        statement.bindStringOrNull(3, model.content);
        statement.bindLong(4, model.getRemarkId());
        statement.bindStringOrNull(5, model.getRemark());
        statement.bindDouble(6, model.score);
        statement.bindLong(7, model.getSource());
        statement.bindLong(8, model.getAppId());
        statement.bindStringOrNull(9, model.getAppPackage());
        statement.bindLong(10, model.getAppBytes());
        statement.bindStringOrNull(11, model.getAppName());
        statement.bindStringOrNull(12, model.getAppLogo());
        statement.bindLong(13, model.getAppType());
        statement.bindDouble(14, model.getAppScore());
        statement.bindStringOrNull(15, model.getAppVersion());
        statement.bindLong(16, model.getAppState());
        statement.bindStringOrNull(17, model.getAppRemark());
        statement.bindStringOrNull(18, model.getAppWatermarkUrl());
        statement.bindStringOrNull(19, model.getAppTag());
        statement.bindStringOrNull(20, model.getLabel());
        statement.bindStringOrNull(21, model.getAppCategories());
        statement.bindLong(22, model.getCreateTime());
        statement.bindLong(23, model.getUpdateTime());
        // Binds the WHERE id placeholder; it must match the value bound at position 1, or the
        // update would change the row's key.
        statement.bindLong(24, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, RecommendDao model) {
        // Deletes only the row whose id matches the model's id.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(RecommendDao model) {
        return model.id;
    }

    @Override
    public final Class<RecommendDao> getModelClass() {
        return RecommendDao.class;
    }

    @Override
    public final String getTableName() {
        // The table name carries backticks, matching how the query strings below name it.
        return "`tb_recommend_new`";
    }

    @Override
    public final RecommendDao newInstance() {
        return new RecommendDao();
    }

    @Override
    public final String getCreationQuery() {
        // Long and Integer properties become INTEGER columns, Float becomes REAL and String
        // becomes TEXT. IF NOT EXISTS lets the statement run on every open without failing once
        // the table exists.
        return "CREATE TABLE IF NOT EXISTS `tb_recommend_new`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`user_id` INTEGER, `content` TEXT, `remark_id` INTEGER, `remark` TEXT, `score` REAL, " +
                "`source` INTEGER, `app_id` INTEGER, `app_package` TEXT, `app_bytes` INTEGER, " +
                "`app_name` TEXT, `app_logo` TEXT, `app_type` INTEGER, `app_score` REAL, " +
                "`app_version` TEXT, `app_state` INTEGER, `app_remark` TEXT, `app_watermark_url` TEXT, " +
                "`app_tag` TEXT, `app_label` TEXT, `app_categories` TEXT, `create_time` INTEGER, " +
                "`update_time` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out, so SQLite assigns it; there are twenty-two placeholders, bound by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `tb_recommend_new`(`user_id`,`content`,`remark_id`,`remark`,`score`,`source`,`app_id`,`app_package`,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, giving twenty-three placeholders, bound by bindToStatement: id first, then
        // the data columns from position 2.
        return "INSERT INTO `tb_recommend_new`(`id`,`user_id`,`content`,`remark_id`,`remark`,`score`,`source`,`app_id`,`app_package`,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets all twenty-three columns, including id, and has a twenty-fourth placeholder for the
        // WHERE id.
        return "UPDATE `tb_recommend_new` SET `id`=?,`user_id`=?,`content`=?,`remark_id`=?,`remark`=?,`score`=?,`source`=?,`app_id`=?,`app_package`=?,`app_bytes`=?,`app_name`=?,`app_logo`=?,`app_type`=?,`app_score`=?,`app_version`=?,`app_state`=?,`app_remark`=?,`app_watermark_url`=?,`app_tag`=?,`app_label`=?,`app_categories`=?,`create_time`=?,`update_time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_recommend_new` WHERE `id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final boolean save(RecommendDao model) {
        // This method and the save, insert and update overrides below pass each call straight to
        // the ModelAdapter implementation.
        return super.save(model);
    }

    @Override
    public final boolean save(RecommendDao model, DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public final long insert(RecommendDao model) {
        return super.insert(model);
    }

    @Override
    public final boolean update(RecommendDao model) {
        return super.update(model);
    }

    @Override
    public final long insert(RecommendDao model, DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public final boolean update(RecommendDao model, DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RecommendDao model) {
        // Columns are looked up by name, so the order of these reads does not depend on the
        // query's column order; a missing or null column yields a default value.
        model.id = cursor.getLongOrDefault("id");
        model.userId = cursor.getLongOrDefault("user_id");
        model.content = cursor.getStringOrDefault("content");
        model.setRemarkId(cursor.getLongOrDefault("remark_id"));
        model.setRemark(cursor.getStringOrDefault("remark"));
        model.score = cursor.getFloatOrDefault("score");
        model.setSource(cursor.getIntOrDefault("source"));
        model.setAppId(cursor.getLongOrDefault("app_id"));
        model.setAppPackage(cursor.getStringOrDefault("app_package"));
        model.setAppBytes(cursor.getLongOrDefault("app_bytes"));
        model.setAppName(cursor.getStringOrDefault("app_name"));
        model.setAppLogo(cursor.getStringOrDefault("app_logo"));
        model.setAppType(cursor.getIntOrDefault("app_type"));
        model.setAppScore(cursor.getFloatOrDefault("app_score"));
        model.setAppVersion(cursor.getStringOrDefault("app_version"));
        model.setAppState(cursor.getIntOrDefault("app_state"));
        model.setAppRemark(cursor.getStringOrDefault("app_remark"));
        model.setAppWatermarkUrl(cursor.getStringOrDefault("app_watermark_url"));
        model.setAppTag(cursor.getStringOrDefault("app_tag"));
        model.setLabel(cursor.getStringOrDefault("app_label"));
        model.setAppCategories(cursor.getStringOrDefault("app_categories"));
        model.setCreateTime(cursor.getLongOrDefault("create_time"));
        model.setUpdateTime(cursor.getLongOrDefault("update_time"));
        // Runs after every column has been copied in, so it works on the values just loaded.
        model.loadImages();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RecommendDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches rows on id equal to the model's id; exists uses this clause for its count query.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final ModelSaver<RecommendDao> createSingleModelSaver() {
        // This saver works with getAutoIncrementingId and updateAutoIncrement to copy the
        // generated id back into the model after an insert.
        return new AutoIncrementModelSaver<>();
    }
}
