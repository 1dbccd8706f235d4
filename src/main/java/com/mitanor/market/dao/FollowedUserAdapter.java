/*
 * Maps FollowedUserDao objects to rows of the tb_followed_users table for the DBFlow library.
 * DBFlow calls these overrides to build SQL and to move values between models, prepared
 * statements, ContentValues and cursors. Each row holds an auto-incremented id plus two user id
 * columns. Insert binding skips the id so SQLite assigns it, and the saver from
 * createSingleModelSaver writes the new key back through updateAutoIncrement. The column order in
 * each query string must match the bind order in the matching bind method.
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

public final class FollowedUserAdapter extends ModelAdapter<FollowedUserDao> {
  public static final Property<Long> PROPERTY_ID = new Property(FollowedUserDao.class,
      "id");

  public static final Property<Long> PROPERTY_USER_ID = new Property(FollowedUserDao.class,
      "user_id");

  public static final Property<Long> PROPERTY_FOLLOWED_USER_ID = new Property(FollowedUserDao.class,
      "followed_user_id");

  /**
   * Same order as the columns in getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{PROPERTY_ID,PROPERTY_USER_ID,PROPERTY_FOLLOWED_USER_ID};

  public FollowedUserAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FollowedUserDao model,
      int start) {
    // Positions are offset by start. With start 0 the two user ids fill the two placeholders of
    // getInsertStatementQuery; with start 1 they fill slots 2 and 3, after the id bound by
    // bindToStatement.
    statement.bindLong(start + 1, model.userId);
    statement.bindLong(start + 2, model.followedUserId);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FollowedUserDao model) {
    // Adds the id on top of the insert values, so ContentValues built here carry all three
    // columns.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FollowedUserDao model) {
    // Slot 1 is the id. Passing start 1 puts userId at 2 and followedUserId at 3, matching the
    // three placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, FollowedUserDao model) {
    contentValues.put("`user_id`", model.userId);
    contentValues.put("`followed_user_id`", model.followedUserId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FollowedUserDao model) {
    // The single placeholder is the id in the WHERE clause of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FollowedUserDao model) {
    // Slots 1 to 3 fill the SET list of getUpdateStatementQuery, and slot 4 repeats the id for its
    // WHERE clause, so the row is found and kept under its current id.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.userId);
    statement.bindLong(3, model.followedUserId);
    statement.bindLong(4, model.id);
  }

  @Override
  public final boolean exists(FollowedUserDao model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the row was never inserted, so the count query is skipped and false
    // is returned. A positive id still needs a matching row to count as existing.
    return model.id > 0 && SQLite.selectCountOf()
    .from(FollowedUserDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FollowedUserDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(PROPERTY_ID.eq(model.id));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks when it lacks them, so both user_id and `user_id` reach the
    // same case. Any other name throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`":
      return PROPERTY_ID;
      case "`user_id`":
      return PROPERTY_USER_ID;
      case "`followed_user_id`":
      return PROPERTY_FOLLOWED_USER_ID;
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already holds the table.
    return "CREATE TABLE IF NOT EXISTS `tb_followed_users`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `followed_user_id` INTEGER)";
  }

  @Override
  public final String getTableName() {
    return "`tb_followed_users`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the names in the query strings.
    return "id";
  }

  @Override
  public final Number getAutoIncrementingId(FollowedUserDao model) {
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(FollowedUserDao model, Number id) {
    // Receives the key SQLite generated, narrowed to long. For example, the first insert into an
    // empty table stores 1 here.
    model.id = id.longValue();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns it, leaving two placeholders for bindToInsertStatement with
    // start 0.
    return "INSERT INTO `tb_followed_users`(`user_id`,`followed_user_id`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_followed_users` SET `id`=?,`user_id`=?,`followed_user_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_followed_users` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, for binding through bindToStatement when the model already has a key.
    return "INSERT INTO `tb_followed_users`(`id`,`user_id`,`followed_user_id`) VALUES (?,?,?)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FollowedUserDao model) {
    // Reads by column name, so the column order in the cursor does not matter. A missing or null
    // value becomes the cursor's default instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.userId = cursor.getLongOrDefault("user_id");
    model.followedUserId = cursor.getLongOrDefault("followed_user_id");
  }

  @Override
  public final ModelSaver<FollowedUserDao> createSingleModelSaver() {
    return new AutoIncrementModelSaver<FollowedUserDao>();
  }

  @Override
  public final Class<FollowedUserDao> getModelClass() {
    return FollowedUserDao.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final FollowedUserDao newInstance() {
    return new FollowedUserDao();
  }
}
