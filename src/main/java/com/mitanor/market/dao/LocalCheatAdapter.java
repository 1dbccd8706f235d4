/*
 * Maps SimulatorLocalCheatDao objects, through their getters and setters, to
 * tb_simulator_local_cheat, whose id is an autoincrementing primary key that SQLite assigns. There
 * are two insert forms: getInsertStatementQuery leaves id out so the database picks it, and
 * getCompiledStatementQuery includes it. bindToStatement and bindToInsertStatement share one
 * binding routine, with a start offset, to cover both. AutoIncrementModelSaver, returned by
 * createSingleModelSaver, works with getAutoIncrementingId and updateAutoIncrement to read and
 * store the row id. exists treats an id of 0 or below as an unsaved model without running a query.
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

public final class LocalCheatAdapter extends ModelAdapter<SimulatorLocalCheatDao> {
  /**
   * Autoincrementing primary key; the other six properties are plain data columns.
   */
  public static final Property<Integer> id;

  public static final Property<Integer> userId;

  public static final Property<Integer> appId;

  public static final Property<String> coreType;

  public static final Property<String> coreName;

  public static final Property<String> cheatTitle;

  public static final Property<String> cheatData;

  public static final IProperty[] allColumns;

  static {
    id = new Property<>(SimulatorLocalCheatDao.class, "id");
    userId = new Property<>(SimulatorLocalCheatDao.class, "user_id");
    appId = new Property<>(SimulatorLocalCheatDao.class, "app_id");
    coreType = new Property<>(SimulatorLocalCheatDao.class, "core_type");
    coreName = new Property<>(SimulatorLocalCheatDao.class, "core_name");
    cheatTitle = new Property<>(SimulatorLocalCheatDao.class, "cheat_title");
    cheatData = new Property<>(SimulatorLocalCheatDao.class, "cheat_data");
    // Order matches the column order of the creation SQL and the compiled insert SQL.
    allColumns = new IProperty[] {id, userId, appId, coreType, coreName, cheatTitle, cheatData};
  }

  public LocalCheatAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets unquoted and backtick-quoted names reach the same case; unknown names
    // throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case '`' + "user_id" + '`': {
        return userId;
      }
      case '`' + "app_id" + '`': {
        return appId;
      }
      case '`' + "cheat_title" + '`': {
        return cheatTitle;
      }
      case '`' + "id" + '`': {
        return id;
      }
      case '`' + "cheat_data" + '`': {
        return cheatData;
      }
      case '`' + "core_name" + '`': {
        return coreName;
      }
      case '`' + "core_type" + '`': {
        return coreType;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, SimulatorLocalCheatDao model) {
    // Adds id ahead of the six data columns, which bindToInsertValues supplies, so the values
    // cover all seven columns.
    values.put('`' + "id" + '`', model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * id is left out, so an insert built from these values lets SQLite assign it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SimulatorLocalCheatDao model) {
    values.put('`' + "user_id" + '`', model.getUserId());
    values.put('`' + "app_id" + '`', model.getAppId());
    values.put('`' + "core_type" + '`', model.getCoreType());
    values.put('`' + "core_name" + '`', model.getCoreName());
    values.put('`' + "cheat_title" + '`', model.getCheatTitle());
    values.put('`' + "cheat_data" + '`', model.getCheatData());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SimulatorLocalCheatDao model) {
    // id goes to placeholder 1 and the rest shift by one: with start 1, user_id lands at 1+1=2 and
    // cheat_data at 6+1=7, which matches getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SimulatorLocalCheatDao model) {
    statement.bindLong(1 , model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SimulatorLocalCheatDao model,
      int start) {
    // With start 0 the six values fill placeholders 1–6 of getInsertStatementQuery. Text columns
    // use bindStringOrNull, so a null getter result is stored as SQL NULL.
    statement.bindLong(1 + start, model.getUserId());
    statement.bindLong(2 + start, model.getAppId());
    statement.bindStringOrNull(3 + start, model.getCoreType());
    statement.bindStringOrNull(4 + start, model.getCoreName());
    statement.bindStringOrNull(5 + start, model.getCheatTitle());
    statement.bindStringOrNull(6 + start, model.getCheatData());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SimulatorLocalCheatDao model) {
    // Placeholders 1–7 are the SET list, starting with id. Placeholder 8 is the WHERE id, so the
    // row is found by its current id.
    statement.bindLong(1 , model.getId());
    statement.bindLong(1 + 1, model.getUserId());
    statement.bindLong(2 + 1, model.getAppId());
    statement.bindStringOrNull(3 + 1, model.getCoreType());
    statement.bindStringOrNull(4 + 1, model.getCoreName());
    statement.bindStringOrNull(5 + 1, model.getCheatTitle());
    statement.bindStringOrNull(6 + 1, model.getCheatData());
    statement.bindLong(7 + 1, model.getId());
  }

  @Override
  public final boolean exists(SimulatorLocalCheatDao model, DatabaseWrapper wrapper) {
    // The && short-circuits: a model whose id is 0 or negative counts as not yet inserted, and the
    // count query is skipped.
    return model.getId() > 0 && SQLite.selectCountOf()
            .from(SimulatorLocalCheatDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SimulatorLocalCheatDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Class<SimulatorLocalCheatDao> getModelClass() {
    return SimulatorLocalCheatDao.class;
  }

  @Override
  public final String getTableName() {
    return '`' + "tb_simulator_local_cheat" + '`';
  }

  @Override
  public final Number getAutoIncrementingId(SimulatorLocalCheatDao model) {
    // The model's current id, which the saver uses to tell whether a key has been set.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted name of the column SQLite fills on insert.
    return "id";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_simulator_local_cheat`(`user_id`,`app_id`,`core_type`,`core_name`,`cheat_title`,`cheat_data`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_simulator_local_cheat`(`id`,`user_id`,`app_id`,`core_type`,`core_name`,`cheat_title`,`cheat_data`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(SimulatorLocalCheatDao model, Number id) {
    // Stores the row id returned after an insert back in the model, narrowed to int to fit setId,
    // so later updates and deletes can find the row.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<SimulatorLocalCheatDao> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final SimulatorLocalCheatDao newInstance() {
    return new SimulatorLocalCheatDao();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SimulatorLocalCheatDao model) {
    // Every column is read by name, so column order in the cursor does not matter; absent or NULL
    // columns give the cursor's default values.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getIntOrDefault("user_id"));
    model.setAppId(cursor.getIntOrDefault("app_id"));
    model.setCoreType(cursor.getStringOrDefault("core_type"));
    model.setCoreName(cursor.getStringOrDefault("core_name"));
    model.setCheatTitle(cursor.getStringOrDefault("cheat_title"));
    model.setCheatData(cursor.getStringOrDefault("cheat_data"));
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so an id refers to at most
    // one row over the table's life.
    return "CREATE TABLE IF NOT EXISTS `tb_simulator_local_cheat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `app_id` INTEGER, `core_type` TEXT, `core_name` TEXT, `cheat_title` TEXT, `cheat_data` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_simulator_local_cheat` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET includes id itself; bindToUpdateStatement gives it the same value as the WHERE id, so
    // the key does not change.
    return "UPDATE `tb_simulator_local_cheat` SET `id`=?,`user_id`=?,`app_id`=?,`core_type`=?,`core_name`=?,`cheat_title`=?,`cheat_data`=? WHERE `id`=?";
  }
}
