/*
 * Maps AppointmentAppDao objects onto the single-column tb_app_remark_ding table. The table's only
 * column, remark_id, is also its primary key and is read from and written to the model's
 * appRemarkId field. The adapter supplies the SQL to create, insert, update and delete rows and
 * binds appRemarkId into every placeholder. The key comes from the model rather than the database,
 * so inserts include it and exists always queries the table.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow model adapter for the tb_app_remark_ding table, keyed by remark id.
 */
public final class RemarkDingDaoAdapter extends ModelAdapter<AppointmentAppDao> {
    public static final Property<Integer> REMARK_ID = new Property<Integer>(AppointmentAppDao.class, "remark_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{REMARK_ID};

    public RemarkDingDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Binds the key at start+1, which fills the single placeholder of getCompiledStatementQuery
     * when start is 0.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement,
            AppointmentAppDao model, int start) {
        databaseStatement.bindLong(start + 1, model.appRemarkId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
            AppointmentAppDao model) {
        values.put("`remark_id`", model.appRemarkId);
    }

    /**
     * Always runs a count query, because no value of appRemarkId marks an unsaved model; it
     * returns true whenever a row with that remark_id exists.
     */
    @Override
    public final boolean exists(AppointmentAppDao model,
            DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(AppointmentAppDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Binds the same value as both the new key and the WHERE key, so an update rewrites a row onto
     * itself and cannot change its key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
            AppointmentAppDao model) {
        databaseStatement.bindLong(1, model.appRemarkId);
        databaseStatement.bindLong(2, model.appRemarkId);
    }

    @Override
    public final String getCreationQuery() {
        // With PRIMARY KEY on remark_id, SQLite rejects a second insert of the same id with a
        // constraint error.
        return "CREATE TABLE IF NOT EXISTS `tb_app_remark_ding`(`remark_id` INTEGER, PRIMARY KEY(`remark_id`))";
    }

    @Override
    public final Class<AppointmentAppDao> getModelClass() {
        return AppointmentAppDao.class;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_app_remark_ding` SET `remark_id`=? WHERE `remark_id`=?";
    }

    @Override
    public final AppointmentAppDao newInstance() {
        return new AppointmentAppDao();
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
            AppointmentAppDao model) {
        databaseStatement.bindLong(1, model.appRemarkId);
    }

    @Override
    public final String getTableName() {
        return "`tb_app_remark_ding`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_app_remark_ding`(`remark_id`) VALUES (?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_app_remark_ding` WHERE `remark_id`=?";
    }

    /**
     * Accepts the name quoted or unquoted; any other column throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`remark_id`":{
                return REMARK_ID;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }

    }

    /**
     * Reads the key as an int; a null or missing column yields the cursor's default int.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor,
            AppointmentAppDao model) {
        model.appRemarkId = cursor.getIntOrDefault("remark_id");
    }

    /**
     * Matches on remark_id only; exists uses this to find the model's row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(
            AppointmentAppDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(REMARK_ID.eq(model.appRemarkId));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
}
