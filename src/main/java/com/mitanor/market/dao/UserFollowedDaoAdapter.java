/*
 * Maps UserFollowedDao objects to the tb_user_followed table for DBFlow, where the only column,
 * user_id, is both the integer primary key and its autoincrement value. DBFlow compiles the SQL
 * strings returned by the query getters and fills their placeholders through the bind methods, in
 * the order each string lists them. loadFromCursor rebuilds a model from a row. Saves go through
 * AutoIncrementModelSaver, which writes the generated row id back with updateAutoIncrement. exists
 * skips the query for a non-positive userId.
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

public final class UserFollowedDaoAdapter extends ModelAdapter<UserFollowedDao> {

  public static final Property<Integer> USER_ID = new Property<Integer>(UserFollowedDao.class, "user_id");

  /**
   * Lists every column in table order; user_id is the only entry.
   */
  public static final IProperty[] PROPERTIES = new IProperty[]{USER_ID};

  public UserFollowedDaoAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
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
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "user_id" and "`user_id`" match the
    // case below; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`user_id`":{
        return USER_ID;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(UserFollowedDao model, Number id) {
    // id is the row id produced by the insert; intValue keeps only the low 32 bits when that id
    // exceeds the int range.
    model.userId = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(UserFollowedDao model) {
    return model.userId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "user_id";
  }

  @Override
  public final ModelSaver<UserFollowedDao> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final boolean exists(UserFollowedDao model, DatabaseWrapper wrapper) {
    // The && short-circuits, so a userId of 0 or less returns false without touching the database;
    // otherwise it counts rows whose user_id equals the model's.
    return model.userId > 0 && SQLite.selectCountOf()
    .from(UserFollowedDao.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserFollowedDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(USER_ID.eq(model.userId));
    return clause;
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserFollowedDao model) {
    // Fills the single placeholder of getCompiledStatementQuery; bindToInsertStatement, starting
    // after index 1, adds nothing because the table has no other columns.
    statement.bindLong(1, model.userId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserFollowedDao model,
      int start) {
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, UserFollowedDao model) {
    contentValues.put("`user_id`", model.userId);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, UserFollowedDao model) {
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserFollowedDao model) {
    // Index 1 is the SET value and index 2 the WHERE key; both take userId, so the row keeps the
    // key it is found by.
    statement.bindLong(1, model.userId);
    statement.bindLong(2, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserFollowedDao model) {
    statement.bindLong(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_user_followed`(`user_id`) VALUES (?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Inserting NULL makes SQLite assign the next autoincrement id instead of the model's userId.
    return "INSERT INTO `tb_user_followed`(`user_id`) VALUES (NULL)";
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
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tb_user_followed`(`user_id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  public final UserFollowedDao newInstance() {
    return new UserFollowedDao();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserFollowedDao model) {
    // getIntOrDefault falls back to a default value when the column is absent or NULL, rather than
    // failing.
    model.userId = cursor.getIntOrDefault("user_id");
  }
}
