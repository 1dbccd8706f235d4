/*
 * Maps AppRemarkDingDao objects to the SQLite table `tb_app_remark_ding` for DBFlow. The table has
 * one integer column, and that column is also its primary key. DBFlow's ModelAdapter base calls
 * these methods. The bind methods copy the model's appRemarkId into ContentValues or into the
 * placeholders of the SQL strings returned further down, and loadFromCursor copies a row back into
 * a model. getPrimaryConditionClause builds the key filter that exists uses, and the placeholder
 * order in each bind method must match the ? order in its query string.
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

public final class AppRemarkDingAdapter extends ModelAdapter<AppRemarkDingDao> {

    /**
     * Column property for remark_id, used by the key clause and returned by getProperty.
     */
    public static final Property<Integer> REMARK_ID = new Property(AppRemarkDingDao.class, "remark_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {REMARK_ID};


    public AppRemarkDingAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    public final void bindToInsertValues(ContentValues contentValues, AppRemarkDingDao appRemarkDingDao) {
        // The key is backtick-quoted the same way as in the SQL strings, and the int is boxed
        // because ContentValues stores objects.
        contentValues.put("`remark_id`", Integer.valueOf(appRemarkDingDao.appRemarkId));
    }


    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppRemarkDingDao appRemarkDingDao, int i) {
        // DBFlow passes a start offset i, so with i of 0 the id lands on placeholder 1, the only ?
        // of the insert query.
        databaseStatement.bindLong(i + 1, (long) appRemarkDingDao.appRemarkId);
    }


    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AppRemarkDingDao appRemarkDingDao) {
        // Placeholder 1 is the SET value and placeholder 2 is the WHERE value, and both get the
        // same id. For id 7 this becomes SET remark_id=7 WHERE remark_id=7.
        databaseStatement.bindLong(1, (long) appRemarkDingDao.appRemarkId);
        databaseStatement.bindLong(2, (long) appRemarkDingDao.appRemarkId);
    }


    public final boolean exists(AppRemarkDingDao appRemarkDingDao, DatabaseWrapper databaseWrapper) {
        // Counts the rows whose remark_id equals the model's id and returns true when the count is
        // above zero.
        return SQLite.selectCountOf().from(AppRemarkDingDao.class).where(getPrimaryConditionClause(appRemarkDingDao)).hasData(databaseWrapper);
    }


    public final OperatorGroup getPrimaryConditionClause(AppRemarkDingDao appRemarkDingDao) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality on the key. A model whose id was never set matches the row with id 0.
        clause.and(REMARK_ID.eq(Integer.valueOf(appRemarkDingDao.appRemarkId)));
        return clause;
    }


    public final void loadFromCursor(FlowCursor flowCursor, AppRemarkDingDao appRemarkDingDao) {
        // A missing or null column reads as 0.
        appRemarkDingDao.appRemarkId = flowCursor.getIntOrDefault("remark_id");
    }


    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }


    public final Class<AppRemarkDingDao> getModelClass() {
        return AppRemarkDingDao.class;
    }


    public final Property getProperty(String s) {
        // Quoting makes remark_id and `remark_id` both match. Any other name falls through to the
        // exception.
        s = QueryBuilder.quoteIfNeeded(s);
        s.hashCode();
        if (!s.equals("`remark_id`")) {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return REMARK_ID;
    }


    public final AppRemarkDingDao newInstance() {
        return new AppRemarkDingDao();
    }


    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_app_remark_ding`(`remark_id`) VALUES (?)";
    }


    public final String getCreationQuery() {
        // IF NOT EXISTS lets creation run again without error. Because remark_id is the key, a
        // second plain insert of the same id breaks the constraint.
        return "CREATE TABLE IF NOT EXISTS `tb_app_remark_ding`(`remark_id` INTEGER, PRIMARY KEY(`remark_id`))";
    }


    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_app_remark_ding` WHERE `remark_id`=?";
    }


    public final String getTableName() {
        return "`tb_app_remark_ding`";
    }


    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AppRemarkDingDao appRemarkDingDao) {
        // Binds the id to the single ? of the delete query, so the row with that key is removed.
        databaseStatement.bindLong(1, (long) appRemarkDingDao.appRemarkId);
    }


    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_app_remark_ding` SET `remark_id`=? WHERE `remark_id`=?";
    }
}
