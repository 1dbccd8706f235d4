/*
 * Maps CollectAppDao objects to the one-column tb_collect_app table for DBFlow, where app_id is
 * both the only stored value and the primary key, so a row records only that a given app id is
 * present. The library fills the ? placeholders of the SQL strings returned here through the bind
 * methods, reads rows back with loadFromCursor, and checks for an existing row with
 * getPrimaryConditionClause. Each bound index must match the placeholder order of its SQL string.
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

public final class CollectAppAdapter extends ModelAdapter<CollectAppDao> {
  /**
   * Typed reference to the app_id column for building queries; it is also the only entry of
   * allColumns.
   */
  public static final Property<Integer> appId;

  public static final IProperty[] allColumns;

  static {
    appId = new Property<>(CollectAppDao.class, "app_id");
    allColumns = new IProperty[] {appId};
  }

  public CollectAppAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass app_id with or without backticks, since both forms match the
    // case below; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case '`' + "app_id" + '`': {
        return appId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CollectAppDao model) {
    // Only the key column is written, and the ContentValues key keeps the backtick-quoted name.
    values.put('`' + "app_id" + '`', model.collectAppId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CollectAppDao model) {
    // Index 1 is the single ? in the WHERE of getDeleteStatementQuery.
    statement.bindLong(1 , model.collectAppId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CollectAppDao model,
      int start) {
    // start shifts the index so a caller can bind earlier placeholders first; with start 0 this
    // fills the lone ? of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.collectAppId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CollectAppDao model) {
    // The same id fills both the SET placeholder and the WHERE placeholder, so the row is found by
    // its own key and rewritten to that key.
    statement.bindLong(1 , model.collectAppId);
    statement.bindLong(1 + 1, model.collectAppId);
  }

  @Override
  public final boolean exists(CollectAppDao model, DatabaseWrapper wrapper) {
    // Counts rows that match the key clause; true as soon as one row has this app_id.
    return SQLite.selectCountOf()
    .from(CollectAppDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CollectAppDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(appId.eq(model.collectAppId));
    return clause;
  }

  @Override
  public final Class<CollectAppDao> getModelClass() {
    return CollectAppDao.class;
  }

  @Override
  public final String getTableName() {
    return '`' + "tb_collect_app" + '`';
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_collect_app`(`app_id`) VALUES (?)";
  }

  @Override
  public final CollectAppDao newInstance() {
    return new CollectAppDao();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CollectAppDao model) {
    // Reads by column name, so column order in the cursor does not matter; a missing or NULL
    // column gives the cursor's default int.
    model.collectAppId = cursor.getIntOrDefault("app_id");
  }

  @Override
  public final String getCreationQuery() {
    // With app_id as PRIMARY KEY, a second insert of the same id breaks the unique constraint, so
    // each id appears at most once.
    return "CREATE TABLE IF NOT EXISTS `tb_collect_app`(`app_id` INTEGER, PRIMARY KEY(`app_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_collect_app` WHERE `app_id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_collect_app` SET `app_id`=? WHERE `app_id`=?";
  }
}
