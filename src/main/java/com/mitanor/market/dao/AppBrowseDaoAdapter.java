/*
 * Maps AppBrowseDao objects onto the tb_app_browse table for DBFlow. It supplies the SQL to
 * create, insert, update and delete rows, binds model fields to statement parameters in column
 * order and reads rows back from a cursor. The id column is an autoincrement key, so the plain
 * insert leaves it out and updateAutoIncrement writes the generated value back into the model.
 * Each binding method must follow the column order of its matching query string. The full-row
 * binding puts id first and then reuses the insert binding shifted by one.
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
 * DBFlow model adapter mapping {@link AppBrowseDao} to the tb_app_browse table.
 */
public final class AppBrowseDaoAdapter extends ModelAdapter<AppBrowseDao> {
    public static final Property<Long> ID = new Property<Long>(AppBrowseDao.class, "id");

    public static final Property<Long> USER_ID = new Property<Long>(AppBrowseDao.class, "user_id");

    public static final Property<Long> APP_ID = new Property<Long>(AppBrowseDao.class, "app_id");

    public static final Property<Long> BROWSE_TIMESTAMP = new Property<Long>(AppBrowseDao.class, "browse_timestamp");

    /**
     * Lists the columns in table order; getAllColumnProperties returns this same shared array, so
     * a change to it would be seen by every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,USER_ID,APP_ID,BROWSE_TIMESTAMP};

    public AppBrowseDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Binds the three non-key columns at start+1 to start+3. With start 0 they fill the three
     * placeholders of getInsertStatementQuery, and bindToStatement passes 1 so they land at 2 to
     * 4, after id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement,
            AppBrowseDao model, int start) {
        databaseStatement.bindLong(start + 1, model.userId);
        databaseStatement.bindLong(start + 2, model.getAppId());
        databaseStatement.bindLong(start + 3, model.getBrowseTime());
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
            AppBrowseDao model) {
        values.put("`user_id`", model.userId);
        values.put("`app_id`", model.getAppId());
        values.put("`browse_timestamp`", model.getBrowseTime());
    }

    /**
     * Returns false without querying when id is zero or negative, so an unsaved model counts as
     * new; otherwise it checks for a row with the same id.
     */
    @Override
    public final boolean exists(AppBrowseDao model,
            DatabaseWrapper wrapper) {
        return model.id > 0
                && SQLite.selectCountOf()
                .from(AppBrowseDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Puts id first and then the other three columns, giving a value for every column including
     * the key.
     */
    @Override
    public final void bindToContentValues(ContentValues values,
            AppBrowseDao model) {
        values.put("`id`", model.id);

        bindToInsertValues(values, model);
    }

    /**
     * Binds id at index 1 and the rest at 2 to 4, matching the four placeholders of
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement,
            AppBrowseDao model) {
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    /**
     * A null or missing column falls back to the cursor's default long instead of throwing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor,
            AppBrowseDao model) {
        model.id = cursor.getLongOrDefault("id");
        model.userId = cursor.getLongOrDefault("user_id");
        model.setAppId(cursor.getLongOrDefault("app_id"));
        model.setBrowseTime(cursor.getLongOrDefault("browse_timestamp"));
    }

    /**
     * Stores the key the database generated, so later update, delete and exists calls target the
     * new row.
     */
    @Override
    public final void updateAutoIncrement(AppBrowseDao model, Number id) {
        model.id = id.longValue();
    }

    /**
     * Binds five parameters: the four SET values in column order, then id again for the WHERE
     * clause of getUpdateStatementQuery.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
            AppBrowseDao model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.userId);
        databaseStatement.bindLong(3, model.getAppId());
        databaseStatement.bindLong(4, model.getBrowseTime());
        databaseStatement.bindLong(5, model.id);
    }

    /**
     * Matches a row by id alone, since id is the table's only key.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(
            AppBrowseDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_app_browse`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `app_id` INTEGER, `browse_timestamp` INTEGER)";
    }

    @Override
    public final Class<AppBrowseDao> getModelClass() {
        return AppBrowseDao.class;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_app_browse` SET `id`=?,`user_id`=?,`app_id`=?,`browse_timestamp`=? WHERE `id`=?";
    }

    /**
     * Leaves out id so the database assigns it.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tb_app_browse`(`user_id`,`app_id`,`browse_timestamp`) VALUES (?,?,?)";
    }

    @Override
    public final AppBrowseDao newInstance() {
        return new AppBrowseDao();
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
            AppBrowseDao model) {
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final String getTableName() {
        return "`tb_app_browse`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Inserts the full row including id and is bound by bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_app_browse`(`id`,`user_id`,`app_id`,`browse_timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_app_browse` WHERE `id`=?";
    }

    @Override
    public final Number getAutoIncrementingId(AppBrowseDao model) {
        return model.id;
    }

    /**
     * Backtick-quotes the name when needed, so both id and `id` resolve; any other name throws
     * IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`":{
                return ID;
            }
            case "`user_id`":{
                return USER_ID;
            }
            case "`app_id`":{
                return APP_ID;
            }
            case "`browse_timestamp`":{
                return BROWSE_TIMESTAMP;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }

    }

    /**
     * Uses DBFlow's autoincrement saver, which works with getAutoIncrementingColumnName and
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<AppBrowseDao> createSingleModelSaver() {
        return new AutoIncrementModelSaver<AppBrowseDao>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
}
