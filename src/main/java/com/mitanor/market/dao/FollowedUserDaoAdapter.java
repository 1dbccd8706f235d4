/*
 * Maps the UserFollowedDao model to the tb_user_followed table, which has a single column,
 * user_id, serving as both primary key and auto-increment key. Writes bind user_id into the query
 * strings below, and reads copy it back from a cursor. Inserts through getInsertStatementQuery
 * bind nothing and let SQLite pick the id. AutoIncrementModelSaver then writes that id back into
 * the model through updateAutoIncrement.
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
 * Description: 关注用户
 */

public final class FollowedUserDaoAdapter extends ModelAdapter<UserFollowedDao> {

    /**
     * The table's only column; getProperty, allColumnProperties and the primary condition clause
     * all use this property.
     */
    public static final Property<Integer> userId = new Property<>(UserFollowedDao.class, "user_id");

    public static final IProperty[] allColumnProperties = {
            userId
    };

    public FollowedUserDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final boolean exists(UserFollowedDao model, DatabaseWrapper wrapper) {
        // A userId of 0 or below counts as not yet saved and returns false without running a
        // query; any other value runs a count query filtered by the primary key clause.
        return model.userId > 0 && SQLite.selectCountOf()
                .from(UserFollowedDao.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so both "user_id" and "`user_id`" match the
        // quoted form checked here.
        final String columnName1 = QueryBuilder.quoteIfNeeded(columnName);
        if (columnName1.equals("`user_id`")) {
            return userId;
        }
        // Any other column name is rejected, because this table has no other column.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    /**
     * Binds nothing, because the insert query has no placeholders: it inserts NULL and SQLite
     * assigns the key.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserFollowedDao model, int start) {
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserFollowedDao model) {
        // The key is put under its backtick-quoted name; the call after it adds nothing, because
        // the table has no non-key columns.
        values.put("`user_id`", model.userId);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserFollowedDao model) {
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UserFollowedDao model) {
        // The compiled query has one placeholder, filled here with user_id. The delegated call
        // with start 1 then binds nothing more.
        statement.bindLong(1, model.userId);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserFollowedDao model) {
        // Both the SET value and the WHERE value come from the same userId, so an update matches
        // its row and leaves the key unchanged; with userId 7, the query runs as SET user_id=7
        // WHERE user_id=7.
        statement.bindLong(1, model.userId);
        statement.bindLong(2, model.userId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserFollowedDao model) {
        statement.bindLong(1, model.userId);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "user_id";
    }

    @Override
    public final Number getAutoIncrementingId(UserFollowedDao model) {
        return model.userId;
    }

    @Override
    public final void updateAutoIncrement(UserFollowedDao model, Number id) {
        // Stores the generated key after an insert; intValue keeps only the low 32 bits of a key
        // that does not fit in an int.
        model.userId = id.intValue();
    }

    @Override
    public final Class<UserFollowedDao> getModelClass() {
        return UserFollowedDao.class;
    }

    @Override
    public final String getTableName() {
        return "`tb_user_followed`";
    }

    @Override
    public final UserFollowedDao newInstance() {
        return new UserFollowedDao();
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_user_followed`(`user_id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Inserting NULL into an INTEGER PRIMARY KEY AUTOINCREMENT column makes SQLite choose the
        // next id itself.
        return "INSERT INTO `tb_user_followed`(`user_id`) VALUES (NULL)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_user_followed`(`user_id`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_user_followed` SET `user_id`=? WHERE `user_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_user_followed` WHERE `user_id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserFollowedDao model) {
        // The column is read by name, and getIntOrDefault falls back to a default value when the
        // column is absent or null.
        model.userId = cursor.getIntOrDefault("user_id");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserFollowedDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches rows on user_id equal to the model's id; exists uses this clause for its count
        // query.
        clause.and(userId.eq(model.userId));
        return clause;
    }

    @Override
    public final ModelSaver<UserFollowedDao> createSingleModelSaver() {
        // This saver works with getAutoIncrementingId and updateAutoIncrement to copy the
        // generated key back after an insert.
        return new AutoIncrementModelSaver<>();
    }
}
