/*
 * Maps UpResCollectDao objects to the SQLite table `tb_up_res_collect` for DBFlow. The table's
 * only integer column, up_res_id, is also its primary key. DBFlow's ModelAdapter base drives these
 * methods: the bind methods put upResId into ContentValues or into the ? slots of the query
 * strings below, and loadFromCursor fills a model from a row. getPrimaryConditionClause supplies
 * the key filter used by exists. Each bind method writes placeholders in the order its query
 * string lists them.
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

public final class UpResCollectAdapter extends ModelAdapter<UpResCollectDao> {
    /**
     * Column property for up_res_id, used in the key clause and returned by getProperty.
     */
    public static final Property<Integer> UP_RES_ID = new Property<>(UpResCollectDao.class, "up_res_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {UP_RES_ID};

    public UpResCollectAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final void bindToInsertValues(ContentValues contentValues, UpResCollectDao upResCollectDao) {
        // The int is boxed for ContentValues, under the same quoted column name used in the SQL.
        contentValues.put("`up_res_id`", Integer.valueOf(upResCollectDao.upResId));
    }

    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UpResCollectDao upResCollectDao, int i) {
        // i is the offset DBFlow gives, so the id goes to position i + 1. That is position 1 for
        // the one-column insert query.
        databaseStatement.bindLong(i + 1, (long) upResCollectDao.upResId);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UpResCollectDao upResCollectDao) {
        // Position 1 feeds SET and position 2 feeds WHERE. Both hold the same id, so the row keeps
        // its key.
        databaseStatement.bindLong(1, (long) upResCollectDao.upResId);
        databaseStatement.bindLong(2, (long) upResCollectDao.upResId);
    }

    public final boolean exists(UpResCollectDao upResCollectDao, DatabaseWrapper databaseWrapper) {
        // Counts the rows that match the key clause and returns true when the count is greater
        // than zero.
        return SQLite.selectCountOf().from(UpResCollectDao.class).where(getPrimaryConditionClause(upResCollectDao)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(UpResCollectDao upResCollectDao) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(UP_RES_ID.eq(Integer.valueOf(upResCollectDao.upResId)));
        return clause;
    }

    public final void loadFromCursor(FlowCursor flowCursor, UpResCollectDao upResCollectDao) {
        // A null or missing column yields 0.
        upResCollectDao.upResId = flowCursor.getIntOrDefault("up_res_id");
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UpResCollectDao upResCollectDao) {
        // Binds the key to the single ? of the delete query.
        databaseStatement.bindLong(1, (long) upResCollectDao.upResId);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final Class<UpResCollectDao> getModelClass() {
        return UpResCollectDao.class;
    }

    public final Property getProperty(String s) {
        // After quoting, up_res_id and `up_res_id` both match. Anything else throws.
        s = QueryBuilder.quoteIfNeeded(s);
        if (!s.equals("`up_res_id`")) {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return UP_RES_ID;
    }

    public final UpResCollectDao newInstance() {
        return new UpResCollectDao();
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_up_res_collect`(`up_res_id`) VALUES (?)";
    }

    public final String getCreationQuery() {
        // Repeated creation is harmless because of IF NOT EXISTS. Since up_res_id is the primary
        // key, a plain insert of an id already present fails, and an unset model id of 0 is stored
        // as 0.
        return "CREATE TABLE IF NOT EXISTS `tb_up_res_collect`(`up_res_id` INTEGER, PRIMARY KEY(`up_res_id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_up_res_collect` WHERE `up_res_id`=?";
    }

    public final String getTableName() {
        return "`tb_up_res_collect`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_up_res_collect` SET `up_res_id`=? WHERE `up_res_id`=?";
    }
}
