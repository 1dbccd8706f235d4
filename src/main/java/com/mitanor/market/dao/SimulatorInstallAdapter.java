/*
 * Maps each SimulatorInstallDao object to a row of the `tb_simulator_install` table and back,
 * using the same scheme as the drafts adapter but with six columns. Inserts bind the five data
 * columns through bindToInsertStatement, while the compiled statement, ContentValues and update
 * paths add `id` in front of them. The auto-increment saver writes the new row id back through
 * updateAutoIncrement. Reads go through loadFromCursor, which looks up each column by name.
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
 * Only `id` is generated by SQLite. The other five columns come straight from the model's getters
 * and setters.
 */
public final class SimulatorInstallAdapter extends ModelAdapter<SimulatorInstallDao> {
  public static final Property<Integer> ID = new Property<Integer>(SimulatorInstallDao.class, "id");

  /**
   * This is the only Long property here, matching the getLongOrDefault read in loadFromCursor.
   */
  public static final Property<Long> USER_ID = new Property<Long>(SimulatorInstallDao.class, "user_id");

  public static final Property<Integer> APP_ID = new Property<Integer>(SimulatorInstallDao.class, "app_id");

  public static final Property<String> CORE_TYPE = new Property<String>(SimulatorInstallDao.class, "core_type");

  public static final Property<String> GAME_SERIAL = new Property<String>(SimulatorInstallDao.class, "game_serial");

  public static final Property<String> TAB_APP_JSON = new Property<String>(SimulatorInstallDao.class, "tab_app_json");

  /**
   * The order matches the column list of getCompiledStatementQuery and the CREATE TABLE statement.
   */
  public static final IProperty[] ALL_PROPERTIES = new IProperty[]{ID, USER_ID, APP_ID, CORE_TYPE, GAME_SERIAL, TAB_APP_JSON};

  public SimulatorInstallAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Fills indices 1 + start through 5 + start. Start 0 serves the five-placeholder insert query,
   * and start 1 from bindToStatement shifts user_id to index 2, after `id`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SimulatorInstallDao model, int start) {
    statement.bindLong(1 + start, model.getUserId());
    statement.bindLong(2 + start, model.getAppId());
    statement.bindStringOrNull(3 + start, model.getCoreType());
    statement.bindStringOrNull(4 + start, model.getGameSerial());
    // The model's app JSON string feeds the `tab_app_json` column.
    statement.bindStringOrNull(5 + start, model.getAppJsonStr());
  }

  /**
   * Adds `id` before the five data columns so both ContentValues paths use the same keys.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, SimulatorInstallDao model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SimulatorInstallDao model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SimulatorInstallDao model) {
    values.put("`user_id`", model.getUserId());
    values.put("`app_id`", model.getAppId());
    values.put("`core_type`", model.getCoreType());
    values.put("`game_serial`", model.getGameSerial());
    values.put("`tab_app_json`", model.getAppJsonStr());
  }

  @Override
  public final Number getAutoIncrementingId(SimulatorInstallDao model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Class<SimulatorInstallDao> getModelClass() {
    return SimulatorInstallDao.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_simulator_install`";
  }

  /**
   * Stores the row id assigned by an insert, narrowed to int to fit the model's id field.
   */
  @Override
  public final void updateAutoIncrement(SimulatorInstallDao model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SimulatorInstallDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_simulator_install`(`user_id`,`app_id`,`core_type`,`game_serial`,`tab_app_json`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_simulator_install`(`id`,`user_id`,`app_id`,`core_type`,`game_serial`,`tab_app_json`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six SET placeholders plus the WHERE `id` placeholder, seven in all, filled by
    // bindToUpdateStatement.
    return "UPDATE `tb_simulator_install` SET `id`=?,`user_id`=?,`app_id`=?,`core_type`=?,`game_serial`=?,`tab_app_json`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_simulator_install` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tb_simulator_install`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `app_id` INTEGER, `core_type` TEXT, `game_serial` TEXT, `tab_app_json` TEXT)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SimulatorInstallDao model) {
    databaseStatement.bindLong(1, model.getId());
  }

  /**
   * The id is bound twice: at index 1 for the SET `id`=? and at index 7 for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SimulatorInstallDao model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    statement.bindLong(3, model.getAppId());
    statement.bindStringOrNull(4, model.getCoreType());
    statement.bindStringOrNull(5, model.getGameSerial());
    statement.bindStringOrNull(6, model.getAppJsonStr());
    statement.bindLong(7, model.getId());
  }

  /**
   * An id of zero or below short-circuits to false, so an unsaved model never triggers a count
   * query.
   */
  @Override
  public final boolean exists(SimulatorInstallDao model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
            .from(SimulatorInstallDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ModelSaver<SimulatorInstallDao> createSingleModelSaver() {
    return new AutoIncrementModelSaver<SimulatorInstallDao>();
  }

  @Override
  public final SimulatorInstallDao newInstance() {
    return new SimulatorInstallDao();
  }

  /**
   * quoteIfNeeded adds backticks to a bare name, so "core_type" and "`core_type`" both resolve.
   * Unknown names throw IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return ID;
      }
      case "`user_id`": {
        return USER_ID;
      }
      case "`app_id`": {
        return APP_ID;
      }
      case "`core_type`": {
        return CORE_TYPE;
      }
      case "`game_serial`": {
        return GAME_SERIAL;
      }
      case "`tab_app_json`": {
        return TAB_APP_JSON;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Columns are looked up by name. A column missing from the cursor or holding NULL yields the
   * getter's default instead of an exception.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, SimulatorInstallDao model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getLongOrDefault("user_id"));
    model.setAppId(cursor.getIntOrDefault("app_id"));
    model.setCoreType(cursor.getStringOrDefault("core_type"));
    model.setGameSerial(cursor.getStringOrDefault("game_serial"));
    model.setAppJsonStr(cursor.getStringOrDefault("tab_app_json"));
  }
}
