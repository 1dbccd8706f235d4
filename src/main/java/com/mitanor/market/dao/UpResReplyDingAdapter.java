/*
 * Maps UpResReplyDingDao objects to the SQLite table `tb_up_res_reply_ding` for DBFlow. The
 * table's only integer column, reply_id, is also its primary key. DBFlow's ModelAdapter base calls
 * the bind methods to copy upResReplyId into ContentValues or into the placeholders of the query
 * strings below. It calls loadFromCursor to copy a row back into a model.
 * getPrimaryConditionClause gives the key filter that exists counts against, and each bind follows
 * the ? order of its query.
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

public final class UpResReplyDingAdapter extends ModelAdapter<UpResReplyDingDao> {

    /**
     * Column property for reply_id, shared by the key clause, the column list and getProperty.
     */
    public static final Property<Integer> REPLY_ID = new Property(UpResReplyDingDao.class, "reply_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {REPLY_ID};


    public UpResReplyDingAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    public final void bindToInsertValues(ContentValues contentValues, UpResReplyDingDao upResReplyDingDao) {
        // ContentValues needs a boxed value, stored under the same quoted name as the SQL uses.
        contentValues.put("`reply_id`", Integer.valueOf(upResReplyDingDao.upResReplyId));
    }


    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UpResReplyDingDao upResReplyDingDao, int i) {
        // The position is the DBFlow-supplied offset plus one. With i of 0 this is the single ? of
        // the insert query.
        databaseStatement.bindLong(i + 1, (long) upResReplyDingDao.upResReplyId);
    }


    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UpResReplyDingDao upResReplyDingDao) {
        // The first slot feeds SET and the second feeds WHERE. Both take the same id; for id 12
        // this gives SET reply_id=12 WHERE reply_id=12.
        databaseStatement.bindLong(1, (long) upResReplyDingDao.upResReplyId);
        databaseStatement.bindLong(2, (long) upResReplyDingDao.upResReplyId);
    }


    public final boolean exists(UpResReplyDingDao upResReplyDingDao, DatabaseWrapper databaseWrapper) {
        // Runs a count filtered by the key clause and returns true when it exceeds zero.
        return SQLite.selectCountOf().from(UpResReplyDingDao.class).where(getPrimaryConditionClause(upResReplyDingDao)).hasData(databaseWrapper);
    }


    public final OperatorGroup getPrimaryConditionClause(UpResReplyDingDao upResReplyDingDao) {
        OperatorGroup clause = OperatorGroup.clause();
        // A single equality on reply_id. A model never assigned an id matches the row keyed 0.
        clause.and(REPLY_ID.eq(Integer.valueOf(upResReplyDingDao.upResReplyId)));
        return clause;
    }


    public final void loadFromCursor(FlowCursor flowCursor, UpResReplyDingDao upResReplyDingDao) {
        // A missing or null column yields 0.
        upResReplyDingDao.upResReplyId = flowCursor.getIntOrDefault("reply_id");
    }


    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }


    public final Class<UpResReplyDingDao> getModelClass() {
        return UpResReplyDingDao.class;
    }


    public final Property getProperty(String s) {
        // After quoting, reply_id and `reply_id` both match. Other names throw.
        s = QueryBuilder.quoteIfNeeded(s);
        s.hashCode();
        if (!s.equals("`reply_id`")) {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return REPLY_ID;
    }


    public final UpResReplyDingDao newInstance() {
        return new UpResReplyDingDao();
    }


    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_up_res_reply_ding`(`reply_id`) VALUES (?)";
    }


    public final String getCreationQuery() {
        // IF NOT EXISTS makes a repeated create harmless. Because reply_id is the primary key, a
        // plain insert of an existing id violates the constraint.
        return "CREATE TABLE IF NOT EXISTS `tb_up_res_reply_ding`(`reply_id` INTEGER, PRIMARY KEY(`reply_id`))";
    }


    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_up_res_reply_ding` WHERE `reply_id`=?";
    }


    public final String getTableName() {
        return "`tb_up_res_reply_ding`";
    }


    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UpResReplyDingDao upResReplyDingDao) {
        // Binds the key to the delete query's only placeholder, so only the row with that id is
        // removed.
        databaseStatement.bindLong(1, (long) upResReplyDingDao.upResReplyId);
    }


    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_up_res_reply_ding` SET `reply_id`=? WHERE `reply_id`=?";
    }
}
